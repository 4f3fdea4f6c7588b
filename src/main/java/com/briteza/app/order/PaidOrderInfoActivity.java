/*
 * Shows a paid order and the cards that belong to it. onCreate binds the views, fills the fixed
 * order fields from the order in the launching Intent and attaches an OrderCardsListAdapter to the
 * list. updateUI then posts the mobile number and the order number to the order endpoint. On a
 * SUCCESS status, it shows the returned order status and card list. updateUI also runs from
 * onResume, so the status and cards are fetched again each time the screen comes back to the
 * front.
 */
package com.briteza.app.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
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
import com.briteza.server.web.utils.bean.OrderCards;
import com.briteza.server.web.utils.bean.PEOrder;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class PaidOrderInfoActivity extends AppCompatActivity {

    @Bind(R.id.paid_no_txt) TextView noTextView;
    @Bind(R.id.paid_name_txt) TextView nameTextView;
    @Bind(R.id.paid_price_txt) TextView priceTextView;
    @Bind(R.id.paid_count_txt) TextView countTextView;
    @Bind(R.id.paid_amount_txt) TextView amountTextView;

    @Bind(R.id.order_status) TextView orderStatusTextView;

    @Bind(R.id.order_cards_list) ListView cardsListView;

    /**
     * Comes from the Intent and supplies the order number for every request that updateUI sends.
     */
    private PEOrder.Order order;

    private OrderCardsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_order_info);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("orderBundle");

        // The starting Intent must carry a Bundle under "orderBundle" with a PEOrder.Order under
        // "order", the same as on the delete screen.
        order = (PEOrder.Order)bundle.get("order");

        noTextView.setText(order.getOrder_no());
        nameTextView.setText(order.getProd_name());
        priceTextView.setText(String.valueOf(order.getPrice()));
        countTextView.setText(String.valueOf(order.getQuantity()));
        amountTextView.setText(String.valueOf(order.getAmount()));

        // The adapter has to be in place before updateUI runs, because the response handler fills
        // it.
        adapter = new OrderCardsListAdapter(getLayoutInflater());
        cardsListView.setAdapter(adapter);


        // On a fresh start onResume follows and calls updateUI again, so two requests are queued.
        // Each successful reply simply replaces the status and the list.
        updateUI();
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUI();
    }

    public void updateUI() {
        StringRequest stringRequest = new JPostStringRequest("loadPaidOrderDetails", WebServer.order, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("FIL_MESSAGE", "respone-> " + response);

                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                OrderCards bean = gson.fromJson(response, OrderCards.class);
                // When the status is not SUCCESS, the status text and the list keep whatever they
                // already showed.
                if (bean.getStatus() == CodeTable.SUCCESS) {

                    orderStatusTextView.setText(bean.getOrder().getStat_text());
                    adapter.setup(bean.getOrder().getCards());
                    // Makes the ListView ask the adapter for its rows again, so the new cards
                    // appear.
                    adapter.notifyDataSetChanged();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged, so the screen keeps its last loaded data.
                Log.e("FIL_MESSAGE", error.getMessage(), error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Same form fields as the delete request: mobile from MyInfos, plus the order
                // number.
                Map<String, String> params = new HashMap<String, String>();

                params.put("mobile", MyInfos.instance().mobile);
                params.put("orderNo", order.getOrder_no());

                return params;
            }
        };

        // Add the request to the RequestQueue.
        Crossbow.get(this).add(stringRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_paid_order_info, menu);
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
