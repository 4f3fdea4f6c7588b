/*
 * Verifies a mobile number by SMS before the logon flow moves on. The user enters an 11-character
 * number and the code shown by btnRefreshValidCode. onClickGetSMS validates both, starts a
 * 60-second resend countdown and posts the number to the SMS endpoint; the reply sets the expected
 * code, the server id and the remaining-chance count. Six typed characters enable the next button,
 * and onClick compares them with the stored code before asking the parent LogonFragment to advance
 * one page. A Timer thread drives the countdown through a Handler, while updateUI and updateTips
 * keep the views in step with the fields.
 */
package com.briteza.app.my.logon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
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
import butterknife.OnTextChanged;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.ui.commons.JTipsTextView;
import com.dradator.ui.commons.JValidCodeButton;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.my.LogonFragment;
import com.briteza.app.utils.MobileInfos;
import com.briteza.server.web.utils.bean.SMSBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import mehdi.sakout.fancybuttons.FancyButton;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

/**
 * Implements Handler.Callback so countdown ticks posted from the Timer thread reach handleMessage
 * on the handler's looper thread.
 */
public class ValidMobileFragment extends Fragment implements Handler.Callback {
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    @Bind(R.id.tips)
    JTipsTextView tips;
    @BindString(R.string.err_verify_code)
    String err_verify_code;
    @BindString(R.string.err_invalid_mobile)
    String err_invalid_mobile;
    @BindString(R.string.err_others)
    String err_others;
    @BindString(R.string.err_network_access)
    String err_network_access;
    @BindString(R.string.err_register_repeat)
    String err_register_repeat;
    @BindString(R.string.err_sms_limits_reg)
    String err_sms_limits_reg;
    @BindString(R.string.err_invalid_sms_code)
    String err_invalid_sms_code;
    @Bind(R.id.mobile)
    EditText mobile;
    @Bind(R.id.btn_refresh_valid_code)
    JValidCodeButton btnRefreshValidCode;
    @Bind(R.id.valid_code)
    EditText validCode;
    @Bind(R.id.frame_valid_code)
    LinearLayout frameValidCode;
    @Bind(R.id.chance)
    TextView chance;
    @Bind(R.id.sms_pwd)
    EditText smsPassword;
    @Bind(R.id.btn_sms)
    FancyButton btnSMS;
    @Bind(R.id.btn_step_next)
    FancyButton btnStepNext;
    @BindString(R.string.tips_sms_send_success)
    String tips_sms_send_success;

    private View rootView;
    /**
     * One Timer for the fragment's lifetime; each successful validInputs call adds another
     * countdown task to it.
     */
    private Timer timer = new Timer();
    /**
     * Created without a Looper argument, so it dispatches on the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler(this);
    private String szMobile = "";
    /**
     * Holds the code returned by the server; it stays empty until a successful reply, so onClick
     * rejects every entry before then.
     */
    private String szSMSCode = "";
    private String szErrorInfo = "";
    private String szTipsInfo = "";
    /**
     * Shown in the chance view; the server's limit replaces it on success, and CALL_LIMITED sets
     * it to 0.
     */
    private int nChance = 3;

    /**
     * onClick reads this section number from the arguments and advances to number+1, so the
     * fragment must be created here.
     */
    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new ValidMobileFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater
                .inflate(R.layout.fragment_valid_mobile, container, false);
        // Got butterknife
        ButterKnife.bind(this, rootView);

        // Keeps the layout's initial tips text as the info message, which refreshTips falls back
        // to.
        szTipsInfo = this.tips.getText().toString();
        updateUI();
        return rootView;
    }

    @OnClick(R.id.btn_sms)
    void onClickGetSMS() {
        // On success, validInputs also starts the resend countdown, so the button locks before the
        // request is even queued.
        if (validInputs()) {
            final String szInput = mobile.getText().toString(); // read here: the body is built on Volley's thread
            StringRequest postRequest = new JPostStringRequest("sendRegisterSMSCode",
                    WebServer.sms,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (getView() == null) return; // the page has gone
                            Gson gson = new GsonBuilder().setPrettyPrinting().create();
                            // The reply is parsed as JSON into SMSBean, and its status picks the
                            // branch; any status other than the three handled here shows
                            // err_others.
                            SMSBean smsInfo = gson.fromJson(response, SMSBean.class);
                            if (smsInfo.getStatus() == CodeTable.SUCCESS) {
                                // The server's id becomes the stored mobile number, both here and
                                // in MobileInfos.instance().
                                szMobile = smsInfo.getId();
                                szSMSCode = smsInfo.getCode();
                                nChance = smsInfo.getLimit();
                                MobileInfos.instance().mobile = szMobile;

                                updateTips(tips_sms_send_success, false);
                                Log.d("FIL_MESSAGE", "mobile:" + smsInfo.getId());
                                Log.d("FIL_MESSAGE", "info:" + smsInfo.getInfo());
                            }
                            else if (CodeTable.USER_ALREADY_EXISTS == smsInfo.getStatus()) {
                                updateTips(err_register_repeat);
                            }
                            else if (CodeTable.CALL_LIMITED == smsInfo.getStatus()) {
                                updateTips(err_sms_limits_reg);
                                nChance = 0;
                            }
                            else updateTips(err_others);
                            updateUI();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Same guard as onResponse: onDestroyView may have unbound the views
                            // before the error arrives.
                            if (getView() == null) return;
                            Log.e("FIL_MESSAGE", error.getMessage(), error);
                            updateTips(err_network_access);
                            updateUI();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String>  params = new HashMap<String, String>();
                    params.put("mobile", szInput);
                    return params;
                }
            };
            Crossbow.get(rootView.getContext()).add(postRequest);
            // Refreshed only after a request is queued; a failed validation leaves the current
            // code in place.
            btnRefreshValidCode.refreshRandomCode();
        }

        // Runs whether or not validation passed, refreshing visibility, the chance count and the
        // next button.
        updateUI();
    }

    @OnTextChanged(R.id.sms_pwd)
    void onSmsPwdInput() {
        // Exactly six characters enable the button; five or seven disable it.
        btnStepNext.setEnabled(smsPassword.getText().length() == 6);
    }

    @OnClick(R.id.btn_step_next)
    void onClick() {
        // The length test matters: before any reply szSMSCode is empty, and an empty entry would
        // otherwise match it. The comparison ignores case, so abc123 matches ABC123.
        if (szSMSCode.length()==6&&szSMSCode.equalsIgnoreCase(smsPassword.getText().toString())) {
            int number = getArguments().getInt(ARG_SECTION_NUMBER);
            Fragment parentFrg = getParentFragment();
            // If the parent is anything else, even a correct code leaves the page unchanged.
            if (parentFrg instanceof LogonFragment) {
                MobileInfos.instance().mobile = szMobile;
                ((LogonFragment) parentFrg).setCurrentPage(number+1);
            }


        }
        else {
            updateTips(err_invalid_sms_code);
        }
    }

    protected void updateUI() {
        // needInputValidCode and needShowTips both return true, so the frame and the tips view are
        // always visible.
        frameValidCode.setVisibility(needInputValidCode()?View.VISIBLE:View.GONE);
        tips.setVisibility(needShowTips()?View.VISIBLE:View.GONE);
        chance.setText(String.valueOf(nChance));
        // Applies the same six-character rule as onSmsPwdInput after each refresh.
        btnStepNext.setEnabled(smsPassword.length()==6);
    }

    protected boolean validInputs() {
        boolean bValid = false;
        // the input must be as long as a sample mobile number
        if (mobile.length() != "12345678901".length()) {
            // Only the length is tested, so any 11 characters pass this step.
            updateTips(err_invalid_mobile);
            mobile.requestFocusFromTouch();
            mobile.selectAll();
        }
        else if (needInputValidCode() && !btnRefreshValidCode.valid(validCode.getText().toString())) {
            updateTips(err_verify_code);
            validCode.requestFocusFromTouch();
            validCode.selectAll();
        }
        else {
            bValid = true;
            // Trace: the first run stores 60, drops the count to 59 and sends COUNT_DOWN. Runs
            // continue until one stores 2 and drops to 1. The next stores 1, drops to 0, sends
            // FINISHED and cancels. The first run is after 100 ms, then one per second, so the
            // label counts 60 down to 02 before resetting.
            timer.schedule(new TimerTask() {
                private int nCountDown = 60;
                @Override
                public void run() {
                    Bundle data = new Bundle();
                    // Stored before the decrement, so each message carries the count for its own
                    // tick.
                    data.putInt("down_count", nCountDown--);
                    Message msg = new Message();
                    msg.what = (nCountDown>0)?MSG_TIMER_COUNT_DOWN:MSG_TIMER_FINISHED;
                    msg.setData(data);
                    // Sent through handler so the button is changed on the handler's thread, not
                    // the Timer thread.
                    handler.sendMessage(msg);
                    if (nCountDown==0) {
                        this.cancel();
                    }
                }
            }, 100, 1000);

        }
        return bValid;
    }

    private boolean needInputValidCode() {
        return true;
    }

    private boolean needShowTips() {
        return true;
    }
    /**
     * Error text takes precedence over info text; if both are empty, the tips view is left
     * unchanged.
     */
    protected void refreshTips() {
        if (!szErrorInfo.isEmpty())
            this.tips.setTextWithTipsError(szErrorInfo);
        else if (!szTipsInfo.isEmpty())
            this.tips.setTextWithTipsInfo(szTipsInfo);

    }

    /**
     * The one-argument form treats the text as an error.
     */
    protected void updateTips(String tips) {
        updateTips(tips, true);
    }
    /**
     * Each branch stores the text in its own field for refreshTips, and neither branch clears the
     * other field.
     */
    protected void updateTips(String tips, boolean bError) {
        if (bError) {
            szErrorInfo = tips;
            this.tips.setTextWithTipsError(tips);
        }
        else {
            szTipsInfo = tips;
            this.tips.setTextWithTipsInfo(tips);
        }
    }

    private final int MSG_TIMER_COUNT_DOWN = 1;
    private final int MSG_TIMER_FINISHED = 2;

    @Override
    public boolean handleMessage(Message msg) {
        boolean bRet = true;
        switch (msg.what) {
            case MSG_TIMER_COUNT_DOWN:
                // btnSMS is null once onDestroyView unbinds, and the timer can keep posting after
                // that, so those ticks are ignored.
                if (btnSMS!=null) {
                    Bundle data = msg.getData();
                    // %02d pads to two digits, so a count of 5 shows as 05.
                    btnSMS.setText(String.format("请等待 %02d 秒", data.getInt("down_count")));
                    btnSMS.setEnabled(false);
                }
                break;
            case MSG_TIMER_FINISHED:
                if (btnSMS!=null) {
                    btnSMS.setText("获取  短信密码");
                    btnSMS.setEnabled(true);
                }
                break;
            // Any other what value returns false, reporting the message as unhandled.
            default:
                bRet = false;
                break;
        }
        return bRet;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the nine bound view fields, so later timer messages and network callbacks depend
        // on their own null and getView checks.
        ButterKnife.unbind(this);
    }
}
