/*
 * Runs the login form: it prefills the mobile number and password saved by the last successful
 * login, checks the inputs locally, posts them to the server and reacts to the returned status.
 * The current error text is kept in both szErrorInfo and the tips view. updateUI derives the
 * visibility of the tips and of the verification-code frame from that text and from the static
 * triesLeft counter. Once the wrong-password attempts are used up, a verification code must also
 * match before any request is sent. On success the credentials are written to login.json, shared
 * user state is filled and the hosting activity finishes.
 */
package com.briteza.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.dradator.ui.commons.JValidCodeButton;
import com.dradator.utils.tools.JBufferFile;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.utils.MobileInfos;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class LoginFragment extends Fragment {
    /**
     * The fragment argument representing the section number for a fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Kept so that the request queue can be obtained from the view's context when login is sent.
     */
    private View rootView;

    @Bind(R.id.mobile) EditText mobile;
    @Bind(R.id.password) EditText password;
    @Bind(R.id.valid_code) EditText validCode;
    @Bind(R.id.tips) TextView tips;
    @Bind(R.id.btn_refresh_valid_code) JValidCodeButton btnRefreshValidCode;
    @Bind(R.id.frame_valid_code) LinearLayout frameValidCode;
    private Intent intent;

    @BindString(R.string.err_login_not_registered) String err_login_not_registered;
    @BindString(R.string.err_login_invalid) String err_login_invalid;
    @BindString(R.string.err_login_over_times) String err_login_over_times;
    @BindString(R.string.err_verify_code) String err_verify_code;
    @BindString(R.string.err_invalid_mobile) String err_invalid_mobile;
    @BindString(R.string.err_invalid_password) String err_invalid_password;
    @BindString(R.string.err_others) String err_others;
    @BindString(R.string.err_network_access) String err_network_access;

    /**
     * Holds the current error message, where an empty string means no tip and needShowTips then
     * hides the tips view. It lives on the fragment rather than the view, so onResume can restore
     * the text.
     */
    private String szErrorInfo = "";
    /**
     * Counts the wrong-password attempts left before a verification code is demanded. Being
     * static, it is shared by all instances and this code never resets it, so the count carries
     * over when the fragment is recreated. Starting from 3, the third wrong password brings it to
     * 0 and shows the code frame.
     */
    private static int triesLeft = 3;

    public LoginFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, rootView);

        // Prefills the form from login.json in the app's files directory, the same file that
        // postDataToMyInfo writes after a successful login.
        MobileInfos mobileInfo = MobileInfos.fromJson(JBufferFile.load(getActivity().getApplication().getFilesDir(), "login.json"));
        mobile.setText(mobileInfo.mobile);
        password.setText(mobileInfo.password);

        intent = getActivity().getIntent();

        // Sets the starting visibility of the code frame and the tips. The code frame appears at
        // once if an earlier instance has already brought triesLeft to 0.
        updateUI();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the stored message so the tips view shows the last error after the view is
        // rebuilt.
        tips.setText(szErrorInfo);
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The typed values go into the shared MobileInfos first, because getParams reads them from
     * there rather than from the edit fields.
     */
    @OnClick(R.id.btn_login) void onClickLogin() {
        MobileInfos.instance().mobile = mobile.getText().toString();
        MobileInfos.instance().password = password.getText().toString();

        if (validInputs()) {
            // Request a string response from the provided URL.
            StringRequest postReq = new JPostStringRequest("login", WebServer.login, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The response can arrive after onDestroyView has unbound the fields;
                    // returning early here avoids touching views that are now null.
                    if (getView() == null) return; // the page has gone
                    Log.d("FIL_MESSAGE", "response ->" + response);

                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                    if (loginBean.getStatus() == CodeTable.SUCCESS) {
                        updateTips("");

                        Log.d("FIL_MESSAGE", "mobile:" + loginBean.getId());
                        Log.d("FIL_MESSAGE", "info:" + loginBean.getInfo());

                        postDataToMyInfo(loginBean);
                    } else {
                        if (CodeTable.USER_NOT_EXISTS == loginBean.getStatus()) { // 204 mobile phone no existed
                            updateTips(err_login_not_registered);
                            reInput();
                        } else if (CodeTable.WRONG_PASSWORD == loginBean.getStatus()) { // 201 password is invalid
                            // The counter drops before this check. On the attempt that reaches 0,
                            // the over-times message set in addErrorTimes therefore stays and is
                            // not replaced by the invalid-password one.
                            addErrorTimes();
                            if (!needInputValidCode()) {
                                updateTips(err_login_invalid);
                            }
                            password.requestFocusFromTouch();
                            password.selectAll();
                        } else {
                            updateTips(err_others);
                        }
                    }
                    // Recomputes visibility after every outcome, since the tip text and triesLeft
                    // may both have changed.
                    updateUI();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getView() == null) return;
                    Log.e("FIL_MESSAGE", error.getMessage(), error);
                    updateTips(err_network_access);
                    updateUI();
                }
            }){
                @Override
                protected Map<String,String> getParams(){
                    Map<String,String> params = new HashMap<String, String>();
                    params.put("mobile", MobileInfos.instance().mobile);
                    params.put("pwd", MobileInfos.instance().password);
                    return params;
                }
            };
            Crossbow.get(rootView.getContext()).add(postReq);

            // Reached only when a request was actually queued. Inputs that fail validation skip
            // this step.
            btnRefreshValidCode.refreshRandomCode();
        }
        // Runs even when validation failed, so the tip that validInputs just set becomes visible.
        updateUI();
    }

    private void postDataToMyInfo(LoginBean loginBean) {
        // The save happens before mobile is replaced with the server's id below.
        JBufferFile.save(getActivity().getApplication().getFilesDir(), "login.json", MobileInfos.toJson());

        MyInfos.instance().setup(loginBean);
        MobileInfos.instance().mobile = loginBean.getId();
        // finish only schedules the end of the activity, so getActivity still returns it on the
        // following lines and loginAfterJump can run when the host is a LoginActivity.
        getActivity().finish();

        FragmentActivity activity = getActivity();
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).loginAfterJump();
        }
    }

    protected void addErrorTimes() {
        --triesLeft;
        if (needInputValidCode()) {
            updateTips(err_login_over_times);
        }
        updateUI();
    }

    /**
     * Returns true once triesLeft is 0 or below. Further wrong passwords push it negative, which
     * keeps the code required.
     */
    protected boolean needInputValidCode() {
        return triesLeft <= 0;
    }

    protected boolean needShowTips() {
        return !szErrorInfo.isEmpty();
    }

    protected boolean validInputs() {
        boolean valid = false;

        // The mobile must be exactly 11 characters long, the length of the sample string. Only the
        // length is checked, not whether the characters are digits.
        if (mobile.length() != "10000000000".length()) {
            updateTips(err_invalid_mobile);
            mobile.requestFocusFromTouch();
            mobile.selectAll();
        } else if (password.length() < 6) {
            updateTips(err_invalid_password);
            password.requestFocusFromTouch();
            password.selectAll();
        } else if (needInputValidCode() && !btnRefreshValidCode.valid(validCode.getText().toString())) {
            updateTips(err_verify_code);
            validCode.requestFocusFromTouch();
            validCode.selectAll();
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * Used when the number is not registered: it empties the password and code fields and puts
     * focus back on the mobile field for retyping.
     */
    protected void reInput() {
        password.setText("");
        validCode.setText("");
        mobile.requestFocusFromTouch();
        mobile.selectAll();
    }

    protected void updateTips(String tip) {
        // Both the field and the view are updated, so onResume and needShowTips see the same text.
        szErrorInfo = tip;
        tips.setText(tip);
    }

    protected void updateUI() {
        frameValidCode.setVisibility(needInputValidCode() ? View.VISIBLE : View.GONE);
        tips.setVisibility(needShowTips() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the network callbacks check getView because they can outlive this
        // call.
        ButterKnife.unbind(this);
    }
}
