/*
 * Robolectric tests of the physical-exam card screens: the unused and used card pages, a card's
 * details and report, checking a typed card number, giving a card to another mobile, and a card's
 * product items. Tests log in as fixed users, build the activity, wait on views filled by backend
 * answers, and check both the screen and the activity the app starts next. Several results are
 * confirmed outside the app by posting a loadPhy form over plain HTTP and parsing the answer with
 * Gson. The last tests leave a screen while its request is still pending and then wait for that
 * request to be answered.
 */
package com.briteza.app.my.pe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briteza.app.AppTest;
import com.briteza.app.R;
import com.briteza.app.WebViewActivity;
import com.briteza.app.pe.PEBookingActivity;
import com.briteza.app.pe.PECardDonationActivity;
import com.briteza.app.pe.PECardDonationTipsActivity;
import com.briteza.app.pe.cm.PEApptCancelActivity;
import com.briteza.app.pe.details.PECardDetailsActivity;
import com.briteza.server.web.utils.bean.MyPhyExamBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** My cards, their details and report, checking a card, giving a card away, a card's items. */
public class CardTest extends AppTest {

    @Test
    public void myCardsListTheUnusedWithTheirButtonsAndTheUsedWithTheirReports() throws Exception {
        loggedInAs("13600000001", "123456");
        MyPhyExamActivity activity = Robolectric.buildActivity(MyPhyExamActivity.class, new Intent()).setup().get();
        ListView unused = listOf(activity, UnusedPhyExamFragment.class);
        ListView used = listOf(activity, UsedPhyExamFragment.class);
        // The two pages load separately, so both counts are awaited together.
        idleUntil(() -> unused.getCount() == 4 && used.getCount() == 2);

        // Each string is the row's state text followed by the labels of its visible buttons, as
        // built by rowStateAndButtons.
        assertEquals("待预约 预约 转赠", rowStateAndButtons(row(unused, "PE2026360001")));
        assertEquals("预约成功 修改预约 取消预约", rowStateAndButtons(row(unused, "PE2026360002")));
        assertEquals("建议更换体检中心 修改地点 取消预约", rowStateAndButtons(row(unused, "PE2026360003")));
        assertEquals("建议更换体检时间 修改时间 取消预约", rowStateAndButtons(row(unused, "PE2026360004")));
        tapRow(unused, "PE2026360002");
        assertStarted(PECardDetailsActivity.class, "PE2026360002");

        // Card 5 is the user's own used card and card 6 was used by someone else; each shows only
        // its matching result view.
        View own = row(used, "PE2026360005");
        View others = row(used, "PE2026360006");
        assertEquals("2026-06-18", ((TextView) own.findViewById(R.id.used_date)).getText().toString());
        assertEquals(View.INVISIBLE, own.findViewById(R.id.result_others).getVisibility());
        assertEquals(View.INVISIBLE, others.findViewById(R.id.result).getVisibility());
        assertEquals(View.VISIBLE, others.findViewById(R.id.result_others).getVisibility());
        // The click is made on the row the list actually displays, rather than on a fresh adapter
        // view.
        shownRow(used, "PE2026360005").findViewById(R.id.result).performClick();
        Intent report = assertStarted(WebViewActivity.class, null);
        String url = report.getStringExtra("_LOAD_URL_KEY_");
        assertEquals(backend.url + "/public/phscReportQuery.do?action=showReport&cardNo=PE2026360005", url);
        // A null form makes a GET, so this fetches the same report page the web view would load.
        String page = http(url, null);
        assertTrue(page, page.contains("体检卡号：PE2026360005") && page.contains("高端全面体检") && page.contains("未见异常"));
    }

    @Test
    public void cardDetailsShowTheButtonsOfTheCardsState() {
        loggedInAs("13600000001", "123456");
        PECardDetailsActivity booked = details("PE2026360002");
        assertEquals("预约成功", text(booked, R.id.stat_text));
        assertEquals("成功", text(booked, R.id.appt_stat));
        assertEquals("2027-02-10 08:30:00", text(booked, R.id.time));
        assertEquals("北京朝阳体检中心", text(booked, R.id.center_text));
        // A booked card shows exactly modify and cancel.
        assertShown(booked, R.id.btn_modify, R.id.btn_cancel);
        booked.findViewById(R.id.btn_modify).performClick();
        // Modifying reuses the booking screen, told apart by the "modify" extra being true.
        assertTrue(assertStarted(PEBookingActivity.class, "PE2026360002").getBooleanExtra("modify", false));
        booked.findViewById(R.id.btn_cancel).performClick();
        assertStarted(PEApptCancelActivity.class, "PE2026360002");

        PECardDetailsActivity own = details("PE2026360005");
        assertEquals("使用情况", text(own, R.id.title_header));
        assertEquals("本人", text(own, R.id.phy_usr));
        assertEquals("2026-06-18", text(own, R.id.time));
        // A used card of the user shows only the result button.
        assertShown(own, R.id.btn_result);
        own.findViewById(R.id.btn_result).performClick();
        assertEquals(backend.url + "/public/phscReportQuery.do?action=showReport&cardNo=PE2026360005",
                assertStarted(WebViewActivity.class, null).getStringExtra("_LOAD_URL_KEY_"));

        // With no ids, this asserts that card 6 shows none of the four buttons.
        assertShown(details("PE2026360006"));
    }

    @Test
    public void checkingABookableCardOpensItsBooking() {
        ValidPECardActivity activity = checkCard("PE2026360100");
        assertStarted(PEBookingActivity.class, "PE2026360100");
        // After a successful check the screen finishes itself, and the card is then listed for the
        // checking user.
        assertTrue(activity.isFinishing());
        assertTrue(loadPhy("13600000002").contains("PE2026360100"));
    }

    @Test
    public void checkingRefusesAShortAnInvalidAUsedOrABookedCardNumber() {
        // The short number is refused with its own tip text.
        ValidPECardActivity activity = checkCard("PE2026");
        assertEquals(activity.getString(R.string.err_invalid_card_no), text(activity, R.id.tips));
        assertCheckSays(activity, "PE2026369999", R.string.err_pe_card_invalid);
        assertCheckSays(activity, "PE2026360101", R.string.err_pe_card_used);
        assertCheckSays(activity, "PE2026360102", R.string.err_pe_card_status);
        // None of the refused numbers starts another screen or closes the check screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void givingACardAwayMovesItToTheOtherUser() {
        // Both entries of the mobile match, so the donation goes through.
        PECardDonationActivity activity = donate("PE2026360015", "13600000003", "13600000003");
        Intent tips = assertStarted(PECardDonationTipsActivity.class, "PE2026360015");
        assertTrue(activity.isFinishing());
        PECardDonationTipsActivity shown = Robolectric.buildActivity(PECardDonationTipsActivity.class, tips).setup().get();
        assertEquals("入职标准体检", text(shown, R.id.prod_name));
        assertEquals("13600000003", text(shown, R.id.tips_mobile));
        // The card moves from the giver's list to the receiver's.
        assertTrue(loadPhy("13600000003").contains("PE2026360015"));
        assertFalse(loadPhy("13600000002").contains("PE2026360015"));
    }

    @Test
    public void givingACardAwayRefusesMismatchedNumbers() {
        // The two typed numbers differ, so an error shows, nothing starts, and the giver keeps the
        // card.
        PECardDonationActivity activity = donate("PE2026360011", "13600000003", "13600000004");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_info).getVisibility());
        assertEquals("您两次输入的号码不同，请仔细检查", text(activity, R.id.error_info));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(loadPhy("13600000002").contains("PE2026360011"));
    }

    @Test
    public void theCardsItemsAreThoseOfItsProduct() {
        loggedInAs("13600000001", "123456");
        Intent intent = new Intent().putExtra("card_no", "PE2026360002");
        PESubjectDetailsActivity activity = Robolectric.buildActivity(PESubjectDetailsActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        idleUntil(() -> list.getCount() > 0);
        assertEquals("体检项目细则", text(activity, R.id.abc_title));
        assertEquals("年度男士体检", text(activity, R.id.product_title));
        // The product has 7 items, so the last one is at position 6.
        assertEquals(7, list.getCount());
        View last = list.getAdapter().getView(6, null, list);
        assertEquals("前列腺B超", ((TextView) last.findViewById(R.id.item_text)).getText().toString());
        assertEquals("前列腺", ((TextView) last.findViewById(R.id.item_instr)).getText().toString());
    }

    @Test
    public void anErrorPageLeavesMyCardsEmpty() {
        loggedInAs("13600000001", "123456");
        // With the backend broken, both pages stay empty rather than showing stale rows.
        backend.setBroken(true);
        int before = backend.requests();
        MyPhyExamActivity activity = Robolectric.buildActivity(MyPhyExamActivity.class, new Intent()).setup().get();
        idleUntilAnswered(before + 4); // each page at its start and resume
        assertEquals(0, listOf(activity, UnusedPhyExamFragment.class).getCount());
        assertEquals(0, listOf(activity, UsedPhyExamFragment.class).getCount());
    }

    @Test
    public void cardDetailsAnsweredAfterLeavingAreDropped() {
        loggedInAs("13600000001", "123456");
        ActivityController<PECardDetailsActivity> controller = Robolectric.buildActivity(PECardDetailsActivity.class,
                new Intent().putExtra("card_no", "PE2026360002")).setup();
        // Waits for the first load to land before counting requests, so only the reload is
        // counted.
        idleUntil(() -> text(controller.get(), R.id.card_no).equals("PE2026360002"));
        int before = backend.requests();
        controller.pause().resume(); // back on the screen, which loads the card again, and off at once
        // The test has no assertion after this; it passes when the answer that arrives after
        // leaving is handled without an error.
        leave(controller);
        idleUntilAnswered(before + 1);
    }

    @Test
    public void theCardsItemsAnsweredAfterLeavingAreDropped() {
        loggedInAs("13600000001", "123456");
        int before = backend.requests();
        // The screen is resumed without being made visible, and its request is left pending when
        // it closes.
        leave(Robolectric.buildActivity(PESubjectDetailsActivity.class, new Intent().putExtra("card_no", "PE2026360002")).create().start().resume());
        idleUntilAnswered(before + 1);
    }

    @Test
    public void aCardCheckAnsweredAfterLeavingIsDropped() throws Exception {
        loggedInAs("13600000002", "123456");
        int before = backend.requests();
        ActivityController<ValidPECardActivity> controller = Robolectric.buildActivity(ValidPECardActivity.class, new Intent()).setup();
        ((EditText) controller.get().findViewById(R.id.card_no)).setText("PE2026369999");
        controller.get().findViewById(R.id.btn_step_next).performClick();
        while (backend.requests() < before + 1) Thread.sleep(20); // the request has gone, with the number as typed
        leave(controller);
        idleUntilAnswered(before + 1);
    }

    /**
     * Every check is made as the same user, so loadPhy of that mobile shows a card added by a
     * check.
     */
    private static ValidPECardActivity checkCard(String cardNo) {
        loggedInAs("13600000002", "123456");
        ValidPECardActivity activity = Robolectric.buildActivity(ValidPECardActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.card_no)).setText(cardNo);
        activity.findViewById(R.id.btn_step_next).performClick();
        return activity;
    }

    private static void assertCheckSays(ValidPECardActivity activity, String cardNo, int message) {
        // A condition that holds at once, placed before the number is changed for the next check.
        idleUntil(() -> true);
        ((EditText) activity.findViewById(R.id.card_no)).setText(cardNo);
        activity.findViewById(R.id.btn_step_next).performClick();
        // Waits until the tip shows the text of the given string resource.
        idleUntil(() -> text(activity, R.id.tips).equals(activity.getString(message)));
    }

    /**
     * Logs in as the giving user, waits for the card number to appear, then types the mobile twice
     * and confirms.
     */
    private static PECardDonationActivity donate(String cardNo, String mobile, String again) {
        loggedInAs("13600000002", "123456");
        Intent intent = new Intent().putExtra("card_no", cardNo);
        PECardDonationActivity activity = Robolectric.buildActivity(PECardDonationActivity.class, intent).setup().get();
        idleUntil(() -> text(activity, R.id.card_no).equals(cardNo));
        ((EditText) activity.findViewById(R.id.donee_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.mobile_again)).setText(again);
        activity.findViewById(R.id.donation_confirm).performClick();
        return activity;
    }

    /**
     * Callers log in first; the helper only waits until the card number is shown.
     */
    private static PECardDetailsActivity details(String cardNo) {
        Intent intent = new Intent().putExtra("card_no", cardNo);
        PECardDetailsActivity activity = Robolectric.buildActivity(PECardDetailsActivity.class, intent).setup().get();
        idleUntil(() -> text(activity, R.id.card_no).equals(cardNo));
        return activity;
    }

    /** Of the four buttons of the details screen, exactly these are shown. */
    private static void assertShown(Activity activity, int... ids) {
        // Counting every visible button and then checking each listed one proves exactly the
        // listed set, e.g. for modify and cancel the count must be 2.
        int shown = 0;
        for (int id : new int[]{R.id.btn_booking, R.id.btn_cancel, R.id.btn_modify, R.id.btn_result}) {
            if (activity.findViewById(id).getVisibility() == View.VISIBLE) shown++;
        }
        assertEquals(ids.length, shown);
        for (int id : ids) assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
    }

    private static ListView listOf(FragmentActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // getView is the fragment's root view, so the page must be attached, or this fails.
            if (page.isInstance(fragment)) return fragment.getView().findViewById(R.id.list_view);
        }
        // The page must be among the activity's fragments.
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    private static int position(ListView list, String cardNo) {
        // A linear scan that builds each row until its card number matches.
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (cardNo.equals(((TextView) row.findViewById(R.id.card_no)).getText().toString())) return i;
        }
        throw new AssertionError(cardNo + " not listed");
    }

    private static View row(ListView list, String cardNo) {
        return list.getAdapter().getView(position(list, cardNo), null, list);
    }

    /** The row of a card as the list shows it, scrolled to it. */
    private static View shownRow(ListView list, String cardNo) {
        // setSelection scrolls the list, and its children are only rebuilt later, so the search
        // below waits for a child bearing the number.
        list.setSelection(position(list, cardNo));
        View[] row = new View[1];
        idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                row[0] = list.getChildAt(i);
                if (cardNo.equals(((TextView) row[0].findViewById(R.id.card_no)).getText().toString())) return true;
            }
            return false;
        });
        // row[0] holds the last child checked, which is the match because the wait ended only when
        // one matched.
        return row[0];
    }

    private static void tapRow(ListView list, String cardNo) {
        int position = position(list, cardNo);
        // The position is also passed as the item id.
        list.performItemClick(row(list, cardNo), position, position);
    }

    /** The state text of a row of unused cards, then the labels of the buttons it shows. */
    private static String rowStateAndButtons(View row) {
        // For example, "待预约 预约 转赠" means reserve and card_donation were the visible buttons;
        // labels follow the fixed order of the array.
        StringBuilder shown = new StringBuilder(((TextView) row.findViewById(R.id.stat_text)).getText());
        for (int id : new int[]{R.id.reserve, R.id.modify_no_suggest, R.id.modify_place, R.id.modify_time,
                R.id.card_donation, R.id.modify, R.id.cancel}) {
            TextView button = row.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) shown.append(' ').append(button.getText());
        }
        return shown.toString();
    }

    private static Intent assertStarted(Class<? extends Activity> screen, String cardNo) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        // A null card number skips the extra check, as for the report web view.
        if (cardNo != null) assertEquals(cardNo, next[0].getStringExtra("card_no"));
        return next[0];
    }

    /** The card numbers the stand-in lists for a user (loadPhy), unused and used. */
    private String loadPhy(String mobile) {
        // A POST of the mobile to loadPhy; the answer is parsed into the bean used by the app.
        MyPhyExamBean bean = new Gson().fromJson(http(backend.url + "/mobile/phsc.do?cmd=loadPhy", "mobile=" + mobile),
                MyPhyExamBean.class);
        StringBuilder cards = new StringBuilder();
        for (MyPhyExamBean.NotusedEntity card : bean.getNotused()) cards.append(card.getCard_no()).append(' ');
        for (MyPhyExamBean.UsedEntity card : bean.getUsed()) cards.append(card.getCard_no()).append(' ');
        // Each number is followed by a space, unused cards before used ones.
        return cards.toString();
    }

    /** GET the url, or POST the form to it. */
    private static String http(String url, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Only a non-null form turns on output, which makes HttpURLConnection send a POST.
            if (form != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status other than 200 fails the test before the body is read.
            assertEquals(200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException x) {
            // I/O failures become assertion errors, so callers need no throws clause.
            throw new AssertionError(x);
        }
    }
}
