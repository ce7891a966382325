/* Stand-in for the app's server: fuel stations around a position (by oil number, nearest or cheapest first), a station's
   oil types, numbers and guns, the pay page link, the user's fuel orders by status, and the fuel FAQ. */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Oil {

    static void register(Map<String, Backend.Handler> routes, State st) {
        routes.put("/v1/tuanyou/optuanyougetoilnolist", r -> {
            double lat = Home.dbl(r.str("latitude")), lng = Home.dbl(r.str("longitude"));
            if (lat <= 0 || lng <= 0 || lat > 90) {
                throw new Backend.Fail(Backend.FAIL, "获取位置失败，请开启定位后重试");
            }
            JsonObject oil = st.seed.getAsJsonObject("oil");
            String name = r.str("oil_name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : oil.getAsJsonArray("stations")) {
                JsonObject s = e.getAsJsonObject(), sold = null;
                JsonArray other = new JsonArray();
                for (JsonElement o : s.getAsJsonArray("oils")) {
                    JsonObject p = o.getAsJsonObject();
                    if (p.get("oilName").getAsString().equals(name)) {
                        sold = p;
                    } else {
                        JsonObject x = new JsonObject();
                        x.add("oilName", p.get("oilName"));
                        x.add("priceYfq", p.get("priceYfq"));
                        other.add(x);
                    }
                }
                int m = (int) Math.round(metres(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble()));
                if (sold == null || m > oil.get("radius_m").getAsInt()) {
                    continue;
                }
                JsonObject row = new JsonObject(), price = new JsonObject();
                row.add("gas_id", s.get("gas_id"));
                row.add("gas_name", s.get("gas_name"));
                row.addProperty("gas_logo_small", "{base}/img/gas_" + s.get("gas_id").getAsString() + ".png");
                row.add("gas_address", s.get("gas_address"));
                row.add("gas_address_latitude", s.get("lat"));
                row.add("gas_address_longitude", s.get("lng"));
                row.addProperty("distance", m < 1000 ? String.valueOf(m) : String.format("%.1f", m / 1000.0));
                row.addProperty("distance_unit", m < 1000 ? "m" : "km");
                row.addProperty("distance_original", m);
                price.add("priceYfq", sold.get("priceYfq"));
                price.add("priceOfficial", sold.get("priceOfficial"));
                row.add("oil_list", price);
                row.add("oil_list_other", other);
                list.add(row);
            }
            list.sort(r.str("type_sort").equals("2")
                    ? Comparator.comparingDouble(x -> Home.dbl(x.getAsJsonObject("oil_list").get("priceYfq").getAsString())
                            - Home.dbl(x.getAsJsonObject("oil_list").get("priceOfficial").getAsString()))
                    : Comparator.comparingInt(x -> x.get("distance_original").getAsInt()));
            JsonArray all = new JsonArray();
            list.forEach(all::add);
            JsonObject out = new JsonObject();
            out.addProperty("oil_img", "{base}/img/banner_oil.png");
            out.add("oil_list", r.page(all, 20));
            return out;
        });
        routes.put("/v1/tuanyou/optuanyougetoilnoinfo", r -> {
            r.needUser();
            JsonObject s = station(st, r.str("gas_id"));
            JsonObject out = new JsonObject();
            out.add("gas_id", s.get("gas_id"));
            out.add("gas_name", s.get("gas_name"));
            out.addProperty("gas_logo_small", "{base}/img/gas_" + s.get("gas_id").getAsString() + ".png");
            out.add("gas_address", s.get("gas_address"));
            out.add("gas_address_latitude", s.get("lat"));
            out.add("gas_address_longitude", s.get("lng"));
            out.add("is_invoice", s.get("is_invoice"));
            JsonArray types = new JsonArray();
            for (Map.Entry<String, JsonElement> t : st.seed.getAsJsonObject("oil").getAsJsonObject("types").entrySet()) {
                JsonArray nos = new JsonArray();
                for (JsonElement o : s.getAsJsonArray("oils")) {
                    JsonObject p = o.getAsJsonObject().deepCopy();
                    if (p.get("oilType").getAsString().equals(t.getKey())) {
                        JsonArray guns = new JsonArray();
                        for (JsonElement g : p.remove("guns").getAsJsonArray()) {
                            JsonObject gun = new JsonObject();
                            gun.add("gunNo", g);
                            guns.add(gun);
                        }
                        p.add("gunNos", guns);
                        nos.add(p);
                    }
                }
                if (nos.size() > 0) {
                    JsonObject type = new JsonObject();
                    type.addProperty("oil_type", Integer.parseInt(t.getKey()));
                    type.add("oil_type_name", t.getValue());
                    type.add("oil_no", nos);
                    types.add(type);
                }
            }
            out.add("gas_oil_type", types);
            return out;
        });
        routes.put("/v1/tuanyou/optuanyouredirectiontodo", r -> {
            JsonObject u = r.needUser();
            JsonObject s = station(st, r.str("gas_id"));
            boolean gun = false;
            for (JsonElement o : s.getAsJsonArray("oils")) {
                gun |= o.getAsJsonObject().getAsJsonArray("guns").contains(new JsonPrimitive(r.num("gun_no", -1)));
            }
            if (!gun) {
                throw new Backend.Fail(Backend.FAIL, "该油枪不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("todo_url", "{base}/static/oil/oilpay.html?gas_id=" + s.get("gas_id").getAsString()
                    + "&gun_no=" + r.num("gun_no", -1) + "&uid=" + u.get("uid").getAsString());
            return out;
        });
        routes.put("/v1/tuanyou/optuanyouoilorderlist", r -> {
            String uid = r.needUser().get("uid").getAsString();
            String status = new String[]{"", "已支付", "退款中"}[Math.max(0, Math.min(2, r.num("order_status", 0)))];
            JsonArray all = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonObject("oil").getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("uid").getAsString().equals(uid)
                        && (status.isEmpty() || status.equals(o.get("orderStatusName").getAsString()))) {
                    JsonObject s = station(st, o.get("gas_id").getAsString()), row = o.deepCopy();
                    row.add("gasName", s.get("gas_name"));
                    for (String k : new String[]{"province", "city", "county"}) {
                        row.add(k, s.get(k));
                    }
                    all.add(row);
                }
            }
            return r.page(all, 20);
        });
        routes.put("/v1/tuanyou/opoilproblemlist", r -> st.seed.getAsJsonObject("oil").get("problems"));
    }

    static JsonObject station(State st, String id) {
        for (JsonElement e : st.seed.getAsJsonObject("oil").getAsJsonArray("stations")) {
            if (e.getAsJsonObject().get("gas_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(Backend.FAIL, "油站不存在");
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.toRadians(lat2 - lat1), q = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(p / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(q / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }
}
