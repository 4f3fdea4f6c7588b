/*
 * Shows one center's details in three tabs: a description page, a location page with address and
 * phone, and a list of cooperating products. The center's id, address, name and phone arrive as
 * Intent extras. onCreate binds the views, copies the extras into the underscore fields, builds
 * the TabHost and checks the description radio button. Each radio button switches the TabHost page
 * and reloads that page's content. The two web tabs load a server URL carrying the encoded center
 * id. The product tab posts a request whose JSON reply refills the shared adapter. Other buttons
 * go back, open the dialer and toggle a banner.
 */
package com.briteza.app.pe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.server.web.utils.bean.CenterProduct;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class PECenterActivity extends AppCompatActivity {
    /**
     * Copied from the launching Intent in onCreate. The requests below send _centerId, and the
     * location tab displays the address and phone.
     */
    String _centerId;
    String _centerAddr;
    String _centerName;
    String _centerPhone;
    /**
     * Attached to the list in onCreate and refilled by the product response handler.
     */
    CenterProductListAdapter adapter;

    @Bind(R.id.tabhost)
    TabHost tabHost;

    @Bind(R.id.center_desc_webview)
    WebView descWebView;

    @Bind(R.id.center_location_webview)
    WebView locationWebView;

    @Bind(R.id.center_product_listview)
    ListView productListView;

    @Bind(R.id.tab_center_addr)
    TextView centerAddrView;

    @Bind(R.id.tab_center_phone)
    TextView centerPhone;

    @Bind(R.id.pe_center_title)
    TextView titleTextView;

    @Bind(R.id.tab_center_desc)
    RadioButton descButton;

    @Bind(R.id.center_focus)
    Button centerFocus;

    @Bind(R.id.phone_consult)
    Button phoneConsult;

    @Bind(R.id.banner_image)
    ImageView bannerImage;

    @Bind(R.id.expand_btn)
    ImageButton accordinBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pecenter);
        // Must follow setContentView so that the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without a centerId extra the activity asks to be finished.
        if(!intent.hasExtra("centerId"))
        {
            finish();
        }
        _centerId = intent.getStringExtra("centerId");
        _centerAddr = intent.getStringExtra("centerAddr");
        _centerName = intent.getStringExtra("centerName");
        _centerPhone = intent.getStringExtra("centerPhone");

        titleTextView.setText(_centerName);

        // setup() is needed before adding tabs to a TabHost found in a layout. Tabs are added in
        // order, so indexes 0, 1 and 2 match those used in onCheckedChanged.
        tabHost.setup();
        TabHost.TabSpec tab1 = tabHost.newTabSpec("0");
        tab1.setIndicator("简介");
        tab1.setContent(R.id.tab1);
        tabHost.addTab(tab1);
        TabHost.TabSpec tab2 = tabHost.newTabSpec("1");
        tab2.setIndicator("位置");
        tab2.setContent(R.id.tab2);
        tabHost.addTab(tab2);
        TabHost.TabSpec tab3 = tabHost.newTabSpec("2");
        tab3.setIndicator("合作产品");
        tab3.setContent(R.id.tab3);
        tabHost.addTab(tab3);
        tabHost.setCurrentTab(0);

        // The listener attached by ButterKnife.bind reacts when this state changes, so the
        // description tab loads through onCheckedChanged without a separate call.
        descButton.setChecked(true);
        adapter = new CenterProductListAdapter(getLayoutInflater());
        productListView.setAdapter(adapter);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pecenter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_back)
    public void back()
    {
        finish();
    }

    @OnClick(R.id.phone_consult)
    public void phone()
    {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @OnClick(R.id.expand_btn)
    public void accordinBanner()
    {
        // Toggles the banner between shown and GONE and swaps the arrow drawable to match. Any
        // visibility other than GONE, INVISIBLE included, counts as shown.
        if(bannerImage.getVisibility() == View.GONE) {
            bannerImage.setVisibility(View.VISIBLE);
            accordinBtn.setBackgroundResource(R.drawable.top_up);
        }else {
            bannerImage.setVisibility(View.GONE);
            accordinBtn.setBackgroundResource(R.drawable.top_down);
        }
    }

    @OnCheckedChanged({R.id.tab_center_desc, R.id.tab_center_location, R.id.tab_center_product})
    public void onCheckedChanged(CompoundButton radioButton, boolean isChecked) {
        // Checking one radio button also unchecks another, which calls here with isChecked false
        // and is ignored. Each time a tab is chosen its content is fetched again.
        if(isChecked)
            switch (radioButton.getId()) {
                case R.id.tab_center_desc:
                    tabHost.setCurrentTab(0);
                    loadCenterDesc();
                    break;
                case R.id.tab_center_location:
                    tabHost.setCurrentTab(1);
                    loadCenterLocation();
                    break;
                case R.id.tab_center_product:
                    tabHost.setCurrentTab(2);
                    loadCenterProduct();
                    break;
            }
    }

    @JavascriptInterface
    void loadCenterDesc()
    {
        // Uri.encode escapes the id so it cannot break the query string. For example, an id of a&b
        // is sent as a%26b.
        descWebView.loadUrl(WebServer.center + "?cmd=loadCenterDesc&centerId="+Uri.encode(_centerId));
    }

    @JavascriptInterface
    void loadCenterLocation()
    {
        centerAddrView.setText(_centerAddr);
        centerPhone.setText(_centerPhone);

        // These settings are applied again on every visit to the location tab. JavaScript, DOM
        // storage and automatic image loading are on, and file access is off.
        WebSettings webSettings = locationWebView.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

        locationWebView.loadUrl(WebServer.center + "?cmd=loadCenterLocation&centerId="+Uri.encode(_centerId));
    }

    void loadCenterProduct()
    {
        // Posts the loadCenterCoopProd command to the center endpoint. getParams below adds
        // centerId as a form parameter.
        StringRequest stringRequest =new JPostStringRequest("loadCenterCoopProd", WebServer.center,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("FIL_MESSAGE", "respone-> " + response);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        CenterProduct bean = gson.fromJson(response, CenterProduct.class);
                        // Any status other than CodeTable.SUCCESS leaves the list as it was.
                        if (bean.getStatus() == CodeTable.SUCCESS) {
                            adapter.setup(bean.getProds());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged, and the list keeps its previous contents.
                Log.e("FIL_MESSAGE", error.getMessage(), error);
            }
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("centerId", _centerId.toString());
                return params;
            }
        };

        // The queue comes from the application context. The callbacks still reach this activity's
        // adapter when the reply arrives.
        Crossbow.get(getApplicationContext()).add(stringRequest);

    }

}
