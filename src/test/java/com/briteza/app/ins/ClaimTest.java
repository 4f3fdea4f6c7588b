/*
 * Robolectric tests that walk a claim through the app. The walk starts from the policies screen
 * for a confirmed person, picks a claim type and a disease, saves a form template and chooses how
 * the papers are sent, then reads the claim's forms, events and payment page. Pages are found by
 * fragment class and driven by taps, each followed by a run of the main looper, and idleUntil
 * waits on conditions that fill in once the backend answers. The InsureClaimDetails singleton must
 * be filled by confirmed before a claim can start. Each step reaches the next activity through the
 * intent that awaitStarted returns, built by hand with Robolectric. Several tests count backend
 * requests so they can wait for exactly the answers that a lifecycle step triggers.
 */
package com.briteza.app.ins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briteza.app.AppTest;
import com.briteza.app.R;
import com.briteza.app.ins.clm.ClaimActivity;
import com.briteza.app.ins.clm.ClaimDetailsActivity;
import com.briteza.app.ins.clm.ClaimDetailsFragment;
import com.briteza.app.ins.clm.ClaimExpressActivity;
import com.briteza.app.ins.clm.ClaimFormsFragment;
import com.briteza.app.ins.clm.ClaimSelectFragment;
import com.briteza.app.ins.clm.ClaimTraceFragment;
import com.briteza.app.ins.clm.ClaimTypesFragment;
import com.briteza.app.ins.clm.PinganClaimTraceFragment;
import com.briteza.app.utils.InsureClaimDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.stream.IntStream;

/**
 * Each test builds its activities itself; page, text, idleUntil, idleUntilAnswered, awaitStarted,
 * leave, loggedInAs and backend are not declared here and come from AppTest.
 */
public class ClaimTest extends AppTest {

    @Test
    public void claimOfACriticalIllnessIsSavedAndOpensItsDetails() throws Exception {
        ClaimActivity claim = startClaim("黄强", "440101198506070033");
        View types = page(claim, ClaimTypesFragment.class);
        // Choices 2, 4, 6 and 7 are the ones aPolicyWithoutChildrensCoverHidesTheirClaimTypes
        // expects to be GONE for the other person, so this person's policy must show them all.
        for (int id : new int[]{R.id.choice_2, R.id.choice_4, R.id.choice_6, R.id.choice_7}) {
            assertEquals(View.VISIBLE, types.findViewById(id).getVisibility());
        }
        tap(types.findViewById(R.id.choice_4));
        tap(types.findViewById(R.id.btn_step_next));
        // Pager pages are zero-based: after the type page (0), Next must land on the disease page
        // (1).
        assertEquals(1, currentPage(claim));

        View select = page(claim, ClaimSelectFragment.class);
        assertEquals("请选择重大疾病（共30种）的类型", text(select, R.id.select_title));
        ListView diseases = select.findViewById(R.id.list_view);
        assertEquals(30, diseases.getCount());
        // Position 1 picks the second disease, with a freshly inflated row passed as the clicked
        // view and the position reused as the row id.
        diseases.performItemClick(diseases.getAdapter().getView(1, null, diseases), 1, 1);
        tap(select.findViewById(R.id.btn_step_next));
        assertEquals(2, currentPage(claim));

        View forms = page(claim, ClaimFormsFragment.class);
        assertEquals("重大疾病理赔所需资料", firstText(forms.findViewById(R.id.content)));
        File template = new File(Environment.getExternalStorageDirectory(), "保险金给付申请书.xlsx");
        // Deleting the file first makes the length check below prove that this tap wrote it and
        // not an earlier run.
        template.delete();
        tap(forms.findViewById(R.id.download_person_ins));
        assertEquals(claim.getString(R.string.toast_download_success), ShadowToast.getTextOfLatestToast());
        try (InputStream asset = claim.getAssets().open("person_ins.xlsx")) {
            // The test takes available() on the freshly opened asset stream as the asset's full
            // size, so the saved file must hold the same byte count.
            assertEquals(asset.available(), template.length());
        }

        tap(forms.findViewById(R.id.btn_step_next));
        // Next on the forms page ends the claim screen and hands over to the express screen with
        // view_class 3.
        assertTrue(claim.isFinishing());
        Intent express = awaitStarted(ClaimExpressActivity.class);
        assertEquals(3, express.getIntExtra("view_class", -1));
        ClaimExpressActivity post = Robolectric.buildActivity(ClaimExpressActivity.class, express).setup().get();
        tap(post.findViewById(R.id.org_text));
        // Choosing org_text hides the express-number block, so no number is needed; the saved
        // claim's last event then reads as a company submission.
        assertEquals(View.INVISIBLE, post.findViewById(R.id.express_layout).getVisibility());
        tap(post.findViewById(R.id.btn_step_next));

        // The claim number exists only in this extra; it is reused both to open the details and to
        // find the row in the claims tab.
        String claimNo = awaitStarted(ClaimDetailsActivity.class).getStringExtra("claim_no");
        ClaimDetailsActivity details = claimDetails(claimNo);
        assertEquals("重大疾病理赔所需资料", firstText(materials(details)));
        assertEquals("理赔资料寄送：公司统一递交", lastEvent(details));

        MyInsActivity policies = Robolectric.buildActivity(MyInsActivity.class, new Intent()).setup().get();
        // Tab 2 of the policies screen is the claims list.
        tapTab(policies, 2);
        ListView claims = page(policies, ClaimInsFragment.class).findViewById(R.id.list_view);
        // Each check inflates every row with getView(row, null, ...) and compares its claim_no, so
        // the wait ends only once the new claim is listed.
        idleUntil(() -> IntStream.range(0, claims.getCount())
                .anyMatch(row -> claimNo.equals(text(claims.getAdapter().getView(row, null, claims), R.id.claim_no))));
    }

    @Test
    public void aPolicyWithoutChildrensCoverHidesTheirClaimTypes() {
        ClaimActivity claim = startClaim("刘芳", "440101199203040028");
        View types = page(claim, ClaimTypesFragment.class);
        for (int id : new int[]{R.id.choice_2, R.id.choice_4, R.id.choice_6, R.id.choice_7}) {
            // GONE rather than INVISIBLE: the hidden types take no space in the layout.
            assertEquals(View.GONE, types.findViewById(id).getVisibility());
        }
        for (int id : new int[]{R.id.choice_1, R.id.choice_3, R.id.choice_5, R.id.choice_8}) {
            assertEquals(View.VISIBLE, types.findViewById(id).getVisibility());
        }
    }

    @Test
    public void aClaimsDetailsShowItsFormsEventsAndPaymentNotice() throws Exception {
        // Opens an existing claim directly, without the claim flow, as a claims-tab row would.
        ClaimDetailsActivity details = claimDetails("C2026090501");
        assertEquals("疾病住院医疗理赔所需资料", firstText(materials(details)));
        assertEquals("审核通过，已赔付", lastEvent(details));

        tapTab(details, 2);
        // Tab 2 of the details is the payment page, PinganClaimTraceFragment; its fields stay
        // empty until its answer arrives, hence the wait on payment_type.
        View payment = page(details, PinganClaimTraceFragment.class);
        idleUntil(() -> text(payment, R.id.payment_type).length() > 0);
        assertEquals("银行转账", text(payment, R.id.payment_type));
        assertEquals("2026-09-25", text(payment, R.id.payment_date));
        // The line joins the claim type, a word and the amount written with two decimals.
        assertEquals("疾病住院医疗 赔付 1800.00元", text(payment, R.id.claim_details));

        tap(payment.findViewById(R.id.btn_download));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) details.getSystemService(Context.DOWNLOAD_SERVICE));
        // The tap must enqueue exactly one DownloadManager request.
        assertEquals(1, downloads.getRequestCount());
        String url = shadowOf(downloads.getRequest(0)).getUri().toString();
        // The request's URI is the backend's files path with the claim number as its query.
        assertEquals(backend.url + "/files/claim.pdf?claimNo=C2026090501", url);
        try (InputStream pdf = new URL(url).openStream()) {
            // Fetching the same URL must return a PDF, recognised by the four ASCII bytes of its
            // file signature.
            assertEquals("%PDF", new String(pdf.readNBytes(4), "US-ASCII"));
        }
    }

    @Test
    public void aChoiceInAScrolledListChecksTheTappedRow() {
        ClaimActivity claim = startClaim("黄强", "440101198506070033");
        tap(page(claim, ClaimTypesFragment.class).findViewById(R.id.choice_4));
        tap(page(claim, ClaimTypesFragment.class).findViewById(R.id.btn_step_next));
        ListView diseases = page(claim, ClaimSelectFragment.class).findViewById(R.id.list_view);
        idleUntil(() -> diseases.getChildCount() > 0);
        View first = diseases.getChildAt(0); // the row of the checked first disease
        // Scrolling one pixel more than a row's height moves the first row view off its original
        // position.
        diseases.scrollListBy(first.getHeight() + 1); // its view now draws a row further down
        int row = diseases.getPositionForView(first);
        // row > 0 shows the view now stands for a later position, so the click below tests the
        // tapped row rather than row 0.
        assertTrue(row > 0);
        diseases.performItemClick(first, row, row);
        // The radio in the very view that was clicked must be checked, whatever position it first
        // showed.
        assertTrue(((CompoundButton) first.findViewById(R.id.btn_radio)).isChecked());
    }

    @Test
    public void eachPaymentPageKeepsItsOwnClaim() {
        ActivityController<ClaimDetailsActivity> first = claimDetailsController("C2026090501");
        tapTab(first.get(), 2);
        // Pausing the first screen while a second claim's payment page loads puts another claim's
        // data in between.
        first.pause();
        tapTab(claimDetails("C2026101501"), 2);
        // Requests are counted from here so the wait below covers only the answers that the resume
        // triggers.
        int before = backend.requests();
        first.resume(); // back to the first claim: its events and payment load again
        View payment = page(first.get(), PinganClaimTraceFragment.class);
        idleUntilAnswered(before + 2);
        // The payment type expected here is the one
        // aClaimsDetailsShowItsFormsEventsAndPaymentNotice asserts for this first claim number.
        assertEquals("银行转账", text(payment, R.id.payment_type));
    }

    @Test
    public void aDownloadEndingAfterTheUserLeftShowsNothing() {
        int start = backend.requests();
        ActivityController<ClaimDetailsActivity> details = claimDetailsController("C2026090501");
        tapTab(details.get(), 2);
        idleUntilAnswered(start + 4); // the events and the payment, each twice
        View payment = page(details.get(), PinganClaimTraceFragment.class);
        tap(payment.findViewById(R.id.btn_download));
        // Two taps, so two downloads may be pending when the screen is left.
        tap(payment.findViewById(R.id.btn_download));
        leave(details);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestToast stays null only if no toast was shown in this test, so nothing from the
        // taps or the late broadcast may raise one.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void leavingTheMaterialsBeforeTheyLoadIsSafe() {
        int start = backend.requests();
        ActivityController<ClaimDetailsActivity> details = claimDetailsController("C2026090501");
        idleUntilAnswered(start + 4); // the materials and the events, each twice
        // Resuming makes the screen ask for its materials and events again, two more requests.
        details.pause().resume(); // back on the screen, which loads them again
        leave(details);
        // No assertion follows: the test fails only if delivering the two late answers to the left
        // screen throws.
        idleUntilAnswered(start + 6);
    }

    @Test
    public void leavingThePaymentPageBeforeItLoadsIsSafe() {
        int start = backend.requests();
        ActivityController<ClaimDetailsActivity> details = claimDetailsController("C2026090501");
        idleUntilAnswered(start + 4);
        // pressTab, not tapTab, so the payment page's requests are still unanswered when leave
        // runs.
        pressTab(details.get(), 2);
        leave(details);
        idleUntilAnswered(start + 6);
    }

    @Test
    public void aFormThatCannotBeSavedSaysSo() {
        ClaimDetailsActivity details = claimDetails("C2026090501");
        FrameLayout content = materials(details);
        File missing = new File(Environment.getExternalStorageDirectory(), "unmounted");
        // Points external storage at a directory that does not exist, so writing the template
        // cannot succeed.
        ShadowEnvironment.setExternalStorageDirectory(missing.toPath()); // no storage to write to
        tap(content.findViewById(R.id.download_person_ins));
        // The failed save must be reported with the err_others text.
        assertEquals(details.getString(R.string.err_others), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUserPostsTheClaimPapersWithAnExpressNumber() {
        // The details screen below uses the person confirmed here.
        confirmed("黄强", "440101198506070033");
        ClaimDetailsActivity details = claimDetails("C2026110801");
        assertEquals("提交理赔申请", lastEvent(details));
        tap(page(details, ClaimTraceFragment.class).findViewById(R.id.btn_express));
        // The express button ends the details screen and opens ClaimExpressActivity for the same
        // claim number.
        assertTrue(details.isFinishing());
        Intent express = awaitStarted(ClaimExpressActivity.class);
        assertEquals("C2026110801", express.getStringExtra("claim_no"));
        ClaimExpressActivity post = Robolectric.buildActivity(ClaimExpressActivity.class, express).setup().get();
        tap(post.findViewById(R.id.self_text));
        // self_text is the opposite choice to org_text: it shows the block where the express
        // number is typed.
        assertEquals(View.VISIBLE, post.findViewById(R.id.express_layout).getVisibility());

        tap(post.findViewById(R.id.btn_step_next));
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // Next with the express number still empty must be refused with err_claim_express_no.
        assertEquals(post.getString(R.string.err_claim_express_no), ShadowToast.getTextOfLatestToast());

        ((EditText) post.findViewById(R.id.express_no)).setText("SF9988776655");
        tap(post.findViewById(R.id.btn_step_next));
        Intent saved = awaitStarted(ClaimDetailsActivity.class);
        assertEquals("C2026110801", saved.getStringExtra("claim_no"));
        // After saving, a freshly opened details screen must show the number in its last event.
        assertEquals("理赔资料寄送：SF9988776655", lastEvent(claimDetails("C2026110801")));
    }

    /** From the valid-policies tab of this person, whom VerifyInsActivity confirmed, to the claim button. */
    private ClaimActivity startClaim(String name, String certNo) {
        // The singleton is filled before MyInsActivity is built, so the policies screen sees this
        // person.
        confirmed(name, certNo);
        MyInsActivity policies = Robolectric.buildActivity(MyInsActivity.class, new Intent()).setup().get();
        View button = page(policies, ValidInsFragment.class).findViewById(R.id.btn_ins_claim);
        // The claim button shows only once the valid-policies answer has arrived.
        idleUntil(() -> button.getVisibility() == View.VISIBLE);
        tap(button);
        // Robolectric does not start activities itself: the started intent is built into a
        // ClaimActivity by hand.
        return Robolectric.buildActivity(ClaimActivity.class, awaitStarted(ClaimActivity.class)).setup().get();
    }

    /** What VerifyInsActivity leaves in InsureClaimDetails for the screens after it. */
    private static void confirmed(String name, String certNo) {
        InsureClaimDetails.instance().userName = name;
        InsureClaimDetails.instance().certNo = certNo;
    }

    /** As a row of the claims tab opens it. */
    private ClaimDetailsActivity claimDetails(String claimNo) {
        // setup() has already taken the activity through create, start and resume.
        return claimDetailsController(claimNo).get();
    }

    private ActivityController<ClaimDetailsActivity> claimDetailsController(String claimNo) {
        // The claim number travels only as the claim_no extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClaimDetailsActivity.class).putExtra("claim_no", claimNo);
        return Robolectric.buildActivity(ClaimDetailsActivity.class, intent).setup();
    }

    private static FrameLayout materials(ClaimDetailsActivity details) {
        FrameLayout content = page(details, ClaimDetailsFragment.class).findViewById(R.id.content);
        // The forms fill the content frame only once their answer arrives.
        idleUntil(() -> content.getChildCount() > 0);
        return content;
    }

    private static String lastEvent(ClaimDetailsActivity details) {
        ListView events = page(details, ClaimTraceFragment.class).findViewById(R.id.list_view);
        idleUntil(() -> events.getCount() > 0);
        // A fresh view for the last row is inflated with a null convertView, so its text does not
        // depend on what the list has laid out.
        View row = events.getAdapter().getView(events.getCount() - 1, null, events);
        return text(row, R.id.event_instr);
    }

    /** A tap, after which the looper runs as time passes (ButterKnife takes one click per pass). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int currentPage(FragmentActivity activity) {
        // Zero-based index of the page the pager shows.
        return ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem();
    }

    private static void tapTab(FragmentActivity activity, int position) {
        // tapTab follows the click with idleUntil, which pressTab leaves out so that a test can
        // leave before answers arrive.
        pressTab(activity, position);
        idleUntil(() -> true);
    }

    /** A tap on the tab, with no time for answers to arrive. */
    private static void pressTab(FragmentActivity activity, int position) {
        // The strip is the first child of the tabs view, and its children are taken as the tabs in
        // order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        strip.getChildAt(position).performClick();
    }

    /** The heading of a claim type's forms. */
    private static String firstText(ViewGroup content) {
        View view = content;
        while (!(view instanceof TextView)) view = ((ViewGroup) view).getChildAt(0);
        return ((TextView) view).getText().toString();
    }
}
