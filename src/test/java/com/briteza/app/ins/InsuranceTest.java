/*
 * Robolectric tests of the insurance screens. They confirm the logged-in person on
 * VerifyInsActivity, list valid and lapsed policies and claims on MyInsActivity's tabs, and open
 * the policy and claim detail screens those rows lead to. The InsureClaimDetails singleton carries
 * the name and certificate number from verification to the policies screen, and confirmed sets it
 * directly when a test skips verification. Started activities are read from the application's
 * shadow and built by hand where a test goes on into them.
 */
package com.briteza.app.ins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briteza.app.AppTest;
import com.briteza.app.R;
import com.briteza.app.ins.clm.ClaimDetailsActivity;
import com.briteza.app.utils.InsureClaimDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public class InsuranceTest extends AppTest {

    @Test
    public void confirmsTheProfilesPersonAndOpensThePolicies() {
        VerifyInsActivity verify = verifyAs("13500000001");
        // The certificate number is prefilled from the profile of the mobile that verifyAs logged
        // in with.
        assertEquals("440101198801010015", ((EditText) verify.findViewById(R.id.cert_no)).getText().toString());

        verify.findViewById(R.id.btn_confirm).performClick();
        Intent next = nextStarted();
        // Confirming opens the policies screen and leaves the person in InsureClaimDetails.
        assertEquals(MyInsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("陈明", InsureClaimDetails.instance().userName);
        assertEquals("440101198801010015", InsureClaimDetails.instance().certNo);
    }

    @Test
    public void anUnknownPersonShowsTheFailureText() {
        VerifyInsActivity verify = verifyAs("13500000001");
        ((EditText) verify.findViewById(R.id.user_name)).setText("陈小明");

        verify.findViewById(R.id.btn_confirm).performClick();
        TextView tips = verify.findViewById(R.id.tips);
        idleUntil(() -> tips.getText().length() > 0);
        assertEquals(verify.getString(R.string.err_ins_confirm_failed), tips.getText().toString());
        // Nothing may be started after a failed confirmation.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // userName keeps the empty value that verifyAs put there, so a failure writes nothing.
        assertEquals("", InsureClaimDetails.instance().userName);
    }

    @Test
    public void listsValidAndLapsedPoliciesAndClaims() {
        confirmed("陈明", "440101198801010015");
        MyInsActivity activity = Robolectric.buildActivity(MyInsActivity.class, new Intent()).setup().get();
        ListView valid = listOf(activity, ValidInsFragment.class);
        ListView lapsed = listOf(activity, InvalidInsFragment.class);
        // Both tabs load separately; the wait ends only when both counts are reached.
        idleUntil(() -> valid.getCount() == 2 && lapsed.getCount() == 1);
        // The remaining-days cell is compared with the day count from today to the policy's end,
        // so the expected value changes daily: ten days before the end it must read 10.
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse("2027-09-30"))), rowText(valid, 0, R.id.remains));
        assertEquals("安心 附加补充 保险", rowText(valid, 1, R.id.ins_text));
        assertEquals("2025-09-30", rowText(lapsed, 0, R.id.expiry));

        tapRow(valid, 0);
        // Each row opens DetailsInsActivity with its own title and its own asset page.
        assertPolicyPage(nextStarted(), "安心 保险套餐", "insure.html");
        tapRow(lapsed, 0);
        assertPolicyPage(nextStarted(), "安心 附加补充 保险", "attach.html");

        // Tab 2 is the claims list.
        tapTab(activity, 2);
        ListView claims = listOf(activity, ClaimInsFragment.class);
        idleUntil(() -> claims.getCount() == 2);
        assertEquals("C2026090501", rowText(claims, 0, R.id.claim_no));
        assertEquals("已赔付", rowText(claims, 0, R.id.stat_text));
        assertEquals("2026-10-16 09:30:00 理赔资料寄送：公司统一递交", rowText(claims, 1, R.id.last_text));
        tapRow(claims, 1);
        Intent details = nextStarted();
        assertEquals(ClaimDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("C2026101501", details.getStringExtra("claim_no"));
    }

    @Test
    public void anErrorPageLeavesTheLapsedPoliciesAndClaimsEmpty() {
        confirmed("陈明", "440101198801010015");
        // With an error page for every answer, the lists must stay empty rather than fail.
        backend.setBroken(true);
        int start = backend.requests();
        MyInsActivity activity = Robolectric.buildActivity(MyInsActivity.class, new Intent()).setup().get();
        tapTab(activity, 2);
        // Six answers are awaited before counting, so an empty list cannot come from answers not
        // yet arrived.
        idleUntilAnswered(start + 6); // each of the three tabs asks twice
        assertEquals(0, listOf(activity, InvalidInsFragment.class).getCount());
        assertEquals(0, listOf(activity, ClaimInsFragment.class).getCount());
    }

    private static VerifyInsActivity verifyAs(String mobile) {
        loggedInAs(mobile, "123456");
        // Clearing the singleton makes the prefilled fields and the later userName check depend
        // only on this test.
        confirmed("", "");
        VerifyInsActivity verify = Robolectric.buildActivity(VerifyInsActivity.class, new Intent()).setup().get();
        EditText name = verify.findViewById(R.id.user_name);
        // The name field fills once the profile answer arrives.
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("陈明", name.getText().toString());
        return verify;
    }

    /** What VerifyInsActivity leaves in InsureClaimDetails for MyInsActivity. */
    private static void confirmed(String name, String certNo) {
        InsureClaimDetails.instance().userName = name;
        InsureClaimDetails.instance().certNo = certNo;
    }

    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it in the
        // one-element array instead of asking again.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void assertPolicyPage(Intent intent, String title, String page) {
        assertEquals(DetailsInsActivity.class.getName(), intent.getComponent().getClassName());
        DetailsInsActivity details = Robolectric.buildActivity(DetailsInsActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) details.findViewById(R.id.abc_title)).getText().toString());
        WebView web = details.findViewById(R.id.web_view);
        // The page shows an HTML file from the app's assets.
        assertEquals("file:///android_asset/" + page, shadowOf(web).getLastLoadedUrl());
    }

    private static ListView listOf(FragmentActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The first fragment of the class wins; an absent one fails with its simple name.
            if (page.isInstance(fragment)) return fragment.getView().findViewById(R.id.list_view);
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    private static String rowText(ListView list, int position, int id) {
        // A fresh row view is inflated with no convertView, so the text comes straight from the
        // adapter.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tapRow(ListView list, int position) {
        // The position doubles as the row id passed to the click.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void tapTab(FragmentActivity activity, int position) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        strip.getChildAt(position).performClick();
        idleUntil(() -> true);
    }
}
