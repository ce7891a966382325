/* Stand-in for the app's server: the member's account (WeChat login and phone binding, shop authorization, version,
   profile, security, password, account removal, invitations) and the file store that uploads and downloads use. */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static mallserver.Backend.FAIL;

class Member {

    /** Path prefix of the file store: PUT stores the body, GET answers it. */
    static final String FILES = "/files/";
    private static final Map<String, byte[]> files = new HashMap<>();

    static void register(Map<String, Backend.Handler> routes, State st) {
        synchronized (files) {
            files.put(FILES + "apk/Torsavel.apk", "PK-stand-in-apk".getBytes(StandardCharsets.UTF_8));
        }
        for (JsonElement e : st.seed.getAsJsonArray("member_users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            st.addUser(u, u.has("password") ? u.remove("password").getAsString() : null);
        }
        routes.put("/v1/accounts/opmemberwechatoauth", r -> {
            JsonObject wx = find(st.seed.getAsJsonArray("wechat"), "code", r.str("code"));
            if (wx == null || !"torsavel".equals(r.str("state"))) {
                throw new Backend.Fail(FAIL, "认证失败");
            }
            JsonObject out = new JsonObject();
            out.add("openid", wx.get("openid"));
            out.add("unionid", wx.get("unionid"));
            JsonObject u = st.userByUid(wx.get("uid").getAsString());
            if (u == null) {
                throw new Backend.Fail(Accounts.UNREGISTERED, "请绑定手机号", out);
            }
            out.addProperty("uid", u.get("uid").getAsString());
            out.addProperty("user_token", st.newSession(u));
            out.add("cellphone", u.get("cellphone"));
            return new Backend.Msg("登录成功", out);
        });
        routes.put("/v1/accounts/opmemberbindcellphone", r -> {
            JsonObject wx = find(st.seed.getAsJsonArray("wechat"), "openid", r.str("openid"));
            if (wx == null) {
                throw new Backend.Fail(FAIL, "微信授权已失效，请重新授权");
            }
            String phone = Accounts.phone(r);
            JsonObject u = st.users.get(phone);
            if (u == null) {
                String pwd = Accounts.password(r);
                String inv = r.str("invitation_code");
                JsonObject inviter = inv.isEmpty() ? null : Accounts.inviter(st, inv);
                st.useCode(phone, r.str("verify_code"));
                u = new JsonObject();
                u.addProperty("cellphone", phone);
                u.addProperty("nick_name", "用户" + phone.substring(phone.length() - 4));
                u.addProperty("invitation_code", Accounts.newInvitationCode(st));
                u.addProperty("recommender_uid", inviter == null ? "" : inviter.get("uid").getAsString());
                u.addProperty("is_set_recommender", inviter == null ? 0 : 1);
                u.addProperty("create_date", Home.date(System.currentTimeMillis()));
                u = st.addUser(u, pwd);
            } else {
                st.useCode(phone, r.str("verify_code"));
            }
            wx.addProperty("uid", u.get("uid").getAsString());
            return new Backend.Msg("绑定成功", Accounts.login(st, u, r));
        });
        routes.put("/v1/member/opmemberaccesstaobaooauthinfo", r -> {
            JsonObject u = r.needUser();
            if (!u.get("relation_id").getAsString().isEmpty()) {
                throw new Backend.Fail(Accounts.UNREGISTERED, "已授权");
            }
            JsonObject out = new JsonObject();
            JsonElement grant = st.seed.getAsJsonObject("taobao_grants").get(u.get("uid").getAsString());
            if (grant == null) {
                out.addProperty("info_msg", "该淘宝账号未授权，请联系客服");
                throw new Backend.Fail(FAIL, "授权失败", out);
            }
            u.add("relation_id", grant);
            out.addProperty("info_msg", "已绑定淘宝账号，下单即可获得返利");
            return new Backend.Msg("授权成功", out);
        });
        routes.put("/v1/accounts/opsystemupgrade", r -> st.seed.get("upgrade"));
        routes.put("/v1/member/opsetheaderimgsave", r -> {
            JsonObject u = r.needUser();
            if (r.str("header_img_url").isEmpty()) {
                throw new Backend.Fail(FAIL, "请选择头像");
            }
            u.addProperty("header_img_url", r.str("header_img_url"));
            return new Backend.Msg("头像修改成功", new JsonObject());
        });
        routes.put("/v1/member/opsetnicknamesave", r -> {
            JsonObject u = r.needUser();
            String name = r.str("nick_name");
            if (name.length() < 4 || name.length() > 20) {
                throw new Backend.Fail(FAIL, "昵称必须4-20个字符");
            }
            u.addProperty("nick_name", name);
            return new Backend.Msg("昵称修改成功", new JsonArray());
        });
        routes.put("/v1/member/opsetsexsave", r -> {
            JsonObject u = r.needUser();
            int sex = r.num("sex", 0);
            if (sex < 1 || sex > 3) {
                throw new Backend.Fail(FAIL, "请选择性别");
            }
            u.addProperty("sex", sex);
            return new Backend.Msg("修改成功", new JsonArray());
        });
        routes.put("/v1/member/opsecuritylist", r -> {
            JsonObject u = r.needUser();
            JsonObject out = new JsonObject();
            out.addProperty("is_taobao_auth", u.get("relation_id").getAsString().isEmpty() ? 0 : 1);
            out.addProperty("is_wechat_auth", find(st.seed.getAsJsonArray("wechat"), "uid", u.get("uid").getAsString()) == null ? 0 : 1);
            out.addProperty("is_alipay_bind", u.has("alipay_account") ? 1 : 0);
            out.add("cellphone", u.get("cellphone"));
            return out;
        });
        routes.put("/v1/member/opsetpasswordsave", r -> {
            JsonObject u = r.needUser();
            String pwd = Accounts.password(r);
            st.useCode(u.get("cellphone").getAsString(), r.str("verify_code"));
            u.addProperty("pwd", State.hash(pwd));
            st.endSessions(u);
            return new Backend.Msg("密码修改成功，请重新登录", null);
        });
        routes.put("/v1/member/opaccountcancellation", r -> {
            JsonObject u = r.needUser();
            st.endSessions(u);
            st.users.remove(u.get("cellphone").getAsString());
            return new Backend.Msg("账号已注销", null);
        });
        routes.put("/v1/member/opinvitationimagelist", r -> {
            JsonObject u = r.needUser();
            JsonObject out = new JsonObject();
            out.add("invitation_code", u.get("invitation_code"));
            out.addProperty("invitation_url", "{base}/static/invite.html?code=" + u.get("invitation_code").getAsString());
            out.add("list", st.seed.get("invitation_images"));
            return out;
        });
        routes.put("/v1/member/opinvitationimageadd", r -> {
            JsonObject u = r.needUser();
            if (find(st.seed.getAsJsonArray("invitation_images"), "invitation_id", r.str("invitation_id")) == null) {
                throw new Backend.Fail(FAIL, "获取图片失败");
            }
            JsonObject out = new JsonObject();
            out.addProperty("invitation_img_url", "{base}/img/poster" + r.str("invitation_id") + "_"
                    + u.get("invitation_code").getAsString() + ".png");
            return new Backend.Msg("图片生成成功", out);
        });
        routes.put("/v1/member/opinvitationcodeinfo", r -> {
            JsonObject u = r.needUser();
            String code = r.str("new_invitation_code").toUpperCase();
            JsonObject out = new JsonObject();
            out.addProperty("invitation_num", String.valueOf(invited(st, u)));
            if (code.isEmpty()) {
                return new Backend.Msg("获取成功", out);
            }
            if (!code.matches("[A-Z0-9]{7}") || code.matches("\\d+") || code.matches("[A-Z]+")) {
                throw new Backend.Fail(FAIL, "请输入七位字母数字混合");
            }
            for (JsonObject o : st.users.values()) {
                if (o.get("invitation_code").getAsString().equalsIgnoreCase(code)) {
                    throw new Backend.Fail(FAIL, "该邀请码已被使用");
                }
            }
            u.addProperty("invitation_code", code);
            return new Backend.Msg("专属邀请码设置成功", out);
        });
        routes.put("/v1/member/opsetrecommender", r -> {
            JsonObject u = r.needUser();
            if (u.get("is_set_recommender").getAsInt() == 1) {
                throw new Backend.Fail(FAIL, "您已设置过邀请人");
            }
            JsonObject inviter = Accounts.inviter(st, r.str("invitation_code"));
            if (inviter == u) {
                throw new Backend.Fail(FAIL, "不能填写自己的邀请码");
            }
            u.add("recommender_uid", inviter.get("uid"));
            u.addProperty("is_set_recommender", 1);
            return new Backend.Msg("邀请人设置成功", new JsonArray());
        });
    }

    /** The first object of the list whose field has this value, or null. */
    static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (!value.isEmpty() && o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    static int invited(State st, JsonObject u) {
        int n = 0;
        for (JsonObject o : st.users.values()) {
            n += o.get("recommender_uid").getAsString().equals(u.get("uid").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** The file store: PUT keeps the body under its path, GET answers it (404 when absent). */
    static void file(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        synchronized (files) {
            if ("PUT".equals(ex.getRequestMethod())) {
                files.put(path, ex.getRequestBody().readAllBytes());
                Backend.send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            bytes = files.get(path);
        }
        Backend.send(ex, bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
    }
}
