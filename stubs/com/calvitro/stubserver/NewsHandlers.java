/*
 * Stand-in for the app's backend server (the real server can't be had): the friend zone (member
 * news, likes, comments) and the small web pages the app opens under ApiManager.API + "/Wap/Home/".
 */
package com.calvitro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.calvitro.stubserver.Store.*;

class NewsHandlers {

    static void register(StubServer s) {
        final Store st = s.store;

        s.on("MemberNews/GetMemberNewsList", r -> {
            List<JsonObject> l = new ArrayList<>();
            int me = r.qi("currentMId", -1);
            for (JsonObject n : st.all("news")) {
                if (!b(n, "Dispable") && (r.q("memberId") == null || eq(n.get("MemberId"), r.q("memberId")))) {
                    l.add(0, news(st, n, me));
                }
            }
            return arr(page(l, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
        });
        s.on("MemberNews/GetMemberNewsDetail", r -> {
            JsonObject n = st.find("news", r.q("id"));
            if (n == null || b(n, "Dispable")) {
                return new JsonObject();
            }
            put(n, "Visit", i(n, "Visit") + 1);
            JsonObject v = news(st, n, r.qi("currentMId", -1));
            return obj("MemberNews", v, "Comment", v.get("Comment"));
        });
        s.on("MemberNews/PostMemberNews", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            if (r.bs("Content") == null && r.bs("Images") == null) {
                return fail("内容不能为空", "Content is required");
            }
            st.add("news", obj("MemberId", i(me, "Id"), "Type", r.bi("Type", 0), "Title", r.bs("Title"),
                    "Content", r.bs("Content"), "Images", r.bs("Images"), "Visit", 0, "Dispable", false, "CreateTime", now()));
            return ok("发布成功", "Posted", null);
        });
        s.on("MemberNews/PostMemberNewsAdmire", r -> {
            JsonObject me = r.me();
            JsonObject n = st.find("news", r.bs("NewsId"));
            if (me == null || n == null) {
                return me == null ? needLogin() : fail("动态不存在", "No such post");
            }
            for (JsonObject a : st.where("admires", "NewsId", i(n, "Id"))) {
                if (i(a, "MemberId") == i(me, "Id")) {
                    return fail("您已经赞过了", "Already liked");
                }
            }
            st.add("admires", obj("NewsId", i(n, "Id"), "MemberId", i(me, "Id"), "CreateTime", now()));
            return ok("点赞成功", "Liked", null);
        });
        s.on("MemberNews/PostMemberNewsComment", r -> {
            JsonObject me = r.me();
            JsonObject n = st.find("news", r.bs("NewsId"));
            if (me == null || n == null) {
                return me == null ? needLogin() : fail("动态不存在", "No such post");
            }
            if (r.bs("Content") == null) {
                return fail("评论内容不能为空", "Comment is empty");
            }
            JsonObject to = st.find("newsComments", r.bs("CommentId"));
            st.add("newsComments", obj("NewsId", i(n, "Id"), "MemberId", i(me, "Id"), "CommentId", to == null ? null : i(to, "Id"),
                    "CommentMemberId", to == null ? null : i(to, "MemberId"), "Content", r.bs("Content"),
                    "Images", r.bs("Images"), "CreateTime", now()));
            return ok("评论成功", "Commented", null);
        });
        s.on("MemberNews/PostMemberNewsDel", r -> {
            JsonObject me = r.me();
            JsonObject n = st.find("news", r.bs("id"));
            if (me == null || n == null || i(n, "MemberId") != i(me, "Id")) {
                return me == null ? needLogin() : fail("只能删除自己的动态", "You can delete only your own posts");
            }
            st.remove("news", n);
            return ok("删除成功", "Deleted", null);
        });

        // ------------------------------------------------------------ web pages
        s.on("Wap/Home/NewsDetail", r -> {
            JsonObject pages = st.db.getAsJsonObject("pages");
            JsonArray p = r.arg(0) == null ? null : pages.getAsJsonArray(r.arg(0));
            if (p != null) {
                return new StubServer.Html(p.get(0).getAsString(), "<p>" + p.get(1).getAsString() + "</p>");
            }
            JsonObject h = st.find("helpNews", r.arg(0));
            return h == null ? null : new StubServer.Html(s(h, "Title"), "<p>" + esc(s(h, "Content")) + "</p>");
        });
        s.on("Wap/Home/SchoolDetails", r -> {
            JsonObject x = st.school(r.arg(0));
            if (x == null) {
                return null;
            }
            String text = r.qi("type", 1) == 2 ? s(x, "SchoolData") : s(x, "Content");
            return new StubServer.Html(s(x, "CHNSchoolName"), "<p>" + esc(text) + "</p>");
        });
        s.on("Wap/Home/ServiceTongOrderItemDetail", r -> {
            JsonObject it = st.find("items", r.arg(0));
            if (it == null) {
                return null;
            }
            String body = "<p>" + esc(s(it, "Content")) + "</p>";
            if (s(it, "ReplyContent") != null) {
                body += "<h4>回复 " + s(it, "ReplyTime") + "</h4><p>" + esc(s(it, "ReplyContent")) + "</p>";
            }
            if (s(it, "MemberReply") != null) {
                body += "<h4>我的回复 " + s(it, "MemberReplyTime") + "</h4><p>" + esc(s(it, "MemberReply")) + "</p>";
            }
            return new StubServer.Html(s(it, "Title"), body);
        });
        s.on("Wap/Home/FeedbackMail", r -> {
            JsonObject bf = st.find("briefings", r.arg(0));
            if (bf == null) {
                return null;
            }
            JsonObject stu = st.member(i(bf, "MemberId"));
            return new StubServer.Html(i(bf, "Year") + "年" + i(bf, "Month") + "月 意见及反馈",
                    "<p>" + esc(s(stu, "LastName") + " " + s(stu, "FirstName")) + "</p><p>" + esc(s(bf, "Evaluate"))
                            + "</p><p>" + esc(s(bf, "CNSketch")) + "</p>");
        });
        s.on("Wap/Home/MemberNewsDetail", r -> {
            JsonObject n = st.find("news", r.arg(0));
            JsonObject m = n == null ? null : st.member(i(n, "MemberId"));
            return n == null ? null : new StubServer.Html(esc(s(m, "LastName") + " " + s(m, "FirstName")),
                    "<p>" + esc(s(n, "Content")) + "</p><p>" + s(n, "CreateTime") + "</p>");
        });
        s.on("Wap/Home/Register", r -> {
            JsonObject m = st.member(r.arg(0));
            return m == null ? null : new StubServer.Html("注册", "<p>" + esc(s(m, "LastName") + " " + s(m, "FirstName"))
                    + " 邀请您加入，邀请码 " + s(m, "ReferenceCode") + "</p>");
        });
    }

    static String esc(String t) {
        return t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A post as MemberNews reads it, seen by member me. */
    static JsonObject news(Store st, JsonObject n, int me) {
        JsonObject v = n.deepCopy();
        JsonObject m = st.member(i(n, "MemberId"));
        if (m != null) {
            for (String k : new String[]{"HeadImg", "FirstName", "LastName", "Role"}) {
                if (m.has(k)) {
                    v.add(k, m.get(k));
                }
            }
        }
        List<JsonObject> admires = new ArrayList<>();
        boolean selfAdmire = false;
        for (JsonObject a : st.where("admires", "NewsId", i(n, "Id"))) {
            JsonObject u = st.member(i(a, "MemberId"));
            JsonObject av = a.deepCopy();
            if (u != null) {
                for (String k : new String[]{"HeadImg", "FirstName", "LastName", "Role"}) {
                    if (u.has(k)) {
                        av.add(k, u.get(k));
                    }
                }
            }
            admires.add(av);
            selfAdmire |= i(a, "MemberId") == me;
        }
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject c : st.where("newsComments", "NewsId", i(n, "Id"))) {
            JsonObject cv = c.deepCopy();
            cv.add("Member", st.user(st.member(i(c, "MemberId")), false));
            if (c.has("CommentMemberId") && !c.get("CommentMemberId").isJsonNull()) {
                cv.add("CommentMember", st.user(st.member(i(c, "CommentMemberId")), false));
            }
            comments.add(cv);
        }
        put(v, "Self", i(n, "MemberId") == me);
        put(v, "SelfAdmire", selfAdmire);
        v.add("Admire", arr(admires));
        v.add("Comment", arr(comments));
        put(v, "AdmireTotal", admires.size());
        put(v, "CommentTotal", comments.size());
        Date t = parse(s(n, "CreateTime"));
        long min = t == null ? 0 : (new Date().getTime() - t.getTime()) / 60000;
        put(v, "CreateTimeTag", min < 60 ? Math.max(min, 1) + "分钟前" : min < 1440 ? min / 60 + "小时前" : min / 1440 + "天前");
        return v;
    }

    /** The latest posts of a student and the student's host, for briefings. */
    static List<JsonObject> newsOf(Store st, int studentId, int landlordId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : st.all("news")) {
            if (!b(n, "Dispable") && (i(n, "MemberId") == studentId || i(n, "MemberId") == landlordId)) {
                l.add(0, news(st, n, studentId));
            }
        }
        return page(l, 1, 5);
    }
}
