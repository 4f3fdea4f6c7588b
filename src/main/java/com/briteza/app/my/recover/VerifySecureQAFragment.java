/*
 * Runs the secure-question step of password recovery: it loads a question with answer choices for
 * the current mobile number, lets the user pick an answer and type a new password, and posts both
 * to the server. onCreateView binds the views, remembers the initial tips text and starts the
 * load. The next-step button calls onClick, which validates the input, sends resetPwd or
 * initWxAccount and, on success, shows the new password through pushResetPwdInfo. Every message
 * goes through updateTips, which stores error and info texts in two fields that updateUI later
 * reads back. Network replies are dropped once getView() returns null.
 */
package com.briteza.app.my.recover;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.dradator.ui.commons.JGridView;
import com.dradator.ui.commons.JTipsTextView;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.utils.MobileInfos;
import com.briteza.server.web.utils.bean.RecoverPwdBean;
import com.briteza.server.web.utils.bean.ResetPwdBean;

import java.util.HashMap;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class VerifySecureQAFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * These fields are filled by the generated binder during ButterKnife.bind and nulled by unbind
     * in onDestroyView, so they can be used only between those calls.
     */
    @Bind(R.id.tips) JTipsTextView tips;
    @Bind(R.id.secure_qa) JRecoverPwdGridView secureQa;
    @Bind(R.id.question) TextView question;
    @Bind(R.id.password) EditText password;
    @Bind(R.id.limit) TextView limit;
    @Bind(R.id.btn_step_next) FancyButton btnStepNext;

    /**
     * Last error text. While it is non-empty, updateUI shows it as an error instead of the info
     * text; a successful reset clears it.
     */
    private String szErrorInfo = "";
    /**
     * Info text shown when no error is stored; it starts as the layout's tips text, which
     * onCreateView captures.
     */
    private String szTipsInfo = "";

    /**
     * Every request method takes the request-queue context from this view.
     */
    private View rootView;

    /**
     * These are set from resources at bind time, and unlike the views, unbind leaves them set.
     */
    @BindString(R.string.err_others) String err_others;
    @BindString(R.string.err_invalid_password) String err_invalid_password;
    @BindString(R.string.err_network_access) String err_network_access;
    @BindString(R.string.err_load_qa_failed) String err_load_qa_failed;
    @BindString(R.string.err_verify_secure_qa) String err_verify_secure_qa;
    @BindString(R.string.err_limited_secure_qa) String err_limited_secure_qa;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is added by the fragment manager.
        rootView = inflater.inflate(R.layout.fragment_verify_secure_qa, container, false);
        ButterKnife.bind(this, rootView);

        // This must come after bind, because tips is null before it.
        szTipsInfo = tips.getText().toString();

        // updateUI runs before any reply arrives, so the button is enabled only if the password
        // field already holds text.
        updateUI();
        loadSecureQA();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends the same loadRecoverAnswer request as loadSecureQA, but its answer callback is empty,
     * so picking an answer leaves the password field as it is.
     */
    private void loadAllSecureQA() {
        StringRequest stringRequest = new JPostStringRequest("loadRecoverAnswer",
                WebServer.user,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getView() == null) return; // the page has gone
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();

                        RecoverPwdBean recoverBean = gson.fromJson(response, RecoverPwdBean.class);
                        // Only a status equal to CodeTable.SUCCESS fills the question; any other
                        // status stores err_load_qa_failed as the error.
                        if (recoverBean.getStatus() == CodeTable.SUCCESS) {

                            question.setText(recoverBean.getRecover().getQu_text());
                            secureQa.setupQA(recoverBean.getRecover().getAns_items(), new JGridView.OnCheckedBackCall() {
                                @Override
                                public void itemChecked(String szVal) {
                                }
                            });
                            int nLimit = recoverBean.getRecover().getLimit();
                            limit.setText(String.valueOf(nLimit));

                            // For example, a limit of 3 enables the button, while 0 or -1 disables
                            // it and stores err_limited_secure_qa.
                            if (nLimit > 0 ){
                                btnStepNext.setEnabled(true);
                            } else {
                                btnStepNext.setEnabled(false);
                                updateTips(err_limited_secure_qa);
                            }

                        } else {
                            updateTips(err_load_qa_failed);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getView() == null) return;
                Log.e("FIL_MESSAGE", error.getMessage(), error);
                updateTips(err_network_access);
            }
        }){
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                // Volley calls getParams when it builds the body, so the mobile number is read at
                // send time, not when the request is created.
                params.put("mobile", MobileInfos.instance().mobile);
                return params;
            }
        };

        // Adding the request starts it asynchronously, and one of the two listeners runs later on
        // reply.
        Crossbow.get(rootView.getContext()).add(stringRequest);

    }

    /**
     * Loads the question and choices, and picking an answer makes the password field focusable,
     * enabled and focused. onClick calls it again after a failed reset to fetch a fresh question.
     */
    private void loadSecureQA() {
        StringRequest stringRequest = new JPostStringRequest("loadRecoverAnswer",
                WebServer.user,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getView() == null) return;
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();

                        RecoverPwdBean recoverBean = gson.fromJson(response, RecoverPwdBean.class);
                        if (recoverBean.getStatus() == CodeTable.SUCCESS) {

                            question.setText(recoverBean.getRecover().getQu_text());
                            secureQa.setupQA(recoverBean.getRecover().getAns_items(), new JGridView.OnCheckedBackCall() {
                                @Override
                                public void itemChecked(String szVal) {
                                    // Both focus flags are set before requestFocus, because a view
                                    // that is not focusable refuses focus.
                                    password.setFocusable(true);
                                    password.setFocusableInTouchMode(true);
                                    password.setEnabled(true);

                                    password.requestFocus();
                                    password.requestFocusFromTouch();
                                }
                            });
                            int nLimit = recoverBean.getRecover().getLimit();
                            limit.setText(String.valueOf(nLimit));

                            if (nLimit > 0 ){
                                btnStepNext.setEnabled(true);
                            } else {
                                btnStepNext.setEnabled(false);
                                updateTips(err_limited_secure_qa);
                            }

                        } else {
                            updateTips(err_load_qa_failed);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getView() == null) return;
                Log.e("FIL_MESSAGE", error.getMessage(), error);
                updateTips(err_network_access);
            }
        }){
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                params.put("mobile", MobileInfos.instance().mobile);
                return params;
            }
        };

        Crossbow.get(rootView.getContext()).add(stringRequest);

    }

    /**
     * The generated binder calls this on a button click, and it returns early when validInputs
     * rejects the password.
     */
    @OnClick(R.id.btn_step_next)
    void onClick() {

        if ( !validInputs() ) {
            return ;
        }

        // The command depends on the isWxUsr flag: resetPwd by default, initWxAccount when the
        // flag is set.
        boolean isWxUser = MobileInfos.instance().isWxUsr;
        String szCmd = "resetPwd";
        if ( isWxUser ){
            szCmd = "initWxAccount";
        }
        // Volley builds the request body on its own thread, where the views may be gone: read them now.
        final String szAnswer = secureQa.currentText();
        final String szPwd = password.getText().toString();
        final long nQuid = secureQa.currentQuid();

        StringRequest stringRequest = new JPostStringRequest(szCmd,
                WebServer.user,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getView() == null) return;
                        Log.d("FIL_MESSAGE", "response received");
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        ResetPwdBean resetBean = gson.fromJson(response, ResetPwdBean.class);

                        // On success the tips show the new password. On failure an error is stored
                        // and a new question is requested, which replaces the question and choices
                        // when it arrives.
                        if (resetBean.getStatus() == CodeTable.SUCCESS) {
                            pushResetPwdInfo(resetBean.getPwd_info());
                        } else {
                            updateTips(err_verify_secure_qa);

                            // reload the question after a wrong answer
                            loadSecureQA();
                        }

                        // Runs after both outcomes: it redisplays the stored error if one is set,
                        // or else the info text, which after success is the new-password message,
                        // and it resets the button from the password length.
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
                params.put("answer", szAnswer);
                params.put("newPwd", szPwd);
                // isWxUsr is read again at send time, and for such users the password is also sent
                // as pwd along with the question id, for example quId "12" for a current question
                // id of 12.
                if (MobileInfos.instance().isWxUsr) {
                    params.put("pwd", szPwd);
                    params.put("quId", String.valueOf(nQuid));
                }
                return params;
            }
        };

        Crossbow.get(rootView.getContext()).add(stringRequest);
    }

    /**
     * Only onClick's success branch calls this.
     */
    private void pushResetPwdInfo(ResetPwdBean.PwdInfoEntity pwdInfo) {

        // The success text is formatted with the returned new password; an earlier error is cleared
        // so that updateUI shows it.
        String tip = getResources().getString(R.string.recover_password_success, pwdInfo.getNew_pwd());
        szErrorInfo = "";
        updateTips(tip, false);

    }

    /**
     * Accepts passwords of six or more characters. With five, for example, it stores
     * err_invalid_password, focuses and selects the field, and returns false, so no request is
     * sent.
     */
    protected boolean validInputs() {
        boolean isGoAhead = true;

        if (password.length() < 6) {
            updateTips(err_invalid_password);
            password.requestFocusFromTouch();
            password.selectAll();
            isGoAhead = false;
        }

        return isGoAhead;
    }

    /**
     * A stored error takes precedence over the info text until a successful reset clears it. The
     * button is enabled only while the password field holds at least one character.
     */
    protected void updateUI() {
        if (szErrorInfo.length() > 0) {
            updateTips(szErrorInfo);
        } else {
            updateTips(szTipsInfo, false);
        }

        btnStepNext.setEnabled((password.getText().length() > 0));
    }

    protected void updateTips(String szText) {
        updateTips(szText, true);
    }

    /**
     * Error texts go to szErrorInfo and info texts to szTipsInfo, so the latest message of each
     * kind stays available to updateUI, and the other field is left unchanged.
     */
    protected void updateTips(String szText, boolean isError) {
        if ( isError ) {
            szErrorInfo = szText;
            tips.setTextWithTipsError(szText);
        } else {
            szTipsInfo = szText;
            tips.setTextWithTipsInfo(szText);
        }
    }

    /**
     * Stores sectionNumber under ARG_SECTION_NUMBER in the arguments bundle, which the framework
     * keeps when it re-creates the fragment.
     */
    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new VerifySecureQAFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null, and pending replies stop at their getView()
        // null check instead of touching them.
        ButterKnife.unbind(this);
    }
}
