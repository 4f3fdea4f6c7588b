/*
 * Part of the stand-in for the app's backend: ads, products, cities and centres, buying, orders,
 * the balance and its changes, recharge and the payment's return (settings.do, product.do,
 * region.do, center.do, trade.do, order.do, assets.do). Orders are signed with an RSA key the
 * stand-in makes at its start.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.money;
import static backend.BackendServer.now;
import static backend.BackendServer.ok;
import static backend.BackendServer.serial;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class ShopApi implements BackendServer.Api {
    private final BackendServer server;
    private final Data data;
    private final KeyPair signKey;

    ShopApi(BackendServer server) {
        this.server = server;
        this.data = server.data;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            signKey = generator.generateKeyPair();
        } catch (Exception x) {
            throw new IllegalStateException(x);
        }
    }

    @Override
    public Object answer(String cmd, Map<String, String> p) throws Exception {
        Data.User user = data.user(p.get("mobile"));
        switch (cmd) {
            case "": // /images/ad.png?n=<ad>
                return adImage(data.ads.get(Integer.parseInt(p.get("n"))));
            case "loadADimgs": {
                List<Object> imgs = new ArrayList<>();
                for (int i = 0; i < data.ads.size(); i++) {
                    Data.Ad ad = data.ads.get(i);
                    imgs.add(map("img_url", server.url + "/images/ad.png?n=" + i, "slogan", ad.slogan, "font_color", ad.font_color, "href", ""));
                }
                return ok("imgs", imgs);
            }
            case "loadCategories": {
                List<Object> cats = new ArrayList<>();
                for (Data.Category cat : data.categories) {
                    cats.add(map("cat_id", cat.cat_id, "cat_name", cat.cat_name, "cat_price_range", cat.cat_price_range, "cat_instr", cat.cat_instr));
                }
                return ok("cats", cats);
            }
            case "loadProdByCategory": {
                for (Data.Category cat : data.categories) {
                    if (String.valueOf(cat.cat_id).equals(p.get("catId"))) {
                        List<Object> subcats = new ArrayList<>();
                        for (Data.Subcat sub : cat.subcats) {
                            List<Object> prods = new ArrayList<>();
                            for (long prodId : sub.prods) prods.add(product(data.product(prodId)));
                            subcats.add(map("cat_name", sub.cat_name, "cat_instr", sub.cat_instr, "cat_price_range", sub.cat_price_range, "prods", prods));
                        }
                        return ok("cat_id", cat.cat_id, "cat_name", cat.cat_name, "subcats", subcats);
                    }
                }
                return fail(1, "没有该类产品");
            }
            case "loadProdDesc": {
                Data.Product prod = data.product(number(p.get("prodId")));
                if (prod == null) return fail(1, "没有该产品");
                Map<String, Object> desc = product(prod);
                desc.put("prod_id", String.valueOf(prod.prod_id));
                desc.put("no", prod.no);
                desc.put("instr", prod.instr);
                return ok("prod_desc", desc);
            }
            case "loadProdItems": {
                Data.Product prod = cardOrProduct(p);
                return prod == null ? fail(304, "无效的体检卡") : ok("prod_id", prod.prod_id, "prod_name", prod.prod_name, "prod_items", prod.items);
            }
            case "loadCityByPY":
            case "loadCityBySF": {
                List<Data.City> cities = new ArrayList<>(data.cities);
                boolean byPinyin = cmd.equals("loadCityByPY");
                cities.sort(Comparator.comparing(city -> byPinyin ? city.py : city.sf));
                List<Object> datas = new ArrayList<>();
                for (Data.City city : cities) datas.add(map("cat_text", byPinyin ? city.py : city.sf, "city_id", city.city_id, "city_text", city.city_text));
                return ok("datas", datas);
            }
            case "loadCenters": {
                Data.Product prod = cardOrProduct(p);
                if (prod == null) return fail(304, "无效的体检卡");
                // without a chosen city: the city of the card's appointment, else of the product's first centre
                Data.Card card = data.card(p.get("cardNo"));
                long apptCenter = card != null && card.appt != null ? card.appt.center_id : prod.centers.get(0);
                Data.City city = data.city(p.containsKey("cityId") ? number(p.get("cityId")) : data.center(apptCenter).city_id);
                List<Object> centers = new ArrayList<>();
                for (long centerId : prod.centers) {
                    Data.Center center = data.center(centerId);
                    if (city != null && center.city_id == city.city_id) centers.add(center(center));
                }
                return ok("city_id", city == null ? 0 : city.city_id, "city_name", city == null ? "" : city.city_text,
                        "prod_id", prod.prod_id, "prod_name", prod.prod_name, "centers", centers);
            }
            case "loadCenterCoopProd": {
                long centerId = number(p.get("centerId"));
                List<Object> prods = new ArrayList<>();
                for (Data.Product prod : data.products) if (prod.centers.contains(centerId)) prods.add(product(prod));
                return ok("prods", prods);
            }
            case "loadCenterDesc":
            case "loadCenterLocation": {
                Data.Center center = data.center(number(p.get("centerId")));
                if (center == null) return new BackendServer.Page("体检中心", "<p>没有该体检中心</p>");
                if (cmd.equals("loadCenterDesc")) return new BackendServer.Page(center.center_text, "<p>" + center.desc + "</p>");
                return new BackendServer.Page(center.center_text + " 位置", "<p>" + data.city(center.city_id).city_text + "</p><p>地址："
                        + center.center_addr + "</p><p>电话：" + center.center_tel + "</p>");
            }
        }
        if (user == null) return fail(204, "用户不存在");
        switch (cmd) {
            case "buyPhsc": {
                Data.Product prod = data.product(number(p.get("prodId")));
                int quantity = (int) number(p.get("quantity"));
                if (prod == null || quantity < 1 || quantity > 100) return fail(1, "参数不正确");
                Data.Order order = newOrder(user, prod.prod_name, prod.prod_instr, Double.parseDouble(prod.yf_price) * quantity);
                order.prod_id = prod.prod_id;
                order.price = prod.yf_price;
                order.quantity = quantity;
                double balance = Double.parseDouble(user.balance);
                int balEnough = balance >= Double.parseDouble(order.amount) ? 1 : 0;
                if (balEnough == 1) {
                    user.balance = money(balance - Double.parseDouble(order.amount));
                    change(user, 0, order, "账户余额");
                    paid(order);
                }
                Map<String, Object> view = order(order);
                view.put("bal_enough", balEnough);
                return ok("order", view);
            }
            case "recharge": {
                double amount;
                try {
                    amount = Double.parseDouble(p.get("amount").trim());
                } catch (NumberFormatException x) {
                    return fail(1, "金额不正确");
                }
                if (amount <= 0) return fail(1, "金额不正确");
                Data.Order order = newOrder(user, "账户充值", "小来体检账户充值" + money(amount) + "元", amount);
                order.recharge = true;
                return ok("order", order(order));
            }
            case "signOrder": {
                Signature signature = Signature.getInstance("SHA1withRSA");
                signature.initSign(signKey.getPrivate());
                signature.update(p.get("info").getBytes("UTF-8"));
                return ok("sign", Base64.getEncoder().encodeToString(signature.sign()));
            }
            case "aliPayReturn": {
                Data.Order order = data.order(p.get("outTradeNo"));
                if (order == null || !order.mobile.equals(user.mobile)) return fail(1, "没有该订单");
                if (!"9000".equals(p.get("tradeStatus"))) return fail(1, "订单未支付");
                if (!order.paid) {
                    if (order.recharge) {
                        user.balance = money(Double.parseDouble(user.balance) + Double.parseDouble(order.amount));
                        change(user, 1, order, "支付宝");
                    }
                    paid(order);
                }
                return ok("orders", List.of(order(order)));
            }
            case "unpayPhscOrder": {
                List<Object> orders = new ArrayList<>();
                for (Data.Order order : data.orders) {
                    if (order.mobile.equals(user.mobile) && !order.recharge && !order.paid) orders.add(order(order));
                }
                return ok("orders", orders);
            }
        }
        Data.Order order = data.order(p.get("orderNo"));
        Data.Change change = null;
        for (Data.Change each : user.changes) if (each.chg_no.equals(p.get("serialNo"))) change = each;
        switch (cmd) {
            case "myAssets":
                return ok("assets", map("balance", user.balance, "changes", user.changes));
            case "rechargeDetail":
                return change == null || change.is_charge != 1 ? fail(1, "没有该记录") : ok("detail",
                        map("chg_no", change.chg_no, "chg_time", change.chg_time, "pay_method", change.pay_method, "chg_amount", change.chg_amount));
            case "consumptionDetail": {
                if (change == null || change.is_charge != 0) return fail(1, "没有该记录");
                Data.Order spent = data.order(change.order_no);
                Data.Product prod = data.product(spent.prod_id);
                return ok("consumption", map("exp_time", change.chg_time, "exp_amount", change.chg_amount, "product", map(
                        "prod_no", prod.no, "prod_name", prod.prod_name, "price", spent.price, "quantity", spent.quantity, "total_amount", spent.amount)));
            }
        }
        if (order == null || !order.mobile.equals(user.mobile)) return fail(1, "没有该订单");
        switch (cmd) {
            case "loadPhscOrderDetail":
                return ok("order", order(order));
            case "cancelOrder":
                if (order.paid) return fail(1, "订单已付款");
                data.orders.remove(order);
                return ok("order", order(order));
            case "loadPaidOrderDetails": {
                List<Object> cards = new ArrayList<>();
                for (String cardNo : order.cards) {
                    Data.Card card = data.card(cardNo);
                    cards.add(map("card_no", card.card_no, "stat_text", CardApi.STAT_TEXT[card.card_stat]));
                }
                return ok("order", map("stat_text", order.paid ? "已付款" : "待付款", "cards", cards));
            }
        }
        return fail(1, "参数错误");
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException x) {
            return -1;
        }
    }

    private Data.Product cardOrProduct(Map<String, String> p) {
        if (p.containsKey("prodId")) return data.product(number(p.get("prodId")));
        Data.Card card = data.card(p.get("cardNo"));
        return card == null ? null : data.product(card.prod_id);
    }

    private static Map<String, Object> product(Data.Product prod) {
        return map("prod_id", prod.prod_id, "prod_name", prod.prod_name, "prod_instr", prod.prod_instr,
                "agency_price", prod.agency_price, "yf_price", prod.yf_price, "discount", prod.discount,
                "points", prod.points, "count", prod.count, "score", prod.score);
    }

    static Map<String, Object> center(Data.Center center) {
        return map("center_id", center.center_id, "center_text", center.center_text, "center_addr", center.center_addr,
                "center_tel", center.center_tel);
    }

    private Data.Order newOrder(Data.User user, String name, String desc, double amount) {
        Data.Order order = new Data.Order();
        order.order_no = serial("O");
        order.mobile = user.mobile;
        order.prod_name = name;
        order.prod_desc = desc;
        order.amount = money(amount);
        order.price = order.amount;
        order.quantity = 1;
        order.order_time = now();
        data.orders.add(order);
        return order;
    }

    /** Both PESingleOrder.Order and PEOrder.Order read this. */
    private Map<String, Object> order(Data.Order order) {
        Data.User user = data.user(order.mobile);
        return map("order_no", order.order_no, "prod_name", order.prod_name, "prod_desc", order.prod_desc,
                "order_name", order.prod_name, "order_desc", order.prod_desc, "price", order.price, "quantity", order.quantity,
                "amount", order.amount, "order_time", order.order_time, "pay_date", order.pay_date, "pay_method", "支付宝",
                "balance", user.balance, "seller", "小来体检", "partner", "2088000000000000", "show_url", server.url,
                "notify_url", server.url + "/mobile/trade.do?cmd=aliPayNotify");
    }

    /** A recharge (is_charge 1) or spending on an order (is_charge 0), with the balance after it. */
    private static void change(Data.User user, int isCharge, Data.Order order, String payMethod) {
        Data.Change change = new Data.Change();
        change.chg_no = serial(isCharge == 1 ? "R" : "X");
        change.chg_time = now();
        change.chg_amount = order.amount;
        change.chg_balance = user.balance;
        change.is_charge = isCharge;
        change.pay_method = payMethod;
        change.order_no = order.order_no;
        user.changes.add(0, change);
    }

    /** A paid order of a product issues its cards to the buyer. */
    private void paid(Data.Order order) {
        order.paid = true;
        order.pay_date = now();
        if (order.recharge) return;
        data.product(order.prod_id).count += order.quantity;
        for (int i = 0; i < order.quantity; i++) {
            Data.Card card = new Data.Card();
            card.card_no = serial("PE");
            card.owner = order.mobile;
            card.prod_id = order.prod_id;
            card.buy_time = order.pay_date;
            card.price = order.price;
            data.cards.add(card);
            order.cards.add(card.card_no);
        }
    }

    /** The ad's picture: a plain field of its colour, as a PNG. */
    private static byte[] adImage(Data.Ad ad) throws Exception {
        int width = 320, height = 120, rgb = Integer.parseInt(ad.color, 16);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) raw.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
            out.write(raw.toByteArray());
        }
        chunk(png, "IDAT", deflated.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] body) throws Exception {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(body);
        png.write(ByteBuffer.allocate(4).putInt(body.length).array());
        png.write(type.getBytes("US-ASCII"));
        png.write(body);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
