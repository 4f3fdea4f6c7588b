/*
 * Robolectric tests of the home screens HomeActivity, HomeActivityV2 and HomeTabsActivity, run
 * against the backend server that AppTest starts for each test. Each test sets or clears the
 * stored login, builds a screen and lets the main looper run until the server's answers arrive. It
 * then taps views and checks the next started Intent, the update download, the ad banner or the
 * report page. home() waits for the update dialog so that no version answer reaches a later test.
 * updateDialogOf tells which screen owns a dialog, and the two tests that change the offered
 * version restore it in finally.
 */
package com.briteza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.briteza.app.ins.VerifyInsActivity;
import com.briteza.app.my.AssetsActivity;
import com.briteza.app.my.LoginActivity;
import com.briteza.app.my.pe.MyPhyExamActivity;
import com.briteza.app.order.MyOrderActivity;
import com.briteza.app.pe.product.PEProductActivity;
import com.briteza.app.service.UpdateService;
import com.briteza.app.um.UserInfoActivity;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.WebServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class HomeTest extends AppTest {
    /**
     * This number is also expected in the report URL and in the page the server serves for it.
     */
    private static final String MOBILE = "13700000001";


    @Test
    public void homeRestoresTheLoginAndOpensEachScreen() {
        loggedInAs(MOBILE, "123456");
        // With MyInfos cleared, only the saved login.json names the user, so the check below
        // proves the screen restores the login from that file.
        MyInfos.exitLogin(); // only login.json tells who is logged in
        HomeActivity home = home(HomeActivity.class);
        assertEquals(MOBILE, MyInfos.instance().mobile);

        assertOpens(home, R.id.phsc_lbl, MyPhyExamActivity.class);
        assertOpens(home, R.id.insure_img, VerifyInsActivity.class);
        assertOpens(home, R.id.settings_lbl, UserInfoActivity.class);
        assertOpens(home, R.id.order_lbl, MyOrderActivity.class);
        assertOpens(home, R.id.assets_img, AssetsActivity.class);
        int[] categories = {R.id.ruzhi_btn, R.id.niandu_img, R.id.gaoduan_btn, R.id.yake_img};
        for (int i = 0; i < categories.length; i++) {
            // Each category passes its index as "position": ruzhi_btn gives 0, niandu_img 1, and
            // so on. The ids alternate between buttons and images, so both kinds of view are
            // checked to open the list.
            assertEquals(i, assertOpens(home, categories[i], PEProductActivity.class).getIntExtra("position", -1));
        }
    }

    @Test
    public void loggedOutHomeGoesThroughLoginWithTheTarget() {
        loggedOut();
        HomeActivity home = home(HomeActivity.class);
        // When logged out, each view opens LoginActivity and carries its target class in the
        // "clazz" extra instead of opening the target.
        assertThroughLogin(home, R.id.phsc_img, MyPhyExamActivity.class);
        assertThroughLogin(home, R.id.insure_lbl, VerifyInsActivity.class);
        assertThroughLogin(home, R.id.settings_img, UserInfoActivity.class);
        assertThroughLogin(home, R.id.order_img, MyOrderActivity.class);
        assertThroughLogin(home, R.id.assets_lbl, AssetsActivity.class);
        // The report view goes through login too, with WebViewActivity as its target.
        assertThroughLogin(home, R.id.report_img, WebViewActivity.class);
    }

    @Test
    public void reportOpensTheStandInsHealthPageOfTheUser() throws Exception {
        loggedInAs(MOBILE, "123456");
        HomeActivity home = home(HomeActivity.class);
        Intent report = assertOpens(home, R.id.report_lbl, WebViewActivity.class);

        // The name is the one the server's health page shows for this mobile.
        assertHealthPageOf(MOBILE, report, "陈一");
    }

    @Test
    public void secondHomeOpensTheSameScreensThroughItsButtons() throws Exception {
        loggedInAs(MOBILE, "123456");
        MyInfos.exitLogin();
        HomeActivityV2 home = home(HomeActivityV2.class);

        int[] products = {R.id.btn_prod_induction, R.id.btn_prod_year, R.id.btn_prod_vip, R.id.btn_prod_onsite};
        for (int i = 0; i < products.length; i++) {
            // The product buttons wrap an inner button1 that reacts to performClick; the other
            // buttons of this screen act on touch down and go through press.
            home.findViewById(products[i]).findViewById(R.id.button1).performClick();
            assertEquals(i, nextStarted(PEProductActivity.class).getIntExtra("position", -1));
        }
        press(home, R.id.btn_appt);
        nextStarted(MyPhyExamActivity.class);
        press(home, R.id.btn_insure);
        nextStarted(VerifyInsActivity.class);
        press(home, R.id.btn_settings);
        nextStarted(UserInfoActivity.class);
        press(home, R.id.btn_asserts);
        nextStarted(AssetsActivity.class);
        press(home, R.id.btn_order);
        nextStarted(MyOrderActivity.class);
        press(home, R.id.btn_report);
        assertHealthPageOf(MOBILE, nextStarted(WebViewActivity.class), "陈一");

        // The login state is read when the button is tapped, so logging out after the screen is
        // built still sends the order button through login.
        loggedOut();
        press(home, R.id.btn_order);
        Intent login = nextStarted(LoginActivity.class);
        assertEquals(MyOrderActivity.class, login.getSerializableExtra("clazz"));
    }

    @Test
    public void aNewerVersionOffersTheUpdateWhichDownloadsTheApk() {
        loggedOut();
        // Marks external storage mounted so that the service can write the APK under its
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone with its storage
        AlertDialog dialog = updateDialogOf(home(HomeActivity.class));
        // The positive button accepts the update; the dialog then closes and a start of
        // UpdateService is recorded.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !dialog.isShowing());

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        // Robolectric records a service start without running it, so the service is built from the
        // recorded Intent and given a start command with startId 1.
        ServiceController<UpdateService> controller = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        // The service stops itself once the download ends, so after this the file and the
        // notification are complete.
        idleUntil(() -> shadowOf(controller.get()).isStoppedBySelf());

        // The file name carries the offered version: an offer of "2.0" would be saved as
        // com.briteza.app/briteza-2.0.apk in external storage.
        File apk = new File(Environment.getExternalStorageDirectory(), "com.briteza.app/briteza-" + backend.version() + ".apk");
        assertTrue(apk.length() > 0);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(notifications).getNotification(0);
        assertEquals("下载完成,点击安装。", shadowOf(done).getContentText().toString());
        // The notification's PendingIntent holds the install Intent, a VIEW of the APK's file URI
        // with the package-archive MIME type.
        Intent install = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theSameVersionBringsNoUpdateDialog() {
        loggedOut();
        String offered = backend.version();
        // The test takes "1.0" to be the app's own version name, so the answer offers nothing
        // newer.
        backend.setVersion("1.0");
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // the app logs the local version once it has compared it with the answer
            idleUntil(() -> ShadowLog.getLogsForTag("FIL_MESSAGE").stream().anyMatch(log -> log.msg.startsWith("local version-> ")));
            assertNull(updateDialogOf(home));
        } finally {
            backend.setVersion(offered);
        }
    }

    @Test
    public void theAdBannerAndCategoriesFillTheCheckUpPage() {
        loggedOut();
        HomeTabsActivity tabs = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        TextView instrB = tabs.findViewById(R.id.cat_instr_b);
        ConvenientBanner<?> banner = tabs.findViewById(R.id.convenientBanner);
        ViewPager ads = (ViewPager) banner.getChildAt(0);
        // The ads and the category texts come from separate answers, so both must have arrived
        // before anything is asserted.
        idleUntil(() -> ads.getAdapter() != null && "员工年度健康体检".equals(instrB.getText().toString()));
        assertEquals(3, ads.getAdapter().getCount());
        assertEquals("年度体检", ((TextView) tabs.findViewById(R.id.cat_name_b)).getText().toString());
        assertEquals("¥59-¥99", ((TextView) tabs.findViewById(R.id.cat_price_range_d)).getText().toString());

        View first = adPage(ads, "入职体检 一站搞定");
        ImageView image = first.findViewById(R.id.ad_image);
        // The ad image loads asynchronously; a BitmapDrawable shows the loaded picture has been
        // set.
        idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        // ViewPager keeps only the pages near the current item as children, so moving to item 2
        // creates the third page before adPage can find it.
        ads.setCurrentItem(2);
        idleUntil(() -> adPage(ads, "高端体检 专属服务") != null);
        // The slogan's text colour on that page must be opaque 0xff333333.
        assertEquals(0xff333333, ((TextView) adPage(ads, "高端体检 专属服务").findViewById(R.id.ad_desc)).getCurrentTextColor());

        tabs.findViewById(R.id.phy_exam_c).performClick();
        // phy_exam_c is the third category, so it opens the product list at position 2.
        assertEquals(2, nextStarted(PEProductActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void aTwoDigitMinorVersionIsNewerThanAOneDigitOne() {
        loggedOut();
        String offered = backend.version();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // With the app at "1.9" and the offer at "1.10", a numeric comparison of the minor part
        // finds 10 above 9. A text comparison would rank "1.10" lower, show no dialog and time out
        // in home().
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionName = "1.9"; // an app of 1.9
        backend.setVersion("1.10");
        try {
            // home() asserts by waiting for the update dialog, so each home screen must offer the
            // update.
            home(HomeActivity.class);
            home(HomeActivityV2.class);
        } finally {
            backend.setVersion(offered);
        }
    }

    @Test
    public void theAdsTurnOnceTheyArrive() {
        loggedOut();
        HomeTabsActivity tabs = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        ViewPager ads = (ViewPager) ((ConvenientBanner<?>) tabs.findViewById(R.id.convenientBanner)).getChildAt(0);
        idleUntil(() -> ads.getAdapter() != null);
        assertEquals(0, ads.getCurrentItem());
        // Advances the looper clock by five seconds, so a timer that turns the banner within that
        // time fires and moves it from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, ads.getCurrentItem());
    }

    @Test
    public void anErrorPageAtTheCheckUpPageKeepsItsLayout() {
        loggedOut();
        // The server now answers with errors.
        backend.setBroken(true);
        // The server's request count covers the whole test, so the expected total is counted from
        // here.
        int before = backend.requests();
        HomeTabsActivity tabs = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        TextView instrB = tabs.findViewById(R.id.cat_instr_b);
        String shown = instrB.getText().toString();
        idleUntilAnswered(before + 3); // ads, categories, the "my" page's login
        // After error answers, the category text keeps the value from the layout.
        assertEquals(shown, instrB.getText().toString());
        // No ads arrived, so the banner's pager never got an adapter.
        assertNull(((ViewPager) ((ConvenientBanner<?>) tabs.findViewById(R.id.convenientBanner)).getChildAt(0)).getAdapter());
        assertFalse(tabs.isFinishing());
    }

    /** The banner's page that shows this slogan, or null. */
    private static View adPage(ViewPager ads, String slogan) {
        // Only pages attached to the pager are searched, so a page not yet created gives null.
        for (int i = 0; i < ads.getChildCount(); i++) {
            TextView text = ads.getChildAt(i).findViewById(R.id.ad_desc);
            if (slogan.equals(text.getText().toString())) return ads.getChildAt(i);
        }
        return null;
    }

    /**
     * Opens a home screen and lets the answer of its version check arrive (the stand-in offers a
     * newer version), so that no answer is left to reach a later test.
     */
    private static <T extends Activity> T home(Class<T> screen) {
        T home = Robolectric.buildActivity(screen).setup().get();
        // Returning only after the dialog shows means this screen's version answer has already
        // been handled.
        idleUntil(() -> updateDialogOf(home) != null);
        return home;
    }

    /** The update dialog this home screen shows, or null. */
    private static AlertDialog updateDialogOf(Activity home) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != home) context = ((ContextWrapper) context).getBaseContext();
            if (context == home) return (AlertDialog) dialog;
        }
        return null;
    }

    /** Taps a view of the screen and returns the Intent it started, which must open the target. */
    private static Intent assertOpens(Activity from, int viewId, Class<?> target) {
        from.findViewById(viewId).performClick();
        // A condition that is already true makes idleUntil run the looper once, which lets
        // ButterKnife accept the next tap.
        idleUntil(() -> true); // ButterKnife takes the next click once the looper has run
        return nextStarted(target);
    }

    private static void assertThroughLogin(Activity from, int viewId, Class<?> target) {
        Intent login = assertOpens(from, viewId, LoginActivity.class);
        assertEquals(target, login.getSerializableExtra("clazz"));
    }

    /** A JCircleButton acts when the finger goes down on it. */
    private static void press(Activity from, int buttonId) {
        View button = from.findViewById(buttonId).findViewById(R.id.button1);
        // One ACTION_DOWN at (0,0) and time 0 is enough because the button acts on the down event;
        // no up event follows, and recycle returns the event to its pool.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        button.dispatchTouchEvent(down);
        down.recycle();
    }

    /** The WebView loads the health page of this mobile, and the stand-in serves that user's page there. */
    private static void assertHealthPageOf(String mobile, Intent report, String userName) throws Exception {
        String url = WebServer.phscXLReport + "?action=myHealth&mobile=" + mobile;
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, report).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // Robolectric's WebView only records the URL, so the page is fetched directly from the
        // server. It must contain the user's name followed by the mobile in full-width
        // parentheses.
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains(userName + "（" + mobile + "）"));
        }
        assertFalse(page.isFinishing());
    }
}
