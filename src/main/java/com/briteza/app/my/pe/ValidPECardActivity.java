/*
 * Checks a physical exam card number typed by the user with the server before booking. The next
 * button first makes sure the input has at least 10 characters, then posts authPhyCard with the
 * mobile number and card number. A success whose card status is wait_use opens the booking screen
 * and closes this one, and every other outcome shows an error message in the tips view. The tips
 * view shows either info or error text. The last text of each kind is kept in szTipsInfo and
 * szErrorInfo, and updateUI prefers the error.
 */
package com.briteza.app.my.pe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.briteza.app.pe.PEBookingActivity;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.ValidPeCardBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CardStatEnum;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class ValidPECardActivity extends AppCompatActivity {

    /**
     * Empty means no error has been shown yet, so updateUI falls back to the info text.
     */
    private String szErrorInfo = "";
    private String szTipsInfo = "";

    @Bind(R.id.abc_title)
    TextView title;
    @Bind(R.id.tips)
    JTipsTextView tips;
    @Bind(R.id.card_no)
    EditText cardNo;
    @Bind(R.id.btn_step_next)
    FrameLayout btnStepNext;

    @BindString(R.string.err_invalid_card_no)
    String err_invalid_card_no;
    @BindString(R.string.err_pe_card_invalid)
    String err_pe_card_invalid;
    @BindString(R.string.err_pe_card_status)
    String err_pe_card_status;
    @BindString(R.string.err_pe_card_used)
    String err_pe_card_used;
    @BindString(R.string.err_network_access)
    String err_network_access;
    @BindString(R.string.err_others)
    String err_others;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valid_pe_card);
        ButterKnife.bind(this);

        this.title.setText("体检卡验证");
        // The back button is not among the bound fields, so it is looked up directly and simply
        // closes the screen.
        View btnBack = ValidPECardActivity.this.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ValidPECardActivity.this.finish();
            }
        });

        // Keeps the layout's initial tips text as the info text before updateUI runs; otherwise
        // updateUI would replace it with the empty default.
        this.szTipsInfo = this.tips.getText().toString();
        updateUI();
    }

    @OnClick(R.id.btn_step_next)
    void onClick() {
        if (validInputs()) {

            StringRequest request = new JPostStringRequest(
                    "authPhyCard",
                    WebServer.phsc,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // A response arriving after the screen has begun closing is ignored,
                            // so no message is shown and the booking screen is not opened a second
                            // time.
                            if (isFinishing()) return;
                            Log.d("FIL_MESSAGE", "respone-> " + response);
                            Gson gson = new GsonBuilder().setPrettyPrinting().create();
                            ValidPeCardBean respBean = gson.fromJson(response, ValidPeCardBean.class);
                            if (respBean.getStatus() == CodeTable.SUCCESS) {
                                int stat = respBean.getPhy_card().getCard_stat();
                                if (stat == CardStatEnum.wait_use) {
                                    Intent intent = new Intent(ValidPECardActivity.this, PEBookingActivity.class);
                                    // The card number is read from the input when the response
                                    // arrives, not from what was sent.
                                    intent.putExtra("card_no", cardNo.getText().toString());
                                    ValidPECardActivity.this.startActivity(intent);
                                    // Finishing means that going back from booking skips this
                                    // check screen.
                                    ValidPECardActivity.this.finish();
                                } else if (CardStatEnum.phy_exam_complete == stat) {
                                    updateTips(err_pe_card_used);
                                } else {
                                    updateTips(err_pe_card_status);
                                }
                            } else if (CodeTable.INVALID_CARD == respBean.getStatus()) {
                                updateTips(err_pe_card_invalid);
                            } else {
                                updateTips(err_others);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network failures show err_network_access unless the screen is
                            // already closing.
                            if (isFinishing()) return;
                            Log.e("FIL_MESSAGE", error.getMessage(), error);
                            updateTips(err_network_access);
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("mobile", MyInfos.instance().mobile);
                    // Both values are read when Volley builds the request body.
                    params.put("cardNo", cardNo.getText().toString());
                    return params;
                }
            };

            Crossbow.get(this).add(request);
        }
    }

    /**
     * Only the length is checked: 9 characters fails and 10 passes, with no upper limit and no
     * character check. On failure the error is shown and the whole input is selected so it can be
     * retyped.
     */
    protected boolean validInputs() {
        boolean valid = true;
        if (this.cardNo.length() < 10) {
            updateTips(err_invalid_card_no);
            this.cardNo.requestFocusFromTouch();
            this.cardNo.selectAll();
            valid = false;
        }
        return valid;
    }

    /**
     * Shows the stored error if one exists, otherwise the info text as non-error.
     */
    protected void updateUI() {
        if (this.szErrorInfo.length() > 0) {
            updateTips(this.szErrorInfo);
        } else {
            updateTips(this.szTipsInfo, false);
        }
    }

    protected void updateTips(String text) {
        updateTips(text, true);
    }

    /**
     * An info update does not clear szErrorInfo, so once an error has been shown, later calls to
     * updateUI keep showing an error.
     */
    protected void updateTips(String text, boolean error) {
        if (error) {
            this.szErrorInfo = text;
            this.tips.setTextWithTipsError(text);
        } else {
            this.szTipsInfo = text;
            this.tips.setTextWithTipsInfo(text);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        ButterKnife.unbind(this);
    }
}
