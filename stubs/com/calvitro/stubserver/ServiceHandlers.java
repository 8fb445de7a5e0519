/*
 * Stand-in for the app's backend server (the real server can't be had): paid services and orders
 * (ServiceTong, Nursing, Finance), the billing stand-in, wallets, monthly briefings and outing reports.
 * Billing answers "支付未完成" (unpaid) unless a test sets StubServer.paid.
 */
package com.calvitro.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.calvitro.stubserver.Store.*;

class ServiceHandlers {

    static final String[] SERVICE_NAMES = {"寄宿通", "未安通", "家校通", "背景调查"};

    static void register(StubServer s) {
        final Store st = s.store;

        // ------------------------------------------------------------ ServiceTong orders
        s.on("ServiceTong/GetPrice", r -> {
            int type = r.qi("type", 0);
            JsonObject m = st.member(r.q("memberId"));
            if (m == null && st.find("orders", r.q("memberId")) != null) {
                m = st.member(s(st.find("orders", r.q("memberId")), "MemberId"));
            }
            JsonObject o = obj("Id", 0, "Type", type, "Status", 0, "Price", servicePrice(st, type), "Time", 0);
            JsonObject last = lastService(st, m == null ? -1 : i(m, "Id"), type);
            if (last != null) {
                Date start = parse(s(last, "PayTime"));
                put(o, "Id", i(last, "Id"));
                put(o, "Status", before(s(last, "EffectiveTime"), new Date()) ? -1 : 1);
                put(o, "EffectiveTime", s(last, "EffectiveTime"));
                put(o, "Time", start == null ? 0 : (new Date().getTime() - start.getTime()) / 86400000L + 1);
                if (last.has("Papers")) {
                    o.add("Papers", last.get("Papers"));
                }
            }
            return o;
        });
        s.on("ServiceTong/PostAddOrder", r -> {
            JsonObject me = r.me();
            JsonObject m = st.member(r.bs("MemberId"));
            if (me == null || m == null || m != me && i(m, "ParentId") != i(me, "Id")) {
                return me == null ? needLogin() : fail("会员不存在", "No such member");
            }
            int type = r.bi("OrderType", 0);
            JsonObject papers = r.bo().deepCopy();
            for (String k : new String[]{"MemberId", "OrderId", "OrderType"}) {
                papers.remove(k);
            }
            JsonObject o = order(st, i(m, "Id"), type, servicePrice(st, type));
            put(o, "RenewOf", r.bs("OrderId"));
            if (papers.size() > 0) {
                o.add("Papers", papers);
            }
            JsonObject reply = ok("订单已创建，请付款", "Order created, please pay", obj("Id", i(o, "Id")));
            put(reply, "Id", i(o, "Id"));
            return reply;
        });
        s.on("ServiceTong/GetServiceTongOrderList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : st.where("orders", "MemberId", r.q("memberId"))) {
                if (s(o, "PayTime") != null) {
                    JsonObject v = o.deepCopy();
                    int type = i(o, "Type");
                    if (type <= 2 && before(s(o, "EffectiveTime"), new Date())) {
                        put(v, "Status", 2);
                    }
                    if (o.has("TargetId")) {
                        v.add("Target", st.user(st.member(s(o, "TargetId")), false));
                    }
                    l.add(0, v);
                }
            }
            return arr(page(l, r.qi("page", 1), r.qi("pageSize", 10)));
        });
        s.on("ServiceTong/GetServiceTongOrderItem", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject it : st.where("items", "MemberId", r.q("memberId"))) {
                if ((r.q("orderType") == null || eq(it.get("OrderType"), r.q("orderType")))
                        && (r.q("type") == null || eq(it.get("Type"), r.q("type")))) {
                    JsonObject v = it.deepCopy();
                    v.add("Member", st.user(st.member(s(it, "MemberId")), false));
                    l.add(0, v);
                }
            }
            return arr(l);
        });
        s.on("ServiceTong/PostAddOrderItem", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            int orderType = r.bi("OrderType", 1);
            JsonObject last = lastService(st, r.bi("MemberId", -1), orderType);
            if (last == null || before(s(last, "EffectiveTime"), new Date())) {
                return fail("服务未开通", "The service is not open");
            }
            if (r.bs("Content") == null) {
                return fail("内容不能为空", "Content is required");
            }
            st.add("items", obj("MemberId", r.bi("MemberId", -1), "OrderId", i(last, "Id"), "OrderType", orderType,
                    "Type", r.bi("Type", 0), "Title", itemTitle(st, r.bi("Type", 0)), "Introduction", r.bs("Content"),
                    "Content", r.bs("Content"), "Status", 0, "CreateTime", now()));
            return ok("提交成功", "Submitted", null);
        });
        s.on("ServiceTong/PostReplyEmail", r -> {
            JsonObject me = r.me();
            JsonObject it = st.find("items", r.bs("Id"));
            if (me == null) {
                return needLogin();
            }
            if (it == null || r.bs("Content") == null) {
                return fail(it == null ? "邮件不存在" : "内容不能为空", it == null ? "No such mail" : "Content is required");
            }
            put(it, "MemberReply", r.bs("Content"));
            put(it, "MemberReplyTime", now());
            return ok("回复已发送", "Reply sent", null);
        });
        s.on("ServiceTong/GetFreeTimes", r -> {
            JsonObject m = st.member(r.q("memberId"));
            return String.valueOf(m == null ? 0 : i(m, "FreeTimes"));
        });
        s.on("ServiceTong/GetBackgroundInvestigationPrice", r -> {
            return String.valueOf(servicePrice(st, 3));
        });

        // ------------------------------------------------------------ outing reports
        StubServer.Handler outReports = r -> {
            int id = r.qi("memberId", -1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : st.all("outReports")) {
                JsonObject stu = st.member(i(o, "MemberId"));
                if (i(o, "LandlordId") == id || i(o, "MemberId") == id || stu != null && i(stu, "ParentId") == id) {
                    JsonObject v = o.deepCopy();
                    v.add("Member", st.user(stu, false));
                    l.add(0, v);
                }
            }
            return arr(page(l, r.qi("page", 1), r.qi("pageSize", 10)));
        };
        s.on("ServiceTong/GetOutReport", outReports);
        s.on("ServiceTong/GetOutReportByParentId", outReports);
        s.on("ServiceTong/PostAddOutReport", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            JsonObject stu = st.member(r.bs("MemberId"));
            if (stu == null || r.bs("EgressTimes") == null || r.bs("Type") == null) {
                return fail("请填写完整的报备信息", "Fill in the report");
            }
            st.add("outReports", obj("LandlordId", i(me, "Id"), "MemberId", i(stu, "Id"), "Type", r.bi("Type", 0),
                    "EgressTimes", r.bs("EgressTimes"), "OutReport", r.bs("OutReport"), "Status", 0, "CreateTime", now()));
            if (i(stu, "ParentId") > 0) {
                st.notice(i(stu, "ParentId"), 2, i(stu, "Id"), "系统通知：您的孩子有新的外出报备", null);
            }
            return ok("报备成功", "Report submitted", null);
        });
        s.on("ServiceTong/PostUpdateOutReport", r -> {
            JsonObject me = r.me();
            JsonObject o = st.find("outReports", r.bs("Id"));
            JsonObject stu = o == null ? null : st.member(i(o, "MemberId"));
            if (me == null || stu == null || i(stu, "ParentId") != i(me, "Id")) {
                return me == null ? needLogin() : fail("报备不存在", "No such report");
            }
            int status = r.bi("Status", 0);
            put(o, "Status", status);
            st.notice(i(o, "LandlordId"), 2, i(stu, "Id"),
                    status == 1 ? "系统通知：家长已同意外出报备" : "系统通知：家长已拒绝外出报备", null);
            return ok(status == 1 ? "已同意" : "已拒绝", status == 1 ? "Agreed" : "Refused", null);
        });

        // ------------------------------------------------------------ Nursing: characteristic services, agents
        s.on("Nursing/GetCharacteristicService", r -> {
            if (r.method.equals("POST")) {
                return boarding(st, st.member(r.bs("userId") != null ? r.bs("userId") : r.q("memberId")), 10);
            }
            return arr(services(st, r.qi("memberId", -1)));
        });
        s.on("Member/GetSpecialService", r -> {
            JsonObject sp = activeSpecial(st, r.argi(0, -1), r.qi("serviceId", -1));
            return sp == null ? fail("未购买", "Not bought") : ok("使用中", "In use", sp);
        });
        s.on("Nursing/PostAddAgent", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            double quota = HouseHandlers.toD(r.bs("Quota"));
            if (r.bs("Name") == null || quota <= 0) {
                return fail("请填写完整的代缴信息", "Fill in the payment details");
            }
            int member = r.bi("MemberId", i(me, "Id"));
            JsonObject o = order(st, member, r.bi("Type", 904), quota);
            JsonObject papers = r.bo().deepCopy();
            o.add("Papers", papers);
            return ok("提交成功，请付款", "Submitted, please pay", obj("Id", i(o, "Id")));
        });
        s.on("Nursing/PostUpdateNursingOrder", r -> {
            JsonObject me = r.me();
            JsonObject o = st.find("orders", r.bs("Id"));
            if (me == null || o == null) {
                return me == null ? needLogin() : fail("订单不存在", "No such order");
            }
            put(o, "Status", r.bi("Status", i(o, "Status")));
            if (r.bs("Score") != null) {
                put(o, "Score", r.bi("Score", 0));
            }
            return ok("订单已更新", "Order updated", null);
        });

        // ------------------------------------------------------------ billing stand-in
        s.on("Finance/PostPayOrder", r -> {
            JsonObject me = r.me();
            JsonObject model = obj("Id", r.bs("PrimaryKey"), "Pay", r.bs("Pay"), "Source", r.bs("Source"),
                    "PrimaryKey", r.bs("PrimaryKey"), "SpareKey", r.bs("SpareKey"), "Price", r.bs("Price"),
                    "PaymentPrice", "0", "Status", "0", "Createtime", now());
            JsonObject reply = pay(st, r, me, model);
            reply.add("Model", model);
            return reply;
        });
        s.on("House/PostPayRoomOrder", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            JsonObject rec = payableRecord(st, me, r.bo());
            if (rec == null) {
                return fail("没有待付款的订单", "No order to pay");
            }
            if (!StubServer.paid) {
                return unpaid();
            }
            payRoom(st, rec, r.bs("PayWay"));
            return ok("支付成功", "Paid", null);
        });
        s.on("House/PostCreateOrderNumber", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return obj("Id", 0, "Success", false);
            }
            int user = r.bi("userId", i(me, "Id"));
            // 充值订单 (type 800), paid through Finance/PostPayOrder
            JsonObject o = order(st, user, 800, HouseHandlers.toD(r.bs("pay")));
            return obj("Id", i(o, "Id"), "Success", true);
        });
        s.on("Finance/PostWithdrawCash", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            double quota = HouseHandlers.toD(r.bs("Quota"));
            if (quota <= 0) {
                return fail("提现金额不能为空", "Enter an amount");
            }
            if (quota > d(me, "Balance")) {
                return fail("余额不足", "Insufficient balance");
            }
            if (r.bs("BankAcount") == null) {
                return fail("收款账号不能为空", "Enter the receiving account");
            }
            if (!StubServer.paid) {
                return fail("提现未完成", "Withdrawal not completed");
            }
            st.finance(i(me, "Id"), -quota, "提现");
            return ok("提现申请已提交", "Withdrawal submitted", null);
        });
        s.on("Finance/GetFinanceRecordList", r -> {
            List<JsonObject> l = st.where("finance", "MemberId", r.q("memberId"));
            Collections.reverse(l);
            return arr(page(l, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
        });

        // ------------------------------------------------------------ boarding and briefings
        s.on("Member/GetMyBoarding", r -> {
            return boarding(st, st.member(r.arg(0)), r.qi("pageSize", 10));
        });
        s.on("Member/GetBriefingList", r -> {
            int id = r.argi(0, -1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject bf : st.all("briefings")) {
                JsonObject stu = st.member(i(bf, "MemberId"));
                if (i(bf, "MemberId") == id || i(bf, "LandlordId") == id || stu != null && i(stu, "ParentId") == id) {
                    l.add(0, briefing(st, bf));
                }
            }
            return arr(page(l, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
        });
        s.on("Member/GetBriefingDetail", r -> {
            JsonObject bf = st.find("briefings", r.arg(0));
            if (bf == null && r.argi(0, 0) == -1) {
                for (JsonObject x : st.where("briefings", "MemberId", r.qi("currentMId", -1))) {
                    bf = x;
                }
            }
            if (bf == null) {
                return new JsonObject();
            }
            JsonObject me = r.me();
            if (me != null && (i(me, "Id") == i(bf, "MemberId") || i(me, "Id") == i(st.member(i(bf, "MemberId")), "ParentId"))) {
                put(bf, "IsRead", true);
            }
            return briefingDetail(st, bf);
        });
        s.on("Member/GetBriefingDate", r -> {
            JsonObject stu = st.member(r.arg(0));
            JsonObject rec = stu == null ? null : HouseHandlers.lastRecord(st, i(stu, "Id"));
            JsonObject h = rec == null ? null : HouseHandlers.houseOfRoom(st, i(rec, "RoomId"));
            int landlord = r.qi("landlordId", h == null ? -1 : i(h, "UserId"));
            if (h == null || i(rec, "Status") != 3 || i(h, "UserId") != landlord) {
                return fail("该学生未入住您的房屋", "The student does not stay with you");
            }
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH) + 1;
            for (JsonObject bf : st.where("briefings", "MemberId", i(stu, "Id"))) {
                if (i(bf, "Year") == year && i(bf, "Month") == month) {
                    return fail("本月简报已提交", "This month's briefing is already posted");
                }
            }
            JsonObject bf = obj("MemberId", i(stu, "Id"), "LandlordId", landlord, "Year", year, "Month", month);
            bf.add("Member", st.user(stu, false));
            JsonObject model = obj("Briefing", bf, "RoomRecords", rec.deepCopy());
            model.add("MemberNews", arr(NewsHandlers.newsOf(st, i(stu, "Id"), landlord)));
            return ok("获取成功", "OK", model);
        });
        StubServer.Handler briefingAdd = r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            JsonObject stu = st.member(r.bs("MemberId"));
            JsonObject rec = stu == null ? null : HouseHandlers.lastRecord(st, i(stu, "Id"));
            JsonObject h = rec == null ? null : HouseHandlers.houseOfRoom(st, i(rec, "RoomId"));
            if (h == null || i(rec, "Status") != 3 || i(h, "UserId") != i(me, "Id")) {
                return fail("该学生未入住您的房屋", "The student does not stay with you");
            }
            for (JsonObject bf : st.where("briefings", "MemberId", i(stu, "Id"))) {
                if (i(bf, "Year") == r.bi("Year", 0) && i(bf, "Month") == r.bi("Month", 0)) {
                    return fail("本月简报已提交", "This month's briefing is already posted");
                }
            }
            int health = r.bi("HealthDegree", 1);
            st.add("briefings", obj("MemberId", i(stu, "Id"), "LandlordId", i(me, "Id"), "Friends", r.bs("Friends"),
                    "Evaluate", r.bs("Evaluate"), "HealthDegree", health, "HealthDegreeTag", health == 1 ? "良好" : "较差",
                    "EatOnTime", r.bs("EatOnTime"), "Images", r.bs("Images"), "CNSketch", r.bs("Sketch"),
                    "ENSketch", r.bs("ENSketch") == null ? r.bs("Sketch") : r.bs("ENSketch"), "Record", r.bs("Record"),
                    "Year", r.bi("Year", 0), "Month", r.bi("Month", 0), "Status", 1, "IsRead", false, "CreateTime", now()));
            HouseHandlers.notifyStudent(st, i(stu, "Id"), "系统通知：您有新的月度简报");
            return ok("简报提交成功", "Briefing posted", null);
        };
        s.on("Member/PostBriefingAdd", briefingAdd);
    }

    // ---------------------------------------------------------------- helpers

    /** Ends stays whose term is over. */
    static void tick(Store st) {
        Date now = new Date();
        for (JsonObject rec : st.where("records", "Status", 3)) {
            if (before(plusMonths(s(rec, "StartDate"), i(rec, "Months")), now)) {
                put(rec, "Status", 4);
            }
        }
    }

    static double servicePrice(Store st, int type) {
        return d(st.setting().getAsJsonObject("ServicePrices"), String.valueOf(type));
    }

    static String itemTitle(Store st, int type) {
        String t = s(st.setting().getAsJsonObject("ItemTitles"), String.valueOf(type));
        return t == null ? "服务事项" : t;
    }

    static JsonObject order(Store st, int memberId, int type, double price) {
        int id = st.nextId("orders");
        return st.add("orders", obj("Id", id, "Number", "JST" + new java.text.SimpleDateFormat("yyyyMMdd").format(new Date()) + id,
                "MemberId", memberId, "Type", type, "Status", 0, "Price", price, "CreateTime", now()));
    }

    /** The member's latest paid order of a service type (0 JiShuTong, 1 WeiAnTong, 2 JiaXiaoTong). */
    static JsonObject lastService(Store st, int memberId, int type) {
        JsonObject last = null;
        for (JsonObject o : st.where("orders", "MemberId", memberId)) {
            if (i(o, "Type") == type && s(o, "PayTime") != null) {
                last = o;
            }
        }
        return last;
    }

    static List<JsonObject> services(Store st, int memberId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : st.all("charServices")) {
            JsonObject v = c.deepCopy();
            boolean on = activeSpecial(st, memberId, i(c, "Id")) != null;
            put(v, "Status", on ? 1 : 0);
            put(v, "StatusTag", on ? "使用中" : "未购买");
            l.add(v);
        }
        return l;
    }

    static JsonObject activeSpecial(Store st, int memberId, int serviceId) {
        for (JsonObject sp : st.where("specialServices", "MemberId", memberId)) {
            if (i(sp, "ServiceId") == serviceId && !before(s(sp, "EffectiveTime"), new Date())) {
                return sp;
            }
        }
        return null;
    }

    /** The student's application waiting for payment (agreed by the host). */
    static JsonObject payableRecord(Store st, JsonObject me, JsonObject body) {
        if (me == null) {
            return null;
        }
        for (JsonObject rec : st.where("records", "Status", 1)) {
            JsonObject stu = st.member(i(rec, "UserId"));
            boolean mine = stu != null && (stu == me || i(stu, "ParentId") == i(me, "Id"));
            boolean named = !body.has("RoomId") || eq(body.get("RoomId"), i(rec, "RoomId"));
            if (mine && named && (!body.has("UserId") || eq(body.get("UserId"), i(rec, "UserId")))) {
                return rec;
            }
        }
        return null;
    }

    static void payRoom(Store st, JsonObject rec, String payWay) {
        put(rec, "Status", 2);
        put(rec, "PayWay", toInt(payWay, 1));
        JsonObject h = HouseHandlers.houseOfRoom(st, i(rec, "RoomId"));
        st.add("finance", obj("MemberId", i(rec, "UserId"), "Quota", String.format("%.2f", -d(rec, "TotalPay")),
                "Remarks", "房租支付", "CreateTime", now()));
        double income = d(rec, "TotalPay") - d(rec, "ServiceFee");
        st.finance(i(h, "UserId"), income, "房租收入");
        st.notice(i(h, "UserId"), 901, i(rec, "UserId"), "系统通知：学生已付款，等待入住", null);
    }

    /** PostPayOrder: a free background check, or a payment the billing stand-in leaves unfinished. */
    static JsonObject pay(Store st, StubServer.Req r, JsonObject me, JsonObject model) {
        if (me == null) {
            return needLogin();
        }
        double price = HouseHandlers.toD(r.bs("Price"));
        String key = r.bs("PrimaryKey");
        if (r.bi("Source", 0) == 7 && price == 0) {
            JsonObject m = st.member(key);
            JsonObject target = st.member(r.bs("SpareKey"));
            if (m == null || target == null) {
                return fail("订单信息有误", "Wrong order");
            }
            if (i(m, "FreeTimes") <= 0) {
                return fail("背景调查次数不足", "No background checks left");
            }
            put(m, "FreeTimes", i(m, "FreeTimes") - 1);
            JsonObject o = order(st, i(m, "Id"), 3, 0);
            put(o, "Status", 1);
            put(o, "PayTime", now());
            put(o, "TargetId", i(target, "Id"));
            put(model, "Id", s(o, "Id"));
            put(model, "Status", "1");
            return ok("背景调查已提交", "Background check ordered", null);
        }
        JsonObject o = st.find("orders", key);
        JsonObject cs = o == null ? st.find("charServices", key) : null;
        if (o == null && cs == null) {
            return fail("订单不存在", "No such order");
        }
        if (o != null && s(o, "PayTime") != null && i(o, "Type") > 2) {
            return fail("订单已支付", "The order is already paid");
        }
        if (!StubServer.paid) {
            return unpaid();
        }
        if (o != null && s(o, "PayTime") != null) {
            // 续费: paying a paid service order again buys the next term in a new order of its type
            o = order(st, i(o, "MemberId"), i(o, "Type"), servicePrice(st, i(o, "Type")));
        }
        int memberId = r.bs("GenerationPayment") != null ? r.bi("GenerationPayment", 0) : o != null ? i(o, "MemberId") : i(me, "Id");
        put(model, "Status", "1");
        put(model, "PaymentPrice", r.bs("Price"));
        if (cs != null) {
            int months = Math.max(1, r.bi("Quantity", 1));
            st.add("specialServices", obj("MemberId", memberId, "ServiceId", i(cs, "Id"), "Price", d(cs, "Price"),
                    "Quantity", months, "Subtotal", d(cs, "Price") * months, "Status", 1,
                    "EffectiveTime", plusMonths(now(), months), "CreateTime", now()));
            st.add("finance", obj("MemberId", i(me, "Id"), "Quota", String.format("%.2f", -price), "Remarks", s(cs, "Title"),
                    "CreateTime", now()));
            st.reward(i(me, "Id"), price);
            return ok("支付成功", "Paid", null);
        }
        put(o, "PayTime", now());
        put(o, "Status", 1);
        int type = i(o, "Type");
        if (type == 800) {
            st.finance(i(o, "MemberId"), d(o, "Price"), "充值");
        } else {
            if (type <= 2) {
                JsonObject last = null;
                for (JsonObject x : st.where("orders", "MemberId", i(o, "MemberId"))) {
                    if (x != o && i(x, "Type") == type && s(x, "PayTime") != null) {
                        last = x;
                    }
                }
                String from = last == null || before(s(last, "EffectiveTime"), new Date()) ? now() : s(last, "EffectiveTime");
                put(o, "EffectiveTime", plusMonths(from, 12 * Math.max(1, r.bi("Quantity", 1))));
                if (last != null && o.get("Papers") == null && last.has("Papers")) {
                    o.add("Papers", last.get("Papers"));
                }
                if (type == 0) {
                    JsonObject m = st.member(i(o, "MemberId"));
                    put(m, "FreeTimes", i(m, "FreeTimes") + i(st.setting(), "FreeChecks"));
                }
            }
            st.add("finance", obj("MemberId", i(me, "Id"), "Quota", String.format("%.2f", -d(o, "Price")),
                    "Remarks", type <= 3 ? SERVICE_NAMES[type] : "学费代缴", "CreateTime", now()));
            if (type <= 2) {
                st.reward(i(me, "Id"), d(o, "Price"));
            }
        }
        return ok("支付成功", "Paid", null);
    }

    static JsonObject briefing(Store st, JsonObject bf) {
        JsonObject v = bf.deepCopy();
        JsonObject stu = st.member(i(bf, "MemberId"));
        v.add("Member", st.user(stu, false));
        put(v, "HeadImg", s(stu, "HeadImg"));
        put(v, "FirstName", s(stu, "FirstName"));
        put(v, "LastName", s(stu, "LastName"));
        return v;
    }

    static JsonObject briefingDetail(Store st, JsonObject bf) {
        JsonObject rec = null;
        for (JsonObject x : st.where("records", "UserId", i(bf, "MemberId"))) {
            JsonObject h = HouseHandlers.houseOfRoom(st, i(x, "RoomId"));
            if (h != null && i(h, "UserId") == i(bf, "LandlordId") && i(x, "Status") >= 3) {
                rec = x;
            }
        }
        JsonObject v = obj("Briefing", briefing(st, bf), "RoomRecords", rec == null ? null : rec.deepCopy());
        v.add("MemberNews", arr(NewsHandlers.newsOf(st, i(bf, "MemberId"), i(bf, "LandlordId"))));
        return v;
    }

    /** The member's stay as Boarding reads it. */
    static JsonObject boarding(Store st, JsonObject m, int size) {
        JsonObject v = new JsonObject();
        if (m == null) {
            return v;
        }
        v.add("Member", st.user(m, false));
        JsonObject rec = HouseHandlers.lastRecord(st, i(m, "Id"));
        if (rec != null && i(rec, "Status") >= 3) {
            v.add("RoomRecords", rec.deepCopy());
        }
        List<JsonObject> bs = new ArrayList<>();
        for (JsonObject bf : st.where("briefings", "MemberId", i(m, "Id"))) {
            bs.add(0, briefing(st, bf));
        }
        v.add("Briefing", arr(page(bs, 1, size)));
        v.add("Service", arr(services(st, i(m, "Id"))));
        return v;
    }
}
