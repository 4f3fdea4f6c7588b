/*
 * Part of the stand-in for the app's backend: the account (user.do, sms.do, dic.do). The SMS
 * gateway is replaced by the log: each code "sent" is printed there and returned as the app expects.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.map;
import static backend.BackendServer.ok;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class AccountApi implements BackendServer.Api {
    /** WebServer.sms_send_times: SMS codes a phone may get in a day */
    static final int SMS_SENDS = 3;
    private final Data data;
    private final SecureRandom random = new SecureRandom();

    AccountApi(Data data) {
        this.data = data;
    }

    @Override
    public Object answer(String cmd, Map<String, String> p) {
        String mobile = p.get("mobile");
        Data.User user = data.user(mobile);
        switch (cmd) {
            case "loadPwdQuestion": {
                List<Object> datas = new ArrayList<>();
                for (int i = 0; i < data.questions.size(); i++) datas.add(map("qu_id", i + 1, "qu_text", data.questions.get(i)));
                return ok("datas", datas);
            }
            case "sendRegisterSMSCode":
                return user != null ? fail(202, "用户已存在") : sendSms(mobile, 0);
            case "sendRecoverSMSCode":
                return user == null ? fail(204, "用户不存在") : sendSms(mobile, user.wx ? 1 : 0);
            case "register": {
                if (user != null) return fail(202, "用户已存在");
                user = new Data.User();
                user.mobile = mobile;
                user.user_no = BackendServer.serial("U");
                user.user_name = "";
                user.cert_no = "";
                user.birthday = "2000-01-01";
                user.balance = BackendServer.money(0);
                data.users.add(user);
                return setPasswordAndQuestion(user, p);
            }
        }
        if (user == null) return fail(204, "用户不存在");
        switch (cmd) {
            case "login":
                return !user.pwd.equals(p.get("pwd")) ? fail(201, "密码错误") : ok("id", mobile,
                        "my_msg", user.msg, "my_assets", user.balance,
                        "my_orders", map("total", count(user, 0), "num", count(user, 1)),
                        "my_phy_exam", map("total", count(user, 2), "num", count(user, 3)),
                        "my_health_ins", map("total", count(user, 4), "num", count(user, 5)));
            case "initWxAccount":
                return user.wx ? setPasswordAndQuestion(user, p) : fail(1, "不是微信账户");
            case "loadRecoverAnswer": {
                if (user.quId == 0) return fail(1, "未设置密保问题");
                List<String> answers = new ArrayList<>();
                for (String word : data.answerWords) if (!word.equals(user.answer) && answers.size() < 15) answers.add(word);
                answers.add(user.answer);
                Collections.shuffle(answers, random);
                return ok("recover", map("qu_text", question(user.quId), "ans_items", answers, "limit", user.recoverLimit));
            }
            case "resetPwd":
                if (user.recoverLimit <= 0) return fail(301, "验证次数已用完");
                if (!user.answer.equals(p.get("answer"))) {
                    user.recoverLimit--;
                    return fail(1, "密保答案错误");
                }
                user.pwd = p.get("newPwd");
                user.recoverLimit = 3;
                return ok("pwd_info", map("qu_text", question(user.quId), "answer", user.answer, "new_pwd", user.pwd));
            case "loadUserInfo":
                return ok("user_info", map("user_no", user.user_no, "user_name", user.user_name, "cert_type", user.cert_type,
                        "cert_no", user.cert_no, "male", user.male, "marry", user.marry, "birthday", user.birthday));
            case "updateUserInfo":
                user.user_name = p.get("userName");
                user.cert_type = Integer.parseInt(p.get("certType"));
                user.cert_no = p.get("certNo");
                user.marry = Integer.parseInt(p.get("marry"));
                user.male = Integer.parseInt(p.get("male"));
                user.birthday = p.get("birthday");
                return ok();
            case "modifyPwd":
                if (!user.pwd.equals(p.get("originalPwd"))) return fail(201, "原密码错误");
                user.pwd = p.get("newPwd");
                return ok();
        }
        return fail(1, "参数错误");
    }

    private Map<String, Object> sendSms(String mobile, int isWx) {
        int sends = data.smsSends.getOrDefault(mobile, 0);
        if (sends >= SMS_SENDS) return fail(301, "超出限制");
        String code = String.format("%06d", random.nextInt(1000000));
        data.smsSends.put(mobile, sends + 1);
        data.smsCodes.put(mobile, code);
        data.lastSmsCode = code;
        BackendServer.log("SMS to " + mobile + ": 您的短信密码是 " + code);
        return ok("id", mobile, "code", code, "limit", SMS_SENDS - sends - 1, "is_wx", isWx);
    }

    /** register and initWxAccount: the password, the question and its answer of the account */
    private Map<String, Object> setPasswordAndQuestion(Data.User user, Map<String, String> p) {
        user.pwd = p.get("pwd");
        user.quId = Integer.parseInt(p.get("quId"));
        user.answer = p.get("answer");
        user.wx = false;
        return ok("id", user.mobile, "pwd", user.pwd, "question", question(user.quId), "answer", user.answer,
                "pwd_info", map("qu_text", question(user.quId), "answer", user.answer, "new_pwd", user.pwd));
    }

    private String question(int quId) {
        return quId >= 1 && quId <= data.questions.size() ? data.questions.get(quId - 1) : "";
    }

    /** 0 orders, 1 unpaid orders, 2 cards, 3 unused cards, 4 policies, 5 valid policies */
    private int count(Data.User user, int what) {
        int n = 0;
        if (what < 2) {
            for (Data.Order order : data.orders) {
                if (order.mobile.equals(user.mobile) && !order.recharge && (what == 0 || !order.paid)) n++;
            }
        } else if (what < 4) {
            for (Data.Card card : data.cards) {
                if (user.mobile.equals(card.owner) && (what == 2 || card.card_stat != 6)) n++;
            }
        } else {
            Data.Person person = data.person(user.user_name, user.cert_no);
            if (person != null) n = person.valid.size() + (what == 4 ? person.invalid.size() : 0);
        }
        return n;
    }
}
