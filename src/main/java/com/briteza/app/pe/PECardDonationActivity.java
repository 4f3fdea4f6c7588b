/*
 * Lets the user give a card, identified by the card_no extra, to another mobile number. onCreate
 * loads the card's details from WebServer.card and shows its number and product name. Confirming
 * first checks that both number fields match and are not blank, then posts a cardDonation request.
 * On success it opens PECardDonationTipsActivity with the card, the product and the donee from the
 * reply, then closes itself. Back and cancel both just finish.
 */
package com.briteza.app.pe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.briteza.server.web.utils.bean.PECardDetailsBean;
import com.briteza.server.web.utils.bean.PEDonationBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class PECardDonationActivity extends AppCompatActivity {

    @Bind(R.id.card_no) TextView noTextView;
    @Bind(R.id.prod_name) TextView nameTextView;
    @Bind(R.id.error_info) TextView infoTextView;
    @Bind(R.id.donee_mobile) EditText doneeMobile;
    @Bind(R.id.mobile_again) EditText againMobile;

    /**
     * Both fields are filled by a successful loadCardDetails reply and later forwarded to the tips
     * screen. cardNo starts as the intent extra and is then replaced by the server's value.
     */
    private String prodName;
    private String cardNo;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pecard_donation);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        cardNo = intent.getStringExtra("card_no");

        updateUI();
    }

    /**
     * The card number sent is whatever cardNo holds when Volley builds the body, which here is
     * still the intent extra. On any status other than CodeTable.SUCCESS the labels are left
     * unchanged, and errors are only logged.
     */
    void updateUI() {
        StringRequest sr = new JPostStringRequest("loadCardDetails",
                WebServer.card,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("FIL_MESSAGE", "respone-> " + response);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        PECardDetailsBean bean = gson.fromJson(response, PECardDetailsBean.class);
                        if (bean.getStatus() == CodeTable.SUCCESS) {
                            PECardDetailsBean.DetailsEntity entity = bean.getDetails();
                            prodName = entity.getProd_text();
                            cardNo = entity.getCard_no();

                            noTextView.setText(cardNo);
                            nameTextView.setText(prodName);
                        }
                    }
                }
                ,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("FIL_MESSAGE", error.getMessage(), error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mobile", MyInfos.instance().mobile);
                params.put("cardNo", cardNo);
                return params;
            }
        };
        // The request is queued on the application context's Crossbow queue, the same queue the
        // donation request uses.
        Crossbow.get(getApplicationContext()).add(sr);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(View view) {
        finish();
    }

    @OnClick(R.id.donation_cancel)
    public void onClickCancel(View view) {
        finish();
    }

    @OnClick(R.id.donation_confirm)
    public void onClickConfirm(View view) {
        final String mobile = doneeMobile.getText().toString();
        String mobileAgain = againMobile.getText().toString();
        // Rejects a mismatch or an all-blank entry with the same message. "123" against "123 "
        // counts as a mismatch, yet the untrimmed mobile is what gets sent.
        if (!mobile.equals(mobileAgain) || mobile.trim().equals("")) {
            infoTextView.setVisibility(View.VISIBLE);
            infoTextView.setText("您两次输入的号码不同，请仔细检查");

            return;
        }
        // Clears any message left by an earlier failed attempt before the request goes out.
        infoTextView.setText("");
        infoTextView.setVisibility(View.GONE);

        StringRequest sr = new JPostStringRequest( "cardDonation",
                WebServer.card,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("FIL_MESSAGE", "respone-> " + response);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        PEDonationBean bean = gson.fromJson(response, PEDonationBean.class);
                        // Other statuses leave the screen as it is, with no message; only Volley
                        // errors show err_network_access.
                        if (bean.getStatus() == CodeTable.SUCCESS) {
                            PEDonationBean.Donate entity = bean.getDonate();

                            // The donee comes from the reply's donate entity, not from the typed
                            // field. prodName is still null here if the details request has not
                            // succeeded.
                            Intent intent = new Intent(getApplicationContext(), PECardDonationTipsActivity.class);
                            intent.putExtra("card_no", cardNo);
                            intent.putExtra("prod_name", prodName);
                            intent.putExtra("donee_mobile", entity.getDonee());
                            startActivity(intent);
                            // Finishing here means that going back from the tips screen does not
                            // return to this form.
                            finish();

                        }
                    }
                }
                ,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("FIL_MESSAGE", error.getMessage(), error);
                        infoTextView.setVisibility(View.VISIBLE);
                        infoTextView.setText(R.string.err_network_access);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // mobile was read from the field when confirm was clicked, so later edits do not
                // change this request.
                params.put("mobile", MyInfos.instance().mobile);
                params.put("doneeMobile", mobile);
                params.put("cardNo", cardNo);
                return params;
            }
        };
        Crossbow.get(getApplicationContext()).add(sr);
    }

}
