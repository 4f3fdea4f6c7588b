/*
 * Drives the My Orders and pay screens under Robolectric for logged-in accounts and checks what
 * each screen shows and which screen each tap starts. Each test logs in with its own mobile number
 * so its orders don't overlap another test's. It builds MyOrderActivity through myOrders and waits
 * in unpaidList for an expected row count before reading rows through row and rowText. A tap only
 * records the Intent it starts, so the test builds the started activity from that Intent to
 * inspect it. The paid test sets PayTask's static resultStatus field by reflection and restores it
 * afterwards.
 */
package com.briteza.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.briteza.app.AppTest;
import com.briteza.app.R;
import com.briteza.app.pay.PEPayActivity;
import com.briteza.server.web.utils.bean.PEOrder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class OrderPayTest extends AppTest {


    @Test
    public void myOrdersListsTheUnpaidOrdersWhoseRowsOpenPayAndDelete() {
        loggedInAs("13700000008", "123456");
        ListView unpaid = unpaidList(myOrders().get(), 2);
        assertEquals("O2026700008", rowText(unpaid, 0, R.id.unpay_no_txt));
        assertEquals("年度男士体检", rowText(unpaid, 1, R.id.unpay_name_txt));
        assertEquals("399", rowText(unpaid, 1, R.id.unpay_price_txt));
        assertEquals("1", rowText(unpaid, 1, R.id.unpay_count_txt));
        assertEquals("399.00", rowText(unpaid, 1, R.id.unpay_amount_txt));

        // Row 0's pay button and a click on row 1 each open PEPayActivity for their own order, so
        // both paths are checked against different order numbers.
        row(unpaid, 0).findViewById(R.id.unpay_textbtn_pay).performClick();
        assertEquals("O2026700008", payScreenFor(awaitStarted(PEPayActivity.class)));
        // performItemClick goes through the list's item-click listener, a separate path from the
        // row's own pay button.
        unpaid.performItemClick(row(unpaid, 1), 1, 1);
        assertEquals("O2026700009", payScreenFor(awaitStarted(PEPayActivity.class)));

        row(unpaid, 0).findViewById(R.id.unpay_textbtn_del).performClick();
        // Builds the confirm screen from the recorded Intent so the order it was handed can be
        // read.
        Activity confirm = Robolectric.buildActivity(OrderDelConfirmActivity.class, nextStarted(OrderDelConfirmActivity.class)).setup().get();
        assertEquals("O2026700008", text(confirm, R.id.unpay_no_txt));
        assertEquals("99.00", text(confirm, R.id.unpay_amount_txt));
    }

    @Test
    public void deletingAnOrderRemovesItFromTheUnpaidList() {
        loggedInAs("13700000009", "123456");
        ActivityController<MyOrderActivity> orders = myOrders();
        ListView unpaid = unpaidList(orders.get(), 2);
        row(unpaid, 0).findViewById(R.id.unpay_textbtn_del).performClick();
        Activity confirm = Robolectric.buildActivity(OrderDelConfirmActivity.class, nextStarted(OrderDelConfirmActivity.class)).setup().get();

        confirm.findViewById(R.id.confirm_del).performClick();
        // The confirm screen finishes once the delete is done, which is the signal to go back to
        // the list.
        idleUntil(confirm::isFinishing);
        // The pause and resume cycle is what lets the still-open order screen refresh its list,
        // which then drops from two rows to one.
        orders.pause().resume();
        idleUntil(() -> unpaid.getCount() == 1);
        assertEquals("O2026700011", rowText(unpaid, 0, R.id.unpay_no_txt));
    }

    @Test
    public void anUnpaidPaymentSaysItFailedAndTheOrderStaysToDelete() {
        loggedInAs("13700000006", "123456");
        ListView unpaid = unpaidList(myOrders().get(), 1);
        row(unpaid, 0).findViewById(R.id.unpay_textbtn_pay).performClick();
        Activity pay = Robolectric.buildActivity(PEPayActivity.class, awaitStarted(PEPayActivity.class)).setup().get();
        assertEquals("入职基础体检", text(pay, R.id.pay_pe_name));
        assertEquals("99元", text(pay, R.id.pay_pe_price));

        pay.findViewById(R.id.alipay_item_layout).performClick();
        // Waits for the toast instead of asserting right after the tap, because the payment result
        // arrives asynchronously.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // A freshly opened My Orders still lists the single unpaid order after the failed payment.
        unpaidList(myOrders().get(), 1);

        pay.findViewById(R.id.pay_del).performClick();
        // pay_del closes the pay screen and hands the order to the delete confirm inside the
        // "orderBundle" bundle under "order".
        assertTrue(pay.isFinishing());
        Intent delete = nextStarted(OrderDelConfirmActivity.class);
        assertEquals("O2026700006", ((PEOrder.Order) delete.getBundleExtra("orderBundle").getSerializable("order")).getOrder_no());
    }

    @Test
    public void aPaidPaymentMarksTheOrderPaidAndIssuesItsCards() throws Exception {
        loggedInAs("13700000007", "123456");
        ListView unpaid = unpaidList(myOrders().get(), 2);
        row(unpaid, 0).findViewById(R.id.unpay_textbtn_pay).performClick();
        Activity pay = Robolectric.buildActivity(PEPayActivity.class, awaitStarted(PEPayActivity.class)).setup().get();
        // resultStatus is static, so the field is read and written with a null target.
        Field status = PayTask.class.getDeclaredField("resultStatus");
        status.setAccessible(true);
        status.set(null, "9000");
        try {
            pay.findViewById(R.id.alipay_item_layout).performClick();
            idleUntil(pay::isFinishing); // once the stand-in has the payment's return
        } finally {
            // Restored in finally so that a failed wait does not leave "9000" in place for later
            // tests.
            status.set(null, "4000");
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // After the payment only the second of the two orders is still unpaid.
        assertEquals("O2026700012", rowText(unpaidList(myOrders().get(), 1), 0, R.id.unpay_no_txt));

        // PaidOrderInfoActivity is opened with only an order number, set inside the same
        // orderBundle/order layout that the order screens pass.
        PEOrder.Order order = new PEOrder.Order();
        order.setOrder_no("O2026700007");
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        Activity info = Robolectric.buildActivity(PaidOrderInfoActivity.class, new Intent().putExtra("orderBundle", bundle)).setup().get();
        ListView cards = info.findViewById(R.id.order_cards_list);
        // The cards load asynchronously, so the test waits until both have arrived before it
        // checks the status.
        idleUntil(() -> cards.getCount() == 2);
        assertEquals("已付款", text(info, R.id.order_status));
    }

    private static ActivityController<MyOrderActivity> myOrders() {
        // setup() takes the activity through create, start and resume, which is what starts the
        // order request.
        return Robolectric.buildActivity(MyOrderActivity.class).setup();
    }

    /** The unpaid list once the stand-in's answer has filled it (it starts empty). */
    private static ListView unpaidList(Activity orders, int count) {
        ListView unpaid = orders.findViewById(R.id.unpay_list);
        idleUntil(() -> unpaid.getCount() == count);
        return unpaid;
    }

    /** The pay screen the Intent opens, and the order number it shows. */
    private static String payScreenFor(Intent pay) {
        return text(Robolectric.buildActivity(PEPayActivity.class, pay).setup().get(), R.id.pay_pe_no);
    }

    private static View row(ListView list, int row) {
        // Passing a null convertView inflates a fresh row from the adapter, so the list does not
        // need to be laid out or scrolled.
        return list.getAdapter().getView(row, null, list);
    }

    private static String rowText(ListView list, int row, int id) {
        // Assumes the view with that id is a TextView; any other view type throws
        // ClassCastException.
        return ((TextView) row(list, row).findViewById(id)).getText().toString();
    }
}
