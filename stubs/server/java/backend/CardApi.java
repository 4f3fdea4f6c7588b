/*
 * Part of the stand-in for the app's backend: examination cards, their appointments, giving a card
 * away, and the reports (phsc.do, card.do, phscReportQuery.do, health.do). What a centre decides
 * (confirming a booking, suggesting another place or time, the examination itself) comes from the
 * seeded data.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CardApi implements BackendServer.Api {
    /** the text of each CardStatEnum state */
    static final String[] STAT_TEXT = {"待预约", "预约待确认", "预约成功", "预约失败", "建议更换体检中心", "建议更换体检时间", "已使用"};
    private final Data data;

    CardApi(BackendServer server) {
        this.data = server.data;
    }

    @Override
    public Object answer(String cmd, Map<String, String> p) {
        Data.User user = data.user(p.get("mobile"));
        Data.Card card = data.card(p.get("cardNo"));
        switch (cmd) {
            case "showReport":
                return report(card);
            case "myHealth": {
                if (user == null) return new BackendServer.Page("健康档案", "<p>请先登录</p>");
                StringBuilder body = new StringBuilder("<p>" + user.user_name + "（" + user.mobile + "）</p><ul>");
                for (Data.Card each : data.cards) {
                    if (user.mobile.equals(each.owner) && each.card_stat == 6) {
                        body.append("<li><a href=\"/public/phscReportQuery.do?action=showReport&cardNo=").append(each.card_no).append("\">")
                                .append(each.use_time).append(" ").append(data.product(each.prod_id).prod_name).append("</a></li>");
                    }
                }
                return new BackendServer.Page("健康档案", body.append("</ul>").toString());
            }
        }
        if (user == null) return fail(204, "用户不存在");
        if (cmd.equals("loadPhy")) {
            List<Object> notused = new ArrayList<>(), used = new ArrayList<>();
            for (Data.Card each : data.cards) {
                if (!user.mobile.equals(each.owner)) continue;
                if (each.card_stat == 6) {
                    used.add(map("card_no", each.card_no, "self", "本人".equals(each.phy_usr) ? 1 : 0, "used_date", each.use_time));
                } else {
                    notused.add(map("card_no", each.card_no, "card_stat", each.card_stat, "stat_text", STAT_TEXT[each.card_stat]));
                }
            }
            return ok("notused", notused, "used", used);
        }
        if (card == null || card.owner != null && !card.owner.equals(user.mobile)) return fail(304, "无效的体检卡");
        switch (cmd) {
            case "authPhyCard":
                // a card bought elsewhere becomes the user's when checked while it can still be booked
                if (card.card_stat == 0) card.owner = user.mobile;
                return ok("phy_card", map("card_no", card.card_no, "card_stat", card.card_stat, "stat_text", STAT_TEXT[card.card_stat]));
            case "loadCardDetails": {
                Data.Center center = card.appt == null ? null : data.center(card.appt.center_id);
                return ok("details", map("card_no", card.card_no, "card_stat", card.card_stat, "stat_text", STAT_TEXT[card.card_stat],
                        "prod_text", data.product(card.prod_id).prod_name, "prod_price", card.price, "buy_time", card.buy_time,
                        "aprv_note", card.aprv_note == null ? "" : card.aprv_note, "phy_usr", card.phy_usr, "use_time", card.use_time,
                        "appt_time", card.appt == null ? "" : card.appt.phy_date,
                        "center_text", center == null ? "" : center.center_text, "center_addr", center == null ? "" : center.center_addr,
                        "center_tel", center == null ? "" : center.center_tel));
            }
            case "initAppt":
            case "modifyAppt":
                return ok("appt", appt(user, card));
            case "submitAppt": {
                Data.Center center = data.center(Long.parseLong(p.get("centerId")));
                if (center == null || card.card_stat == 1 || card.card_stat == 6) return fail(1, "该体检卡当前状态不能预约");
                Data.Appt appt = new Data.Appt();
                appt.center_id = center.center_id;
                appt.phy_date = p.get("phyDate");
                appt.phy_name = p.get("phyName");
                appt.cert_type = Integer.parseInt(p.get("certType"));
                appt.cert_no = p.get("certNo");
                appt.male = Integer.parseInt(p.get("male"));
                appt.birthday = p.get("birthday");
                appt.marry = Integer.parseInt(p.get("marry"));
                appt.appt_option = Integer.parseInt(p.get("apptOption"));
                card.appt = appt;
                card.suggest = null;
                card.aprv_note = null; // a change the user makes ends the centre's note
                card.card_stat = 1;
                return ok("card_no", card.card_no, "card_stat", card.card_stat, "stat_text", STAT_TEXT[card.card_stat]);
            }
            case "cancelAppt":
                if (card.card_stat == 0 || card.card_stat == 6) return fail(1, "该体检卡没有预约");
                card.appt = null;
                card.suggest = null;
                card.aprv_note = null;
                card.card_stat = 0;
                return ok("card_no", card.card_no);
            case "loadApptSuggest": {
                if (card.suggest == null) return fail(1, "没有修改建议");
                Data.Center center = data.center(card.appt.center_id);
                Data.Center suggested = data.center(card.suggest.center_id != 0 ? card.suggest.center_id : card.appt.center_id);
                return ok("prod_id", card.prod_id, "prod_text", data.product(card.prod_id).prod_name, "appt_date", card.appt.phy_date,
                        "center_id", center.center_id, "center_text", center.center_text, "center_addr", center.center_addr,
                        "center_tel", center.center_tel, "sugst_type", card.card_stat, "sugst_center_id", suggested.center_id,
                        "sugst_center_text", suggested.center_text, "sugst_center_addr", suggested.center_addr,
                        "sugst_center_tel", suggested.center_tel,
                        "sugst_date", card.suggest.phy_date != null ? card.suggest.phy_date : card.appt.phy_date);
            }
            case "acceptApptSuggest":
                if (card.suggest == null) return fail(1, "没有修改建议");
                if (card.suggest.center_id != 0) card.appt.center_id = card.suggest.center_id;
                if (card.suggest.phy_date != null) card.appt.phy_date = card.suggest.phy_date;
                card.suggest = null;
                card.aprv_note = null;
                card.card_stat = 2;
                return ok("card_no", card.card_no);
            case "cardDonation": {
                Data.User donee = data.user(p.get("doneeMobile"));
                if (donee == null) return fail(204, "受赠人未注册");
                if (card.card_stat != 0 || donee == user) return fail(1, "该体检卡不能转赠");
                card.owner = donee.mobile;
                return ok("donate", map("donee", donee.mobile, "card_no", card.card_no));
            }
        }
        return fail(1, "参数错误");
    }

    /** The appointment of a card: the booked one, or a new one filled from the user's information. */
    private Map<String, Object> appt(Data.User user, Data.Card card) {
        Data.Product prod = data.product(card.prod_id);
        Data.Appt appt = card.appt;
        if (appt == null) {
            appt = new Data.Appt();
            appt.phy_name = user.user_name;
            appt.cert_type = user.cert_type;
            appt.cert_no = user.cert_no;
            appt.male = user.male;
            appt.marry = user.marry;
            appt.birthday = user.birthday;
        }
        Data.Center center = appt.center_id == 0 ? null : data.center(appt.center_id);
        Data.City city = data.city((center != null ? center : data.center(prod.centers.get(0))).city_id);
        return map("card_no", card.card_no, "mobile", user.mobile, "prod_id", prod.prod_id, "prod_name", prod.prod_name,
                "city_id", city.city_id, "city_name", city.city_text, "center", center == null ? null : ShopApi.center(center),
                "phy_date", appt.phy_date, "phy_name", appt.phy_name, "cert_type", appt.cert_type, "cert_no", appt.cert_no,
                "male", appt.male, "marry", appt.marry, "birthday", appt.birthday, "appt_option", appt.appt_option);
    }

    private BackendServer.Page report(Data.Card card) {
        if (card == null || card.card_stat != 6) return new BackendServer.Page("体检报告", "<p>该体检卡尚无体检报告</p>");
        Data.Product prod = data.product(card.prod_id);
        // a card used without an appointment made here names only its user
        Data.Center center = card.appt == null ? null : data.center(card.appt.center_id);
        StringBuilder body = new StringBuilder("<p>体检卡号：" + card.card_no + "</p><p>体检人：" + (card.appt == null ? card.phy_usr : card.appt.phy_name)
                + "</p><p>体检时间：" + card.use_time + (center == null ? "" : "</p><p>体检中心：" + center.center_text) + "</p><p>" + prod.prod_name
                + "</p><table border=\"1\"><tr><th>项目</th><th>内容</th><th>结论</th></tr>");
        for (Data.Item item : prod.items) {
            body.append("<tr><td>").append(item.item_text).append("</td><td>").append(item.item_instr).append("</td><td>未见异常</td></tr>");
        }
        return new BackendServer.Page("体检报告", body.append("</table>").toString());
    }
}
