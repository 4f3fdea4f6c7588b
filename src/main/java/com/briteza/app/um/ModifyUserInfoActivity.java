/*
 * Lets the signed-in user edit their profile. On creation it binds the views, sets form defaults
 * and sends a load request keyed by the mobile number held in MyInfos; a successful reply
 * overwrites the defaults through updateUI. Confirm sends the form back and closes the screen when
 * the reply status is SUCCESS. Network failures from either request are shown as error text in the
 * tips view. The certificate-type radio group decides both what is visible and what is sent: an ID
 * card hides the gender and birthday inputs, and on submit those two values are derived from the
 * entered number instead.
 */
package com.briteza.app.um;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dradator.utils.tools.JParserIdentity;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.NullResponeBean;
import com.briteza.server.web.utils.bean.UserInfoBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class ModifyUserInfoActivity extends AppCompatActivity {
    @Bind(R.id.abc_title) TextView title;
    @Bind(R.id.tips) JTipsTextView tips;

    @Bind(R.id.user_no) TextView userNo;
    @Bind(R.id.user_name) EditText userName;
    @Bind(R.id.cert_no) EditText certNo;
    @Bind(R.id.cert_type) RadioGroup certType;
    @Bind(R.id.male) RadioGroup male;
    @Bind(R.id.marry) RadioGroup marry;
    @Bind(R.id.birthday) DatePicker birthday;
    @Bind(R.id.frame_birthday) LinearLayout frameBirthday;
    @Bind(R.id.frame_split) View frameSplit;

    /**
     * Filled from the string resource at bind time and passed to updateTips when a request fails.
     */
    @BindString(R.string.err_network_access) String err_network_access;

    /**
     * These two fields keep the last error text and the last info text passed to updateTips.
     */
    private String szErrorInfo = "";
    private String szTipsInfo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_usr_info);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; every @Bind field is null before this call.
        ButterKnife.bind(this);

        title.setText("修改 个人信息");
        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyUserInfoActivity.this.finish();
            }
        });

        // Registered before the check calls below, so the initial selection already runs this
        // listener and sets the visibility of the birthday and gender inputs.
        this.certType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // For an ID card, gender and birthday are derived from the number when the form is
                // submitted, so their inputs are hidden.
                if (checkedId == R.id.radio_id_card) {
                    ModifyUserInfoActivity.this.frameBirthday.setVisibility(View.GONE);
                    ModifyUserInfoActivity.this.frameSplit.setVisibility(View.GONE);
                    ModifyUserInfoActivity.this.male.setVisibility(View.GONE);

                } else {
                    ModifyUserInfoActivity.this.frameBirthday.setVisibility(View.VISIBLE);
                    ModifyUserInfoActivity.this.frameSplit.setVisibility(View.VISIBLE);
                    ModifyUserInfoActivity.this.male.setVisibility(View.VISIBLE);
                }
            }
        });
        // These defaults stay on screen until the load reply arrives, and they remain if that
        // reply is not SUCCESS.
        this.certType.check(R.id.radio_id_card);
        this.male.check(R.id.radio_male);
        this.marry.check(R.id.radio_single);

        setupUI();
    }

    private void setupUI() {
        // Builds the profile-loading request. Its only parameter is the mobile number, which
        // getParams below reads at the time the request body is built.
        StringRequest request = new JPostStringRequest("loadUserInfo",WebServer.user, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("FIL_MESSAGE", "response ->" + response);
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                UserInfoBean userInfo = gson.fromJson(response, UserInfoBean.class);
                // Any status other than SUCCESS is ignored here, so the form silently keeps its
                // defaults.
                if(userInfo.getStatus() == CodeTable.SUCCESS) {
                    updateUI(userInfo.getUser_info());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("FIL_MESSAGE", volleyError.getMessage(), volleyError);
                updateTips(err_network_access);
            }
        }) {
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                params.put("mobile", MyInfos.instance().mobile);
                return params;
            }
        };

        Crossbow.get(this).add(request);
    }

    private void updateUI(UserInfoBean.UserInfoEntity infos) {
        userNo.setText(infos.getUser_no());
        userName.setText(infos.getUser_name());
        // A cert_type of 0 selects the ID card option and any other value selects other documents.
        // The change fires the listener above, so a value of 1 shows the birthday and gender
        // inputs.
        certType.check(infos.getCert_type() == 0 ? R.id.radio_id_card : R.id.radio_id_others);
        certNo.setText(infos.getCert_no());
        // Gender and marital status use the same 0/non-0 coding that onClickConfirm sends back: 0
        // is female and single, anything else is male and married.
        male.check(infos.getMale() == 0 ? R.id.radio_female : R.id.radio_male);
        marry.check(infos.getMarry() == 0 ? R.id.radio_single : R.id.radio_marry);

        try {
            Locale locale = Locale.getDefault();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", locale);
            // The birthday must be in yyyy-MM-dd form. A null birthday becomes the text "null",
            // which fails parsing and is caught below, leaving the picker unchanged.
            Date date = sdf.parse("" + infos.getBirthday());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // Calendar months are zero-based like the DatePicker's, so "1990-05-17" becomes
            // updateDate(1990, 4, 17).
            birthday.updateDate(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // One is added back to the month so the log reads 1990-5-17 rather than 1990-4-17.
            Log.d("FIL_MESSAGE", "birthday = "
                    + birthday.getYear() + "-" + (birthday.getMonth() + 1) + "-"
                    + birthday.getDayOfMonth());

        } catch (ParseException pe) {
            Log.e("FIL_MESSAGE", "parse date err: " + pe.getMessage());
        } catch (IllegalArgumentException iae) {
            Log.e("FIL_MESSAGE", "select date err: " + iae.getMessage());
        }
    }

    @OnClick(R.id.btn_confirm) void onClickConfirm() {
        StringRequest request = new JPostStringRequest("updateUserInfo",WebServer.user, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("FIL_MESSAGE", "response ->" + response);
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                NullResponeBean result = gson.fromJson(response, NullResponeBean.class);
                // On a non-SUCCESS status nothing is shown and the screen stays open with the
                // user's edits.
                if(result.getStatus() == CodeTable.SUCCESS) {
                    Toast.makeText(getApplicationContext(), R.string.toast_success_modify_user_info, Toast.LENGTH_SHORT).show();
                    ModifyUserInfoActivity.this.finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("FIL_MESSAGE", volleyError.getMessage(), volleyError);
                updateTips(err_network_access);
            }
        }) {
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                params.put("mobile", MyInfos.instance().mobile);
                params.put("userName", userName.getText().toString());

                // The certificate type is encoded as "1" for other documents and "0" otherwise,
                // matching the coding updateUI reads.
                params.put("certType", certType.getCheckedRadioButtonId() == R.id.radio_id_others ? "1" : "0");
                params.put("certNo", certNo.getText().toString());
                params.put("marry", marry.getCheckedRadioButtonId() == R.id.radio_marry ? "1" : "0");

                // For an ID card, the gender radio and the date picker are ignored. Gender and
                // birthday are computed by JParserIdentity from the entered number and sent as the
                // String.valueOf of what it returns.
                if(certType.getCheckedRadioButtonId() == R.id.radio_id_card) {
                    String idCard = certNo.getText().toString();
                    params.put("male", String.valueOf(JParserIdentity.male(idCard)));
                    params.put("birthday", String.valueOf(JParserIdentity.birthday(idCard)));

                } else {
                    // This branch covers other document types, so the user's own gender and
                    // birthday choices are sent.
                    params.put("male", male.getCheckedRadioButtonId() == R.id.radio_male ? "1" : "0");

                    Calendar calendar = Calendar.getInstance();
                    // Calendar.set keeps the current time of day; only the date part reaches the
                    // formatted output. Picker values 1990/4/17 give "1990-05-17".
                    calendar.set(birthday.getYear(), birthday.getMonth(), birthday.getDayOfMonth());

                    Locale locale = Locale.getDefault();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", locale);
                    params.put("birthday", sdf.format(calendar.getTime()));
                }

                return params;
            }
        };

        Crossbow.get(this).add(request);
    }


    /**
     * Shorthand that shows the text with error styling.
     */
    protected void updateTips(String tips) {
        updateTips(tips, true);
    }
    /**
     * bError chooses between error and info styling and records the text in the matching field.
     */
    protected void updateTips(String tips, boolean bError) {
        if(bError) {
            szErrorInfo = tips;
            this.tips.setTextWithTipsError(tips);
        } else {
            szTipsInfo = tips;
            this.tips.setTextWithTipsInfo(tips);
        }
    }
}
