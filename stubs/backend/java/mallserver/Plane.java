/* Stand-in for the app's server: plane tickets (flight home, cities, flights and week prices, fares and the price check,
   passenger ages, orders with their payment, cancel, delete, details, baggage, refunds and changes), from seed-plane.json. */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

class Plane {

    static final String P = "/v1/flight/";
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(Map<String, Backend.Handler> routes, State st) {
        JsonObject pl = st.seed.getAsJsonObject("plane");
        Map<String, String> trades = new HashMap<>();

        routes.put(P + "opgetflightindex", r -> {
            JsonObject out = new JsonObject(), home = pl.getAsJsonObject("home");
            LocalDate day = LocalDate.now().plusDays(1);
            out.addProperty("start_date", day.getMonthValue() + "月" + day.getDayOfMonth() + "日");
            out.addProperty("start_date_str", "明天");
            out.addProperty("start_date_search", day.toString());
            out.add("start_city", city(pl, home.get("start").getAsString()));
            out.add("end_city", city(pl, home.get("end").getAsString()));
            out.add("area_ad_list", pl.get("ads"));
            JsonArray low = new JsonArray();
            for (JsonElement e : pl.getAsJsonArray("flights")) {
                JsonObject f = e.getAsJsonObject(), l = new JsonObject();
                l.addProperty("img_url", "{base}/img/route_" + f.get("arr").getAsString() + ".png");
                l.addProperty("start_city_name", city(pl, f.get("dpt").getAsString()).get("city_name").getAsString());
                l.add("start_city_code", f.get("dpt"));
                l.addProperty("end_city_name", city(pl, f.get("arr").getAsString()).get("city_name").getAsString());
                l.add("end_city_code", f.get("arr"));
                l.addProperty("start_date", day.toString());
                l.addProperty("lower_price", lowest(f));
                l.add("discount", cheapest(f).get("discount"));
                low.add(l);
            }
            out.add("lower_price_list", low);
            return out;
        });
        routes.put(P + "opgetcitythreecodelist", r -> {
            JsonObject out = new JsonObject();
            JsonArray hot = new JsonArray();
            pl.getAsJsonArray("hot").forEach(c -> hot.add(city(pl, c.getAsString())));
            Map<String, JsonArray> byWord = new TreeMap<>();
            for (JsonElement e : pl.getAsJsonArray("cities")) {
                String w = e.getAsJsonObject().get("py").getAsString().substring(0, 1).toUpperCase();
                byWord.computeIfAbsent(w, k -> new JsonArray()).add(city(pl, e.getAsJsonObject().get("aiport_three_code").getAsString()));
            }
            JsonArray groups = new JsonArray();
            byWord.forEach((w, list) -> {
                JsonObject g = new JsonObject();
                g.addProperty("first_word", w);
                g.add("data_list", list);
                groups.add(g);
            });
            out.add("hot_area_code_list", hot);
            out.add("area_code_list", groups);
            return out;
        });
        routes.put(P + "opsearchcitythreecodelist", r -> {
            String k = r.str("keyword").toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonElement e : pl.getAsJsonArray("cities")) {
                JsonObject c = e.getAsJsonObject();
                if (!k.isEmpty() && (c.get("city_name").getAsString().contains(k) || c.get("py").getAsString().startsWith(k)
                        || c.get("aiport_three_code").getAsString().equalsIgnoreCase(k))) {
                    out.add(city(pl, c.get("aiport_three_code").getAsString()));
                }
            }
            return out;
        });
        routes.put(P + "opgetflightlist", r -> {
            LocalDate day = date(r.str("date"));
            JsonArray all = new JsonArray();
            for (JsonObject f : route(pl, r)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"flightNum", "flightTypeFullName", "pic", "dptAirport", "dptTerminal", "arrAirport",
                        "arrTerminal", "dptTime", "arrTime", "acrossDays", "flightTimes"}) {
                    o.add(k, f.get(k));
                }
                JsonObject c = cheapest(f);
                o.addProperty("endDate", day.plusDays(f.get("acrossDays").getAsInt()).toString());
                o.addProperty("cabinStr", c.get("cabinType").getAsString());
                o.add("discount", c.get("discount"));
                o.addProperty("minVppr", String.valueOf(lowest(f)));
                o.addProperty("childPrice", lowest(f) / 2);
                all.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("dataList", r.page(all, 20));
            return out;
        });
        routes.put(P + "opgetweekflightlist", r -> {
            int low = Integer.MAX_VALUE;
            for (JsonObject f : route(pl, r)) {
                low = Math.min(low, lowest(f));
            }
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++) {
                LocalDate d = LocalDate.now().plusDays(i);
                JsonObject o = new JsonObject();
                o.addProperty("date", d.format(DateTimeFormatter.ofPattern("MM-dd")));
                o.addProperty("date_search", d.toString());
                o.addProperty("week", WEEK[d.getDayOfWeek().getValue() - 1]);
                o.addProperty("lowBarePrice", low == Integer.MAX_VALUE ? 0 : low);
                days.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("dataList", days);
            return out;
        });
        routes.put(P + "opgetflightprice", r -> {
            JsonObject f = flight(pl, r.str("flightNum"));
            LocalDate day = date(r.str("date"));
            JsonObject b = new JsonObject();
            for (String k : new String[]{"carrier", "com", "flightNum", "pic"}) {
                b.add(k, f.get(k));
            }
            b.addProperty("code", f.get("carrier").getAsString());
            b.addProperty("date", day.toString());
            b.addProperty("weekStr", WEEK[day.getDayOfWeek().getValue() - 1]);
            b.addProperty("startTime", day + " " + f.get("dptTime").getAsString());
            b.add("from", f.get("dpt"));
            b.add("to", f.get("arr"));
            b.add("depCity", city(pl, f.get("dpt").getAsString()).get("city_name"));
            b.add("arrCity", city(pl, f.get("arr").getAsString()).get("city_name"));
            b.add("depAirport", f.get("dptAirport"));
            b.add("arrAirport", f.get("arrAirport"));
            b.add("depTerminal", f.get("dptTerminal"));
            b.add("arrTerminal", f.get("arrTerminal"));
            b.add("btime", f.get("dptTime"));
            b.add("etime", f.get("arrTime"));
            b.addProperty("correct", "");
            b.addProperty("tofDescription", f.get("flightTypeFullName").getAsString());
            JsonArray vendors = new JsonArray();
            for (JsonElement e : f.getAsJsonArray("cabins")) {
                JsonObject c = e.getAsJsonObject(), v = new JsonObject();
                String price = c.get("price").getAsString();
                for (String k : new String[]{"cabin", "cabinType", "discount", "price"}) {
                    v.add(k, c.get(k));
                }
                for (String k : new String[]{"barePrice", "basePrice", "ticketPrice"}) {
                    v.addProperty(k, price);
                }
                v.addProperty("childPrice", Integer.parseInt(price) / 2);
                v.addProperty("luggage", "20KG");
                v.addProperty("client", "ttsyx");
                v.addProperty("companyName", f.get("com").getAsString());
                v.addProperty("businessExt", f.get("flightNum").getAsString() + c.get("cabin").getAsString());
                v.addProperty("policyId", "P" + f.get("flightNum").getAsString() + c.get("cabin").getAsString());
                v.addProperty("policyType", "0");
                v.addProperty("tag", "ZXY");
                v.addProperty("wrapperId", "ttsyx");
                vendors.add(v);
            }
            JsonObject out = new JsonObject();
            out.add("baseinfo", b);
            out.add("vendors", vendors);
            return out;
        });
        routes.put(P + "opcheckBK", r -> {
            JsonObject f = flight(pl, r.str("flightNum")), c = cabin(f, r.str("cabin"));
            if (!c.get("price").getAsString().equals(r.str("price"))) {
                throw new Backend.Fail(Backend.FAIL, "价格已变动，请重新查询");
            }
            LocalDate day = date(r.str("startTime").split(" ")[0]);
            return bk(pl, f, c, day);
        });
        routes.put(P + "opgetpassengeragestage", r -> {
            String no = r.str("cardNo");
            LocalDate born;
            try {
                born = LocalDate.parse(no.length() == 18 ? no.substring(6, 14) : "19" + no.substring(6, 12),
                        DateTimeFormatter.BASIC_ISO_DATE);
            } catch (RuntimeException e) {
                throw new Backend.Fail(Backend.FAIL, "身份证号码有误");
            }
            int age = born.until(LocalDate.now()).getYears();
            JsonObject out = new JsonObject();
            out.addProperty("ageStr", age < 2 ? "baby" : age < 12 ? "child" : "adult");
            return out;
        });
        routes.put(P + "opcreateorder", r -> {
            JsonObject u = r.needUser();
            JsonObject f = flight(pl, r.str("flightNum")), c = cabin(f, r.str("cabin"));
            JsonArray ps = new JsonParser().parse(r.str("passengers").isEmpty() ? "[]" : r.str("passengers")).getAsJsonArray();
            if (r.str("contact").isEmpty() || r.str("contactMob").isEmpty()) {
                throw new Backend.Fail(Backend.FAIL, "请填写联系人信息");
            }
            if (ps.size() == 0) {
                throw new Backend.Fail(Backend.FAIL, "请添加乘机人");
            }
            int total = 0, id = pl.get("next_id").getAsInt();
            JsonArray passengers = new JsonArray();
            for (JsonElement e : ps) {
                JsonObject p = e.getAsJsonObject(), q = new JsonObject();
                if (!p.has("name") || !p.has("cardNo")) {
                    throw new Backend.Fail(Backend.FAIL, "请填写完整乘客信息");
                }
                String age = p.has("ageStr") ? p.get("ageStr").getAsString() : "adult";
                total += fare(c, age) + fee(pl, age);
                q.addProperty("id", id * 100 + passengers.size());
                q.add("name", p.get("name"));
                q.add("cardNo", p.get("cardNo"));
                q.addProperty("ageStr", age);
                passengers.add(q);
            }
            if ("1".equals(r.str("xcd"))) {
                total += pl.get("express_fee").getAsInt();
            }
            pl.addProperty("next_id", id + 1);
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(id));
            o.addProperty("orderNo", "F" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%05d", id));
            o.add("uid", u.get("uid"));
            o.addProperty("orderStatus", 0);
            o.add("flightNum", f.get("flightNum"));
            o.add("cabin", c.get("cabin"));
            o.addProperty("deptDate", r.str("deptDate"));
            o.addProperty("createTime", YShop.now());
            o.addProperty("orderPrice", Home.money(total));
            o.addProperty("contact", r.str("contact"));
            o.addProperty("contactMob", r.str("contactMob"));
            o.addProperty("receiverTitle", r.str("receiverTitle"));
            o.addProperty("address", r.str("address"));
            o.add("passengers", passengers);
            pl.getAsJsonArray("orders").add(o);
            JsonObject out = new JsonObject();
            out.add("order_id", o.get("id"));
            out.add("order_no", o.get("orderNo"));
            out.add("order_price", o.get("orderPrice"));
            return out;
        });
        routes.put(P + "opgetorderlist", r -> {
            String uid = r.needUser().get("uid").getAsString();
            int status = r.num("order_status", -1);
            JsonArray all = new JsonArray(), orders = pl.getAsJsonArray("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject();
                int s = o.get("orderStatus").getAsInt();
                int tab = s == 0 ? 1 : s == 1 ? 2 : s == 2 ? 3 : s == 20 || s == 30 ? 4 : 0;
                if (o.get("uid").getAsString().equals(uid) && (status == -1 || status == tab)) {
                    JsonObject d = detail(pl, o), fi = d.getAsJsonObject("flightInfo"), b = new JsonObject();
                    b.add("id", o.get("id"));
                    b.add("orderNo", o.get("orderNo"));
                    b.add("orderPrice", o.get("orderPrice"));
                    b.add("orderStatus", o.get("orderStatus"));
                    b.add("statusStr", d.get("orderStatusStr"));
                    b.add("createTime", o.get("createTime"));
                    for (String k : new String[]{"flightNum", "deptCity", "arriCity", "deptDate", "deptTime", "arriTime"}) {
                        b.add(k, fi.get(k));
                    }
                    all.add(b);
                }
            }
            JsonObject out = new JsonObject();
            out.add("dataList", r.page(all, 20));
            return out;
        });
        routes.put(P + "opconcelflightorder", r -> {
            JsonObject o = order(pl, r, "id", r.str("orderId"));
            if (o.get("orderStatus").getAsInt() != 0) {
                throw new Backend.Fail(Backend.FAIL, "订单状态已变更，无法取消");
            }
            o.addProperty("orderStatus", 12);
            return new Backend.Msg("订单已取消", new JsonArray());
        });
        routes.put(P + "opdelflightorder", r -> {
            JsonObject o = order(pl, r, "id", r.str("orderId"));
            int s = o.get("orderStatus").getAsInt();
            if (s != 2 && s != 12) {
                throw new Backend.Fail(Backend.FAIL, "该订单当前不能删除");
            }
            pl.getAsJsonArray("orders").remove(o);
            return new Backend.Msg("删除成功", new JsonArray());
        });
        routes.put(P + "opgetorderdetail", r -> detail(pl, order(pl, r, "orderNo", r.str("orderNo"))));
        routes.put(P + "opbaggagerule", r -> {
            JsonObject bag = pl.getAsJsonObject("baggage"), out = new JsonObject();
            out.add("cabinBaggageRule", bag.get("cabinBaggageRule"));
            out.add("checkedBaggageRule", bag.get("checkedBaggageRule"));
            JsonArray special = new JsonArray();
            special.add(bag.get("special"));
            out.add("specialRules", special);
            return out;
        });
        routes.put(P + "oprefundsearch", r -> {
            JsonObject o = order(pl, r, "orderNo", r.str("orderNo"));
            JsonObject f = flight(pl, o.get("flightNum").getAsString()), c = cabin(f, o.get("cabin").getAsString());
            int price = Integer.parseInt(c.get("price").getAsString());
            // The rule shown: 5% from 7 days before departure on, 20% within the last 7 days.
            int share = ChronoUnit.DAYS.between(LocalDate.now(), date(o.get("deptDate").getAsString())) >= 7 ? 5 : 20;
            JsonObject rule = new JsonObject();
            rule.addProperty("viewType", 1);
            rule.addProperty("hasTime", true);
            rule.addProperty("tgqText", pl.getAsJsonArray("rules").get(0).getAsJsonObject().get("data").getAsString());
            rule.addProperty("signText", pl.getAsJsonArray("rules").get(2).getAsJsonObject().get("data").getAsString());
            rule.addProperty("childTgqMsg", "儿童票退改规则同成人");
            JsonArray points = new JsonArray();
            for (int days : new int[]{7, 0}) {
                JsonObject t = new JsonObject();
                int pct = days == 7 ? 5 : 20;
                t.addProperty("changeFee", price * (days == 7 ? 0 : 10) / 100);
                t.addProperty("returnFee", price * pct / 100);
                t.addProperty("time", days * 24);
                t.addProperty("timeText", days == 7 ? "起飞前7天以上" : "起飞前7天内");
                points.add(t);
            }
            rule.add("timePointCharges", points);
            JsonArray reasons = new JsonArray();
            for (JsonElement e : pl.getAsJsonArray("reasons")) {
                JsonObject reason = e.getAsJsonObject().deepCopy();
                boolean will = reason.get("will").getAsBoolean();
                JsonArray list = new JsonArray();
                for (JsonElement pe : o.getAsJsonArray("passengers")) {
                    JsonObject p = pe.getAsJsonObject(), base = new JsonObject(), refund = new JsonObject(), item = new JsonObject();
                    base.addProperty("disabled", o.get("orderStatus").getAsInt() != 2);
                    base.add("disableReason", null);
                    base.add("passengerId", p.get("id"));
                    base.add("passengerName", p.get("name"));
                    base.add("cardNum", p.get("cardNo"));
                    String age = p.get("ageStr").getAsString();
                    int ticket = fare(c, age), tax = fee(pl, age), f0 = will ? ticket * share / 100 : 0, next = will ? ticket * 20 / 100 : 0;
                    base.addProperty("passengerTypeStr", "child".equals(age) ? "儿童" : "baby".equals(age) ? "婴儿" : "成人");
                    base.addProperty("ticketPrice", ticket);
                    base.addProperty("constructionFee", tax);
                    base.addProperty("fuelTax", 0);
                    refund.addProperty("refundFee", f0);
                    refund.addProperty("nextRefundFee", next);
                    refund.addProperty("returnRefundFee", ticket + tax - f0);
                    refund.addProperty("nextReturnRefundFee", ticket + tax - next);
                    item.add("basePassengerPriceInfo", base);
                    item.add("refundFeeInfo", refund);
                    item.add("extraPriceInfo", null);
                    list.add(item);
                }
                reason.add("changeFlightSegmentList", null);
                reason.add("refundPassengerPriceInfoList", list);
                reasons.add(reason);
            }
            JsonObject out = new JsonObject();
            out.add("refundRuleInfo", rule);
            out.add("tgqReasons", reasons);
            return out;
        });
        routes.put(P + "opapplyrefund", r -> {
            JsonObject o = order(pl, r, "orderNo", r.str("orderNo"));
            if (o.get("orderStatus").getAsInt() != 2) {
                throw new Backend.Fail(Backend.FAIL, "该订单当前不能退票");
            }
            if (r.str("passengerIds").isEmpty()) {
                throw new Backend.Fail(Backend.FAIL, "请选择退票乘机人");
            }
            o.addProperty("orderStatus", 30);
            return new Backend.Msg("退票申请已提交", new JsonArray());
        });
        routes.put(P + "opchangesearch", r -> {
            JsonObject o = order(pl, r, "orderNo", r.str("orderNo"));
            if (o.get("orderStatus").getAsInt() != 2) {
                throw new Backend.Fail(Backend.FAIL, "该订单当前不能改签");
            }
            o.addProperty("orderStatus", 20);
            return new Backend.Msg("改签申请已提交", new JsonArray());
        });
        routes.put(P + "optpupload", r -> {
            throw new Backend.Fail(Backend.FAIL, "暂不支持上传");
        });

        // The cashier pays flight orders too: an order_no of a flight order is paid here, any other goes to the shop's cashier.
        Backend.Handler shopPlace = routes.get("/v1/payyou/opunionpaymakeorder"), shopMch = routes.get("/v1/payyou/opunionpaymch");
        routes.put("/v1/payyou/opunionpaymakeorder", r -> {
            JsonObject o = find(pl, "orderNo", r.str("order_no"));
            if (o == null) {
                return shopPlace.handle(r);
            }
            JsonObject u = r.needUser();
            o = order(pl, r, "orderNo", r.str("order_no"));
            if (o.get("orderStatus").getAsInt() != 0) {
                throw new Backend.Fail(Backend.FAIL, "订单状态已变更，无需支付");
            }
            String pay = o.get("orderPrice").getAsString(), trade = "T" + o.get("orderNo").getAsString() + "_" + State.randomToken().substring(0, 6);
            if (r.str("bmethod").equals("3")) {
                double balance = Home.dbl(u.get("amount_unwithdrawn").getAsString());
                if (balance < Home.dbl(pay)) {
                    throw new Backend.Fail(Backend.FAIL, "钱包余额不足");
                }
                u.addProperty("amount_unwithdrawn", Home.money(balance - Home.dbl(pay)));
                // Paid: the airline's system issues the tickets, past 待出票 (1) to 已出票 (2).
                o.addProperty("orderStatus", 2);
            } else {
                trades.put(trade, pay);
            }
            JsonObject out = new JsonObject();
            out.addProperty("trade_no", trade);
            return out;
        });
        routes.put("/v1/payyou/opunionpaymch", r -> {
            String pay = trades.get(r.str("out_trade_no"));
            if (pay == null) {
                return shopMch.handle(r);
            }
            // The order stays unpaid until the payment service reports it paid, which its stand-in never does.
            JsonObject out = new JsonObject();
            String nonce = State.randomToken();
            for (String k : new String[]{"appid", "partnerid", "sign"}) {
                out.addProperty(k, "");
            }
            out.addProperty("prepayid", "wx" + nonce);
            out.addProperty("packageX", "Sign=WXPay");
            out.addProperty("noncestr", nonce);
            out.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            out.addProperty("alipay_str", "out_trade_no=" + r.str("out_trade_no") + "&total_amount=" + pay);
            return out;
        });
    }

    static JsonObject city(JsonObject pl, String code) {
        for (JsonElement e : pl.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("aiport_three_code").getAsString().equalsIgnoreCase(code)) {
                JsonObject out = new JsonObject();
                out.add("aiport_three_code", c.get("aiport_three_code"));
                out.add("city_name", c.get("city_name"));
                return out;
            }
        }
        throw new Backend.Fail(Backend.FAIL, "城市不存在");
    }

    static LocalDate date(String s) {
        try {
            return LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            throw new Backend.Fail(Backend.FAIL, "请选择出发日期");
        }
    }

    /** The flights between the request's dpt and arr. */
    static java.util.List<JsonObject> route(JsonObject pl, Req r) {
        if (r.str("dpt").isEmpty() || r.str("arr").isEmpty()) {
            throw new Backend.Fail(Backend.FAIL, "请选择出发和到达城市");
        }
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : pl.getAsJsonArray("flights")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("dpt").getAsString().equals(r.str("dpt")) && f.get("arr").getAsString().equals(r.str("arr"))) {
                out.add(f);
            }
        }
        return out;
    }

    static JsonObject flight(JsonObject pl, String num) {
        for (JsonElement e : pl.getAsJsonArray("flights")) {
            if (e.getAsJsonObject().get("flightNum").getAsString().equals(num)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(Backend.FAIL, "航班不存在");
    }

    static JsonObject cabin(JsonObject f, String cabin) {
        for (JsonElement e : f.getAsJsonArray("cabins")) {
            if (e.getAsJsonObject().get("cabin").getAsString().equals(cabin)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(Backend.FAIL, "舱位已售完，请重新选择");
    }

    static JsonObject cheapest(JsonObject f) {
        JsonObject best = null;
        for (JsonElement e : f.getAsJsonArray("cabins")) {
            JsonObject c = e.getAsJsonObject();
            if (best == null || Integer.parseInt(c.get("price").getAsString()) < Integer.parseInt(best.get("price").getAsString())) {
                best = c;
            }
        }
        return best;
    }

    /** A passenger's ticket price as the order screen counts it: the fare for an adult, half for a child, none for a baby. */
    static int fare(JsonObject c, String age) {
        int price = Integer.parseInt(c.get("price").getAsString());
        return "child".equals(age) ? price / 2 : "baby".equals(age) ? 0 : price;
    }

    /** The construction fee, which the order screen adds for adults only. */
    static int fee(JsonObject pl, String age) {
        return "adult".equals(age) ? Integer.parseInt(pl.get("construction_fee").getAsString()) : 0;
    }

    static int lowest(JsonObject f) {
        return Integer.parseInt(cheapest(f).get("price").getAsString());
    }

    /** The price check's answer: the flight and fare as the order screen books them, with the rules. */
    static JsonObject bk(JsonObject pl, JsonObject f, JsonObject c, LocalDate day) {
        JsonObject b = new JsonObject();
        String price = c.get("price").getAsString();
        b.add("flightNum", f.get("flightNum"));
        b.addProperty("flightType", "单程");
        b.addProperty("cbcn", c.get("cabinType").getAsString());
        b.add("cabin", c.get("cabin"));
        b.add("childCabin", c.get("cabin"));
        b.add("dptCity", city(pl, f.get("dpt").getAsString()).get("city_name"));
        b.add("arrCity", city(pl, f.get("arr").getAsString()).get("city_name"));
        b.add("deptAirportCode", f.get("dpt"));
        b.add("arriAirportCode", f.get("arr"));
        b.add("dptTerminal", f.get("dptTerminal"));
        b.add("arrTerminal", f.get("arrTerminal"));
        b.addProperty("dptDate", day.toString());
        b.add("dptTime", f.get("dptTime"));
        b.add("arrTime", f.get("arrTime"));
        b.add("acrossDays", f.get("acrossDays"));
        b.addProperty("weekStr", WEEK[day.getDayOfWeek().getValue() - 1]);
        b.addProperty("stopInfo", "");
        b.add("discount", c.get("discount"));
        b.addProperty("printPrice", price);
        b.addProperty("childPrintPrice", String.valueOf(Integer.parseInt(price) / 2));
        b.addProperty("YPrice", price);
        b.add("constructionFee", pl.get("construction_fee"));
        b.addProperty("fuelFee", "0");
        b.add("expressFee", pl.get("express_fee"));
        b.addProperty("policyId", "P" + f.get("flightNum").getAsString() + c.get("cabin").getAsString());
        b.addProperty("policyType", "0");
        b.addProperty("productTag", "ZXY");
        b.addProperty("bookingTag", "B" + f.get("flightNum").getAsString());
        b.addProperty("clientSite", "ttsyx");
        b.addProperty("aPassengerPriceTag", "ADU");
        b.addProperty("cPassengerPriceTag", "CHI");
        b.addProperty("invoiceType", "1");
        b.addProperty("ticketTime", "支付后2小时内出票");
        b.addProperty("qt", "");
        JsonObject tgq = new JsonObject();
        tgq.addProperty("printPrice", price);
        tgq.addProperty("fuelFee", "0");
        tgq.add("audlt", pl.get("rules"));
        tgq.add("children", pl.get("rules"));
        JsonArray bag = new JsonArray(), ins = new JsonArray();
        JsonObject bg = new JsonObject(), in = new JsonObject();
        bg.addProperty("title", "托运行李");
        bg.add("data", pl.getAsJsonObject("baggage").get("checkedBaggageRule"));
        bag.add(bg);
        in.addProperty("title", "购票说明");
        in.addProperty("data", "请使用乘机人有效身份证件购票");
        ins.add(in);
        tgq.add("baggage", bag);
        tgq.add("instructions", ins);
        JsonObject out = new JsonObject();
        out.addProperty("allInventory", "A");
        out.add("base", b);
        out.add("tgqShowData", tgq);
        return out;
    }

    static JsonObject find(JsonObject pl, String key, String value) {
        for (JsonElement e : pl.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The signed-in user's flight order whose key has this value. */
    static JsonObject order(JsonObject pl, Req r, String key, String value) {
        JsonObject o = find(pl, key, value);
        if (o == null || !o.get("uid").equals(r.needUser().get("uid"))) {
            throw new Backend.Fail(Backend.FAIL, "订单不存在");
        }
        return o;
    }

    static String status(int s) {
        switch (s) {
            case 0: return "待支付";
            case 1: return "待出票";
            case 2: return "已出票";
            case 12: return "已取消";
            case 20: return "改签中";
            case 30: return "退票中";
            default: return "处理中";
        }
    }

    /** A flight order in the app's order-details shape. */
    static JsonObject detail(JsonObject pl, JsonObject o) {
        JsonObject f = flight(pl, o.get("flightNum").getAsString()), c = cabin(f, o.get("cabin").getAsString());
        LocalDate day = date(o.get("deptDate").getAsString());
        JsonObject fi = new JsonObject();
        fi.add("flightNum", f.get("flightNum"));
        fi.add("cabin", c.get("cabin"));
        fi.add("cbcn", c.get("cabinType"));
        fi.add("deptCity", city(pl, f.get("dpt").getAsString()).get("city_name"));
        fi.add("arriCity", city(pl, f.get("arr").getAsString()).get("city_name"));
        fi.add("deptAirportCode", f.get("dpt"));
        fi.add("arriAirportCode", f.get("arr"));
        for (String k : new String[]{"dptAirport", "dptTerminal", "arrAirport", "arrTerminal", "flightTimes"}) {
            fi.add(k, f.get(k));
        }
        fi.addProperty("deptDate", day.toString());
        fi.add("deptTime", f.get("dptTime"));
        fi.addProperty("arrDate", day.plusDays(f.get("acrossDays").getAsInt()).toString());
        fi.add("arriTime", f.get("arrTime"));
        fi.addProperty("weekStr", WEEK[day.getDayOfWeek().getValue() - 1]);
        JsonObject contact = new JsonObject();
        contact.addProperty("contactPreNum", "86");
        contact.add("mobile", o.get("contactMob"));
        JsonArray ps = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("passengers")) {
            JsonObject p = new JsonObject();
            p.add("name", e.getAsJsonObject().get("name"));
            p.add("cardNum", e.getAsJsonObject().get("cardNo"));
            ps.add(p);
        }
        JsonObject tgq = new JsonObject();
        tgq.add("audlt", pl.get("rules"));
        JsonObject d = new JsonObject();
        d.add("orderStatus", o.get("orderStatus"));
        d.addProperty("orderStatusStr", status(o.get("orderStatus").getAsInt()));
        d.add("orderPrice", o.get("orderPrice"));
        d.add("flightInfo", fi);
        d.add("contacterInfo", contact);
        d.add("passengersInfo", ps);
        d.add("tgqInfo", tgq);
        return d;
    }
}
