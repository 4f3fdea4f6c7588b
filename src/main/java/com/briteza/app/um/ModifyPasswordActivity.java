/*
 * Lets a user change the login password. onCreate binds the views, sets the title and back button,
 * and fills the user number from the intent and the mobile number from MyInfos. Confirm runs
 * validInputs and, only if it passes, posts the mobile number, old password and new password to
 * the server with Volley. A success status closes the screen with a toast, while any other status
 * or a network error shows a message in the tips view through updateTips.
 */
package com.briteza.app.um;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.NullResponeBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class ModifyPasswordActivity extends AppCompatActivity {

    private String szErrorInfo = "";
    private String szTipsInfo = "";

    @Bind(R.id.abc_title)
    TextView title;
    @Bind(R.id.tips)
    JTipsTextView tips;
    @Bind(R.id.user_no)
    TextView userNo;
    @Bind(R.id.mobile)
    TextView mobile;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.password_new)
    EditText passwordNew;
    @Bind(R.id.password_again)
    EditText passwordAgain;

    @BindString(R.string.err_invalid_password)
    String err_invalid_password;
    @BindString(R.string.err_new_password_repeat)
    String err_new_password_repeat;
    @BindString(R.string.err_password_verify_failed)
    String err_password_verify_failed;
    @BindString(R.string.err_network_access)
    String err_network_access;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);

        title.setText("修改 登录密码");
        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The user number comes from the "user_no" extra of the launching intent.
        setupUI(getIntent().getStringExtra("user_no"));
    }

    private void setupUI(String szUserNo) {
        userNo.setText(szUserNo);
        mobile.setText(MyInfos.instance().mobile);
    }

    // Return true on successful validation
    protected boolean validInputs() {
        // The do/while(false) lets each failed check break out with bValid still false. The checks
        // run in order and stop at the first failure, which is the one reported.
        boolean bValid = false;

        do {
            // Both passwords need at least 6 characters; e.g. a 5-character current password shows
            // err_invalid_password and selects that field.
            if (password.length() < 6) {
                updateTips(err_invalid_password);
                password.requestFocusFromTouch();
                password.selectAll();
                break;
            }
            if (passwordNew.length() < 6) {
                updateTips(err_invalid_password);
                passwordNew.requestFocusFromTouch();
                passwordNew.selectAll();
                break;
            }

            {
                String szPwd = passwordNew.getText().toString();
                String szPwdAgain = passwordAgain.getText().toString();
                // The confirmation must match the new password exactly; on a mismatch the
                // confirmation is cleared and the new password is selected for retyping.
                if (!szPwd.equals(szPwdAgain)) {
                    updateTips(err_new_password_repeat);
                    passwordNew.requestFocusFromTouch();
                    passwordNew.selectAll();
                    passwordAgain.setText("");
                    break;
                }
            }

            bValid = true;
        } while (false);

        return bValid;
    }

    @OnClick(R.id.btn_confirm)
    void onClickConfirm() {
        if (validInputs()) {
            // The anonymous subclass supplies the form fields through getParams. Volley delivers
            // both listeners below on the main thread, so they may update views directly.
            StringRequest strReq = new JPostStringRequest("modifyPwd", WebServer.user,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            Log.d("FIL_MESSAGE", "response ->" + response);
                            Gson gson = new GsonBuilder().setPrettyPrinting().create();
                            NullResponeBean beanData = gson.fromJson(response, NullResponeBean.class);
                            // The reply is parsed as a NullResponeBean, and only its status is
                            // compared with CodeTable.SUCCESS.
                            if (beanData.getStatus() == CodeTable.SUCCESS) {
                                Toast.makeText(getApplicationContext(),
                                        R.string.toast_success_modify_password, Toast.LENGTH_SHORT)
                                        .show();
                                // 提交成功， 直接返回主page
                                finish();
                            } else {
                                // Any non-success status is reported as
                                // err_password_verify_failed.
                                updateTips(err_password_verify_failed);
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
                    // Posting parameters to user url
                    Map<String, String> params = new HashMap<String, String>();
                    // Only the mobile number and the old and new passwords are posted; the
                    // confirmation field is checked locally and never sent. The values are read
                    // when Volley builds the request body.
                    params.put("mobile", MyInfos.instance().mobile);
                    params.put("originalPwd", password.getText().toString());
                    params.put("newPwd", passwordNew.getText().toString());

                    return params;
                }

            };

            // Adding request to request queue
            Crossbow.get(this).add(strReq);
        }
    }

    /**
     * Shows the message in error style.
     */
    protected void updateTips(String tips) {
        updateTips(tips, true);
    }

    /**
     * bError picks the error or info style and which of the two fields records the text.
     */
    protected void updateTips(String tips, boolean bError) {
        if (bError) {
            szErrorInfo = tips;
            this.tips.setTextWithTipsError(tips);
        } else {
            szTipsInfo = tips;
            this.tips.setTextWithTipsInfo(tips);
        }
        // The tips view is hidden when the message is null or empty, so passing "" clears it.
        this.tips.setVisibility(tips != null && tips.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
