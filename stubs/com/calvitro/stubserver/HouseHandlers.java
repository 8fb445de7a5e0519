/*
 * Stand-in for the app's backend server (the real server can't be had): areas, schools, homestay
 * houses and rooms, searches, applications for rooms and their course (agree, refuse, pay, move in,
 * cancel), boarding history, family members and reviews.
 */
package com.calvitro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.calvitro.stubserver.Store.*;

class HouseHandlers {

    static final String[] HOUSE_COLUMNS = {"HouseName", "HouseEnName", "Introduce", "EnIntroduce", "Area", "Equipment",
            "SchoolId", "Address", "ImgUrl", "Long", "Lati", "Wash", "Food", "Clean", "Receive", "Status",
            "ContractGuarantee", "CommunityCustody", "HouseArea", "HouseType", "RoomNumber", "MasterIdentity", "HaveDog",
            "StudentRequirement", "HCImage", "IDcardImage"};

    static void register(StubServer s) {
        final Store st = s.store;

        // ------------------------------------------------------------ areas and schools
        s.on("House/GetArea", r -> {
            return arr(st.where("areas", "ParentCode", r.qi("parentCode", 0)));
        });
        s.on("House/GetAreaCode", r -> {
            List<JsonObject> chain = new ArrayList<>();
            for (JsonObject a = st.area(r.q("Code")); a != null && chain.size() < 6; a = st.area(s(a, "ParentCode"))) {
                chain.add(0, a);
            }
            return arr(chain);
        });
        s.on("House/GetHotCity", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : st.where("areas", "IsHot", true)) {
                JsonObject v = a.deepCopy();
                int n = 0;
                for (JsonObject h : st.where("houses", "Status", 1)) {
                    n += inArea(st, i(h, "Area"), i(a, "AreaCode")) ? 1 : 0;
                }
                put(v, "HouseNum", n);
                put(v, "Name", s(a, "CHNAreaName"));
                l.add(v);
            }
            return arr(l);
        });
        s.on("House/GetAreaAndSchool", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : st.all("areas")) {
                List<JsonObject> sc = new ArrayList<>();
                for (JsonObject x : st.where("schools", "AreaCode", i(a, "AreaCode"))) {
                    sc.add(copy(x, "Id", "AreaCode", "CHNSchoolName", "ENGSchoolName"));
                }
                if (!sc.isEmpty()) {
                    JsonObject v = copy(a, "Id", "AreaCode", "CHNAreaName", "ENGAreaName");
                    v.add("School", arr(sc));
                    l.add(v);
                }
            }
            return arr(l);
        });
        s.on("House/GetSchoolByAreaCode", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : st.all("schools")) {
                if (inArea(st, i(x, "AreaCode"), r.qi("areaCode", -1))) {
                    l.add(st.schoolView(x));
                }
            }
            return arr(l);
        });
        s.on("House/GetNearBySchool", r -> {
            return arr(near(st, toD(r.q("lati")), toD(r.q("lon")), r.qi("km", 50)));
        });
        s.on("House/GetSearch", r -> {
            String q = r.q("q") == null ? "" : r.q("q").toLowerCase();
            List<JsonObject> l = new ArrayList<>();
            if (q.isEmpty()) {
                return arr(l);
            }
            for (JsonObject a : st.all("areas")) {
                if (has(a, "CHNAreaName", q) || has(a, "ENGAreaName", q)) {
                    l.add(obj("Code", i(a, "AreaCode"), "CHNName", s(a, "CHNAreaName"), "ENGName", s(a, "ENGAreaName"), "Type", 1));
                }
            }
            for (JsonObject x : st.all("schools")) {
                if (has(x, "CHNSchoolName", q) || has(x, "ENGSchoolName", q)) {
                    l.add(obj("Code", i(x, "Id"), "CHNName", s(x, "CHNSchoolName"), "ENGName", s(x, "ENGSchoolName"), "Type", 2));
                }
            }
            return arr(l);
        });
        s.on("House/GetConfig", r -> {
            String values = r.q("values");
            Set<String> want = values == null ? null : new HashSet<>(Arrays.asList(values.replace(" ", "").split(",")));
            List<JsonObject> l = new ArrayList<>();
            // with values, every option of the type comes back and Disabled marks the chosen ones (as the callers read it)
            for (JsonObject c : st.where("configs", "Type", r.qi("type", -1))) {
                if (!b(c, "Disabled")) {
                    JsonObject v = c.deepCopy();
                    put(v, "Disabled", want != null && want.contains(s(c, "Value")));
                    l.add(v);
                }
            }
            return arr(l);
        });
        s.on("House/GetServiceFee", r -> {
            return s(st.setting(), "ServiceFee");
        });
        s.on("House/GetExchargeRate", r -> {
            return s(st.setting(), "ExchangeRate");
        });

        StubServer.Handler schoolList = r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : st.all("schools")) {
                if ((r.q("code") == null || r.q("code").equals("0") || inArea(st, i(x, "AreaCode"), r.qi("code", -1)))
                        && pick(r.q("nature"), x, "Nature") && pick(r.q("type"), x, "SchooleType")
                        && pick(r.q("genre"), x, "Genre") && pick(r.q("lodgingsWay"), x, "LodgingsWay")
                        && (!"true".equals(r.q("isRecommend")) || b(x, "IsRecommend"))) {
                    l.add(st.schoolView(x));
                }
            }
            return arr(page(l, r.qi("page", 1), r.qi("pageSize", 20)));
        };
        s.on("School/GetSchoolList", schoolList);
        s.on("School/GetSchoolById", r -> {
            JsonObject x = st.school(r.arg(0));
            if (x == null) {
                return new JsonObject();
            }
            JsonObject v = st.schoolView(x);
            JsonObject tags = st.setting().getAsJsonObject("SchoolTags");
            for (String k : new String[]{"Type", "Nature", "Genre", "LodgingsWay"}) {
                JsonObject t = tags.getAsJsonObject(k);
                String val = s(x, k.equals("Type") ? "SchooleType" : k);
                put(v, k + "Tag", t == null || val == null ? "" : s(t, val));
            }
            return v;
        });

        // ------------------------------------------------------------ houses
        s.on("House/GetGoodHouse", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : st.where("houses", "Status", 1)) {
                if (b(h, "IsRecommend")) {
                    l.add(good(st, h, st.member(r.q("userId"))));
                }
            }
            return arr(l);
        });
        s.on("House/GetMatchHouse", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : st.where("houses", "Status", 1)) {
                if (!eq(h.get("Id"), r.q("houseId"))) {
                    l.add(good(st, h, st.member(r.q("userId"))));
                }
            }
            byNum(l);
            return arr(l);
        });
        s.on("House/GetShowHouse", r -> {
            int code = r.qi("code", 0), type = r.qi("type", 0), range = r.qi("range", 0);
            int min = r.qi("min", 0), max = r.qi("max", 0);
            JsonObject school = type == 2 ? st.school(code) : null;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : st.where("houses", "Status", 1)) {
                boolean in;
                if (type == 2) {
                    double km = school == null ? 1e9 : km(d(h, "Lati"), d(h, "Long"), d(school, "Lati"), d(school, "Long"));
                    in = range > 0 ? km <= range : i(h, "SchoolId") == code || km <= 50;
                } else {
                    in = code == 0 || inArea(st, i(h, "Area"), code);
                }
                int price = price(st, h);
                if (in && price >= min && (max <= 0 || price <= max)) {
                    l.add(good(st, h, st.member(r.q("uid"))));
                }
            }
            return arr(page(l, r.qi("page", 1), r.qi("pagesize", 20)));
        });
        s.on("House/GetHouseById", r -> {
            JsonObject h = st.find("houses", r.q("id"));
            return h == null ? obj("Id", 0) : house(st, h, null, 9999);
        });
        s.on("House/GetHouseDetails", r -> {
            JsonObject h = st.find("houses", r.q("id"));
            return h == null ? obj("Id", 0) : house(st, h, st.member(r.q("studentid")), r.qi("km", 9999));
        });
        s.on("House/PostAddHouse", r -> {
            JsonObject me = r.me();
            if (me == null || i(me, "Role") != 1 || houseOfUser(st, i(me, "Id")) != null) {
                return obj("Id", 0);
            }
            JsonObject h = obj("UserId", i(me, "Id"), "Status", 0, "CreateDate", now(), "RCStatus", 0, "HCStatus", 0,
                    "CommentStar", 0, "IsRecommend", true);
            update(h, r.bo(), null);
            put(h, "Status", 0);
            st.add("houses", h);
            return house(st, h, null, 9999);
        });
        s.on("House/PostUpdateHouse", r -> {
            JsonObject me = r.me();
            JsonObject h = st.find("houses", r.bs("Id"));
            if (me == null || h == null || i(h, "UserId") != i(me, "Id")) {
                return obj("Id", 0);
            }
            String cols = r.bs("Columns");
            update(h, r.bo(), cols == null ? null : new HashSet<>(Arrays.asList(cols.replace(" ", "").split(","))));
            return house(st, h, null, 9999);
        });
        s.on("House/getFamilyMemberByUserId", r -> {
            JsonObject h = houseOfUser(st, r.qi("userId", -1));
            return arr(h == null ? new ArrayList<JsonObject>() : st.where("family", "HouseId", i(h, "Id")));
        });
        s.on("House/postAddOrUpdateFamilyMember", r -> {
            JsonObject me = r.me();
            JsonObject h = me == null ? null : houseOfUser(st, i(me, "Id"));
            if (h == null) {
                return me == null ? needLogin() : fail("请先添加房屋信息", "Add your house first");
            }
            for (JsonElement e : r.ba()) {
                JsonObject f = e.getAsJsonObject();
                JsonObject old = st.find("family", s(f, "Id"));
                JsonObject row = old != null && i(old, "HouseId") == i(h, "Id") ? old : st.add("family", obj("HouseId", i(h, "Id"), "CreateTime", now()));
                for (String k : new String[]{"Name", "HeadImg", "Age", "Role", "Degrees"}) {
                    if (f.has(k)) {
                        row.add(k, f.get(k));
                    }
                }
            }
            return ok("保存成功", "Saved", null);
        });
        s.on("House/getHouseCommentByHouseId", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st.where("comments", "HouseId", r.qi("houseId", -1))) {
                JsonObject v = c.deepCopy();
                JsonObject u = st.member(i(c, "UserId"));
                if (u != null) {
                    put(v, "UserName", s(u, "LastName") + " " + s(u, "FirstName"));
                    put(v, "ImgUrl", s(u, "HeadImg"));
                }
                l.add(0, v);
            }
            return arr(l);
        });
        s.on("House/PostAddHouseComment", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            int houseId = r.bi("HouseId", -1);
            boolean stayed = false;
            for (JsonObject rec : st.where("records", "UserId", i(me, "Id"))) {
                JsonObject h = houseOfRoom(st, i(rec, "RoomId"));
                stayed |= h != null && i(h, "Id") == houseId && i(rec, "Status") >= 3;
            }
            if (!stayed) {
                return fail("入住后才可以评价", "You can review a house only after staying there");
            }
            JsonObject c = obj("UserId", i(me, "Id"), "HouseId", houseId, "Comment", r.bs("Comment"),
                    "CreateDate", now());
            for (String k : new String[]{"Friendly", "Location", "LiftQuality", "Health"}) {
                put(c, k, Math.max(0, Math.min(5, r.bi(k, 0))));
            }
            st.add("comments", c);
            return ok("评价成功", "Review posted", null);
        });

        // ------------------------------------------------------------ rooms
        s.on("House/GetRoomsByHouseUserId", r -> {
            JsonObject h = houseOfUser(st, r.qi("userId", -1));
            List<JsonObject> l = new ArrayList<>();
            if (h != null) {
                for (JsonObject room : st.where("rooms", "HouseId", i(h, "Id"))) {
                    l.add(room(st, room, null));
                }
            }
            // no house: a null answer, which the dashboard takes as "add a house first"
            return h == null ? JsonNull.INSTANCE : obj("HouseId", i(h, "Id"), "Room", arr(l));
        });
        s.on("House/GetRoomById", r -> {
            JsonObject room = st.find("rooms", r.q("Id"));
            return room == null ? new JsonObject() : room(st, room, null);
        });
        s.on("House/GetRoomDetailsByUserId", r -> {
            JsonObject rec = lastRecord(st, r.qi("userId", -1));
            return rec == null ? new JsonObject() : room(st, st.find("rooms", i(rec, "RoomId")), rec);
        });
        s.on("House/PostAddOrUpdateRoom", r -> {
            JsonObject me = r.me();
            JsonObject h = me == null ? null : houseOfUser(st, i(me, "Id"));
            if (h == null) {
                return me == null ? needLogin() : fail("请先添加房屋信息", "Add your house first");
            }
            if (r.bi("Price", 0) <= 0 || empty(r.bs("Images"))) {
                return fail("请填写价格并上传图片", "Price and pictures are required");
            }
            JsonObject room = st.find("rooms", r.bs("Id"));
            if (room != null && i(room, "HouseId") != i(h, "Id")) {
                return fail("房间不存在", "No such room");
            }
            boolean added = room == null;
            if (added) {
                room = st.add("rooms", obj("HouseId", i(h, "Id"), "Status", 0, "CreateTime", now()));
            }
            for (String k : new String[]{"RoomName", "Images", "Price", "Facilities", "Remarks", "EnRemarks", "ContractImg"}) {
                if (r.bs(k) != null) {
                    room.add(k, r.bo().get(k));
                }
            }
            if (empty(s(room, "RoomName"))) {
                put(room, "RoomName", "房间" + st.where("rooms", "HouseId", i(h, "Id")).size());
            }
            JsonObject o = ok(added ? "房间已提交审核" : "房间已更新", added ? "Room submitted for review" : "Room updated", null);
            put(o, "RoomId", i(room, "Id"));
            return o;
        });

        // ------------------------------------------------------------ applications and stays
        s.on("House/PostAddRoomRecord", r -> {
            JsonObject me = r.me();
            JsonObject stu = st.member(r.bs("UserId"));
            JsonObject room = st.find("rooms", r.bs("RoomId"));
            if (me == null || stu == null || room == null || stu != me && i(stu, "ParentId") != i(me, "Id")) {
                return obj("Id", 0);
            }
            JsonObject last = lastRecord(st, i(stu, "Id"));
            if (last != null && i(last, "Status") >= 0 && i(last, "Status") <= 3) {
                return obj("Id", -1);
            }
            int status = roomStatus(st, room);
            if (status != 1 && status != 6) {
                return obj("Id", 0);
            }
            JsonObject h = st.find("houses", i(room, "HouseId"));
            JsonObject rec = obj("UserId", i(stu, "Id"), "RoomId", i(room, "Id"), "Status", 0, "CreateDate", now(),
                    "RoomCharge", d(room, "Price"), "ExchangeRate", d(st.setting(), "ExchangeRate"));
            for (String k : new String[]{"Receive", "Food", "Wash", "Clean", "Months", "StartDate", "PayWay", "Date"}) {
                if (r.bs(k) != null) {
                    rec.add(k, r.bo().get(k));
                }
                if (k.endsWith("Date") && parse(s(rec, k)) != null) {
                    // the app sends "yyyy-MM-dd"; the server keeps its own date-time, as it serves all dates
                    put(rec, k, new java.text.SimpleDateFormat(TIME).format(parse(s(rec, k))));
                }
            }
            int months = Math.max(1, i(rec, "Months"));
            double extras = (d(rec, "Receive") + d(rec, "Food") + d(rec, "Wash") + d(rec, "Clean")) * months;
            double fee = d(room, "Price") * months * d(st.setting(), "ServiceFee") / 100;
            put(rec, "Months", months);
            put(rec, "ServiceFee", fee);
            put(rec, "TotalPay", d(room, "Price") * months + extras + fee);
            st.add("records", rec);
            put(room, "RecordId", i(rec, "Id"));
            st.notice(i(h, "UserId"), 1, i(stu, "Id"), "新的入住申请",
                    s(stu, "LastName") + " " + s(stu, "FirstName") + "申请入住" + s(room, "RoomName"));
            return rec;
        });
        s.on("House/PostAgreeOrRefuse", r -> {
            JsonObject me = r.me();
            JsonObject room = st.find("rooms", r.bs("roomId"));
            JsonObject h = room == null ? null : st.find("houses", i(room, "HouseId"));
            if (me == null || h == null || i(h, "UserId") != i(me, "Id")) {
                return me == null ? needLogin() : fail("房间不存在", "No such room");
            }
            JsonObject rec = st.find("records", s(room, "RecordId"));
            if (rec == null || i(rec, "Status") != 0 || i(rec, "UserId") != r.bi("userId", -1)) {
                return fail("没有待处理的申请", "No pending application");
            }
            boolean agree = "true".equalsIgnoreCase(r.bs("agree"));
            put(rec, "Status", agree ? 1 : -1);
            if (!agree) {
                room.remove("RecordId");
            }
            String t = agree ? "系统通知：房东已同意您的入住申请，请尽快付款" : "系统通知：房东拒绝了您的入住申请";
            notifyStudent(st, i(rec, "UserId"), t);
            return ok(agree ? "已同意申请" : "已拒绝申请", agree ? "Application agreed" : "Application refused", null);
        });
        s.on("House/PostUpdateRoomStatus", r -> {
            JsonObject me = r.me();
            JsonObject room = st.find("rooms", r.bs("roomId"));
            if (me == null || room == null) {
                return me == null ? needLogin() : fail("房间不存在", "No such room");
            }
            JsonObject h = st.find("houses", i(room, "HouseId"));
            boolean host = i(h, "UserId") == i(me, "Id");
            JsonObject rec = st.find("records", s(room, "RecordId"));
            JsonObject stu = rec == null ? null : st.member(i(rec, "UserId"));
            boolean tenant = stu != null && (stu == me || i(stu, "ParentId") == i(me, "Id"));
            if (!host && !tenant) {
                return fail("无权操作该房间", "Not allowed");
            }
            int status = r.bi("status", -9);
            if (status == 1 && (i(rec, "Status") == 0 || i(rec, "Status") == 1)) {
                put(rec, "Status", -2);
                room.remove("RecordId");
                if (host) {
                    notifyStudent(st, i(stu, "Id"), "系统通知：房东取消了您的入住申请");
                } else {
                    st.notice(i(h, "UserId"), 901, i(stu, "Id"), "系统通知：学生取消了入住申请", null);
                }
                return ok("已取消", "Cancelled", null);
            }
            if (status == 5 && tenant && i(rec, "Status") == 2) {
                put(rec, "Status", 3);
                if (empty(s(rec, "StartDate")) || parse(s(rec, "StartDate")) == null) {
                    put(rec, "StartDate", now());
                }
                st.notice(i(h, "UserId"), 901, i(stu, "Id"), "系统通知：学生已确认入住", null);
                return ok("已确认入住", "Moved in", null);
            }
            return fail("当前状态不能进行该操作", "Not possible in the current state");
        });
        s.on("House/PostDelRoomRecords", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            for (JsonObject rec : st.where("records", "UserId", i(me, "Id"))) {
                if (i(rec, "Status") < 0) {
                    st.remove("records", rec);
                }
            }
            return ok("删除成功", "Deleted", null);
        });
        s.on("House/GetLoadingHistoryByUserId", r -> {
            int id = r.qi("userId", -1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rec : st.all("records")) {
                JsonObject stu = st.member(i(rec, "UserId"));
                if (i(rec, "Status") == 4 && stu != null && (i(stu, "Id") == id || i(stu, "ParentId") == id)) {
                    l.add(history(st, rec));
                }
            }
            return arr(l);
        });
        s.on("House/GetLoadingHistoryByRoomId", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rec : st.where("records", "RoomId", r.qi("roomId", -1))) {
                if (i(rec, "Status") == 4) {
                    l.add(history(st, rec));
                }
            }
            return arr(l);
        });
    }

    // ---------------------------------------------------------------- helpers

    static double toD(String v) {
        try {
            return Double.parseDouble(v);
        } catch (Exception e) {
            return 0;
        }
    }

    static boolean has(JsonObject o, String k, String q) {
        return s(o, k) != null && s(o, k).toLowerCase().contains(q);
    }

    static boolean pick(String want, JsonObject o, String k) {
        if (empty(want) || "0".equals(want) || "-1".equals(want)) {
            return true;
        }
        return Arrays.asList(want.replace(" ", "").split(",")).contains(s(o, k));
    }

    /** Whether an area code lies in (or is) another area. */
    static boolean inArea(Store st, int code, int in) {
        for (JsonObject a = st.area(code); a != null; a = st.area(s(a, "ParentCode"))) {
            if (i(a, "AreaCode") == in) {
                return true;
            }
            if (i(a, "ParentCode") == i(a, "AreaCode")) {
                break;
            }
        }
        return code == in;
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p = Math.PI / 180;
        double a = 0.5 - Math.cos((lat2 - lat1) * p) / 2
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * (1 - Math.cos((lon2 - lon1) * p)) / 2;
        return 12742 * Math.asin(Math.sqrt(a));
    }

    static List<JsonObject> near(Store st, double lat, double lon, int km) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : st.all("schools")) {
            double dist = km(lat, lon, d(x, "Lati"), d(x, "Long"));
            if (dist <= km) {
                JsonObject v = st.schoolView(x);
                put(v, "distance", String.format("%.1fkm", dist));
                put(v, "isRange", true);
                put(v, "Sort", dist);
                l.add(v);
            }
        }
        Collections.sort(l, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(d(a, "Sort"), d(b, "Sort"));
            }
        });
        return l;
    }

    static JsonObject houseOfUser(Store st, int userId) {
        List<JsonObject> l = st.where("houses", "UserId", userId);
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonObject houseOfRoom(Store st, int roomId) {
        JsonObject room = st.find("rooms", roomId);
        return room == null ? null : st.find("houses", i(room, "HouseId"));
    }

    /** The student's latest application or stay, cancelled ones left out. */
    static JsonObject lastRecord(Store st, int userId) {
        JsonObject last = null;
        for (JsonObject rec : st.where("records", "UserId", userId)) {
            if (i(rec, "Status") != -2) {
                last = rec;
            }
        }
        return last;
    }

    /** The room's state: its review state, or the course of its current tenant's record. */
    static int roomStatus(Store st, JsonObject room) {
        if (i(room, "Status") != 1) {
            return i(room, "Status");
        }
        JsonObject rec = st.find("records", s(room, "RecordId"));
        return rec == null ? 1 : recordStatus(rec);
    }

    static int recordStatus(JsonObject rec) {
        int[] map = {2, 3, 4, 5, 6};
        int rs = i(rec, "Status");
        return rs < 0 ? -1 : map[Math.min(rs, 4)];
    }

    static final String[][] LABELS = {{"审核未通过", "Rejected"}, {"审核中", "Under review"}, {"待出租", "Vacant"},
            {"新申请待处理", "New application"}, {"待付款", "Awaiting payment"}, {"待入住", "Awaiting check-in"},
            {"入住中", "Occupied"}, {"已结束", "Ended"}};

    /** A room as Room and Room1 read it, seen from the given record's student or from the room's tenant. */
    static JsonObject room(Store st, JsonObject room, JsonObject rec) {
        JsonObject v = copy(room, "Id", "HouseId", "RoomName", "Images", "Price", "Facilities", "Remarks", "EnRemarks",
                "VerifiesRemarks", "VerifiesTime", "CheckedTime", "ContractImg", "CreateTime");
        JsonObject h = st.find("houses", i(room, "HouseId"));
        int status;
        if (rec == null) {
            status = roomStatus(st, room);
            rec = st.find("records", s(room, "RecordId"));
        } else {
            // a refused application leaves the room to its own course (vacant again, or applied for by another)
            status = i(rec, "Status") == -1 ? roomStatus(st, room) : recordStatus(rec);
        }
        put(v, "Status", status);
        put(v, "HouseStatus", i(h, "Status"));
        put(v, "Msg", LABELS[status + 1][0]);
        put(v, "EnMsg", LABELS[status + 1][1]);
        JsonObject hv = copy(h, "Id", "UserId", "Area", "SchoolId", "Address", "ImgUrl", "Long", "Lati", "HouseName",
                "Introduce", "EnIntroduce", "Equipment", "RCStatus", "CommentStar", "HouseArea", "HouseType", "RoomNumber",
                "MasterIdentity", "StudentRequirement", "Receive", "Food", "Wash", "Clean", "Status", "CreateDate");
        v.add("House", hv);
        v.add("HouseMember", st.user(st.member(i(h, "UserId")), false));
        if (rec != null) {
            JsonObject stu = st.member(i(rec, "UserId"));
            v.add("Records", rec.deepCopy());
            v.add("Member", st.user(stu, false));
            put(v, "UserId", i(rec, "UserId"));
            put(v, "StartDate", s(rec, "StartDate"));
            Object[] m = match(st, h, stu);
            put(v, "Num", m[0]);
            v.add("Adapter", (JsonElement) m[1]);
        }
        return v;
    }

    /** Match of a student's answers with a house's requirements: {percent, StuReq list}. */
    static Object[] match(Store st, JsonObject h, JsonObject stu) {
        JsonArray list = new JsonArray();
        Set<String> yes = new HashSet<>();
        if (stu != null && s(stu, "ConfigureValue") != null) {
            yes.addAll(Arrays.asList(s(stu, "ConfigureValue").replace(" ", "").split(",")));
        }
        String req = s(h, "StudentRequirement");
        int n = 0, ok = 0;
        for (JsonObject c : st.where("configs", "Type", 3)) {
            if (req != null && Arrays.asList(req.replace(" ", "").split(",")).contains(s(c, "Value"))) {
                boolean fit = yes.contains(s(c, "Value"));
                list.add(obj("CHN_Condition", s(c, "CNName"), "ENG_Condition", s(c, "ENName"), "Suitable", fit));
                n++;
                ok += fit ? 1 : 0;
            }
        }
        int num = stu == null ? 0 : n == 0 ? 100 : ok * 100 / n;
        return new Object[]{num, list};
    }

    static int price(Store st, JsonObject h) {
        int min = 0;
        for (JsonObject room : st.where("rooms", "HouseId", i(h, "Id"))) {
            if (i(room, "Status") == 1 && (min == 0 || i(room, "Price") < min)) {
                min = i(room, "Price");
            }
        }
        return min;
    }

    static int stars(Store st, JsonObject h) {
        List<JsonObject> cs = st.where("comments", "HouseId", i(h, "Id"));
        if (cs.isEmpty()) {
            return i(h, "CommentStar");
        }
        double sum = 0;
        for (JsonObject c : cs) {
            sum += (d(c, "Friendly") + d(c, "Location") + d(c, "LiftQuality") + d(c, "Health")) / 4;
        }
        return (int) Math.round(sum / cs.size());
    }

    /** A house as GoodHouse reads it. */
    static JsonObject good(Store st, JsonObject h, JsonObject user) {
        boolean over = true;
        for (JsonObject room : st.where("rooms", "HouseId", i(h, "Id"))) {
            int rs = roomStatus(st, room);
            over &= rs != 1 && rs != 6;
        }
        String img = s(h, "ImgUrl");
        return obj("HouseId", i(h, "Id"), "HouseName", s(h, "HouseName"), "HouseImg", img == null ? null : img.split("\\|")[0],
                "Star", stars(st, h), "Num", match(st, h, user != null && i(user, "Role") == 4 ? user : null)[0],
                "HousePrice", price(st, h), "Lati", d(h, "Lati"), "Long", d(h, "Long"), "HouseType", i(h, "HouseType"),
                "IsOver", over);
    }

    static void byNum(List<JsonObject> l) {
        Collections.sort(l, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return i(b, "Num") - i(a, "Num");
            }
        });
    }

    /** A house as House reads it, with rooms, family, nearby schools and the match for a student. */
    static JsonObject house(Store st, JsonObject h, JsonObject stu, int km) {
        JsonObject v = h.deepCopy();
        put(v, "CommentStar", stars(st, h));
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject room : st.where("rooms", "HouseId", i(h, "Id"))) {
            if (i(room, "Status") != 1) {
                continue; // rooms under review or rejected are not shown
            }
            JsonObject rv = room(st, room, null);
            rv.remove("House");
            rv.remove("HouseMember");
            rooms.add(rv);
        }
        v.add("Rooms", arr(rooms));
        v.add("Member", arr(st.where("family", "HouseId", i(h, "Id"))));
        v.add("NearBySchool", arr(near(st, d(h, "Lati"), d(h, "Long"), km)));
        if (stu != null) {
            Object[] m = match(st, h, stu);
            v.add("Adapter", obj("Num", String.valueOf(m[0]), "Adaptation", m[1]));
            put(v, "IsWrite", i(stu, "SchoolId") > 0);
            JsonObject sc = st.school(s(stu, "SchoolId"));
            put(v, "IsRange", sc != null && km(d(h, "Lati"), d(h, "Long"), d(sc, "Lati"), d(sc, "Long")) <= 50);
        }
        return v;
    }

    /** Copies the posted house fields named in cols (all given ones when cols is null). */
    static void update(JsonObject h, JsonObject body, Set<String> cols) {
        // a verification picture goes back to review only when it changes (the profile form sends it unchanged)
        String hc = s(h, "HCImage"), id = s(h, "IDcardImage");
        for (String k : HOUSE_COLUMNS) {
            JsonElement e = body.get(k);
            if ((cols == null ? e != null && !e.isJsonNull() : cols.contains(k)) && e != null) {
                h.add(k, e);
            }
        }
        if (cols != null && cols.contains("HCImage") && !empty(s(body, "HCImage")) && !s(body, "HCImage").equals(hc)) {
            put(h, "HCStatus", 0);
        }
        if (cols != null && cols.contains("IDcardImage") && !empty(s(body, "IDcardImage")) && !s(body, "IDcardImage").equals(id)) {
            put(h, "RCStatus", 0);
        }
        if (cols != null && cols.contains("Status") && i(h, "Status") != 0) {
            put(h, "Status", 0);
        }
    }

    static void review(Store st, int houseId, boolean pass, String remark) {
        JsonObject h = st.find("houses", houseId);
        if (h == null) {
            return;
        }
        if (i(h, "Status") == 0 || !pass) {
            // a refusal also withdraws an approved house
            put(h, "Status", pass ? 1 : -1);
        }
        for (String k : new String[]{"HCStatus", "RCStatus"}) {
            if (i(h, k) == 0 && !empty(s(h, k.equals("HCStatus") ? "HCImage" : "IDcardImage"))) {
                put(h, k, pass ? 1 : -1);
            }
        }
        for (JsonObject room : st.where("rooms", "HouseId", houseId)) {
            boolean review = i(room, "Status") == 0;
            if (review) {
                put(room, "Status", pass ? 1 : -1);
            }
            if (review || !pass) {
                // a refused house's reason reaches each of its rooms
                put(room, "VerifiesRemarks", remark);
                put(room, "VerifiesTime", now());
            }
        }
        st.notice(i(h, "UserId"), 901, houseId, pass ? "系统通知：您的房屋已通过审核" : "系统通知：您的房屋未通过审核", remark);
    }

    static void notifyStudent(Store st, int studentId, String title) {
        st.notice(studentId, 901, 0, title, null);
        JsonObject stu = st.member(studentId);
        if (stu != null && i(stu, "ParentId") > 0) {
            st.notice(i(stu, "ParentId"), 901, studentId, title, null);
        }
    }

    static JsonObject history(Store st, JsonObject rec) {
        JsonObject h = houseOfRoom(st, i(rec, "RoomId"));
        String img = s(h, "ImgUrl");
        JsonObject v = obj("HouseImg", img == null ? null : img.split("\\|")[0], "HouseId", i(h, "Id"),
                "RoomId", i(rec, "RoomId"), "HouseName", s(h, "HouseName"), "RoomRecordId", i(rec, "Id"));
        v.add("HouseUser", st.user(st.member(i(h, "UserId")), false));
        return v;
    }
}
