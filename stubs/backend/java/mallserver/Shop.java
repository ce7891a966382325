/* Stand-in for the app's server: the shop tab (shop home, shop goods lists by type, position, icon and sort). */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Shop {

    static void register(Map<String, Backend.Handler> routes, State st) {
        routes.put("/v1/mallyou/opmallindex", r -> {
            JsonObject shop = st.seed.getAsJsonObject("shop");
            JsonObject out = new JsonObject();
            out.add("area_ad_list", shop.get("ads"));
            out.add("area_icon_list", shop.get("icons"));
            out.add("aera_single_ad", shop.get("single_ad"));
            out.add("area_goods_position_list_new", shop.get("positions"));
            out.add("area_goods_type_list", shop.get("types"));
            JsonArray groups = new JsonArray();
            for (JsonElement g : goods(st)) {
                if (g.getAsJsonObject().get("fight_type").getAsInt() == 1 && groups.size() < 6) {
                    groups.add(g);
                }
            }
            out.add("area_goods_fight_group_list", groups);
            return out;
        });
        routes.put("/v1/mallyou/opgoodsmalllist", r -> {
            String type = r.str("goods_type_id"), pos = r.str("goods_position_id"), icon = r.str("icon_text");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : goods(st)) {
                JsonObject g = e.getAsJsonObject();
                if ((type.isEmpty() || type.equals("hao") || type.equals(g.get("goods_type_id").getAsString()))
                        && (pos.isEmpty() || (" " + g.get("positions").getAsString() + " ").contains(" " + pos + " "))
                        && (icon.isEmpty() || icon.equals(g.get("goods_type_id").getAsString()))) {
                    list.add(g);
                }
            }
            sort(r, list, type.equals("hao"));
            JsonArray all = new JsonArray();
            list.forEach(all::add);
            return r.page(all, 20);
        });
    }

    /** Sorts by the request's type_price (asc/desc), type_sales (or bySales) or is_new 1; otherwise keeps the order. */
    static void sort(Req r, List<JsonObject> list, boolean bySales) {
        Comparator<JsonObject> c = null;
        if (!r.str("type_price").isEmpty()) {
            c = Comparator.comparingDouble(g -> Home.dbl(g.get("vip_price").getAsString()));
            c = r.str("type_price").equals("desc") ? c.reversed() : c;
        } else if (!r.str("type_sales").isEmpty() || bySales) {
            c = Comparator.<JsonObject>comparingInt(g -> g.get("sales_volume").getAsInt()).reversed();
        } else if (r.str("is_new").equals("1")) {
            c = Comparator.<JsonObject>comparingInt(g -> g.get("gid").getAsInt()).reversed();
        }
        if (c != null) {
            list.sort(c);
        }
    }

    /** The shop goods in the shape of the app's shop-goods bean. */
    static JsonArray goods(State st) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonObject("shop").getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject(), b = new JsonObject();
            int sales = g.get("sales").getAsInt(), stock = g.get("stock").getAsInt();
            boolean ship = g.get("ship").getAsInt() == 1;
            b.add("gid", g.get("gid"));
            b.add("goods_title", g.get("title"));
            b.addProperty("goods_img", "{base}/img/shop" + g.get("gid").getAsString() + ".png");
            b.add("vip_price", g.get("vip"));
            b.add("original_price", g.get("orig"));
            b.add("goods_type_id", g.get("type"));
            b.add("positions", g.get("pos"));
            b.addProperty("sales_volume", sales);
            b.addProperty("stock_num", stock);
            b.addProperty("saleable_rate", sales / (double) Math.max(1, sales + stock));
            b.addProperty("is_shipping", ship ? 1 : 0);
            b.addProperty("freight_fee", ship ? "0.00" : "8.00");
            b.add("seller_id", g.get("seller_id"));
            b.add("seller_title", g.get("seller"));
            b.add("use_integral", g.get("integral"));
            b.addProperty("is_use_integral", g.get("integral").getAsInt() > 0 ? "1" : "0");
            b.addProperty("use_coupons", 1);
            b.addProperty("limited_times", 0);
            b.addProperty("source", 1);
            JsonObject grp = g.has("group") ? g.getAsJsonObject("group") : null;
            b.addProperty("fight_type", grp == null ? 0 : 1);
            b.addProperty("opened_group_type", grp == null ? 0 : 1);
            b.addProperty("fight_id", grp == null ? "" : "F" + g.get("gid").getAsString());
            b.addProperty("group_price", grp == null ? "" : grp.get("price").getAsString());
            b.addProperty("group_people", grp == null ? "" : grp.get("people").getAsString());
            b.addProperty("opened_group_num", grp == null ? "0" : grp.get("opened").getAsString());
            out.add(b);
        }
        return out;
    }
}
