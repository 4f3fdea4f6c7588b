/*
 * Robolectric tests of the account screens against the backend that AppTest holds. They type into
 * fields, read the captcha from its three labels and tap only enabled views, waiting on tip texts,
 * closing screens or backend request counts. Pages are found by fragment class, directly in
 * LoginActivity or as children of its register and recover wizard fragments. Shared state is
 * MyInfos' login, the saved login.json, and LoginFragment's static triesLeft, which one test
 * changes by reflection and restores. leaveAfter holds the backend's monitor so that answers
 * cannot arrive until the screen has been left.
 */
package com.briteza.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briteza.app.AppTest;
import com.briteza.app.HomeActivity;
import com.briteza.app.HomeTabsActivity;
import com.briteza.app.MyInfoFragment;
import com.briteza.app.R;
import com.briteza.app.WebViewActivity;
import com.briteza.app.ins.VerifyInsActivity;
import com.briteza.app.my.logon.RegisterInfoFragment;
import com.briteza.app.my.logon.SetPasswordFragment;
import com.briteza.app.my.logon.SetSecureQAFragment;
import com.briteza.app.my.pe.MyPhyExamActivity;
import com.briteza.app.my.recover.VerifySecureQAFragment;
import com.briteza.app.um.ModifyPasswordActivity;
import com.briteza.app.um.ModifyUserInfoActivity;
import com.briteza.app.um.UserInfoActivity;
import com.briteza.app.utils.MyInfos;
import com.dradator.utils.tools.JBufferFile;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The account: log in, register and recover the password (LoginActivity's pages), the user's
 * information (UserInfoActivity and its two editors, log out) and my summary (MyInfoFragment).
 */
public class AccountTest extends AppTest {
    /**
     * The application whose shadow records started activities and whose files directory holds
     * login.json.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loginFromAGateSavesTheLoginAndOpensTheScreenWithItsExtras() {
        loggedOut();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A logged-out tap on report_lbl must open LoginActivity as a gate instead of the report
        // screen.
        tap(home.findViewById(android.R.id.content), R.id.report_lbl);
        Intent gate = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());

        // The gate intent itself, extras included, builds the login screen.
        LoginActivity login = open(gate);
        logIn(login, "13900000001", "pass01");

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // After login the gate's target opens with its URL followed directly by the mobile.
        assertEquals(gate.getStringExtra("_LOAD_URL_KEY_") + "13900000001", next.getStringExtra("_LOAD_URL_KEY_"));
        assertTrue(MyInfos.isLogin());
        assertEquals("13900000001", MyInfos.instance().mobile);
        // The login is saved to login.json with the password in it.
        JsonObject saved = savedLogin();
        assertEquals("13900000001", saved.get("mobile").getAsString());
        assertEquals("pass01", saved.get("password").getAsString());
    }

    @Test
    public void loginOfAnUnknownMobileSaysNotRegistered() {
        loggedOut();
        View page = page(open(new Intent(app, LoginActivity.class)), LoginFragment.class);
        type(page, R.id.mobile, "13900000999");
        type(page, R.id.password, "secret9");
        type(page, R.id.valid_code, captcha(page));
        tap(page, R.id.btn_login);

        idleUntil(() -> text(page, R.id.tips).equals("该手机号未注册"));
        // A refused login clears the password field.
        assertEquals("", text(page, R.id.password));
    }

    @Test
    public void aNetworkFailureAtLoginShowsItsText() {
        loggedOut();
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        View page = page(login, LoginFragment.class);
        type(page, R.id.mobile, "13900000001");
        type(page, R.id.password, "secret9");
        type(page, R.id.valid_code, captcha(page));
        // Offline is set only after typing, so the captcha the page already shows is not affected.
        backend.setOffline(true);
        try {
            tap(page, R.id.btn_login);
            idleUntil(() -> text(page, R.id.tips).equals("网络连接失败，请检查网络"));
        } finally {
            // The finally block turns the network back on even when the wait fails.
            backend.setOffline(false);
        }
        // A network failure leaves the screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void anErrorPageAtLoginShowsTheNetworkText() {
        loggedOut();
        View page = page(open(new Intent(app, LoginActivity.class)), LoginFragment.class);
        type(page, R.id.mobile, "13900000001");
        type(page, R.id.password, "secret9");
        type(page, R.id.valid_code, captcha(page));
        // An error page gets the same tip as no network.
        backend.setBroken(true);
        tap(page, R.id.btn_login);
        idleUntil(() -> text(page, R.id.tips).equals("网络连接失败，请检查网络"));
    }

    @Test
    public void threeWrongPasswordsBringTheCaptchaThatMustBeMatched() throws Exception {
        // triesLeft is static (read with getInt(null)), so a change to it outlives this test and
        // must be undone in the finally block.
        Field limit = LoginFragment.class.getDeclaredField("triesLeft");
        limit.setAccessible(true);
        int before = limit.getInt(null);
        try {
            // Three tries whatever its default, so three wrong passwords reach the captcha.
            limit.setInt(null, 3);
            loggedOut();
            LoginActivity login = open(new Intent(app, LoginActivity.class));
            View page = page(login, LoginFragment.class);
            View frame = page.findViewById(R.id.frame_valid_code);
            type(page, R.id.mobile, "13900000001");
            type(page, R.id.password, "wrong1");
            // Each wrong login lowers triesLeft: 3 to 2, to 1, to 0; the captcha frame stays GONE
            // before each of the three taps.
            for (int left = 2; left >= 0; left--) {
                assertEquals(View.GONE, frame.getVisibility());
                tap(page, R.id.btn_login);
                final int expected = left;
                idleUntil(() -> intOf(limit) == expected);
                // Only while tries are left does the plain wrong-password tip show; at 0 the
                // captcha tip replaces it.
                if (left > 0) assertEquals("密码错误", text(page, R.id.tips));
            }
            assertEquals(View.VISIBLE, frame.getVisibility());
            assertEquals("密码错误次数过多，请输入验证码", text(page, R.id.tips));

            type(page, R.id.password, "pass01");
            type(page, R.id.valid_code, "???");
            tap(page, R.id.btn_login);
            // The wrong captcha is refused on the spot, with no answer awaited.
            assertEquals("验证码错误", text(page, R.id.tips));
            assertFalse(login.isFinishing());

            // With the right captcha and password the same screen now logs in.
            logIn(login, "13900000001", "pass01");
        } finally {
            limit.setInt(null, before);
        }
    }

    @Test
    public void registerVerifiesTheMobileSetsPasswordAndQuestionAndLogsIn() {
        loggedOut();
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        tapTab(login, "注册");
        Fragment logon = fragment(login.getSupportFragmentManager(), LogonFragment.class);
        View step = page(logon, com.briteza.app.my.logon.ValidMobileFragment.class);
        String code = sendSms(step, "13900000100");
        // After the first SMS, two sends remain.
        assertEquals("2", text(step, R.id.chance));
        TextView sms = step.findViewById(R.id.btn_sms);
        idleUntil(() -> !sms.isEnabled());
        // Once sent, the SMS button is disabled and counts down with a two-digit number of
        // seconds.
        assertTrue(sms.getText().toString(), sms.getText().toString().matches("请等待 \\d\\d 秒"));
        type(step, R.id.sms_pwd, code);
        tap(step, R.id.btn_step_next);
        assertEquals("第二步：设置登录密码", text(logon.getView(), R.id.step_title));

        step = page(logon, SetPasswordFragment.class);
        type(step, R.id.password, "regpw1");
        type(step, R.id.password_again, "regpw2");
        tap(step, R.id.btn_step_next);
        assertEquals("两次输入的密码不一致", text(step, R.id.tips));
        // Mismatched passwords clear the repeat field and leave the wizard on the same step.
        assertEquals("", text(step, R.id.password_again));
        assertEquals("第二步：设置登录密码", text(logon.getView(), R.id.step_title));
        type(step, R.id.password_again, "regpw1");
        tap(step, R.id.btn_step_next);
        assertEquals("第三步：设置密保问题", text(logon.getView(), R.id.step_title));

        chooseQuestion(page(logon, SetSecureQAFragment.class), "你父亲的名字是？", "张大");
        // The last step waits for the register answer.
        idleUntil(() -> text(logon.getView(), R.id.step_title).equals("注册成功"));
        step = page(logon, RegisterInfoFragment.class);
        // The summary page repeats what was entered in each step.
        assertEquals("13900000100", text(step, R.id.mobile));
        assertEquals("regpw1", text(step, R.id.password));
        assertEquals("你父亲的名字是？", text(step, R.id.question));
        assertEquals("张大", text(step, R.id.answer));
        tap(step, R.id.btn_step_next);

        // Its Next ends the login screen with the new account logged in.
        assertTrue(login.isFinishing());
        assertTrue(MyInfos.isLogin());
        assertEquals("13900000100", MyInfos.instance().mobile);
        assertEquals("regpw1", savedLogin().get("password").getAsString());
        // the stand-in holds the new account: it logs in with the new password
        logIn(open(new Intent(app, LoginActivity.class)), "13900000100", "regpw1");
    }

    @Test
    public void registeringAMobileThatExistsIsRefused() {
        loggedOut();
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        tapTab(login, "注册");
        View step = page(fragment(login.getSupportFragmentManager(), LogonFragment.class),
                com.briteza.app.my.logon.ValidMobileFragment.class);
        type(step, R.id.mobile, "13900000001");
        type(step, R.id.valid_code, captcha(step));
        tap(step, R.id.btn_sms);
        // A mobile that exists is refused at the SMS send, before any code goes out.
        idleUntil(() -> text(step, R.id.tips).equals("该手机号已注册"));
    }

    @Test
    public void aFourthSmsOfTheDayIsRefused() {
        loggedOut();
        // Counts go 1 to 4: the chance shown is 3 - sent kept at least 0, so 2, 1, 0 and then 0
        // again with the limit tip.
        for (int sent = 1; sent <= 4; sent++) {
            // each send from a fresh screen, as a user who comes back after the countdown
            LoginActivity login = open(new Intent(app, LoginActivity.class));
            tapTab(login, "注册");
            View step = page(fragment(login.getSupportFragmentManager(), LogonFragment.class),
                    com.briteza.app.my.logon.ValidMobileFragment.class);
            String before = text(step, R.id.tips);
            type(step, R.id.mobile, "13900000101");
            type(step, R.id.valid_code, captcha(step));
            tap(step, R.id.btn_sms);
            // Waits for the tip to change from its value on the fresh screen, which catches each
            // new answer.
            idleUntil(() -> !text(step, R.id.tips).equals(before));
            assertEquals(sent < 4 ? "短信密码已发送，请注意查收" : "短信发送次数已达上限", text(step, R.id.tips));
            assertEquals(String.valueOf(Math.max(0, 3 - sent)), text(step, R.id.chance));
        }
    }

    @Test
    public void recoverWithTheRightAnswerSetsTheNewPassword() {
        loggedOut();
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        tapTab(login, "找回密码");
        Fragment recover = fragment(login.getSupportFragmentManager(), RecoverPwdFragment.class);
        View step = page(recover, com.briteza.app.my.recover.ValidMobileFragment.class);
        type(step, R.id.mobile, "13900000998");
        type(step, R.id.valid_code, captcha(step));
        tap(step, R.id.btn_sms);
        // An unknown mobile is refused at the SMS send.
        idleUntil(() -> text(step, R.id.tips).equals("该手机号未注册"));

        // the SMS button now counts down: the registered mobile is sent from a fresh screen
        login = open(new Intent(app, LoginActivity.class));
        tapTab(login, "找回密码");
        recover = fragment(login.getSupportFragmentManager(), RecoverPwdFragment.class);
        View qa = verifyPage(recover, page(recover, com.briteza.app.my.recover.ValidMobileFragment.class), "13900000005", "你的小学叫什么名字？");
        // Three answers are allowed at first.
        assertEquals("3", text(qa, R.id.limit));
        // a wrong answer first: its error must not hide the later success
        answer(qa, false, "杭州", "newpw5");
        idleUntil(() -> text(qa, R.id.limit).equals("2"));
        assertEquals("密保答案错误", text(qa, R.id.tips));
        answer(qa, true, "杭州", "newpw5");
        idleUntil(() -> text(qa, R.id.tips).startsWith("密码已重置"));
        // The success tip includes the new password.
        assertEquals("密码已重置，新密码：newpw5", text(qa, R.id.tips));

        // logIn switches to the login tab of the same screen and proves the new password works.
        logIn(login, "13900000005", "newpw5");
    }

    @Test
    public void wrongRecoveryAnswersLowerTheLimitUntilTheButtonIsOff() {
        loggedOut();
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        tapTab(login, "找回密码");
        Fragment recover = fragment(login.getSupportFragmentManager(), RecoverPwdFragment.class);
        View qa = verifyPage(recover, page(recover, com.briteza.app.my.recover.ValidMobileFragment.class),
                "13900000006", "你的第一只宠物叫什么？");
        // Each wrong answer lowers the limit: 2, then 1, then 0; the button must still be enabled
        // before each try.
        for (int left = 2; left >= 0; left--) {
            assertTrue(qa.findViewById(R.id.btn_step_next).isEnabled());
            answer(qa, false, "旺财", "newpw6");
            String expected = String.valueOf(left);
            idleUntil(() -> text(qa, R.id.limit).equals(expected));
        }
        // With no tries left the button is disabled and the tip says so.
        assertFalse(qa.findViewById(R.id.btn_step_next).isEnabled());
        assertEquals("密保验证次数已用完", text(qa, R.id.tips));
    }

    @Test
    public void recoverOfAWeChatAccountSetsPasswordAndQuestionThenShowsLogin() {
        loggedOut();
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        tapTab(login, "找回密码");
        Fragment recover = fragment(login.getSupportFragmentManager(), RecoverPwdFragment.class);
        View step = page(recover, com.briteza.app.my.recover.ValidMobileFragment.class);
        // This mobile goes straight from the SMS step to setting a password, with no question to
        // answer.
        type(step, R.id.sms_pwd, sendSms(step, "13900000007"));
        tap(step, R.id.btn_step_next);
        assertEquals("设置登录密码", text(recover.getView(), R.id.step_title));

        View password = page(recover, SetPasswordFragment.class);
        type(password, R.id.password, "wxpw07");
        type(password, R.id.password_again, "wxpw07");
        tap(password, R.id.btn_step_next);
        assertEquals("设置密保问题", text(recover.getView(), R.id.step_title));

        chooseQuestion(page(recover, SetSecureQAFragment.class), "你母亲的名字是？", "李梅");
        android.support.v4.view.ViewPager pager = login.findViewById(R.id.pager);
        // Once the question is set, the screen returns to its first page, the login.
        idleUntil(() -> pager.getCurrentItem() == 0);

        logIn(login, "13900000007", "wxpw07");
    }

    @Test
    public void userInfoShowsTheAccount() {
        loggedInAs("13900000002", "pass02");
        View info = userInfo().get().findViewById(android.R.id.content);
        assertEquals("13900000002", text(info, R.id.mobile));
        // Sex, marriage, birthday and certificate come from the profile of this account.
        assertEquals("女", text(info, R.id.male));
        assertEquals("已婚", text(info, R.id.marry));
        assertEquals("1982-03-04", text(info, R.id.birthday));
        assertEquals("身份证：", text(info, R.id.cert_type));
        assertEquals("110101198203040025", text(info, R.id.cert_no));
    }

    @Test
    public void changedInfoTakesSexAndBirthdayFromTheIdCard() {
        loggedInAs("13900000004", "pass04");
        ActivityController<UserInfoActivity> info = userInfo();
        tap(info.get().findViewById(android.R.id.content), R.id.my_info);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ModifyUserInfoActivity.class.getName(), intent.getComponent().getClassName());
        ModifyUserInfoActivity modify = Robolectric.buildActivity(ModifyUserInfoActivity.class, intent).setup().get();
        View form = modify.findViewById(android.R.id.content);
        // The form fills from an answer; U9004 shows it has arrived.
        idleUntil(() -> text(form, R.id.user_no).equals("U9004"));
        assertEquals("郑四", text(form, R.id.user_name));

        type(form, R.id.user_name, "郑思思");
        tap(form, R.id.radio_id_card);
        type(form, R.id.cert_no, "110101198807080042");
        tap(form, R.id.radio_marry);
        tap(form, R.id.btn_confirm);
        // The form closes once the change is saved.
        idleUntil(modify::isFinishing);
        assertEquals("个人信息修改成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming makes the info screen load the changed account.
        info.pause().resume();
        View shown = info.get().findViewById(android.R.id.content);
        idleUntil(() -> text(shown, R.id.user_name).equals("郑思思"));
        assertEquals("女", text(shown, R.id.male));
        // The expected birthday and sex agree with the number typed: in the national ID layout
        // digits 7 to 14 hold the birth date, and an even 17th digit marks a woman.
        assertEquals("1988-07-08", text(shown, R.id.birthday));
        assertEquals("已婚", text(shown, R.id.marry));
        assertEquals("110101198807080042", text(shown, R.id.cert_no));
    }

    @Test
    public void changePasswordChecksTheOriginalAndTheRepeat() {
        loggedInAs("13900000003", "pass03");
        tap(userInfo().get().findViewById(android.R.id.content), R.id.usr_password);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ModifyPasswordActivity.class.getName(), intent.getComponent().getClassName());
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
        View form = modify.findViewById(android.R.id.content);
        // The form shows the account's number and mobile without waiting.
        assertEquals("U9003", text(form, R.id.user_no));
        assertEquals("13900000003", text(form, R.id.mobile));

        type(form, R.id.password, "badpw3");
        type(form, R.id.password_new, "newpw3");
        type(form, R.id.password_again, "newpw3");
        tap(form, R.id.btn_confirm);
        // A wrong original password is refused by the backend, hence the wait.
        idleUntil(() -> text(form, R.id.tips).equals("原密码错误"));

        type(form, R.id.password, "pass03");
        type(form, R.id.password_again, "newpw4");
        tap(form, R.id.btn_confirm);
        // A mismatched repeat is caught at once, before any request, and clears the repeat field.
        assertEquals("两次输入的新密码不一致", text(form, R.id.tips));
        assertEquals("", text(form, R.id.password_again));

        type(form, R.id.password_again, "newpw3");
        tap(form, R.id.btn_confirm);
        idleUntil(modify::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The old account must now log in with the new password.
        logIn(open(new Intent(app, LoginActivity.class)), "13900000003", "newpw3");
    }

    @Test
    public void logOutClearsTheLoginAndOpensLogin() {
        loggedInAs("13900000001", "pass01");
        UserInfoActivity info = userInfo().get();
        tap(info.findViewById(android.R.id.content), R.id.exit_login);

        assertTrue(info.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // After logout the login screen opens with no CLAZZ_KEY extra, so no screen follows the
        // next login.
        assertFalse(next.hasExtra(HomeActivity.CLAZZ_KEY));
        assertFalse(MyInfos.isLogin());
        // The saved login keeps its keys, with both values emptied.
        assertEquals("", savedLogin().get("mobile").getAsString());
        assertEquals("", savedLogin().get("password").getAsString());
    }

    @Test
    public void summaryShowsTheCountsOfTheLoginAnswerAndOpensItsRows() {
        loggedInAs("13900000002", "pass02");
        // MyInfos outlives a test: an earlier login's values must not pass for this one's
        MyInfos.instance().msg = 0;
        MyInfos.instance().assets = "0.0";
        View page = summary();
        idleUntil(() -> text(page, R.id.msg).equals("9"));
        assertEquals("13900000002", text(page, R.id.mobile));
        assertEquals("88.00", text(page, R.id.assets));
        assertEquals("2", text(page, R.id.orders_total));
        assertEquals("1", text(page, R.id.orders_num));
        assertEquals("3", text(page, R.id.phy_exam_total));
        assertEquals("2", text(page, R.id.phy_exam_num));
        assertEquals("4", text(page, R.id.health_ins_total));
        assertEquals("1", text(page, R.id.health_ins_num));

        // When logged in, the three rows open info, physical exams and insurance verification.
        assertRowsOpen(page, UserInfoActivity.class, MyPhyExamActivity.class, VerifyInsActivity.class);
    }

    @Test
    public void summaryRowsGoThroughLoginWhenLoggedOut() {
        loggedOut();
        View page = summary();
        // When logged out, each row goes to LoginActivity instead.
        assertRowsOpen(page, LoginActivity.class, LoginActivity.class, LoginActivity.class);
    }

    @Test
    public void leavingLoginBeforeTheLoginAnswerIsQuiet() {
        ActivityController<LoginActivity> screen = loginScreen();
        View page = page(screen.get(), LoginFragment.class);
        type(page, R.id.mobile, "13900000001");
        type(page, R.id.password, "pass01");
        type(page, R.id.valid_code, captcha(page));
        // One answer, the login's, is held back until the screen has gone.
        leaveAfter(screen, 1, () -> tap(page, R.id.btn_login));
    }

    @Test
    public void leavingLoginWhileTheRegisterQuestionsLoadIsQuiet() {
        loggedOut();
        // No screen is passed, since the step both builds and leaves it inside the lock; the one
        // answer is the register questions'.
        leaveAfter(null, 1, () -> leave(Robolectric.buildActivity(LoginActivity.class).setup()));
    }

    @Test
    public void leavingRegisterBeforeTheSmsAnswerIsQuiet() {
        ActivityController<LoginActivity> screen = loginScreen();
        tapTab(screen.get(), "注册");
        View step = page(fragment(screen.get().getSupportFragmentManager(), LogonFragment.class),
                com.briteza.app.my.logon.ValidMobileFragment.class);
        type(step, R.id.mobile, "13900000103");
        type(step, R.id.valid_code, captcha(step));
        leaveAfter(screen, 1, () -> tap(step, R.id.btn_sms));
    }

    @Test
    public void leavingRecoverBeforeTheSmsAnswerIsQuiet() {
        ActivityController<LoginActivity> screen = loginScreen();
        tapTab(screen.get(), "找回密码");
        View step = page(fragment(screen.get().getSupportFragmentManager(), RecoverPwdFragment.class),
                com.briteza.app.my.recover.ValidMobileFragment.class);
        type(step, R.id.mobile, "13900000997");
        type(step, R.id.valid_code, captcha(step));
        leaveAfter(screen, 1, () -> tap(step, R.id.btn_sms));
    }

    @Test
    public void leavingRecoverWhileTheQuestionLoadsIsQuiet() {
        ActivityController<LoginActivity> screen = loginScreen();
        tapTab(screen.get(), "找回密码");
        View step = page(fragment(screen.get().getSupportFragmentManager(), RecoverPwdFragment.class),
                com.briteza.app.my.recover.ValidMobileFragment.class);
        type(step, R.id.sms_pwd, sendSms(step, "13800000002"));
        leaveAfter(screen, 1, () -> tap(step, R.id.btn_step_next));
    }

    @Test
    public void anErrorPageAtUserInfoLeavesItEmpty() {
        loggedInAs("13900000002", "pass02");
        backend.setBroken(true);
        int before = backend.requests();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // One answer is awaited so the empty name reflects the error page, not a load in progress.
        idleUntilAnswered(before + 1);
        assertEquals("", text(info, R.id.user_name));
        // The error leaves the screen open.
        assertFalse(info.isFinishing());
    }

    @Test
    public void leavingTheSummaryBeforeItsAnswerIsQuiet() {
        loggedInAs("13900000002", "pass02");
        leaveAfter(null, 3, () -> leave(Robolectric.buildActivity(HomeTabsActivity.class).setup())); // ads, categories, login
    }

    // ---- helpers ----

    private ActivityController<UserInfoActivity> userInfo() {
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class).setup();
        View shown = info.get().findViewById(android.R.id.content);
        // The name fills once the account answer has arrived.
        idleUntil(() -> !text(shown, R.id.user_name).isEmpty());
        return info;
    }

    /** My summary: page 1 of the tabbed home. */
    private View summary() {
        HomeTabsActivity home = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(0);
        // Tab 1 of the home strip is the summary.
        strip.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(home.getSupportFragmentManager(), MyInfoFragment.class).getView();
    }

    private void assertRowsOpen(View page, Class<?> info, Class<?> phyExam, Class<?> healthIns) {
        int[] rows = {R.id.layout_my_info, R.id.layout_my_phy_exam, R.id.layout_my_health_ins};
        Class<?>[] opens = {info, phyExam, healthIns};
        for (int i = 0; i < rows.length; i++) {
            // Each tap starts one activity; getNextStartedActivity takes it, so the next row is
            // checked against its own intent.
            tap(page, rows[i]);
            assertEquals(opens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }


    /** The login screen of a logged-out user, once the register page's questions have arrived. */
    private ActivityController<LoginActivity> loginScreen() {
        loggedOut();
        int before = backend.requests();
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        // One answer is awaited, the register page's questions, so the tests that use this screen
        // count from a quiet backend.
        idleUntilAnswered(before + 1);
        return screen;
    }

    /**
     * Does the step, leaves the screen (if given) before any answer arrives, then lets the step's
     * answers arrive. The stand-in answers under its own lock, so holding it holds them back.
     */
    private void leaveAfter(ActivityController<?> screen, int answers, Runnable step) {
        // The count is taken before the lock, so the answers triggered by the step are all
        // counted.
        int before = backend.requests();
        synchronized (backend) {
            // While this thread holds the backend's monitor, the step's requests go out but cannot
            // be answered.
            step.run();
            if (screen != null) leave(screen);
        }
        // After the lock is released, the held answers arrive at a screen already left.
        idleUntilAnswered(before + answers);
    }

    private static LoginActivity open(Intent intent) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Running the looper lets the work posted during setup run before the caller reads the
        // pages.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** Logs in on the login page of this screen and waits until the screen closes. */
    private void logIn(LoginActivity login, String mobile, String password) {
        // The screen may show the register or recover tab, so the login tab is chosen first.
        tapTab(login, "登录");
        View page = page(login, LoginFragment.class);
        type(page, R.id.mobile, mobile);
        type(page, R.id.password, password);
        type(page, R.id.valid_code, captcha(page));
        tap(page, R.id.btn_login);
        try {
            idleUntil(login::isFinishing);
        } catch (AssertionError x) {
            // A timed-out wait is rethrown with the page's tip, which tells why the login was
            // refused.
            throw new AssertionError("login refused: " + text(page, R.id.tips));
        }
    }

    /** Types the mobile and the captcha on an SMS page, sends, and returns the code the stand-in sent. */
    private String sendSms(View step, String mobile) {
        type(step, R.id.mobile, mobile);
        type(step, R.id.valid_code, captcha(step));
        tap(step, R.id.btn_sms);
        // Only this tip means the code went out; lastSmsCode then gives the code sent to that
        // mobile.
        idleUntil(() -> text(step, R.id.tips).equals("短信密码已发送，请注意查收"));
        return backend.lastSmsCode(mobile);
    }

    /** Recovery page 0 → page 1 for a mobile; waits for the account's question. */
    private View verifyPage(Fragment recover, View step, String mobile, String question) {
        type(step, R.id.sms_pwd, sendSms(step, mobile));
        tap(step, R.id.btn_step_next);
        // child returns null until the question page is added, where fragment would fail at once.
        idleUntil(() -> child(recover.getChildFragmentManager(), VerifySecureQAFragment.class) != null);
        View qa = page(recover, VerifySecureQAFragment.class);
        // The question text fills from an answer, so it is awaited too.
        idleUntil(() -> text(qa, R.id.question).equals(question));
        return qa;
    }

    /** Checks the right answer (or any wrong one), types the new password and sends. */
    private static void answer(View qa, boolean right, String answer, String password) {
        for (int i = 1; i <= 16; i++) {
            View cell = qa.findViewById(qaId(i));
            // With right true the cell equal to the answer is tapped; with right false the first
            // cell that differs from it.
            if (((TextView) cell).getText().toString().equals(answer) == right) {
                tap(qa, qaId(i));
                break;
            }
        }
        type(qa, R.id.password, password);
        tap(qa, R.id.btn_step_next);
    }

    /** Waits for the 16 questions, checks one, types the answer and sends. */
    private static void chooseQuestion(View step, String question, String answer) {
        // The first question's text shows that all 16 have arrived.
        idleUntil(() -> text(step, R.id.qa_1).equals("你的出生地是哪里？"));
        for (int i = 1; i <= 16; i++) {
            // Every cell matching the question is tapped; there is no break.
            if (text(step, qaId(i)).equals(question)) tap(step, qaId(i));
        }
        // The answer field is enabled only after a question is checked.
        assertTrue(step.findViewById(R.id.answer).isEnabled());
        type(step, R.id.answer, answer);
        tap(step, R.id.btn_step_next);
    }

    private static int qaId(int i) {
        // Maps 1 to 16 onto the cell ids; any other value throws ArrayIndexOutOfBoundsException.
        return new int[]{R.id.qa_1, R.id.qa_2, R.id.qa_3, R.id.qa_4, R.id.qa_5, R.id.qa_6, R.id.qa_7, R.id.qa_8,
                R.id.qa_9, R.id.qa_10, R.id.qa_11, R.id.qa_12, R.id.qa_13, R.id.qa_14, R.id.qa_15, R.id.qa_16}[i - 1];
    }

    private static void tapTab(LoginActivity login, String title) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) login.findViewById(R.id.tabs)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Tabs are matched by their title text, which assumes each is a TextView.
            if (((TextView) strip.getChildAt(i)).getText().toString().equals(title)) {
                strip.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // An unknown title fails the test instead of tapping nothing.
        throw new AssertionError("no tab " + title);
    }

    private static View page(LoginActivity login, Class<? extends Fragment> type) {
        return fragment(login.getSupportFragmentManager(), type).getView();
    }

    private static View page(Fragment wizard, Class<? extends Fragment> type) {
        return fragment(wizard.getChildFragmentManager(), type).getView();
    }

    private static Fragment fragment(FragmentManager fm, Class<? extends Fragment> type) {
        Fragment found = child(fm, type);
        // Fails when the fragment is absent; child returns null instead, for waiting.
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    private static Fragment child(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment each : fm.getFragments()) if (type.isInstance(each)) return each;
        return null;
    }

    private static String captcha(View page) {
        View button = page.findViewById(R.id.btn_refresh_valid_code);
        // The captcha is the text of the three labels on the refresh button, read left, middle,
        // right.
        return text(button, R.id.tv_left) + text(button, R.id.tv_mid) + text(button, R.id.tv_right);
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Clicks as a finger, which a disabled view refuses, then lets the looper run (ButterKnife takes no second click before it has). */
    private static void tap(View root, int id) {
        // The failure message names the view by its resource entry name.
        assertTrue("disabled: " + root.getResources().getResourceEntryName(id), root.findViewById(id).isEnabled());
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int intOf(Field field) {
        try {
            // null is passed as the instance because the field is static.
            return field.getInt(null);
        } catch (IllegalAccessException x) {
            throw new AssertionError(x);
        }
    }

    private JsonObject savedLogin() {
        String json = JBufferFile.load(app.getFilesDir(), "login.json");
        // JBufferFile.load must return text, or there is nothing saved to parse.
        assertTrue(json != null);
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
