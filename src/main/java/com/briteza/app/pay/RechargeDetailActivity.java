/*
 * Shows one account recharge. The serial number from the launching intent is posted with the
 * user's mobile number to the server's rechargeDetail action, and the parsed RechargeBean fills
 * the number, time, payment method and amount views. The fetch runs only from onResume, which also
 * follows onCreate, so the screen loads once on start and again each time it returns to the
 * foreground. Views change only when the status equals CodeTable.SUCCESS; network errors are only
 * logged.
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
import com.briteza.server.web.utils.bean.RechargeBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class RechargeDetailActivity extends AppCompatActivity {

    /**
     * Intent extra key for the recharge serial number; callers must use this constant when
     * starting the screen.
     */
    public static final String SERIAL_NO_KEY = "serial_no_key";

    @Bind(R.id.abc_title)
    TextView activityTitle;
    @Bind(R.id.chg_no)
    TextView chgNo;
    @Bind(R.id.chg_time)
    TextView chgTime;
    @Bind(R.id.pay_method)
    TextView payMethod;
    @Bind(R.id.chg_amount)
    TextView chgAmount;

    /**
     * Read from the intent in onCreate, before the first onResume, so getParams has it by the time
     * any request is sent.
     */
    private String serialNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_detail);

        ButterKnife.bind(this);

        serialNo = getIntent().getStringExtra(SERIAL_NO_KEY);
        // Only the title is set here; the detail views keep their layout contents until the first
        // successful reply.
        activityTitle.setText("账户充值详情");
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
                "rechargeDetail",
                WebServer.assets,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("FIL_MESSAGE", "respone-> " + response);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        RechargeBean bean = gson.fromJson(response, RechargeBean.class);
                        // Any other status keeps the previous values on screen.
                        if( bean.getStatus() == CodeTable.SUCCESS  ) {
                            RechargeBean.Detail detail = bean.getDetail();
                            chgNo.setText(detail.getChg_no());
                            chgTime.setText(detail.getChg_time());
                            payMethod.setText(detail.getPay_method());
                            chgAmount.setText(detail.getChg_amount());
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
