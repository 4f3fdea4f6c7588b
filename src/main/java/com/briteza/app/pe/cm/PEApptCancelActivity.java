/*
 * Shows the appointment booked on one card and lets the user cancel it. onCreate stores the card
 * number from the launching intent in the shared PEBookingInfos holder, and setupUI then posts a
 * request with the user's mobile and that card number. On a success status the returned
 * appointment is handed to the holder, and updateUI copies its values into the bound TextViews.
 * The cancel button posts a second request built from the same holder and closes the screen only
 * when the server reports success. The other button and the back button close the screen at once.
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
import com.briteza.server.web.utils.bean.PEApptCancelBean;
import com.briteza.server.web.utils.bean.PEInfosBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class PEApptCancelActivity extends AppCompatActivity {
    @Bind(R.id.abc_title)
    TextView title;
    @Bind(R.id.phy_name)
    TextView phyName;
    @Bind(R.id.male)
    TextView male;
    @Bind(R.id.marry)
    TextView marry;
    @Bind(R.id.birthday)
    TextView birthday;
    @Bind(R.id.cert_type)
    TextView certType;
    @Bind(R.id.cert_no)
    TextView certNo;
    @Bind(R.id.card_no)
    TextView cardNo;
    @Bind(R.id.prod_text)
    TextView prodText;
    @Bind(R.id.phy_date)
    TextView phyDate;
    @Bind(R.id.center_text)
    TextView centerText;
    @Bind(R.id.center_addr)
    TextView centerAddr;
    @Bind(R.id.center_tel)
    TextView centerTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pe_appt_cancel);
        // Binding must come before the title is set and before setupUI runs, because the bound
        // fields stay null until then.
        ButterKnife.bind(this);

        title.setText("体检预约，修改建议");
        Intent intent = getIntent();
        // Concatenating with the empty string turns a missing extra into the text "null" rather
        // than a null reference. The holder and both requests therefore always receive a non-null
        // card number string.
        PEBookingInfos.instance().setCard_no(""+intent.getStringExtra("card_no"));

        final View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setupUI();
    }

    // Loads the appointment of the current card and shows it
    private void setupUI(){
        // The request is sent under the name "modifyAppt" to WebServer.phsc. Nothing is filled in
        // until a response with status CodeTable.SUCCESS arrives, so any other status leaves the
        // layout's default texts.
        StringRequest request = new JPostStringRequest("modifyAppt", WebServer.phsc, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("FIL_MESSAGE", "respone -> "+response);
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                PEInfosBean bean = gson.fromJson(response, PEInfosBean.class);
                if(bean.getStatus()==CodeTable.SUCCESS){
                    // The appointment must be retained before updateUI runs, because updateUI
                    // reads every value back from the shared holder rather than from the response
                    // bean.
                    PEBookingInfos.instance().retain(bean.getAppt());
                    updateUI();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failures are only logged, and the screen stays open with its fields unfilled.
                Log.e("FIL_MESSAGE", volleyError.getMessage(), volleyError);
            }
        })
        {
            // Volley calls getParams when it builds the POST body, so the card number is read from
            // the holder at send time, not when the request object is created.
            @Override
            protected Map<String,String> getParams()
            {
                Map<String,String> params = new HashMap<String, String>();
                params.put("mobile", MyInfos.instance().mobile);
                params.put("cardNo", ""+PEBookingInfos.instance().getCard_no());
                return params;
            }
        };
        Crossbow.get(this).add(request);
    }

    /**
     * Maps the holder's coded values to labels. A 0 in male, marry or cert_type picks the first
     * label and any other value picks the second: for example, male 0 shows "女" and male 1 shows
     * "男". The center address and phone get fixed prefixes.
     */
    void updateUI(){
        PEBookingInfos infos = PEBookingInfos.instance();
        phyName.setText(infos.getPhy_name());
        male.setText((0==infos.getMale()) ? "女" : "男");
        marry.setText((0==infos.getMarry()) ? "未婚" : "已婚");
        birthday.setText(infos.getBirthday());
        certType.setText((0==infos.getCert_type()) ? "身份证：" : "其他证：");
        certNo.setText(infos.getCert_no());
        cardNo.setText(infos.getCard_no());
        prodText.setText(infos.getProd_name());
        phyDate.setText(infos.getPhy_date());
        centerText.setText(infos.getCenter().getCenter_text());
        centerAddr.setText("地址："+infos.getCenter().getCenter_addr());
        centerTel.setText("电话："+infos.getCenter().getCenter_tel());
    }

    @OnClick(R.id.btn_not_cancel)
    void onClickNotCancel(){
        // Leaves the appointment unchanged and only closes the screen.
        finish();
    }

    @OnClick(R.id.btn_cancel)
    void onClickCancel(){
        // Posts "cancelAppt" with the same mobile and card parameters as setupUI. The screen
        // closes only after a success status, so a rejected or failed cancellation leaves it open
        // and the user can tap again.
        StringRequest request = new JPostStringRequest("cancelAppt", WebServer.phsc, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("FIL_MESSAGE", "respone -> "+response);
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                PEApptCancelBean bean = gson.fromJson(response, PEApptCancelBean.class);
                if(bean.getStatus()==CodeTable.SUCCESS) {
                    cancelledAppt();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("FIL_MESSAGE", volleyError.getMessage(), volleyError);
            }
        })
        {
            @Override
            protected Map<String,String> getParams()
            {
                Map<String,String> params = new HashMap<String, String>();
                params.put("mobile", MyInfos.instance().mobile);
                params.put("cardNo", ""+PEBookingInfos.instance().getCard_no());
                return params;
            }
        };
        Crossbow.get(this).add(request);
    }

    /**
     * Closes the screen once the server has confirmed the cancellation; no result is returned to
     * the caller.
     */
    private void cancelledAppt(){
        finish();
    }
}
