/*
 * Robolectric tests walk the exam-product flow through the app's own activities: the category
 * pager and its expandable product list, the product page with its item, centre and notice tabs,
 * the city picker, the buy dialog's count and total, buying from balance or through the payment
 * page, and a centre's own page. Each test logs in first, and most build the product page through
 * salesPage, which returns only after the description has arrived, so later clicks act on loaded
 * data. The picked city lives in the PEBookingInfos singleton, which inCity and PECityActivity
 * write and the product page reads. Robolectric does not launch activities the app starts, so
 * tests read the started intent and build the next activity from it.
 */
package com.briteza.app.pe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.briteza.app.AppTest;
import com.briteza.app.R;
import com.briteza.app.my.AssetsActivity;
import com.briteza.app.my.LoginActivity;
import com.briteza.app.order.MyOrderActivity;
import com.briteza.app.order.PaidOrderInfoActivity;
import com.briteza.app.pay.PEPayActivity;
import com.briteza.app.pe.product.PEProductActivity;
import com.briteza.app.utils.PEBookingInfos;
import com.briteza.server.web.utils.WebServer;
import com.briteza.server.web.utils.bean.PECityBean;
import com.briteza.server.web.utils.bean.PEOrder;
import com.briteza.server.web.utils.bean.PESingleOrder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ProductTest extends AppTest {
    /**
     * Both accounts share one password. The tests logged in as RICH expect the order to be paid
     * from the balance, and the one logged in as POOR expects an unpaid order and the payment
     * page.
     */
    private static final String RICH = "13700000001";
    private static final String POOR = "13700000002";


    @Test
    public void aCategoryListsItsProductsWhichOpenTheProductPage() {
        loggedInAs(RICH, "123456");
        // The "position" extra chooses the pager page that opens first, which the next asserts
        // check as item 1 of 4.
        FragmentActivity products = Robolectric.buildActivity(PEProductActivity.class, new Intent().putExtra("position", 1)).setup().get();
        ViewPager pager = products.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("年度体检", pager.getAdapter().getPageTitle(1));
        // The lookup relies on the tag format that FragmentPagerAdapter gives its pages
        // ("android:switcher:" + pager id + ":" + position), so it finds page 1's fragment only
        // while the pager keeps that adapter.
        ExpandableListView list = products.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1")
                .getView().findViewById(R.id.list_view);
        // The three flat rows are row 0 for the first group header, row 1 for its one product and
        // row 2 for the second group header, so row 1 is the product checked below.
        idleUntil(() -> list.getCount() == 3); // two groups, the first one open
        assertEquals("男士套餐", rowText(list, 0, R.id.cat_name));
        assertEquals("︽", rowText(list, 0, R.id.group_indicator));
        assertEquals("年度男士体检", rowText(list, 1, R.id.prod_name));
        assertEquals("399", rowText(list, 1, R.id.yf_price));
        assertEquals("★★★★★", rowText(list, 1, R.id.score));
        TextView agencyPrice = row(list, 1).findViewById(R.id.agency_price);
        assertEquals("699", agencyPrice.getText().toString());
        // The agency price must be drawn struck through, which is tested as a bit in the paint
        // flags rather than in the text.
        assertTrue((agencyPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        tapRow(list, 1);
        Intent sales = nextStarted(PESalesActivity.class);
        // getLongExtra falls back to 0 when the extra is missing or was put as another type, so
        // this also checks that the id travels as a long.
        assertEquals(201, sales.getLongExtra("prodId", 0));
        assertEquals("年度男士体检", sales.getStringExtra("prodName"));

        // The same tap while logged out must go to login instead, carrying the target class and
        // the product id so the flow can continue afterwards.
        loggedOut();
        tapRow(list, 1);
        Intent login = nextStarted(LoginActivity.class);
        assertEquals(PESalesActivity.class, login.getSerializableExtra("clazz"));
        assertEquals(201, login.getLongExtra("prodId", 0));
    }

    @Test
    public void anErrorPageLeavesTheProductListEmpty() {
        loggedInAs(RICH, "123456");
        // The backend is broken before the page is built, so every list request fails from the
        // start.
        backend.setBroken(true);
        int before = backend.requests();
        FragmentActivity products = Robolectric.buildActivity(PEProductActivity.class, new Intent().putExtra("position", 1)).setup().get();
        // The test waits on the request count rather than on the list, because an empty list gives
        // no change to wait for.
        idleUntilAnswered(before + 3); // the shown page and its two neighbours
        ExpandableListView list = products.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1")
                .getView().findViewById(R.id.list_view);
        assertEquals(0, list.getCount());
    }

    @Test
    public void theProductPageShowsDescriptionItemsCentresAndNotice() throws Exception {
        loggedInAs(RICH, "123456");
        // The city is set before the page is built, because the centre tab lists the centres of
        // that city.
        inCity(1, "北京市");
        Activity sales = salesPage(101).get();
        assertEquals("入职基础体检", text(sales, R.id.pe_sales_title));
        assertEquals("199", text(sales, R.id.agency_price_txt));
        assertEquals("99", text(sales, R.id.yf_price_txt));
        assertEquals("50%", text(sales, R.id.discount_txt));
        assertEquals("★★★★", text(sales, R.id.score_txt));

        // Each tab loads its data only when it is clicked, so the test waits for the five rows
        // after the click.
        sales.findViewById(R.id.prod_sales_items).performClick();
        ListView items = sales.findViewById(R.id.prodSalesItemsListView);
        idleUntil(() -> items.getCount() == 5);
        assertEquals("血常规", rowText(items, 3, R.id.item_text));

        sales.findViewById(R.id.prod_sales_org).performClick();
        ListView centres = sales.findViewById(R.id.apply_org_listview);
        idleUntil(() -> centres.getCount() == 2);
        assertEquals("北京市", text(sales, R.id.city));
        assertEquals("北京海淀体检中心", rowText(centres, 1, R.id.center_text));
        // The centre page gets the id as a String, unlike the product id, which is a long.
        tapRow(centres, 0);
        Intent centre = nextStarted(PECenterActivity.class);
        assertEquals("1", centre.getStringExtra("centerId"));
        assertEquals("北京朝阳体检中心", centre.getStringExtra("centerName"));
        assertEquals("010-65000001", centre.getStringExtra("centerPhone"));

        sales.findViewById(R.id.prod_sales_guide).performClick();
        assertEquals("file:///android_asset/useNotice.html", shadowOf((WebView) sales.findViewById(R.id.prodSalesGuideWebView)).getLastLoadedUrl());
        // The asset must exist and must not start with a zero byte. read() gives -1 for an empty
        // file, so an empty asset fails too.
        try (InputStream notice = sales.getAssets().open("useNotice.html")) {
            assertTrue(notice.read() > 0);
        }
    }

    @Test
    public void aPickedCityShowsItsCentresAndNextWithoutAPickKeepsTheCity() {
        loggedInAs(RICH, "123456");
        inCity(1, "北京市");
        ActivityController<PESalesActivity> controller = salesPage(101);
        Activity sales = controller.get();
        sales.findViewById(R.id.prod_sales_org).performClick();
        ListView centres = sales.findViewById(R.id.apply_org_listview);
        idleUntil(() -> centres.getCount() == 2);

        sales.findViewById(R.id.btn_switch_city).performClick();
        // The switch button only starts PECityActivity, so the test builds that activity from the
        // started intent.
        PECityActivity cities = Robolectric.buildActivity(PECityActivity.class, nextStarted(PECityActivity.class)).setup().get();
        GridView grid = cities.findViewById(R.id.stick_grid_view);
        // The adapter holds letter headers as well as cells, so more than five items means the
        // five cities have arrived.
        idleUntil(() -> grid.getAdapter().getCount() > 5); // five cities under their letters
        tapCity(grid, "上海市");
        assertEquals("上海市", text(cities, R.id.city));
        cities.findViewById(R.id.btn_step_next).performClick();
        assertTrue(cities.isFinishing());
        // Pressing next finishes the picker and writes the picked city's id, here 2, into the
        // singleton shared with the product page.
        assertEquals(2, PEBookingInfos.instance().getCity_id());

        // The test relies on the product page reading the city again on resume. Without the pause
        // and resume, the centre list would still show the two Beijing centres.
        controller.pause().resume();
        idleUntil(() -> centres.getCount() == 1 && "上海静安体检中心".equals(rowText(centres, 0, R.id.center_text)));
        assertEquals("上海市", text(sales, R.id.city));

        // A fresh picker with nothing tapped must leave the stored id and name unchanged rather
        // than clearing them.
        PECityActivity again = Robolectric.buildActivity(PECityActivity.class, new Intent()).setup().get();
        again.findViewById(R.id.btn_step_next).performClick();
        assertEquals(2, PEBookingInfos.instance().getCity_id());
        assertEquals("上海市", PEBookingInfos.instance().getCity_name());
    }

    @Test
    public void theBuyCountStaysWithin1To100AndTheTotalFollows() {
        loggedInAs(RICH, "123456");
        Dialog dialog = buyDialog(salesPage(101).get());
        assertEquals("入职基础体检", text(dialog, R.id.accept_prod_name));
        assertEquals("99", text(dialog, R.id.accept_prod_price));
        View minus = dialog.findViewById(R.id.image_btn_sub);
        View plus = dialog.findViewById(R.id.img_btn_plus);

        // The count starts at 1, and minus cannot go below it, so the total stays 1 × 99 = 99.
        minus.performClick();
        assertCount(dialog, "1", "99");
        // 99 taps take 1 to 100, for a total of 100 × 99 = 9900. A further tap is held at the
        // upper bound of 100.
        for (int i = 0; i < 99; i++) plus.performClick();
        assertCount(dialog, "100", "9900");
        plus.performClick();
        assertCount(dialog, "100", "9900");
        // From the bound, minus still works: 99 × 99 = 9801.
        minus.performClick();
        assertCount(dialog, "99", "9801");
    }

    @Test
    public void aTypedCountSetsTheTotal() {
        loggedInAs(RICH, "123456");
        Dialog dialog = buyDialog(salesPage(101).get());
        ((EditText) dialog.findViewById(R.id.accept_prod_count)).setText("3");
        assertCount(dialog, "3", "297");
        dialog.findViewById(R.id.img_btn_plus).performClick();
        assertCount(dialog, "4", "396");
    }

    @Test
    public void aClearedCountTakesPlusAndMinus() {
        loggedInAs(RICH, "123456");
        Dialog dialog = buyDialog(salesPage(101).get());
        EditText count = dialog.findViewById(R.id.accept_prod_count);
        count.setText("");
        // An empty field counts as nothing: plus makes it 1, but minus leaves it empty rather than
        // writing 0 or a negative number.
        dialog.findViewById(R.id.img_btn_plus).performClick();
        assertCount(dialog, "1", "99");
        count.setText("");
        dialog.findViewById(R.id.image_btn_sub).performClick();
        assertEquals("", count.getText().toString());
    }

    @Test
    public void buyingWithEnoughBalancePaysAndShowsTheCards() {
        loggedInAs(RICH, "123456");
        Dialog dialog = buyDialog(salesPage(101).get());
        // One plus makes the count 2, so the paid amount is 2 × 99 = 198.00 and two cards are
        // expected.
        dialog.findViewById(R.id.img_btn_plus).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();

        // The paid page starts only after the order request is answered, so the test waits for it
        // instead of reading the next started activity at once.
        Intent paid = awaitStarted(PaidOrderInfoActivity.class);
        // A paid order arrives as PEOrder.Order, while the unpaid path below carries
        // PESingleOrder.Order, both under the same "orderBundle" and "order" keys.
        PEOrder.Order order = (PEOrder.Order) paid.getBundleExtra("orderBundle").getSerializable("order");
        Activity info = Robolectric.buildActivity(PaidOrderInfoActivity.class, paid).setup().get();
        ListView cards = info.findViewById(R.id.order_cards_list);
        idleUntil(() -> cards.getCount() == 2);
        assertEquals("已付款", text(info, R.id.order_status));
        assertEquals(order.getOrder_no(), text(info, R.id.paid_no_txt));
        assertEquals("198.00", text(info, R.id.paid_amount_txt));
        assertEquals("待预约", rowText(cards, 0, R.id.card_text));

        Activity assets = Robolectric.buildActivity(AssetsActivity.class).setup().get();
        // 4802.00 is 5000.00 less the 198.00 just paid, so this holds only if RICH starts at
        // 5000.00 and nothing else spends from that balance.
        idleUntil(() -> "4802.00".equals(text(assets, R.id.my_balance)));
    }

    @Test
    public void anErrorPageAtBuyingOpensNoOrder() {
        loggedInAs(RICH, "123456");
        Activity sales = salesPage(101).get();
        Dialog dialog = buyDialog(sales);
        // The backend breaks only after the product page and dialog have loaded, so only the order
        // request fails, which is the one request awaited.
        backend.setBroken(true);
        int before = backend.requests();
        dialog.findViewById(R.id.btn_confirm).performClick();
        idleUntilAnswered(before + 1);
        // After the failed answer, the loading mask must be hidden again and no order or payment
        // page may be started.
        assertEquals(View.GONE, sales.findViewById(R.id.mask_layout).getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void buyingWithoutEnoughBalanceLeavesTheOrderUnpaidAndOpensPayment() {
        loggedInAs(POOR, "123456");
        buyDialog(salesPage(101).get()).findViewById(R.id.btn_confirm).performClick();

        Intent pay = awaitStarted(PEPayActivity.class);
        PESingleOrder.Order order = (PESingleOrder.Order) pay.getBundleExtra("orderBundle").getSerializable("order");
        Activity payment = Robolectric.buildActivity(PEPayActivity.class, pay).setup().get();
        assertEquals(order.getOrder_no(), text(payment, R.id.pay_pe_no));
        // POOR buys the default count of 1, so the amount is 99.00 and the order stays unpaid.
        assertEquals("99.00元", text(payment, R.id.pay_pe_amount));

        Activity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ListView unpaid = orders.findViewById(R.id.unpay_list);
        // The unpaid list is loaded on its own, so the test waits until the new order appears
        // there as the only row.
        idleUntil(() -> unpaid.getCount() == 1);
        assertEquals(order.getOrder_no(), rowText(unpaid, 0, R.id.unpay_no_txt));
    }

    @Test
    public void aProductPageWithoutProductCloses() {
        loggedInAs(RICH, "123456");
        // An intent without a prodId must close the page and show the parameter-error toast.
        Activity sales = Robolectric.buildActivity(PESalesActivity.class, new Intent()).setup().get();
        assertTrue(sales.isFinishing());
        assertEquals("参数不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCentreShowsItsPagesProductsAndDialsTheHotline() throws Exception {
        loggedInAs(RICH, "123456");
        Intent intent = new Intent().putExtra("centerId", "1").putExtra("centerAddr", "北京市朝阳区建国路88号")
                .putExtra("centerPhone", "010-65000001").putExtra("centerName", "北京朝阳体检中心");
        Activity centre = Robolectric.buildActivity(PECenterActivity.class, intent).setup().get();
        assertEquals("北京朝阳体检中心", text(centre, R.id.pe_center_title));
        // The description tab is the one shown first, so its page is already loaded without a
        // click.
        assertPage(centre, R.id.center_desc_webview, "loadCenterDesc", "位于朝阳区CBD");

        centre.findViewById(R.id.tab_center_location).performClick();
        assertEquals("北京市朝阳区建国路88号", text(centre, R.id.tab_center_addr));
        assertEquals("010-65000001", text(centre, R.id.tab_center_phone));
        assertPage(centre, R.id.center_location_webview, "loadCenterLocation", "地址：北京市朝阳区建国路88号");

        centre.findViewById(R.id.tab_center_product).performClick();
        ListView products = centre.findViewById(R.id.center_product_listview);
        // Seven products are expected for centre 1, with the first one the same product used by
        // salesPage.
        idleUntil(() -> products.getCount() == 7);
        assertEquals("入职基础体检", rowText(products, 0, R.id.prod_name));

        centre.findViewById(R.id.phone_consult).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + WebServer.tel, dial.getDataString());
    }

    /**
     * Writes both the id and the name into the shared singleton, as a pick in PECityActivity
     * would, and must run before the page that reads them is built.
     */
    private static void inCity(long id, String name) {
        PEBookingInfos.instance().setCity_id(id);
        PEBookingInfos.instance().setCity_name(name);
    }

    /** The product page as a product row opens it, once its description has arrived. */
    private static ActivityController<PESalesActivity> salesPage(long prodId) {
        Intent intent = new Intent().putExtra("prodId", prodId).putExtra("prodName", "入职基础体检");
        ActivityController<PESalesActivity> controller = Robolectric.buildActivity(PESalesActivity.class, intent).setup();
        // The product number shows as "P" plus the id, for example P101. It can only match once
        // the description answer has been applied to the page.
        idleUntil(() -> text(controller.get(), R.id.prod_no_txt).equals("P" + prodId));
        return controller;
    }

    private static Dialog buyDialog(Activity sales) {
        sales.findViewById(R.id.pe_buy_btn).performClick();
        // getLatestDialog gives the last dialog shown, so the buy button must open the dialog
        // itself and not start an activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void assertCount(Dialog dialog, String count, String amount) {
        assertEquals(count, ((EditText) dialog.findViewById(R.id.accept_prod_count)).getText().toString());
        assertEquals(amount, text(dialog, R.id.accept_prod_amount));
    }

    /** The WebView loads the stand-in's page for centre 1, and that page tells of the centre. */
    private static void assertPage(Activity centre, int webViewId, String cmd, String content) throws Exception {
        // For example, loadCenterDesc gives WebServer.center + "?cmd=loadCenterDesc&centerId=1".
        // The same string must match both the loaded URL and the page that is fetched.
        String url = WebServer.center + "?cmd=" + cmd + "&centerId=1";
        assertEquals(url, shadowOf((WebView) centre.findViewById(webViewId)).getLastLoadedUrl());
        // This opens a real connection, so the server behind WebServer.center must be running
        // during the test. The html is passed as the failure message so a mismatch shows the page.
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains(content));
        }
    }

    /** Taps the grid cell of the city; the grid's own adapter also holds the letter headers. */
    private static void tapCity(GridView grid, String city) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            // Header items are not DatasEntity and are skipped by the type check. Only the first
            // cell whose text equals the city is tapped.
            if (item instanceof PECityBean.DatasEntity && city.equals(((PECityBean.DatasEntity) item).getCity_text())) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, grid.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no cell for " + city);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static View row(AdapterView<?> list, int row) {
        // Builds a fresh row view from the adapter instead of reading the one on screen, so rows
        // can be read even when the list has not been laid out.
        return list.getAdapter().getView(row, null, list);
    }

    private static String rowText(AdapterView<?> list, int row, int id) {
        return ((TextView) row(list, row).findViewById(id)).getText().toString();
    }

    private static void tapRow(AdapterView<?> list, int row) {
        // performItemClick calls the list's item listener with the position and adapter id. For an
        // ExpandableListView these are flat positions, so row 1 is the first child of the open
        // group.
        list.performItemClick(row(list, row), row, list.getAdapter().getItemId(row));
    }
}
