/* Stand-in for the app's server: the message centre (counts, lists, pin/delete) and the fans list. */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Messages {

    static final String[] COUNTS = {"", "count_commission", "count_activity", "count_system", "count_pay", "count_order"};

    static void register(Map<String, Backend.Handler> routes, State st) {
        routes.put("/v1/message/opmessageindex", r -> counts(st, r.needUser()));
        routes.put("/v1/message/opmessagelistall", r -> {
            JsonObject u = r.needUser();
            int type = r.num("message_type", -1);
            JsonArray all = new JsonArray();
            mine(st, u).stream().filter(m -> type == -1 || m.get("messages_type").getAsInt() == type)
                    .sorted(Comparator.comparingInt((JsonObject m) -> -m.get("is_top").getAsInt())
                            .thenComparing(m -> m.get("create_date").getAsString(), Comparator.reverseOrder()))
                    .forEach(all::add);
            JsonArray page = r.page(all, 20);
            if (type != -1) {
                // Opening one type's list reads the messages it shows.
                for (JsonElement shown : page) {
                    find(st, u, shown.getAsJsonObject().get("message_id").getAsString()).addProperty("is_new", 0);
                }
            }
            return page;
        });
        routes.put("/v1/message/opmessagesetstatus", r -> {
            JsonObject u = r.needUser(), m = find(st, u, r.str("message_id"));
            if (m == null) {
                throw new Backend.Fail(Backend.FAIL, "消息不存在");
            }
            if (r.str("set_type").equals("1")) {
                m.addProperty("is_top", 1 - m.get("is_top").getAsInt());
            } else if (r.str("set_type").equals("2")) {
                st.seed.getAsJsonArray("messages").remove(m);
            } else {
                throw new Backend.Fail(Backend.FAIL, "操作类型不正确");
            }
            return counts(st, u);
        });
        routes.put("/v1/member/opmemberfanslist", r -> {
            JsonObject u = r.needUser();
            List<JsonObject> fans = new ArrayList<>();
            for (JsonObject f : st.users.values()) {
                if (f.get("recommender_uid").getAsString().equals(u.get("uid").getAsString())) {
                    fans.add(f);
                }
            }
            fans.sort(Comparator.comparing((JsonObject f) -> f.get("create_date").getAsString()).reversed());
            String weekAgo = Home.date(System.currentTimeMillis() - 7 * DataCenter.DAY);
            JsonArray list = new JsonArray();
            int recent = 0;
            for (JsonObject f : fans) {
                JsonObject b = new JsonObject();
                String phone = f.get("cellphone").getAsString();
                phone = phone.substring(phone.length() - 11);
                b.add("nick_name", f.get("nick_name"));
                b.addProperty("cellphone", phone.substring(0, 3) + "****" + phone.substring(7));
                b.add("header_img_url", f.get("header_img_url"));
                b.add("create_date", f.get("create_date"));
                list.add(b);
                recent += f.get("create_date").getAsString().compareTo(weekAgo) >= 0 ? 1 : 0;
            }
            JsonArray page = r.page(list, 20);
            if (page.size() == 0) {
                return null; // no fans on this page: the app shows its no-data toast
            }
            JsonObject out = new JsonObject();
            out.addProperty("num", fans.size());
            out.addProperty("new_num", recent);
            out.addProperty("is_show", 1);
            out.add("list", page);
            return out;
        });
    }

    /** The user's messages, in seed order. */
    static List<JsonObject> mine(State st, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(u.get("uid").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject find(State st, JsonObject u, String id) {
        return mine(st, u).stream().filter(m -> m.get("message_id").getAsString().equals(id)).findFirst().orElse(null);
    }

    /** Unread messages per type and in all. */
    static JsonObject counts(State st, JsonObject u) {
        JsonObject out = new JsonObject();
        int total = 0;
        for (int t = 1; t < COUNTS.length; t++) {
            int n = 0;
            for (JsonObject m : mine(st, u)) {
                n += m.get("messages_type").getAsInt() == t && m.get("is_new").getAsInt() == 1 ? 1 : 0;
            }
            out.addProperty(COUNTS[t], n);
            total += n;
        }
        out.addProperty("total_count", total);
        return out;
    }
}
