/*
 * Robolectric tests that start the app the way the launcher does and then open every activity the
 * manifest declares. The first test resolves the launch Intent through the PackageManager and
 * builds HomeActivity with it. It then checks that ten entry views are shown and waits on the main
 * looper for the update dialog that the backend's version answer brings. The second test reads all
 * declared activities and builds each one by class name with the extras from extrasFor. Each must
 * show a non-empty content view and must not be finishing.
 */
package com.briteza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import com.briteza.server.web.utils.WebServer;
import com.briteza.server.web.utils.bean.PEOrder;
import com.briteza.server.web.utils.bean.PESingleOrder;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;

public class AppStartTest extends AppTest {

    @Test
    public void launcherStartsAgainstTheStandInAndShowsItsButtons() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launcher entry must be HomeActivity, so a change of launcher fails here
        // before any screen is built.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start and resume, so the views are attached and laid out and
        // isShown can be true.
        Activity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        for (int id : new int[]{R.id.ruzhi_btn, R.id.niandu_btn, R.id.gaoduan_btn, R.id.yake_btn, R.id.phsc_lbl,
                R.id.insure_lbl, R.id.settings_lbl, R.id.report_lbl, R.id.order_lbl, R.id.assets_lbl}) {
            // isShown is false for a view that is gone, invisible or inside a hidden parent, so a
            // visibility change to any of these ids breaks the test.
            assertTrue(home.findViewById(id).isShown());
        }
        // the stand-in offers a newer version than the app's, so its answer brings the update dialog
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void everyDeclaredActivityOpensWithItsLayout() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        // The count pins the manifest: adding or removing an activity means changing this number.
        assertEquals(38, activities.length);
        for (ActivityInfo info : activities) {
            Intent intent = new Intent();
            intent.setClassName(RuntimeEnvironment.getApplication(), info.name);
            // The text after the last dot, such as "PEPayActivity", selects the extras; a name
            // with no case gets an empty Bundle.
            intent.putExtras(extrasFor(info.name.substring(info.name.lastIndexOf('.') + 1)));
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(info.name), intent).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // A screen that sets no layout, or finishes in onCreate for want of an extra, fails
            // here with its class name as the message.
            assertTrue(info.name, content.getChildCount() > 0);
            assertFalse(info.name, activity.isFinishing());
        }
    }

    /** The extras the app itself sends to each screen. */
    private static Bundle extrasFor(String activity) {
        Gson gson = new Gson();
        // One JSON order feeds both order classes below; Gson fills the fields each class declares
        // from it.
        String order = "{\"order_no\":\"O1\",\"prod_name\":\"入职基础体检\",\"price\":\"99\",\"quantity\":1,\"amount\":\"99.00\",\"balance\":\"0.00\"}";
        Bundle extras = new Bundle();
        // orderBundle is attached only in the order cases; elsewhere it stays empty and unused.
        Bundle orderBundle = new Bundle();
        switch (activity) {
            case "WebViewActivity":
                // The address is built from WebServer.phscXLReport, the same base that
                // assertHealthPageOf in HomeTest expects for the report screen.
                extras.putString("_LOAD_URL_KEY_", WebServer.phscXLReport + "?action=myHealth&mobile=13800000001");
                break;
            case "PESalesActivity":
                extras.putLong("prodId", 101);
                extras.putString("prodName", "入职基础体检");
                break;
            case "PECenterActivity":
                extras.putString("centerId", "1");
                extras.putString("centerName", "北京朝阳体检中心");
                break;
            case "PEBookingActivity":
            case "PECardDonationActivity":
            case "PECardDetailsActivity":
            case "PEApptCancelActivity":
            case "PEApptModifyActivity":
            case "PESuggestModifyPlaceActivity":
            case "PESuggestModifyTimeActivity":
            case "PESubjectDetailsActivity":
                // Each of these card and appointment screens gets only a card number.
                extras.putString("card_no", "PE2026000001");
                break;
            case "PECardDonationTipsActivity":
                extras.putString("card_no", "PE2026000001");
                extras.putString("prod_name", "入职基础体检");
                extras.putString("donee_mobile", "13800000002");
                break;
            case "ClaimDetailsActivity":
                extras.putString("claim_no", "C2026080101");
                break;
            case "ClaimExpressActivity":
                extras.putInt("view_class", 1);
                break;
            case "PEPayActivity":
                orderBundle.putSerializable("order", gson.fromJson(order, PESingleOrder.Order.class));
                extras.putBundle("orderBundle", orderBundle);
                break;
            case "OrderDelConfirmActivity":
            case "PaidOrderInfoActivity":
                orderBundle.putSerializable("order", gson.fromJson(order, PEOrder.Order.class));
                extras.putBundle("orderBundle", orderBundle);
                break;
            case "RechargeResultActivity":
                // Unlike PEPayActivity, this screen gets the order directly in its extras under
                // its own key, not inside a nested bundle.
                extras.putSerializable("rchg_order_key", (Serializable) gson.fromJson(order, PESingleOrder.Order.class));
                break;
            case "RechargeDetailActivity":
            case "ConsumptionDetailActivity":
                extras.putString("serial_no_key", "R20261001001");
                break;
        }
        // Names with no case, HomeActivity among them, get an empty Bundle and open with no
        // extras.
        return extras;
    }
}
