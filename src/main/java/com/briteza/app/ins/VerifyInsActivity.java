/*
 * Confirms who is applying for an insurance claim before the claim screens open. onCreate binds
 * the views, selects the ID-card certificate type by default and calls setupUI. setupUI fetches
 * the user's profile by the mobile number in MyInfos and prefills the form with it. The confirm
 * button posts the entered name and certificate number. On success, the server's returned userName
 * and certNo are saved in the InsureClaimDetails singleton, which ValidInsFragment later sends,
 * and MyInsActivity opens. A failed confirmation or a network error is shown in the tips view.
 */
package com.briteza.app.ins;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.ui.commons.JTipsTextView;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.utils.InsureClaimDetails;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.ConfirmInsBean;
import com.briteza.server.web.utils.bean.UserInfoBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class VerifyInsActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind(this) fills these in onCreate; before that call they are null.
     */
    @Bind(R.id.abc_title)   TextView               title;
    @Bind(R.id.tips)        JTipsTextView          tips;
    @Bind(R.id.user_name)   EditText               userName;
    @Bind(R.id.cert_no)     EditText               certNo;
    @Bind(R.id.cert_type)   RadioGroup             certType;

    @BindString(R.string.err_ins_confirm_failed)    String err_ins_confirm_failed;
    @BindString(R.string.err_network_access)        String err_network_access;

    /**
     * These hold the last error text and the last info text passed to updateTips.
     */
    private String               szErrorInfo;
    private String               szTipsInfo;

    /**
     * Both start as empty strings, so they are never null before the first updateTips call.
     */
    public VerifyInsActivity() {
        super();
        szErrorInfo = "";
        szTipsInfo = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_verify);

        ButterKnife.bind(this);
        // The title is set in code here, replacing whatever text the layout gives it.
        title.setText("保险理赔申请人，身份确认");

        // A default selection keeps the group from being empty even if the profile request fails;
        // setupUI may change it later.
        certType.check(R.id.radio_id_card);

        // The back button is wired by hand. It only closes this screen, which returns to the
        // screen that opened it.
        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerifyInsActivity.this.finish();
            }
        });

        setupUI();
    }

    /**
     * Posts "loadUserInfo" to WebServer.user. The form is prefilled only when the reply status
     * equals CodeTable.SUCCESS.
     */
    private void setupUI() {
        StringRequest req = new JPostStringRequest("loadUserInfo", WebServer.user,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("FIL_MESSAGE", "response ->" + response);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        UserInfoBean bean = gson.fromJson(response, UserInfoBean.class);
                        if (bean.getStatus() == CodeTable.SUCCESS) {
                            UserInfoBean.UserInfoEntity userInfo = bean.getUser_info();
                            userName.setText(userInfo.getUser_name());
                            certNo.setText(userInfo.getCert_no());
                            // A cert_type of 0 selects the ID-card button; any other value, such
                            // as 1 or 2, selects radio_id_others.
                            certType.check((userInfo.getCert_type() == 0)?R.id.radio_id_card:R.id.radio_id_others);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("FIL_MESSAGE", error.getMessage(), error);
                updateTips(err_network_access);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                MyInfos infos = MyInfos.instance();
                // This is read when the request body is built, so it uses the mobile number
                // MyInfos holds at that time.
                params.put("mobile", infos.mobile);
                return params;
            }
        };
        Crossbow.get(this).add(req);
    }

    /**
     * Sends what the form holds when the request is built, not the prefilled values, because
     * getParams reads the EditTexts at that point and the user may have edited them.
     */
    @OnClick(R.id.btn_confirm)
    void onClickConfirm() {
        StringRequest req = new JPostStringRequest("verifyUserInfo", WebServer.insure,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("FIL_MESSAGE", "response ->" + response);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();

                        ConfirmInsBean bean = gson.fromJson(response, ConfirmInsBean.class);
                        // On success, the name and certificate number returned by the server, not
                        // the typed ones, are stored; ValidInsFragment's loadValidInsureV2 request
                        // sends them later.
                        if (bean.getStatus() == CodeTable.SUCCESS) {
                            InsureClaimDetails details = InsureClaimDetails.instance();
                            details.userName = bean.getUser_name();
                            details.certNo   = bean.getCert_no();

                            verifySuccess();
                        } else {
                            // A reply whose status is not SUCCESS shows the confirm-failed
                            // message; the error listener below shows the network message instead.
                            updateTips(err_ins_confirm_failed);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("FIL_MESSAGE", error.getMessage(), error);
                        updateTips(err_network_access);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", userName.getText().toString());
                params.put("certNo",   certNo.getText().toString());
                return params;
            }
        };
        Crossbow.get(this).add(req);
    }

    /**
     * Opens MyInsActivity without finishing this activity, so pressing back returns here.
     */
    void verifySuccess() {
        Intent intent = new Intent(this, MyInsActivity.class);
        startActivity(intent);
    }


    /**
     * The one-argument form always shows the text as an error.
     */
    protected void updateTips(String text) {
        updateTips(text, true);
    }

    /**
     * Records the text in szErrorInfo or szTipsInfo, then shows it through setTextWithTipsError or
     * setTextWithTipsInfo, depending on the flag.
     */
    protected void updateTips(String text, boolean error) {
        if (error) {
            szErrorInfo = text;
            tips.setTextWithTipsError(text);
        } else {
            szTipsInfo = text;
            tips.setTextWithTipsInfo(text);
        }
    }
}
