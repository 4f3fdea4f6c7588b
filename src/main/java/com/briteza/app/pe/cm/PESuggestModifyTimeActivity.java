/*
 * Shows a suggestion to move a physical exam appointment to another date and lets the user accept
 * or decline it. The card number passed in the intent is kept in the PEBookingInfos singleton,
 * which the load request, the accept request and the follow-up screen all read. A load request
 * fills the original booking details beside the suggested date. Accepting posts a second request,
 * and only a success status moves on to PEApptModifyActivity.
 */
package com.briteza.app.pe.cm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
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
import com.briteza.app.utils.PEBookingInfos;
import com.briteza.server.web.utils.bean.PEApptSuggestAllowBean;
import com.briteza.server.web.utils.bean.PEApptSuggestBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class PESuggestModifyTimeActivity extends AppCompatActivity {

    @Bind(R.id.abc_title)
    TextView title;
    @Bind(R.id.card_no)
    TextView cardNo;
    @Bind(R.id.prod_text)
    TextView prodText;
    @Bind(R.id.appt_date)
    TextView apptDate;
    @Bind(R.id.center_text)
    TextView centerText;
    @Bind(R.id.center_addr)
    TextView centerAddr;
    @Bind(R.id.center_tel)
    TextView centerTel;
    /**
     * The only field that differs from the original booking details: it holds the proposed new
     * date.
     */
    @Bind(R.id.sugst_date)
    TextView sugstDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pes_modify_time);

        // Has to come after setContentView, because binding looks views up in the current content
        // view.
        ButterKnife.bind(this);
        title.setText("体检预约，修改建议");

        Intent it = getIntent();
        // A missing extra is stored as the text "null" because of the empty-string prefix.
        PEBookingInfos.instance().setCard_no("" + it.getStringExtra("card_no"));

        View viewBack = findViewById(R.id.btn_back);
        viewBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Placed last so the card number is already in the singleton when the request parameters
        // are built.
        setupUI();
    }

    /**
     * Uses the same request name and bean type as the place-change screen; this screen reads only
     * the date fields of the result.
     */
    private void setupUI(){
        StringRequest sr = new JPostStringRequest("loadApptSuggest",
                WebServer.phsc,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("FIL_MESSAGE", "respone -> " + response);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        PEApptSuggestBean resBean = gson.fromJson(response, PEApptSuggestBean.class);

                        // A non-success status leaves the views blank; errors are only logged.
                        if (resBean.getStatus()==CodeTable.SUCCESS){
                            // show uis
                            updateUI(resBean);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("FIL_MESSAGE", error.getMessage(), error);
            }
        }){
            // Built when Volley prepares the POST body, so the current singleton value is sent.
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<>();
                params.put("mobile",MyInfos.instance().mobile);
                params.put("cardNo", ""+ PEBookingInfos.instance().getCard_no());
                return params;
            }
        };

        Crossbow.get(this).add(sr);

    }

    /**
     * Fills the original booking details first, then the proposed date beside the original one for
     * comparison. Center address and phone get fixed labels, so a null value shows as the label
     * followed by "null".
     */
    void updateUI(PEApptSuggestBean bean) {
        cardNo.setText(PEBookingInfos.instance().getCard_no());
        prodText.setText(bean.getProd_text());
        centerText.setText(bean.getCenter_text());
        centerAddr.setText("地址：" + bean.getCenter_addr());
        centerTel.setText("电话：" + bean.getCenter_tel());
        apptDate.setText(bean.getAppt_date());
        sugstDate.setText(bean.getSugst_date());
    }

    /**
     * Closing is the whole decline action; no request tells the server.
     */
    @OnClick(R.id.btn_not_allow)
    void onClickNotAllow() {
        finish();
    }

    /**
     * The response arrives asynchronously; until it does, the screen stays open and further taps
     * can queue further requests.
     */
    @OnClick(R.id.btn_allow)
    void onClickAllow() {
        StringRequest sr = new JPostStringRequest("acceptApptSuggest",
                WebServer.phsc,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("FIL_MESSAGE", "respone -> " + response);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        PEApptSuggestAllowBean resBean = gson.fromJson(response, PEApptSuggestAllowBean.class);

                        // A failed status or network error keeps the user on this screen with
                        // nothing shown.
                        if (resBean.getStatus() == CodeTable.SUCCESS) {
                            // procceed next step
                            allowedAppt();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("FIL_MESSAGE", error.getMessage(), error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mobile", MyInfos.instance().mobile);
                params.put("cardNo", "" + PEBookingInfos.instance().getCard_no());
                return params;
            }
        };

        Crossbow.get(this).add(sr);
    }

    /**
     * Forwards the card number explicitly, because the next activity reads it from its intent
     * extra.
     */
    private void allowedAppt() {
        Intent it = new Intent(this, PEApptModifyActivity.class);
        it.putExtra("card_no", PEBookingInfos.instance().getCard_no());
        startActivity(it);
        // Ends this screen so Back from the modify screen skips the accepted suggestion.
        finish();
    }
}
