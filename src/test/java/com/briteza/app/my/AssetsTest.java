/*
 * Robolectric tests of the assets screen: the balance and list of balance changes, opening a
 * change's detail screen, and recharging through the Alipay option into the result screen. Each
 * test logs in as its own user, builds the assets activity, and waits on the asynchronously filled
 * views before asserting. Screens opened by a click are rebuilt from the intent the app started,
 * so one test can walk assets, recharge and result. The paid case changes a static field of
 * PayTask and puts it back before leaving.
 */
package com.briteza.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.briteza.app.AppTest;
import com.briteza.app.R;
import com.briteza.app.pay.ConsumptionDetailActivity;
import com.briteza.app.pay.RechargeDetailActivity;
import com.briteza.app.pay.RechargePayActivity;
import com.briteza.app.pay.RechargeResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class AssetsTest extends AppTest {


    @Test
    public void showsTheBalanceAndOpensEachChangesDetails() {
        loggedInAs("13700000003", "123456");
        AssetsActivity assets = openAssets();
        ListView changes = assets.findViewById(R.id.assets_list_view);
        // The list is filled only after the load, so every assertion first waits for its two rows.
        idleUntil(() -> changes.getCount() == 2);
        assertEquals("301.00", text(assets, R.id.my_balance));
        // The rows agree with the balance: the recharge left 400.00, and 400.00 - 99.00 gives the
        // 301.00 shown above.
        assertEquals("-99.00", rowText(changes, 0, R.id.chg_amount));
        assertEquals("+400.00", rowText(changes, 1, R.id.chg_amount));
        assertEquals("400.00", rowText(changes, 1, R.id.chg_balance));

        // Row 0 is the spending, so it must open the consumption detail keyed by its serial
        // number.
        tapRow(changes, 0);
        Intent spent = nextStarted(ConsumptionDetailActivity.class);
        assertEquals("X20261101001", spent.getStringExtra("serial_no_key"));
        Activity consumption = Robolectric.buildActivity(ConsumptionDetailActivity.class, spent).setup().get();
        idleUntil(() -> text(consumption, R.id.prod_name).equals("入职基础体检"));
        assertEquals("99.00", text(consumption, R.id.exp_amount));
        assertEquals("2026-11-01 10:00:00", text(consumption, R.id.exp_time));

        tapRow(changes, 1);
        Activity recharge = Robolectric.buildActivity(RechargeDetailActivity.class, nextStarted(RechargeDetailActivity.class)).setup().get();
        idleUntil(() -> text(recharge, R.id.chg_amount).equals("400.00"));
        assertEquals("R20261020001", text(recharge, R.id.chg_no));
        assertEquals("支付宝", text(recharge, R.id.pay_method));
    }

    @Test
    public void rechargeWithoutAnAmountAsksForIt() {
        loggedInAs("13700000004", "123456");
        AssetsActivity assets = openAssets();
        idleUntil(() -> text(assets, R.id.my_balance).equals("100.00"));
        RechargePayActivity pay = openRecharge(assets);
        // The request count is taken here so the next assertion can prove that the click sent
        // nothing.
        int before = backend.requests();

        pay.findViewById(R.id.alipay_item_layout).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.requests());
        // With no amount, the click neither contacts the backend nor opens a result screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anUnpaidRechargeShowsTheFailureAndKeepsTheBalance() {
        loggedInAs("13700000004", "123456");
        // Without a payment status set, the result screen reports failure with 0.00 charged and
        // both balances left at 100.00.
        Activity result = recharge(openRecharge(openAssets()), "50");
        assertEquals("充值失败", text(result, R.id.result_title));
        assertEquals("0.00", text(result, R.id.chg_amount));
        assertEquals("100.00", text(result, R.id.chg_before_bal));
        assertEquals("100.00", text(result, R.id.chg_after_bal));

        AssetsActivity assets = openAssets();
        idleUntil(() -> text(assets, R.id.my_balance).equals("100.00"));
        // A failed recharge adds no row to the changes list.
        assertEquals(0, ((ListView) assets.findViewById(R.id.assets_list_view)).getCount());
    }

    @Test
    public void aPaidRechargeRaisesTheBalance() throws Exception {
        loggedInAs("13700000005", "123456");
        // resultStatus is a static field of PayTask, set through reflection, so the null receiver
        // is used.
        Field status = PayTask.class.getDeclaredField("resultStatus");
        status.setAccessible(true);
        // The recharge below reads this status, so it must be set before the click.
        status.set(null, "9000");
        try {
            int before = backend.requests();
            Activity result = recharge(openRecharge(openAssets()), "50");
            assertEquals("充值成功", text(result, R.id.result_title));
            // The result screen formats the new balance with one decimal, unlike the assets
            // screen's two.
            assertEquals("150.0", text(result, R.id.chg_after_bal));
            // myAssets, recharge, signOrder and the payment's return
            idleUntil(() -> backend.requests() >= before + 4);
        } finally {
            // The field is restored in finally, so a failed assertion still leaves "4000" rather
            // than "9000" for later tests in the same run.
            status.set(null, "4000");
        }
        AssetsActivity assets = openAssets();
        ListView changes = assets.findViewById(R.id.assets_list_view);
        idleUntil(() -> changes.getCount() == 1);
        assertEquals("150.00", text(assets, R.id.my_balance));
        // The new recharge is now the only change row, shown as +50.00.
        assertEquals("+50.00", rowText(changes, 0, R.id.chg_amount));
    }

    private static AssetsActivity openAssets() {
        // setup() takes the activity through create, start and resume, so its load has begun when
        // it is returned.
        return Robolectric.buildActivity(AssetsActivity.class).setup().get();
    }

    private static RechargePayActivity openRecharge(AssetsActivity assets) {
        assets.findViewById(R.id.btn_charge).performClick();
        // The charge button only starts an intent, so the pay screen is built from that intent to
        // get a live activity.
        return Robolectric.buildActivity(RechargePayActivity.class, nextStarted(RechargePayActivity.class)).setup().get();
    }

    /** Types the amount, pays with Alipay and opens the result screen the app goes to. */
    private static Activity recharge(RechargePayActivity pay, String amount) {
        ((EditText) pay.findViewById(R.id.chg_amount)).setText(amount);
        pay.findViewById(R.id.alipay_item_layout).performClick();
        // A one-element array lets the lambda keep the intent it polled; getNextStartedActivity
        // consumes what it returns.
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Paying must lead to the result screen and to no other activity.
        assertEquals(RechargeResultActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(RechargeResultActivity.class, next[0]).setup().get();
    }

    private static String rowText(ListView list, int row, int id) {
        // The row is built fresh from the adapter with no recycled view, so it can be read even
        // before the list has laid out its children.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    private static void tapRow(ListView list, int row) {
        View view = list.getAdapter().getView(row, null, list);
        // performItemClick fires the list's item listener with the adapter's id, just as a tap on
        // the row does.
        list.performItemClick(view, row, list.getAdapter().getItemId(row));
    }
}
