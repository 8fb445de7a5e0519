/*
 * Stand-in for the app's backend server (the real server can't be had): accounts, verification
 * codes, login, profiles, children, notices, referrals, contacts, common lists, uploads, app version.
 */
package com.calvitro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.ChatStore;
import com.hyphenate.chat.EMGroup;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static com.calvitro.stubserver.Store.*;

class AccountHandlers {

    static void register(StubServer s) {
        final Store st = s.store;

        // ------------------------------------------------------------ codes, register, login
        StubServer.Handler sendCode = r -> {
            String entry = r.bs("Entryway");
            if (entry == null) {
                return fail("手机号或邮箱不能为空", "Phone or email is required");
            }
            int type = r.bi("Type", 1);
            JsonObject owner = st.memberByEntry(entry);
            if (type == 4 && owner == null) {
                return fail("该账号尚未注册", "This account is not registered");
            }
            if (type != 4 && owner != null && i(owner, "Id") != r.bi("MemberId", 0)) {
                return fail("该账号已被注册", "This account is already registered");
            }
            String code = st.code();
            st.codes.put(entry.toLowerCase(), code);
            st.lastCode = code;
            return ok("验证码已发送", "The verification code has been sent", null);
        };
        s.on("Member/PostSendCodeToMobile", sendCode);
        s.on("Member/PostSendCodeToEmail", sendCode);

        s.on("Member/PostRegister", r -> {
            String mobile = r.bs("Mobile");
            String email = r.bs("Email");
            String entry = mobile != null ? mobile : email;
            if (entry == null) {
                return fail("手机号或邮箱不能为空", "Phone or email is required");
            }
            if (!checkCode(st, entry, r.bs("Code"))) {
                return fail("验证码错误", "Wrong verification code");
            }
            if (st.memberByEntry(entry) != null) {
                return fail("该账号已被注册", "This account is already registered");
            }
            if (r.bs("Password") == null) {
                return fail("密码不能为空", "Password is required");
            }
            JsonObject m = newMember(st, r.bo());
            put(m, "Password", r.bs("Password"));
            put(m, "Token", UUID.randomUUID().toString());
            return ok("注册成功", "Registered", st.user(m, true));
        });

        s.on("Member/PostLogin", r -> {
            JsonObject m = st.memberByEntry(r.bs("Entryway"));
            if (m == null || empty(s(m, "Password")) || !s(m, "Password").equals(r.bs("Password"))) {
                return fail("账号或密码错误", "Wrong account or password");
            }
            if (i(m, "Status") != 1) {
                return fail("账号已被禁用", "The account is disabled");
            }
            put(m, "Token", UUID.randomUUID().toString());
            return ok("登录成功", "Logged in", st.user(m, true));
        });

        s.on("Member/PostFindPassword", r -> {
            JsonObject m = st.memberByEntry(r.bs("Entryway"));
            if (m == null) {
                return fail("该账号尚未注册", "This account is not registered");
            }
            if (!checkCode(st, r.bs("Entryway"), r.bs("Code"))) {
                return fail("验证码错误", "Wrong verification code");
            }
            if (r.bs("NewPassword") == null) {
                return fail("密码不能为空", "Password is required");
            }
            put(m, "Password", r.bs("NewPassword"));
            put(m, "Token", null);
            return ok("密码已重置，请重新登录", "Password reset, please log in", null);
        });

        // ------------------------------------------------------------ account
        s.on("Account/GetAccount", r -> {
            JsonObject m = st.member(r.arg(0));
            if (m == null) {
                return fail("用户不存在", "No such member");
            }
            JsonObject me = r.me();
            return ok("获取成功", "OK", st.user(m, me != null && me == m));
        });
        s.on("Account/GetApplications", r -> {
            JsonObject m = st.member(r.arg(0));
            return m == null ? fail("用户不存在", "No such member") : ok("获取成功", "OK", st.user(m, false));
        });

        s.on("Account/PostRegister", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            if (r.bs("Mobile") == null) {
                return fail("手机号不能为空", "Phone is required");
            }
            if (st.memberByEntry(r.bs("Mobile")) != null) {
                return fail("该手机号已被注册", "This phone is already registered");
            }
            int role = r.bi("Role", 0);
            if (role != 2 && role != 4) {
                return fail("请选择TA的身份", "Choose a role");
            }
            if (r.bs("Password") == null) {
                return fail("密码不能为空", "Password is required");
            }
            if (!checkCode(st, r.bs("Mobile"), r.bs("Code"))) {
                return fail("验证码错误", "Wrong verification code");
            }
            JsonObject m = newMember(st, r.bo());
            put(m, "Password", r.bs("Password"));
            put(m, "Reference", i(me, "Id"));
            if (role == 4 && i(me, "Role") == 2) {
                put(m, "ParentId", i(me, "Id"));
            }
            return ok("注册成功", "Registered", st.user(m, false));
        });

        s.on("Account/PostHeadImgEdit", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            String path = store(st, "Head", r.bs("FileName"), r.bs("FileData"));
            if (path == null) {
                return fail("图片上传失败", "Upload failed");
            }
            put(me, "HeadImg", path);
            return ok("头像修改成功", "Avatar changed", path);
        });

        s.on("Account/PostBindMobile", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            String entry = r.bs("Entryway");
            if (entry == null) {
                return fail("手机号或邮箱不能为空", "Phone or email is required");
            }
            if (!checkCode(st, entry, r.bs("Code"))) {
                return fail("验证码错误", "Wrong verification code");
            }
            JsonObject other = st.memberByEntry(entry);
            if (other != null && other != me) {
                return fail("该账号已被注册", "This account is already registered");
            }
            if (entry.contains("@")) {
                put(me, "Email", entry);
            } else {
                put(me, "Mobile", entry);
                if (r.bs("CountryCode") != null) {
                    put(me, "CountryCode", r.bs("CountryCode"));
                }
            }
            return ok("绑定成功", "Bound", null);
        });

        s.on("Account/PostUpdateApplications", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            JsonObject m = st.member(r.bs("Id"));
            if (m == null || m != me && i(m, "ParentId") != i(me, "Id")) {
                return fail("无权修改该资料", "Not allowed");
            }
            for (String k : new String[]{"SchoolId", "Age", "FirstName", "LastName", "Mobile", "SelfEvaluation",
                    "ConfigureValue"}) {
                if (r.bs(k) != null) {
                    put(m, k, r.bs(k));
                }
            }
            if (r.bs("Gender") != null) {
                put(m, "Gender", "true".equalsIgnoreCase(r.bs("Gender")));
            }
            return ok("保存成功", "Saved", null);
        });

        s.on("Account/PostPasswordEdit", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            if (r.bs("oldPassword") == null || !r.bs("oldPassword").equals(s(me, "Password"))) {
                return fail("原密码错误", "Wrong old password");
            }
            if (r.bs("newPassword") == null) {
                return fail("密码不能为空", "Password is required");
            }
            put(me, "Password", r.bs("newPassword"));
            return ok("密码修改成功", "Password changed", null);
        });

        s.on("Account/PostIDcardNoEdit", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            if (r.bs("IDcardNo") == null) {
                return fail("身份证号不能为空", "ID card number is required");
            }
            put(me, "IDcardNo", r.bs("IDcardNo"));
            return ok("修改成功", "Saved", null);
        });

        s.on("Account/PostChildAccountAdd", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            JsonObject child = st.memberByEntry(r.bs("Mobile"));
            if (child == null || i(child, "Role") != 4) {
                return fail("该手机号未注册学生账号", "No student account with this phone");
            }
            if (i(child, "ParentId") == i(me, "Id")) {
                return fail("已绑定该孩子", "Already linked");
            }
            if (i(child, "ParentId") > 0) {
                return fail("该孩子已绑定其他家长", "Linked to another parent");
            }
            put(child, "ParentId", i(me, "Id"));
            return ok("添加成功", "Child added", null);
        });

        s.on("Member/GetMyChildren", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st.children(r.argi(0, -1))) {
                l.add(st.user(c, false));
            }
            return arr(l);
        });

        // ------------------------------------------------------------ notices
        s.on("Account/GetNoticeList", r -> {
            List<JsonObject> l = st.where("notices", "MemberId", r.argi(0, -1));
            Collections.reverse(l);
            return arr(l);
        });
        s.on("Account/PostUpdateNotice", r -> {
            JsonObject me = r.me();
            JsonObject n = st.find("notices", r.bs("id"));
            if (me == null) {
                return needLogin();
            }
            if (n == null || i(n, "MemberId") != i(me, "Id")) {
                return fail("通知不存在", "No such notice");
            }
            put(n, "Status", 1);
            return ok("已读", "Read", null);
        });
        s.on("Account/PostAddNotice", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            JsonObject m = st.member(r.bs("MemberId"));
            if (m == null || r.bs("Title") == null) {
                return fail("通知发送失败", "Notice not sent");
            }
            int type = r.bi("Type", 901);
            st.notice(i(m, "Id"), type, r.bi("TargetId", 0), r.bs("Title"), r.bs("Content"));
            if (i(m, "ParentId") > 0) {
                st.notice(i(m, "ParentId"), type, r.bi("TargetId", 0), r.bs("Title"), r.bs("Content"));
            }
            return ok("通知已发送", "Notice sent", null);
        });

        // ------------------------------------------------------------ referrals and contacts
        s.on("Account/GetReference", r -> {
            List<JsonObject> l = shares(st, r.argi(0, -1));
            double total = 0;
            for (JsonObject o : l) {
                total += d(o, "Reward");
            }
            return obj("RewardTotal", total, "RewardRatio", d(st.setting(), "RewardRatio"),
                    "List", arr(page(l, r.qi("pageIndex", 1), r.qi("pageSize", 20))));
        });
        s.on("Account/GetReferenceList", r -> {
            return arr(page(shares(st, r.argi(0, -1)), r.qi("pageIndex", 1), r.qi("pageSize", 20)));
        });

        s.on("Member/GetMemberShipExList", r -> {
            int id = r.argi(0, -1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : contacts(st, id)) {
                JsonObject f = obj("MemberId", id, "TargetId", i(c, "Id"), "Type", i(c, "Role"),
                        "TypeTag", s(st.user(c, false), "RoleTag"), "TypeEnTag", roleEn(i(c, "Role")), "Status", 1,
                        "CreateTime", s(c, "CreateTime"));
                f.add("TargetMember", st.user(c, false));
                l.add(f);
            }
            return arr(page(l, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
        });

        s.on("Member/GetShipList", r -> {
            if (r.q("currentMRole") == null) {
                // Chat group members: the chat service's membership of the group (chat users "jst_u" + member id).
                List<JsonObject> l = new ArrayList<>();
                EMGroup group = ChatStore.groups.get(r.arg(0));
                if (group != null) {
                    for (String user : group.getMembers()) {
                        JsonObject m = st.member(user.replace("jst_u", ""));
                        if (m != null) {
                            l.add(st.user(m, false));
                        }
                    }
                }
                return ok("获取成功", "OK", arr(l));
            }
            int id = r.argi(0, -1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : contacts(st, id)) {
                JsonObject f = obj("MemberId", id, "Type", i(c, "Role"), "Reward", 0);
                f.add("TargetMember", st.user(c, false));
                l.add(f);
            }
            return arr(page(l, r.qi("pageIndex", 1), r.qi("pageSize", 2000)));
        });

        s.on("Member/GetHeadImg", r -> {
            JsonObject o = new JsonObject();
            for (String id : (r.arg(0) == null ? "" : r.arg(0)).split(",")) {
                JsonObject m = st.member(id.trim());
                if (m != null) {
                    JsonArray a = new JsonArray();
                    a.add(i(m, "Id"));
                    a.add(s(m, "FirstName"));
                    a.add(s(m, "LastName"));
                    a.add(s(m, "HeadImg"));
                    o.add(id.trim(), a);
                }
            }
            return o;
        });

        // ------------------------------------------------------------ common
        s.on("Common/GetKeyValue", r -> {
            List<JsonObject> l = st.where("keyValues", "Type", r.q("type"));
            return l.isEmpty() ? new JsonObject() : l.get(0);
        });
        s.on("Common/GetKeyValueList", r -> {
            return arr(st.where("keyValues", "Type", r.q("type")));
        });
        s.on("Common/GetHelpNewsList", r -> {
            return arr(page(st.where("helpNews", "TypeCode", r.q("typeCode")), r.qi("pageIndex", 1),
                    r.qi("pageSize", 20)));
        });
        s.on("Common/GetAdvertDetailed", r -> {
            JsonObject a = st.find("adverts", r.arg(0));
            if (a == null || b(a, "Disabled")) {
                return new JsonObject();
            }
            // a link to one of this server's pages is stored from the root ("/Wap/...")
            JsonObject v = a.deepCopy();
            if (s(a, "AdvUrl") != null && s(a, "AdvUrl").startsWith("/")) {
                put(v, "AdvUrl", s.getBaseUrl() + s(a, "AdvUrl"));
            }
            return v;
        });
        s.on("Common/PostAddComplaints", r -> {
            JsonObject me = r.me();
            if (me == null) {
                return needLogin();
            }
            if (r.bs("Content") == null) {
                return fail("内容不能为空", "Content is required");
            }
            st.add("complaints", obj("MemberId", i(me, "Id"), "Content", r.bs("Content"), "CountryCode",
                    r.bs("CountryCode"), "ContactPhone", r.bs("ContactPhone"), "Images", r.bs("Images"),
                    "CreateTime", now()));
            return ok("提交成功，我们会尽快处理", "Submitted, we will handle it soon", null);
        });
        s.on("app/GetAppVision", r -> {
            JsonObject v = st.setting().getAsJsonObject("AppVision").deepCopy();
            // The package is kept with the uploads; the app hands the full address to the download manager.
            if (!empty(s(v, "DownloadURL")) && !s(v, "DownloadURL").startsWith("http")) {
                put(v, "DownloadURL", s.getImgUrl() + "/" + s(v, "DownloadURL"));
            }
            return v;
        });

        // ------------------------------------------------------------ uploads
        s.on("Upload/PostUploadFile", r -> {
            if (r.me() == null) {
                return needLogin();
            }
            String path = store(st, r.bs("Source"), r.bs("FileName"), r.bs("FileData"));
            return path == null ? fail("文件上传失败", "Upload failed")
                    : ok("上传成功", "Uploaded", obj("FilePath", path, "FileName", r.bs("FileName")));
        });
        s.on("Upload/PostUploadMore", r -> {
            if (r.me() == null) {
                return needLogin();
            }
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : r.ba()) {
                JsonObject f = e.getAsJsonObject();
                String path = store(st, s(f, "Source"), s(f, "FileName"), s(f, "FileData"));
                if (path == null) {
                    return fail("文件上传失败", "Upload failed");
                }
                l.add(obj("FilePath", path, "FileName", s(f, "FileName")));
            }
            return l.isEmpty() ? fail("没有文件", "No file") : ok("上传成功", "Uploaded", arr(l));
        });
    }

    // ---------------------------------------------------------------- helpers

    static boolean checkCode(Store st, String entry, String code) {
        String sent = entry == null ? null : st.codes.get(entry.trim().toLowerCase());
        if (sent == null || !sent.equals(code == null ? null : code.trim())) {
            return false;
        }
        st.codes.remove(entry.trim().toLowerCase());
        return true;
    }

    static JsonObject newMember(Store st, JsonObject b) {
        JsonObject m = obj("Role", toInt(s(b, "Role"), 4), "CountryCode", s(b, "CountryCode"), "Mobile", s(b, "Mobile"),
                "Email", s(b, "Email"), "FirstName", s(b, "FirstName"), "LastName", s(b, "LastName"),
                "Status", 1, "Balance", 0, "CreateTime", now());
        int id = st.nextId("members");
        put(m, "Id", id);
        put(m, "ReferenceCode", "JST" + (100000 + id));
        // "Reference" is an inviter's referral code or member id when given.
        String ref = s(b, "Reference");
        if (!empty(ref)) {
            for (JsonObject o : st.all("members")) {
                if (ref.equalsIgnoreCase(s(o, "ReferenceCode")) || ref.equals(s(o, "Id"))) {
                    put(m, "Reference", i(o, "Id"));
                }
            }
        }
        return st.add("members", m);
    }

    /** Stores an uploaded base64 file and returns its path under ApiManager.IMG. */
    static String store(Store st, String source, String name, String data) {
        if (empty(data)) {
            return null;
        }
        byte[] bytes;
        try {
            String d = data.contains(",") && data.startsWith("data:") ? data.substring(data.indexOf(',') + 1) : data;
            bytes = Base64.getMimeDecoder().decode(d);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String path = "Upload/" + (empty(source) ? "File" : source.replaceAll("[^A-Za-z0-9]", "")) + "/"
                + st.nextId("files") + ext;
        st.files.put(path, bytes);
        return path;
    }

    static String roleEn(int role) {
        return role == 1 ? "Host" : role == 2 ? "Parent" : "Student";
    }

    /** Members referred by the member, as ShareList.Share rows. */
    static List<JsonObject> shares(Store st, int id) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : st.where("members", "Reference", id)) {
            double reward = 0;
            for (JsonObject f : st.where("finance", "MemberId", id)) {
                if (eq(f.get("FromId"), i(m, "Id"))) {
                    reward += d(f, "Quota");
                }
            }
            // Type 201: a member the member referred directly (the app shows it as 一级会员)
            JsonObject o = obj("Reward", String.format("%.2f", reward), "MemberId", id, "TargetId", i(m, "Id"),
                    "Type", 201, "TypeTag", "一级会员", "TypeEnTag", "Level 1",
                    "Status", 1, "CreateTime", s(m, "CreateTime"));
            o.add("TargetMember", st.user(m, false));
            l.add(o);
        }
        return l;
    }

    /**
     * The people a member deals with: a student's host and parent, a parent's children and their
     * hosts, a host's boarders (staying or applying) and their parents.
     */
    static List<JsonObject> contacts(Store st, int id) {
        Set<Integer> ids = new LinkedHashSet<>();
        JsonObject m = st.member(id);
        if (m == null) {
            return new ArrayList<>();
        }
        List<JsonObject> students = new ArrayList<>();
        if (i(m, "Role") == 4) {
            students.add(m);
        } else if (i(m, "Role") == 2) {
            students.addAll(st.children(id));
        }
        for (JsonObject stu : students) {
            if (stu != m) {
                ids.add(i(stu, "Id"));
            }
            if (i(stu, "ParentId") > 0) {
                ids.add(i(stu, "ParentId"));
            }
            for (JsonObject rec : st.where("records", "UserId", i(stu, "Id"))) {
                if (i(rec, "Status") >= 0) {
                    JsonObject h = HouseHandlers.houseOfRoom(st, i(rec, "RoomId"));
                    if (h != null) {
                        ids.add(i(h, "UserId"));
                    }
                }
            }
        }
        if (i(m, "Role") == 1) {
            JsonObject h = HouseHandlers.houseOfUser(st, id);
            if (h != null) {
                for (JsonObject room : st.where("rooms", "HouseId", i(h, "Id"))) {
                    for (JsonObject rec : st.where("records", "RoomId", i(room, "Id"))) {
                        if (i(rec, "Status") >= 0) {
                            JsonObject stu = st.member(i(rec, "UserId"));
                            ids.add(i(rec, "UserId"));
                            if (stu != null && i(stu, "ParentId") > 0) {
                                ids.add(i(stu, "ParentId"));
                            }
                        }
                    }
                }
            }
        }
        ids.remove(id);
        List<JsonObject> l = new ArrayList<>();
        for (Integer c : ids) {
            if (st.member(c) != null) {
                l.add(st.member(c));
            }
        }
        return l;
    }
}
