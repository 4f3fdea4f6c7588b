/*
 * Walks the physical-exam booking wizard and the screens around it under Robolectric: cancelling,
 * accepting a suggested place or time, and changing a booking. It then checks the results by
 * posting straight to the backend's modifyAppt and loadCardDetails endpoints. booking resets the
 * shared PEBookingInfos singleton and waits until both the product name and the centre list have
 * arrived. next taps a page's Next button and waits for the ViewPager to reach the expected index.
 * started captures the Intent a tap recorded, and the test builds that activity from it. Several
 * tests count backend.requests() before an action and wait for a set number of further answers,
 * and two of them switch the backend into broken mode.
 */
package com.briteza.app.pe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.briteza.app.AppTest;
import com.briteza.app.R;
import com.briteza.app.my.pe.MyPhyExamActivity;
import com.briteza.app.my.pe.UnusedPhyExamFragment;
import com.briteza.app.pe.cm.PEApptCancelActivity;
import com.briteza.app.pe.cm.PEApptModifyActivity;
import com.briteza.app.pe.cm.PESuggestModifyPlaceActivity;
import com.briteza.app.pe.cm.PESuggestModifyTimeActivity;
import com.briteza.app.utils.PEBookingInfos;
import com.briteza.server.web.utils.bean.MyPhyExamBean;
import com.briteza.server.web.utils.bean.PECardDetailsBean;
import com.briteza.server.web.utils.bean.PEInfosBean;
import com.google.gson.Gson;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Booking a card, changing the option of a booking, cancelling it, accepting a suggestion. */
public class BookingTest extends AppTest {
    /**
     * The same number is used both to log in and in every direct post, so the checks read the
     * cards of the account the screens used.
     */
    private static final String MOBILE = "13600000002";

    @Test
    public void bookingACardTakesCentreCityTimePersonAndOptionAndAwaitsConfirmation() {
        ActivityController<PEBookingActivity> controller = booking(new Intent().putExtra("card_no", "PE2026360011"));
        PEBookingActivity activity = controller.get();
        View centers = page(activity, SelectPECenterFragment.class);
        assertEquals("第一步：选择体检中心", text(activity, R.id.abc_title));
        assertEquals("PE2026360011", text(centers, R.id.card_no));
        assertEquals("入职基础体检", text(centers, R.id.prod_text));
        assertEquals("北京市", text(centers, R.id.city));
        assertEquals(2, ((ListView) centers.findViewById(R.id.list_view)).getCount());

        // Switching city opens PECityActivity; the pause and resume cycle afterwards lets the
        // centre page pick up the new city and reload its centres.
        centers.findViewById(R.id.btn_switch_city).performClick();
        pickCity(started(PECityActivity.class), "广州市");
        controller.pause().resume();
        idleUntil(() -> text(centers, R.id.city).equals("广州市"));
        ListView list = centers.findViewById(R.id.list_view);
        assertEquals(1, list.getCount());
        // Guangzhou has a single centre, so row 0 is the only choice.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        next(activity, centers, 1);

        View time = page(activity, SelectPETimeFragment.class);
        assertEquals("广州天河体检中心", text(time, R.id.center_text));
        // The date is computed at run time, ten days ahead of today, so it always lies in the
        // future whenever the test runs.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 10);
        ((CalendarPickerView) time.findViewById(R.id.calendar_view)).selectDate(day.getTime());
        ((ViewGroup) ((ViewGroup) time.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(3).performClick();
        // The tapped slot is the fourth child of the first tab row, and the expected phyDate pairs
        // it with 09:30:00.
        next(activity, time, 2);
        // Formatted with the default locale, matching how the pages render the date.
        String phyDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime()) + " 09:30:00";

        View person = page(activity, VerifyPEPersonFragment.class);
        assertEquals(phyDate, text(person, R.id.phy_date));
        // The name is prefilled from the account and is replaced before Next.
        assertEquals("周二", text(person, R.id.phy_name));
        ((EditText) person.findViewById(R.id.phy_name)).setText("周小二");
        ((EditText) person.findViewById(R.id.cert_no)).setText("440106198807120047");
        // The later options page is expected to show the marital-status text that follows from
        // this single choice.
        person.findViewById(R.id.radio_single).performClick();
        next(activity, person, 3);

        View options = page(activity, VerifyPEOptionsFragment.class);
        assertEquals("女", text(options, R.id.male));
        // The birthday shown is the eight digits 19880712 inside the entered certificate number,
        // written as a date.
        assertEquals("1988-07-12", text(options, R.id.birthday));
        assertEquals("未婚", text(options, R.id.marry));
        // Choosing random time is what makes the stored appt option 1, which is checked at the
        // end.
        options.findViewById(R.id.radio_random_time).performClick();
        next(activity, options, 4);

        View sheet = page(activity, PostPEResultsFragment.class);
        assertEquals("体检预约单", text(activity, R.id.abc_title));
        assertEquals("周小二", text(sheet, R.id.phy_name));
        assertEquals("身份证：", text(sheet, R.id.cert_type));
        assertEquals("440106198807120047", text(sheet, R.id.cert_no));
        assertEquals(phyDate, text(sheet, R.id.phy_date));
        assertEquals("入职基础体检", text(sheet, R.id.prod_text));
        assertEquals("电话：020-38000004", text(sheet, R.id.center_tel));
        sheet.findViewById(R.id.btn_step_next).performClick();
        // The final Next on the results sheet closes the wizard.
        assertTrue(activity.isFinishing());

        // The state is read back from the backend instead of from the screens, to prove that the
        // booking was actually stored.
        PECardDetailsBean.DetailsEntity card = cardDetails("PE2026360011");
        assertEquals(1, card.getCard_stat());
        assertEquals(phyDate, card.getAppt_time());
        assertEquals("广州天河体检中心", card.getCenter_text());
        assertEquals(1, appt("PE2026360011").getAppt_option());
    }

    /**
     * The card is opened from the unused list in modify mode, and the test checks the option
     * stored before and after.
     */
    @Test
    public void changingABookingSendsTheOptionTheUserChose() {
        loggedInAs(MOBILE, "123456");
        MyPhyExamActivity cards = Robolectric.buildActivity(MyPhyExamActivity.class, new Intent()).setup().get();
        ListView list = page(cards, UnusedPhyExamFragment.class).findViewById(R.id.list_view);
        idleUntil(() -> list.getCount() > 0);
        shownRow(list, "PE2026360016").findViewById(R.id.modify).performClick();
        // A null class skips started's own check; the class name is asserted on the next line
        // instead.
        Intent intent = started(null);
        assertEquals(PEBookingActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("modify", false));
        assertEquals(0, appt("PE2026360016").getAppt_option());

        PEBookingActivity activity = booking(intent).get();
        View centers = page(activity, SelectPECenterFragment.class);
        assertEquals("上海市", text(centers, R.id.city));
        next(activity, centers, 1);
        next(activity, page(activity, SelectPETimeFragment.class), 2);
        View person = page(activity, VerifyPEPersonFragment.class);
        assertEquals("周二", text(person, R.id.phy_name));
        next(activity, person, 3);
        View options = page(activity, VerifyPEOptionsFragment.class);
        // The existing booking preselects random place, and the test switches it to random time.
        assertTrue(((android.widget.RadioButton) options.findViewById(R.id.radio_random_place)).isChecked());
        options.findViewById(R.id.radio_random_time).performClick();
        next(activity, options, 4);

        // The change is sent: the option goes from 0 to 1 and the card is booked again.
        assertEquals(1, appt("PE2026360016").getAppt_option());
        assertEquals(1, cardDetails("PE2026360016").getCard_stat());
    }

    @Test
    public void cancellingABookingFreesTheCard() {
        loggedInAs(MOBILE, "123456");
        Intent intent = new Intent().putExtra("card_no", "PE2026360012");
        PEApptCancelActivity activity = Robolectric.buildActivity(PEApptCancelActivity.class, intent).setup().get();
        // The screen fills in asynchronously; the card number showing up marks the load as done.
        idleUntil(() -> text(activity, R.id.card_no).equals("PE2026360012"));
        assertEquals("周二", text(activity, R.id.phy_name));
        assertEquals("2027-02-10 08:30:00", text(activity, R.id.phy_date));
        assertEquals("北京朝阳体检中心", text(activity, R.id.center_text));

        activity.findViewById(R.id.btn_cancel).performClick();
        idleUntil(activity::isFinishing);
        PECardDetailsBean.DetailsEntity card = cardDetails("PE2026360012");
        // A cancelled card goes back to status 0 with an empty appointment time.
        assertEquals(0, card.getCard_stat());
        assertEquals("", card.getAppt_time());
    }

    @Test
    public void acceptingASuggestedPlaceShowsTheNewAppointmentToModifyOrCancel() {
        loggedInAs(MOBILE, "123456");
        Intent intent = new Intent().putExtra("card_no", "PE2026360013");
        PESuggestModifyPlaceActivity activity = Robolectric.buildActivity(PESuggestModifyPlaceActivity.class, intent).setup().get();
        idleUntil(() -> text(activity, R.id.sugst_center_text).length() > 0);
        assertEquals("北京朝阳体检中心", text(activity, R.id.center_text));
        assertEquals("北京海淀体检中心", text(activity, R.id.sugst_center_text));
        assertEquals("电话：010-62000002", text(activity, R.id.sugst_center_tel));

        activity.findViewById(R.id.btn_allow).performClick();
        // Accepting finishes the suggestion screen and opens the modify screen with the suggested
        // centre; the card then has status 2.
        PEApptModifyActivity modify = accepted(activity, "PE2026360013");
        assertEquals("北京海淀体检中心", text(modify, R.id.center_text));
        assertEquals("2027-02-12 09:00:00", text(modify, R.id.phy_date));
        assertEquals(2, cardDetails("PE2026360013").getCard_stat());

        // From the modify screen, the test checks both ways forward: booking again in modify mode,
        // or cancelling.
        modify.findViewById(R.id.btn_modify).performClick();
        Intent booking = started(PEBookingActivity.class);
        assertEquals("PE2026360013", booking.getStringExtra("card_no"));
        assertTrue(booking.getBooleanExtra("modify", false));
        modify.findViewById(R.id.btn_cancel).performClick();
        assertEquals("PE2026360013", started(PEApptCancelActivity.class).getStringExtra("card_no"));
    }

    @Test
    public void acceptingASuggestedTimeShowsTheNewAppointment() {
        loggedInAs(MOBILE, "123456");
        Intent intent = new Intent().putExtra("card_no", "PE2026360014");
        PESuggestModifyTimeActivity activity = Robolectric.buildActivity(PESuggestModifyTimeActivity.class, intent).setup().get();
        idleUntil(() -> text(activity, R.id.sugst_date).length() > 0);
        assertEquals("2027-02-15 08:00:00", text(activity, R.id.appt_date));
        assertEquals("2027-02-20 09:30:00", text(activity, R.id.sugst_date));

        activity.findViewById(R.id.btn_allow).performClick();
        PEApptModifyActivity modify = accepted(activity, "PE2026360014");
        assertEquals("2027-02-20 09:30:00", text(modify, R.id.phy_date));
        assertEquals("北京海淀体检中心", text(modify, R.id.center_text));
        assertEquals(2, cardDetails("PE2026360014").getCard_stat());
    }

    @Test
    public void aCentreTappedOnARecycledRowShowsChecked() {
        View centers = page(booking(new Intent().putExtra("card_no", "PE2026360100")).get(), SelectPECenterFragment.class);
        ListView list = centers.findViewById(R.id.list_view);
        View row = list.getAdapter().getView(0, null, list);
        // Rebinding row 0's view to position 1 stands for a recycled row, and clicking that reused
        // view must check its own radio button.
        list.getAdapter().getView(1, row, list); // the first row scrolled away and its view reused for the second
        list.performItemClick(row, 1, 1);
        assertTrue(((RadioButton) row.findViewById(R.id.btn_radio)).isChecked());
    }

    @Test
    public void aTurnedBookingScreenKeepsTheChosenCentre() {
        ActivityController<PEBookingActivity> controller = booking(new Intent().putExtra("card_no", "PE2026360100"));
        View centers = page(controller.get(), SelectPECenterFragment.class);
        ListView list = centers.findViewById(R.id.list_view);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        next(controller.get(), centers, 1);
        String chosen = PEBookingInfos.instance().getCenter().getCenter_text();
        // Recreating the activity costs exactly one more request, and the centre chosen in the
        // singleton must still be there afterwards.
        int before = backend.requests();
        controller.recreate();
        idleUntilAnswered(before + 1);
        assertEquals(chosen, PEBookingInfos.instance().getCenter().getCenter_text());
    }

    @Test
    public void centresAnsweredAfterLeavingTheBookingAreDropped() {
        ActivityController<PEBookingActivity> controller = booking(new Intent().putExtra("card_no", "PE2026360100"));
        int before = backend.requests();
        // The test has no assertion: it passes as long as the answer that arrives after leave is
        // handled without throwing.
        controller.pause().resume(); // back on the page, which asks for the centres again, and off at once
        leave(controller);
        idleUntilAnswered(before + 1);
    }

    @Test
    public void anErrorPageAtBookingLeavesTheCentresEmpty() {
        loggedInAs(MOBILE, "123456");
        // Resets the singleton so a booking left by an earlier test cannot fill the pages.
        PEBookingInfos.instance().retain(new PEBookingInfos());
        backend.setBroken(true);
        int before = backend.requests();
        PEBookingActivity activity = Robolectric.buildActivity(PEBookingActivity.class,
                new Intent().putExtra("card_no", "PE2026360100")).setup().get();
        // With the backend broken, the screen's three requests are each answered, the centre list
        // stays empty and the wizard stays on step one.
        idleUntilAnswered(before + 3);
        assertEquals(0, ((ListView) page(activity, SelectPECenterFragment.class).findViewById(R.id.list_view)).getCount());
        assertEquals("第一步：选择体检中心", text(activity, R.id.abc_title));
    }

    @Test
    public void anErrorPageAtCancellingKeepsTheBooking() {
        loggedInAs(MOBILE, "123456");
        backend.setBroken(true);
        int before = backend.requests();
        PEApptCancelActivity activity = Robolectric.buildActivity(PEApptCancelActivity.class,
                new Intent().putExtra("card_no", "PE2026360102")).setup().get();
        idleUntilAnswered(before + 1);
        // The failed load leaves the fields blank, and the failed cancel leaves the screen open.
        assertEquals("", text(activity, R.id.phy_name));
        activity.findViewById(R.id.btn_cancel).performClick();
        idleUntilAnswered(before + 2);
        assertFalse(activity.isFinishing());
        // Broken mode is switched off before the direct check, which goes to the same backend; the
        // card keeps its status of 2.
        backend.setBroken(false);
        assertEquals(2, cardDetails("PE2026360102").getCard_stat());
    }

    /** The booking wizard, once initAppt/modifyAppt and the centres have arrived. */
    private static ActivityController<PEBookingActivity> booking(Intent intent) {
        loggedInAs(MOBILE, "123456");
        // Each wizard starts from a fresh PEBookingInfos so pages do not inherit an earlier test's
        // choices.
        PEBookingInfos.instance().retain(new PEBookingInfos());
        ActivityController<PEBookingActivity> controller = Robolectric.buildActivity(PEBookingActivity.class, intent).setup();
        ListView centers = page(controller.get(), SelectPECenterFragment.class).findViewById(R.id.list_view);
        // The product name and the centres arrive separately, so the test waits for both before
        // returning.
        idleUntil(() -> PEBookingInfos.instance().getProd_name() != null && centers.getCount() > 0);
        return controller;
    }

    private static void pickCity(Intent intent, String city) {
        PECityActivity activity = Robolectric.buildActivity(PECityActivity.class, intent).setup().get();
        GridView grid = page(activity, PECityFragment.class).findViewById(R.id.stick_grid_view);
        // It waits first for the city data, then for the wanted city's cell to be laid out as a
        // child, since cell only searches visible children.
        idleUntil(() -> grid.getAdapter().getCount() > 0);
        idleUntil(() -> cell(grid, city) != null);
        View cell = cell(grid, city);
        // The position comes from getPositionForView, so the click matches the cell that is
        // actually shown.
        grid.performItemClick(cell, grid.getPositionForView(cell), 0);
        assertEquals(city, text(activity, R.id.city));
        activity.findViewById(R.id.btn_step_next).performClick();
        // Next on the city screen closes it, and the wizard reads the choice when it resumes.
        assertTrue(activity.isFinishing());
    }

    private static View cell(GridView grid, String city) {
        // It only looks at laid-out children, so it returns null when the city is off screen; the
        // label is read from btn_radio as a TextView.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View radio = grid.getChildAt(i).findViewById(R.id.btn_radio);
            if (radio != null && city.equals(((TextView) radio).getText().toString())) return grid.getChildAt(i);
        }
        return null;
    }

    /** The row of a card as the list shows it, scrolled to it. */
    private static View shownRow(ListView list, String cardNo) {
        for (int i = 0; i < list.getCount(); i++) {
            // Scrolls to the matching card; if the number appears more than once, the last match
            // wins.
            if (cardNo.equals(((MyPhyExamBean.NotusedEntity) list.getItemAtPosition(i)).getCard_no())) list.setSelection(i);
        }
        // The one-element array lets the lambda hand the matching child back out.
        View[] row = new View[1];
        idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(row[0] = list.getChildAt(i), R.id.card_no).equals(cardNo)) return true;
            }
            return false;
        });
        return row[0];
    }

    /** Taps the page's Next and waits for the wizard to show the given page. */
    private static void next(PEBookingActivity activity, View page, int expected) {
        // A wait whose condition already holds, so whatever idling idleUntil does happens before
        // the tap.
        idleUntil(() -> true);
        page.findViewById(R.id.btn_step_next).performClick();
        ViewPager pager = activity.findViewById(R.id.pager);
        idleUntil(() -> pager.getCurrentItem() == expected);
    }

    private static PEApptModifyActivity accepted(Activity suggestion, String cardNo) {
        Intent intent = started(PEApptModifyActivity.class);
        // The suggestion screen must close itself once it has started the modify screen.
        assertTrue(suggestion.isFinishing());
        PEApptModifyActivity modify = Robolectric.buildActivity(PEApptModifyActivity.class, intent).setup().get();
        // The card number showing up marks the modify screen's load as done.
        idleUntil(() -> text(modify, R.id.card_no).equals(cardNo));
        return modify;
    }

    private static Intent started(Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        // Polls the application's record of started activities until one appears.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (screen != null) assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The stand-in's appointment of a card (modifyAppt). */
    private PEBookingInfos appt(String cardNo) {
        // Parses the modifyAppt answer and keeps only its appt part.
        return new Gson().fromJson(post("phsc.do?cmd=modifyAppt", cardNo), PEInfosBean.class).getAppt();
    }

    private PECardDetailsBean.DetailsEntity cardDetails(String cardNo) {
        return new Gson().fromJson(post("card.do?cmd=loadCardDetails", cardNo), PECardDetailsBean.class).getDetails();
    }

    private String post(String path, String cardNo) {
        try {
            // setDoOutput makes this a POST whose body is the form written below.
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.url + "/mobile/" + path).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                // The form always carries MOBILE together with the card number given, encoded as
                // UTF-8.
                out.write(("mobile=" + MOBILE + "&cardNo=" + cardNo).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException x) {
            // An I/O failure becomes an AssertionError, so the test fails with the cause attached.
            throw new AssertionError(x);
        }
    }
}
