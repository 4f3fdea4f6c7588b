/*
 * Shows an unpaid order taken from the launching Intent and lets the user confirm deleting it.
 * onCreate binds the views, reads the order and fills the text fields. The confirm button posts
 * the stored mobile number and the order number to the order endpoint, and the screen closes only
 * when the reply's status equals CodeTable.SUCCESS. The back and cancel buttons just close it.
 */
package com.briteza.app.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.PEOrder;
import com.briteza.server.web.utils.bean.PESingleOrder;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class OrderDelConfirmActivity extends AppCompatActivity {
    @Bind(R.id.abc_title)
    TextView titleTextView;

    @Bind(R.id.unpay_no_txt)
    TextView noTextView;
    @Bind(R.id.unpay_name_txt)
    TextView nameTextView;
    @Bind(R.id.unpay_price_txt)
    TextView priceTextView;
    @Bind(R.id.unpay_count_txt)
    TextView countTextView;
    @Bind(R.id.unpay_amount_txt)
    TextView amountTextView;

    /**
     * Set once in onCreate and read later by the request's getParams, so it must hold an order
     * before confirm is pressed.
     */
    PEOrder.Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_del_confirm);

        // Must follow setContentView, because the views are looked up in the content view set
        // there.
        ButterKnife.bind(this);

        titleTextView.setText("待付订单");

        Intent intent = getIntent();
        // The starter must put a Bundle under "orderBundle" whose "order" entry is a
        // PEOrder.Order; if either is absent, the lookups below fail.
        Bundle bundle = intent.getBundleExtra("orderBundle");

        order = (PEOrder.Order)bundle.get("order");

        noTextView.setText(order.getOrder_no());
        nameTextView.setText(order.getProd_name());
        // The numbers are shown exactly as String.valueOf renders them, with no currency or
        // rounding.
        priceTextView.setText(String.valueOf(order.getPrice()));
        countTextView.setText(String.valueOf(order.getQuantity()));
        amountTextView.setText(String.valueOf(order.getAmount()));
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.confirm_del)
    public void onClickConfirm() {
        // The listeners and getParams are anonymous inner classes, so the request keeps a
        // reference to this Activity until it completes.
        StringRequest stringRequest = new JPostStringRequest("cancelOrder", WebServer.order, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("FIL_MESSAGE", "respone-> " + response);

                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                PESingleOrder bean = gson.fromJson(response, PESingleOrder.class);
                // On any other status, the screen stays open and the user is shown nothing.
                if (bean.getStatus() == CodeTable.SUCCESS) {
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors are only logged, and the screen stays open so confirm
                // can be pressed again.
                Log.e("FIL_MESSAGE", error.getMessage(), error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley asks for these when it builds the form body of the POST. orderNo comes
                // from the order read in onCreate.
                Map<String, String> params = new HashMap<String, String>();

                params.put("mobile", MyInfos.instance().mobile);
                params.put("orderNo", order.getOrder_no());

                return params;
            }
        };

        // Add the request to the RequestQueue.
        Crossbow.get(this).add(stringRequest);
    }

    @OnClick(R.id.cancel_del)
    public void onClickCancel() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_order_del_confirm, menu);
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
            // Returning true marks the settings item as handled without doing anything else.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
