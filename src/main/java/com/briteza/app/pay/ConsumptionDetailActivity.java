/*
 * Shows the details of one account expense. The activity reads a serial number from its launching
 * intent, posts it with the user's mobile number to the server's consumptionDetail action, and
 * fills eight text views from the parsed reply. updateUI runs from both onCreate and onResume, so
 * the data is fetched again each time the screen returns to the foreground. Replies are parsed
 * with Gson into ConsumptionBean and written to the views only when the status equals
 * CodeTable.SUCCESS; network errors are only logged.
 */
package com.briteza.app.pay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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
import com.briteza.server.web.utils.bean.ConsumptionBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class ConsumptionDetailActivity extends AppCompatActivity {

    /**
     * Intent extra key under which callers pass the serial number of the expense to show.
     */
    public static final String SERIAL_NO_KEY = "serial_no_key";

    @Bind(R.id.abc_title)
    TextView activityTitle;
    @Bind(R.id.exp_time)
    TextView expTime;
    @Bind(R.id.exp_amount)
    TextView expAmount;
    @Bind(R.id.order_no)
    TextView orderNo;
    @Bind(R.id.prod_name)
    TextView prodName;
    @Bind(R.id.prod_price)
    TextView prodPrice;
    @Bind(R.id.exp_quantity)
    TextView expQuantity;
    @Bind(R.id.total_amount)
    TextView totalAmount;

    /**
     * Copied from the intent in onCreate and read by getParams when each request body is built; a
     * missing extra leaves it null.
     */
    private String serialNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumption_detail);

        // Must run after setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);

        serialNo = getIntent().getStringExtra(SERIAL_NO_KEY);
        activityTitle.setText("账户支出详情");

        updateUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUI();
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        finish();
    }

    void updateUI() {
        StringRequest req = new JPostStringRequest(
                "consumptionDetail",
                WebServer.assets,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("FIL_MESSAGE", "respone-> " + response);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        ConsumptionBean bean = gson.fromJson(response, ConsumptionBean.class);
                        // Any other status leaves the views with whatever they held before, so a
                        // failed refresh keeps earlier values.
                        if( bean.getStatus() == CodeTable.SUCCESS  ) {
                            ConsumptionBean.Consumption detail = bean.getConsumption();
                            expTime.setText(detail.getExp_time());
                            expAmount.setText(detail.getExp_amount());
                            orderNo.setText(detail.getProduct().getProd_no());
                            prodName.setText(detail.getProduct().getProd_name());
                            prodPrice.setText(detail.getProduct().getPrice());
                            // The empty-string concatenation makes the quantity a String, so
                            // setText shows it as text instead of treating an int as a resource
                            // id.
                            expQuantity.setText(detail.getProduct().getQuantity()+"");
                            totalAmount.setText(detail.getProduct().getTotal_amount());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.e("FIL_MESSAGE", volleyError.getMessage(), volleyError);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile", MyInfos.instance().mobile);
                params.put("serialNo", serialNo);
                return params;
            }
        };

        Crossbow.get(getApplicationContext()).add(req);
    }
}
