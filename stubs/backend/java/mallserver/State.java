/* Stand-in for the app's server: its in-memory state (seed data, users, sessions, verification codes). */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class State {

    static final SecureRandom RANDOM = new SecureRandom();
    static final long CODE_TTL_MS = 5 * 60 * 1000;
    static final int MAX_TRIES = 5;

    /** The seed as loaded; areas read their sections from it and may change them. */
    public final JsonObject seed;
    /** Users by phone (area code + number), each a member-info object plus "cellphone" and "pwd". */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** uid by user_token. */
    final Map<String, String> sessions = new HashMap<>();
    /** Issued codes by phone: {code, type, until, tries}. */
    final Map<String, JsonObject> codes = new HashMap<>();
    /** The goods catalogue as seeded (Home.goodsBean gives the app's shape). */
    public final JsonArray goods = new JsonArray();
    private int nextUid = 10001;

    private static JsonObject read(File file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    State(File seedFile) throws IOException {
        seed = read(seedFile);
        // Areas may keep their seed beside the main one, as seed-<area>.json; its top-level sections join the seed.
        File[] more = seedFile.getAbsoluteFile().getParentFile().listFiles((dir, name) -> name.matches("seed-.+\\.json"));
        for (File file : more == null ? new File[0] : more) {
            read(file).entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            String pwd = u.has("password") ? u.remove("password").getAsString() : null;
            addUser(u, pwd);
        }
        goods.addAll(seed.getAsJsonArray("goods"));
    }

    JsonObject addUser(JsonObject u, String password) {
        JsonObject full = seed.getAsJsonObject("user_defaults").deepCopy();
        for (Map.Entry<String, JsonElement> f : u.entrySet()) {
            full.add(f.getKey(), f.getValue());
        }
        if (!full.has("uid")) {
            full.addProperty("uid", String.valueOf(nextUid));
        }
        nextUid = Math.max(nextUid, Integer.parseInt(full.get("uid").getAsString()) + 1);
        if (!full.has("header_img_url")) {
            full.addProperty("header_img_url", "{base}/img/avatar" + full.get("uid").getAsString() + ".png");
        }
        full.addProperty("pwd", password == null ? null : hash(password));
        users.put(full.get("cellphone").getAsString(), full);
        return full;
    }

    JsonObject userByUid(String uid) {
        for (JsonObject u : users.values()) {
            if (u.get("uid").getAsString().equals(uid)) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByToken(String token) {
        String uid = sessions.get(token);
        return uid == null ? null : userByUid(uid);
    }

    String newSession(JsonObject user) {
        String token = randomToken();
        sessions.put(token, user.get("uid").getAsString());
        return token;
    }

    void endSessions(JsonObject user) {
        sessions.values().removeIf(uid -> uid.equals(user.get("uid").getAsString()));
    }

    String issueCode(String phone, int type) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("type", type);
        c.addProperty("until", System.currentTimeMillis() + CODE_TTL_MS);
        c.addProperty("tries", 0);
        codes.put(phone, c);
        System.out.println("[backend] verification code for " + phone + ": " + code);
        return code;
    }

    String lastCode(String phone) {
        JsonObject c = codes.get(phone);
        return c == null ? null : c.get("code").getAsString();
    }

    /** Checks and uses up the code issued for this phone; refuses with the msg the app toasts. */
    void useCode(String phone, String code) {
        JsonObject c = codes.get(phone);
        if (code.isEmpty()) {
            throw new Backend.Fail(Backend.FAIL, "请输入验证码");
        }
        if (c == null || !c.get("code").getAsString().equals(code)) {
            if (c != null && c.get("tries").getAsInt() >= MAX_TRIES - 1) {
                codes.remove(phone);
                throw new Backend.Fail(Backend.FAIL, "验证码错误次数过多，请重新获取");
            }
            if (c != null) {
                c.addProperty("tries", c.get("tries").getAsInt() + 1);
            }
            throw new Backend.Fail(Backend.FAIL, "验证码错误");
        }
        if (c.get("until").getAsLong() < System.currentTimeMillis()) {
            codes.remove(phone);
            throw new Backend.Fail(Backend.FAIL, "验证码已过期，请重新获取");
        }
        codes.remove(phone);
    }

    static String randomToken() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("mall:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
