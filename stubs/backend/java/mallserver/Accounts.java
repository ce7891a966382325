/* Stand-in for the app's server: accounts and session (phone check, codes, login, register, passwords, member info). */
package mallserver;

import com.google.gson.JsonObject;

import java.util.Map;

import static mallserver.Backend.FAIL;

class Accounts {

    /** LOGINPHONE answers: registered with a password, not registered, registered without a password. */
    static final int REGISTERED = 200, UNREGISTERED = 201, NO_PASSWORD = 1001;

    static void register(Map<String, Backend.Handler> routes, State st) {
        routes.put("/v1/accounts/opcellphonecheck", r -> {
            JsonObject u = st.users.get(phone(r));
            if (u == null) {
                throw new Backend.Fail(UNREGISTERED, "该手机号未注册");
            }
            if (u.get("pwd").isJsonNull()) {
                throw new Backend.Fail(NO_PASSWORD, "该账号未设置密码");
            }
            return new Backend.Msg("该手机号已注册", null);
        });
        routes.put("/v1/accounts/opgetverifycode", r -> {
            String phone = r.str("cellphone").isEmpty() && r.user() != null
                    ? r.user().get("cellphone").getAsString() : phone(r);
            int type = r.num("verify_type", 0);
            boolean known = st.users.containsKey(phone);
            if (type == 1 && known) {
                throw new Backend.Fail(FAIL, "该手机号已注册");
            }
            if ((type == 3 || type == 4 || type == 6) && !known) {
                throw new Backend.Fail(FAIL, "该手机号未注册");
            }
            st.issueCode(phone, type);
            return new Backend.Msg("验证码已发送", null);
        });
        routes.put("/v1/accounts/opinvitationcodeverify", r -> {
            JsonObject inviter = inviter(st, r.str("invitation_code"));
            JsonObject out = new JsonObject();
            out.add("nick_name", inviter.get("nick_name"));
            out.add("header_img_url", inviter.get("header_img_url"));
            out.add("invitation_code", inviter.get("invitation_code"));
            return out;
        });
        routes.put("/v1/accounts/oplogin", r -> {
            JsonObject u = known(st, phone(r));
            if (!r.str("password").isEmpty()) {
                if (u.get("pwd").isJsonNull()) {
                    throw new Backend.Fail(FAIL, "该账号未设置密码，请使用验证码登录");
                }
                if (!State.hash(r.str("password")).equals(u.get("pwd").getAsString())) {
                    throw new Backend.Fail(FAIL, "密码错误，请重新输入");
                }
            } else if (!r.str("verify_code").isEmpty()) {
                st.useCode(phone(r), r.str("verify_code"));
            } else {
                throw new Backend.Fail(FAIL, "请输入密码");
            }
            return new Backend.Msg("登录成功", login(st, u, r));
        });
        routes.put("/v1/accounts/opregister", r -> {
            String phone = phone(r);
            if (st.users.containsKey(phone)) {
                throw new Backend.Fail(FAIL, "该手机号已注册");
            }
            String pwd = password(r);
            String inv = r.str("invitation_code");
            JsonObject inviter = inv.isEmpty() ? null : inviter(st, inv);
            st.useCode(phone, r.str("verify_code"));
            JsonObject u = new JsonObject();
            u.addProperty("cellphone", phone);
            u.addProperty("nick_name", "用户" + phone.substring(phone.length() - 4));
            u.addProperty("invitation_code", newInvitationCode(st));
            u.addProperty("recommender_uid", inviter == null ? "" : inviter.get("uid").getAsString());
            u.addProperty("is_set_recommender", inviter == null ? 0 : 1);
            u.addProperty("create_date", Home.date(System.currentTimeMillis()));
            return new Backend.Msg("注册成功", login(st, st.addUser(u, pwd), r));
        });
        routes.put("/v1/accounts/opsetpassword", r -> {
            JsonObject u = known(st, phone(r));
            String pwd = password(r);
            st.useCode(phone(r), r.str("verify_code"));
            u.addProperty("pwd", State.hash(pwd));
            return new Backend.Msg("密码设置成功", login(st, u, r));
        });
        routes.put("/v1/accounts/opforgetpasswordsave", r -> {
            JsonObject u = known(st, phone(r));
            String pwd = password(r);
            st.useCode(phone(r), r.str("verify_code"));
            u.addProperty("pwd", State.hash(pwd));
            st.endSessions(u);
            return new Backend.Msg("密码修改成功，请重新登录", null);
        });
        routes.put("/v1/member/oploginout", r -> {
            st.sessions.remove(r.str("user_token"));
            return new Backend.Msg("退出成功", null);
        });
        routes.put("/v1/member/opmemberinfo", r -> vip(r.needUser()));
        routes.put("/v1/accounts/opprotocollist", r -> st.seed.get("protocols"));
    }

    /** The phone as sent (area code + number, spaces already stripped by the app). */
    static String phone(Req r) {
        String p = r.str("cellphone").replace(" ", "");
        if (!p.matches("\\d{10,15}")) {
            throw new Backend.Fail(FAIL, p.isEmpty() ? "请输入手机号" : "手机号格式不正确");
        }
        return p;
    }

    static JsonObject known(State st, String phone) {
        JsonObject u = st.users.get(phone);
        if (u == null) {
            throw new Backend.Fail(FAIL, "该手机号未注册");
        }
        return u;
    }

    static String password(Req r) {
        String p = r.str("password");
        if (p.length() < 6 || p.length() > 32) {
            throw new Backend.Fail(FAIL, "密码长度为6-32位");
        }
        return p;
    }

    static JsonObject inviter(State st, String code) {
        for (JsonObject u : st.users.values()) {
            if (u.get("invitation_code").getAsString().equalsIgnoreCase(code)) {
                return u;
            }
        }
        throw new Backend.Fail(FAIL, "邀请码不存在");
    }

    static String newInvitationCode(State st) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                s.append(letters.charAt(State.RANDOM.nextInt(letters.length())));
            }
            try {
                inviter(st, s.toString());
            } catch (Backend.Fail free) {
                return s.toString();
            }
        }
    }

    /** Opens a session and answers the login bean (with the member info inside). */
    static JsonObject login(State st, JsonObject u, Req r) {
        if (!r.str("imei").isEmpty()) {
            u.addProperty("imei", r.str("imei"));
        }
        String phone = u.get("cellphone").getAsString();
        JsonObject b = new JsonObject();
        b.addProperty("expire_time", System.currentTimeMillis() / 1000 + 30 * 24 * 3600);
        b.addProperty("user_token", st.newSession(u));
        b.addProperty("uid", Integer.parseInt(u.get("uid").getAsString()));
        b.addProperty("cellphone", phone);
        b.add("invitation_code", u.get("invitation_code"));
        b.addProperty("status", 1);
        b.add("relation_id", u.get("relation_id"));
        b.addProperty("area_code", phone.startsWith("852") || phone.startsWith("853") || phone.startsWith("886")
                ? phone.substring(0, 3) : phone.substring(0, 2));
        b.addProperty("imei", u.has("imei") ? u.get("imei").getAsString() : "");
        b.add("vipInfoBean", vip(u));
        return b;
    }

    /** The member-info bean of a user (internal fields left out). */
    static JsonObject vip(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("pwd");
        v.remove("imei");
        v.addProperty("system_date", Home.date(System.currentTimeMillis()));
        return v;
    }
}
