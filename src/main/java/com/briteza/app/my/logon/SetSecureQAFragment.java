/*
 * One page of the account flow, where the user picks a security question from a grid loaded from
 * the server and types an answer. On creation, the question list is requested and the answer field
 * stays disabled until a question is checked. Typing an answer enables the next-step button. A
 * click checks the answer's length, then posts mobile, password, question id and answer. The
 * command is register, or initWxAccount when MobileInfos.isWxUsr is set. Each network listener
 * first checks getView(), since the page may be gone when it runs.
 */
package com.briteza.app.my.logon;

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
import butterknife.OnTextChanged;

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
import com.briteza.app.my.LoginActivity;
import com.briteza.app.my.LogonFragment;
import com.briteza.app.utils.MobileInfos;
import com.briteza.server.web.utils.bean.LogonBean;
import com.briteza.server.web.utils.bean.SecureQABean;

import java.util.HashMap;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class SetSecureQAFragment extends Fragment {
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    private View rootView;
    private String szErrorInfo = "";
    private String szTipsInfo = "";
    private boolean isWxUsr = false;

    @Bind(R.id.tips)
    JTipsTextView tips;

    @Bind(R.id.secure_qa)
    JSecureQAGridView secureQa;

    @Bind(R.id.answer)
    EditText answer;

    @Bind(R.id.btn_step_next)
    FancyButton stepButton;

    @Bind(R.id.focus_text)
    TextView focusTextView;

    @BindString(R.string.err_invalid_answer) String err_invalid_answer;
    @BindString(R.string.err_others) String err_others;
    @BindString(R.string.err_network_access) String err_network_access;
    @BindString(R.string.err_load_qa_failed) String err_load_qa_failed;

    public void setIsWxUsr(boolean bIsWxUsr) {
        this.isWxUsr = bIsWxUsr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_set_secure_qa, container, false);
        ButterKnife.bind(this, rootView);
        // Keeps the layout's initial tip text, so updateUI can show it as info while no error is
        // stored.
        this.szTipsInfo = this.tips.getText().toString();
        updateUI();
        loadSecureQA();
        // Runs after the load is queued. Only the grid's itemChecked callback turns the field back
        // on, so no answer can be typed before a question is picked.
        this.answer.setEnabled(false);
        return this.rootView;
    }

    @OnTextChanged(R.id.answer)
    void onTextChangedAnswer() {
        // Only non-emptiness matters here. The two-character minimum is checked on click.
        this.stepButton.setEnabled((this.answer.getText().length() > 0));
    }

    private void loadSecureQA() {
        // Posts cmd=loadPwdQuestion to WebServer.dic. The reply is parsed as a SecureQABean whose
        // data entries fill the grid.
        StringRequest stringRequest = new JPostStringRequest(
                "loadPwdQuestion",
                WebServer.dic,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getView() == null) return; // the page has gone
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        SecureQABean qaBean = gson.fromJson(response, SecureQABean.class);

                        // With a SUCCESS status, the grid receives the entries and a callback that
                        // unlocks and focuses the answer field when a question is checked. Any
                        // other status shows err_load_qa_failed as an error tip.
                        if (qaBean.getStatus() == CodeTable.SUCCESS) {
                            secureQa.setupQA(qaBean.getDatas(), new JGridView.OnCheckedBackCall() {
                                @Override
                                public void itemChecked(String qa) {
                                    answer.setFocusable(true);
                                    answer.setFocusableInTouchMode(true);
                                    answer.setEnabled(true);
                                    answer.requestFocus();
                                    answer.requestFocusFromTouch();
                                }
                            });
                        } else {
                            updateTips(err_load_qa_failed);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same guard as the success path, because tips is unbound once the view is
                        // destroyed.
                        if (getView() == null) return;
                        Log.e("FIL_MESSAGE", error.getMessage(), error);
                        updateTips(err_network_access);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("cmd", "loadPwdQuestion");
                return params;
            }
        };

        // Crossbow supplies the request queue for this context. The request runs asynchronously
        // and its listeners are called later on the main thread.
        Crossbow.get(this.rootView.getContext()).add(stringRequest);
    }

    @OnClick(R.id.btn_step_next)
    void onClick() {
        if (validInputs()) {
            String cmd = "register";

            // The same body goes to WebServer.logon in both cases. Only the command name differs.
            if (MobileInfos.instance().isWxUsr) {
                cmd = "initWxAccount";
            }
            // Volley builds the request body on its own thread, where the views may be gone: read them now.
            final long nQuid = secureQa.currentQuid();
            final String szAnswer = answer.getText().toString();

            StringRequest stringRequest = new JPostStringRequest(
                cmd,
                WebServer.logon,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getView() == null) return;
                        // the response carries the password and answer, so it is not logged
                        Log.d("FIL_MESSAGE", "response received");
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        LogonBean logon = gson.fromJson(response, LogonBean.class);

                        if (logon.getStatus() == CodeTable.SUCCESS) {
                            // A success status is acted on only when the returned id matches the
                            // locally entered mobile, ignoring case. On a mismatch, the reply is
                            // logged and the page stays where it is.
                            if (logon.getId().equalsIgnoreCase(MobileInfos.instance().mobile)) {
                                // The hosting activity, not the parent fragment, switches to page
                                // 0. The return skips the updateUI call below.
                                if (MobileInfos.instance().isWxUsr) {
                                    ((LoginActivity)getParentFragment().getActivity()).setCurrentPage(0);
                                    return;
                                } else {
                                    int nIdx = getArguments().getInt(ARG_SECTION_NUMBER);
                                    Fragment frag = getParentFragment();
                                    if (frag instanceof LogonFragment) {

                                        // The singleton takes the server's mobile, password,
                                        // question and answer before the page changes, so the next
                                        // page can show them. For section 2, the parent moves to
                                        // page 3.
                                        MobileInfos mobileInfos = MobileInfos.instance();
                                        mobileInfos.mobile = logon.getId();
                                        mobileInfos.password = logon.getPwd();
                                        mobileInfos.question = logon.getQuestion();
                                        mobileInfos.answer = logon.getAnswer();

                                        ((LogonFragment) frag).setCurrentPage(nIdx + 1);
                                    }
                                }
                            } else {
                                Log.d("FIL_MESSAGE","mobile invalid. server:"+logon.getId()+", client:" + MobileInfos.instance().mobile);
                            }
                        } else {
                            updateTips(err_others);
                        }
                        // Reached on every path that does not return, including failures, so the
                        // tip and button state are redrawn. An error set above stays shown because
                        // szErrorInfo is now non-empty.
                        updateUI();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getView() == null) return;
                        Log.e("FIL_MESSAGE", error.getMessage(), error);
                        updateTips(err_network_access);
                        updateUI();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        // mobile and pwd are read from the singleton when the body is built. quId
                        // and answer were captured at click time instead.
                        params.put("mobile", MobileInfos.instance().mobile);
                        params.put("pwd", MobileInfos.instance().password);
                        params.put("quId", String.valueOf(nQuid));
                        params.put("answer", szAnswer);
                        return params;
                    }
                };

            Crossbow.get(this.rootView.getContext()).add(stringRequest);
        }
    }

    protected boolean validInputs() {
        boolean bValid = false;

        // Two characters is the minimum: "a" fails and "ab" passes. On failure, the answer is
        // selected so it can be retyped.
        if (this.answer.length() < 2) {
            updateTips(this.err_invalid_answer);
            this.answer.requestFocusFromTouch();
            this.answer.selectAll();
        } else {
            bValid = true;
        }

        return bValid;
    }

    protected void updateUI() {
        boolean bStepNextEnabled = false;

        // A stored error takes precedence over the info text and is redrawn on each call.
        if (this.szErrorInfo.length() > 0) {
            updateTips(this.szErrorInfo);
        } else {
            updateTips(this.szTipsInfo, false);
        }

        // Same rule as onTextChangedAnswer, so a redraw after a reply leaves the button matching
        // the current answer.
        bStepNextEnabled = (this.answer.getText().length() > 0);
        this.stepButton.setEnabled(bStepNextEnabled);
    }

    protected void updateTips(String tipsTxt) {
        updateTips(tipsTxt, true);
    }

    /**
     * bErr picks which stored text is replaced and whether tips shows it as error or info. The
     * other stored text is left unchanged.
     */
    protected void updateTips(String tipsTxt, boolean bErr) {
        if (bErr) {
            this.szErrorInfo = tipsTxt;
            this.tips.setTextWithTipsError(tipsTxt);
        } else {
            this.szTipsInfo = tipsTxt;
            this.tips.setTextWithTipsInfo(tipsTxt);
        }
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new SetSecureQAFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. The getView() checks in the listeners keep replies that arrive
        // later from touching them.
        ButterKnife.unbind(this);
    }

}
