/*
 * Part of the stand-in for the app's backend: its state, loaded from stubs/server/seed.json and
 * changed by the requests the app sends.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Data {
    Update update;
    List<String> questions;
    List<String> answerWords;
    List<User> users;
    List<Ad> ads;
    List<Category> categories;
    List<Product> products;
    List<City> cities;
    List<Center> centers;
    List<Card> cards;
    List<Order> orders = new ArrayList<>();
    List<Person> persons;

    static class Update {
        String version;
    }

    static class User {
        String mobile, pwd, answer, user_no, user_name, cert_no, birthday, balance;
        int quId, cert_type, male, marry, msg;
        /** an account made through WeChat: no password or question yet */
        boolean wx;
        List<Change> changes = new ArrayList<>();
        int recoverLimit = 3;
    }

    /** a change of the balance: a recharge, or spending on an order */
    static class Change {
        String chg_no, chg_time, chg_amount, chg_balance, pay_method, order_no;
        int is_charge;
    }

    static class Ad {
        String slogan, font_color, color;
    }

    static class Category {
        long cat_id;
        String cat_name, cat_instr, cat_price_range;
        List<Subcat> subcats;
    }

    static class Subcat {
        String cat_name, cat_instr, cat_price_range;
        List<Long> prods;
    }

    static class Product {
        long prod_id;
        String no, prod_name, prod_instr, instr, agency_price, yf_price, points;
        int discount, count, score;
        List<Item> items;
        List<Long> centers;
    }

    static class Item {
        long item_id;
        String item_text, item_instr;
    }

    static class City {
        long city_id;
        String city_text, py, sf;
    }

    static class Center {
        long center_id, city_id;
        String center_text, center_addr, center_tel, desc;
    }

    static class Card {
        String card_no, owner, buy_time, price, phy_usr, use_time, aprv_note;
        long prod_id;
        int card_stat;
        Appt appt;
        /** the centre's suggestion for a card in state 4 (another centre) or 5 (another time) */
        Appt suggest;
    }

    static class Appt {
        long center_id;
        String phy_date, phy_name, cert_no, birthday;
        int cert_type, male, marry, appt_option;
    }

    static class Order {
        String order_no, mobile, prod_name, prod_desc, price, amount, order_time, pay_date;
        long prod_id;
        int quantity;
        boolean recharge, paid;
        List<String> cards = new ArrayList<>();
    }

    static class Person {
        String user_name, cert_no;
        int set_val;
        boolean offspring, illness, transport;
        List<Policy> valid, invalid;
        List<Claim> claims;
    }

    static class Policy {
        int add_ins, remains;
        String ins_text, stat_text, ben, cert_no, expiry;
    }

    static class Claim {
        String claim_no, view_class, start_date, stat_text;
        List<Event> events = new ArrayList<>();
        Payment payment;
    }

    static class Event {
        String event_instr, event_time;
    }

    static class Payment {
        String payment_type, payment_date, claim_details;
    }

    /** what the SMS gateway "sent" to each phone, and how often today */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Integer> smsSends = new HashMap<>();
    String lastSmsCode;

    User user(String mobile) {
        for (User user : users) if (user.mobile.equals(mobile)) return user;
        return null;
    }

    Product product(long prodId) {
        for (Product product : products) if (product.prod_id == prodId) return product;
        return null;
    }

    Center center(long centerId) {
        for (Center center : centers) if (center.center_id == centerId) return center;
        return null;
    }

    City city(long cityId) {
        for (City city : cities) if (city.city_id == cityId) return city;
        return null;
    }

    Card card(String cardNo) {
        for (Card card : cards) if (card.card_no.equals(cardNo)) return card;
        return null;
    }

    Order order(String orderNo) {
        for (Order order : orders) if (order.order_no.equals(orderNo)) return order;
        return null;
    }

    Person person(String userName, String certNo) {
        for (Person person : persons) {
            if (person.user_name.equals(userName) && person.cert_no.equalsIgnoreCase(certNo)) return person;
        }
        return null;
    }

    Claim claim(String claimNo) {
        for (Person person : persons) for (Claim claim : person.claims) if (claim.claim_no.equals(claimNo)) return claim;
        return null;
    }
}
