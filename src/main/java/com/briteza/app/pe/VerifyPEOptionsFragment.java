/*
 * Shows a read-only summary of the booking held in the shared PEBookingInfos singleton, lets the
 * user pick one of two appointment options, and submits the booking to the server. updateUI copies
 * the singleton into the views whenever the page is shown and has a view, and saveSettings writes
 * the chosen option back. The step buttons move the host PEBookingActivity one page forward or
 * back, computed from the section number given to newInstance. Moving forward waits for a server
 * reply with a success status; moving back happens at once.
 */
package com.briteza.app.pe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.utils.PEBookingInfos;
import com.briteza.server.web.utils.bean.PESubmitApptBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

/**
 * Create it through newInstance, because both step handlers read the section number from the
 * arguments.
 */
public class VerifyPEOptionsFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Kept so the submit request can take a Context from it when it is queued.
     */
    private View rootView;

    @Bind(R.id.phy_name)    TextView phyName;
    @Bind(R.id.male)        TextView male;
    @Bind(R.id.marry)       TextView marry;
    @Bind(R.id.birthday)    TextView birthday;
    @Bind(R.id.cert_type)   TextView certType;
    @Bind(R.id.cert_no)     TextView certNo;
    @Bind(R.id.card_no)     TextView cardNo;
    @Bind(R.id.prod_text)   TextView prodText;
    @Bind(R.id.phy_date)    TextView phyDate;
    @Bind(R.id.center_text) TextView centerText;
    @Bind(R.id.center_addr) TextView centerAddr;
    @Bind(R.id.center_tel)  TextView centerTel;
    @Bind(R.id.radio_random_time)   RadioButton radioRandomTime;
    @Bind(R.id.radio_random_place)  RadioButton radioRandomPlace;
    /**
     * The checked id of this group is what saveSettings reads; updateUI sets it from the stored
     * option.
     */
    @Bind(R.id.appt_option) RadioGroup apptOption;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_verify_pe_options, container, false);
        // Fills the annotated fields; updateUI depends on them, so it may run only after this
        // call.
        ButterKnife.bind(this, rootView);
        if (getUserVisibleHint()) updateUI(); // shown before its view was made

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A page can be marked visible before or after its view exists, so the refresh here runs
        // only once the view exists, and onCreateView covers the earlier case.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            updateUI();
        }
    }

    /**
     * Reads every value fresh from the singleton, so edits made on other pages appear each time
     * this page is shown. For the male, marry and cert type codes, 0 picks the first label and any
     * other value the second.
     */
    void updateUI() {
        PEBookingInfos infos = PEBookingInfos.instance();
        phyName.setText(infos.getPhy_name());
        male.setText(infos.getMale() == 0 ? "女" : "男");
        marry.setText(infos.getMarry() == 0 ? "未婚" : "已婚");
        birthday.setText(infos.getBirthday());
        certType.setText((infos.getCert_type() == 0) ? "身份证：" : "其他证：");
        certNo.setText(infos.getCert_no());
        cardNo.setText(infos.getCard_no());
        prodText.setText(infos.getProd_name());
        phyDate.setText(infos.getPhy_date());
        centerText.setText(infos.getCenter().getCenter_text());
        centerAddr.setText("地址：" + infos.getCenter().getCenter_addr());
        centerTel.setText("电话：" + infos.getCenter().getCenter_tel());

        // Option 0 checks the random place button and any other value the random time button, the
        // inverse of the mapping in saveSettings.
        apptOption.check((infos.getAppt_option() == 0) ? R.id.radio_random_place : R.id.radio_random_time);
    }

    /**
     * Saves the chosen option, then posts the booking. The page advances only when the reply has
     * status 0. A network error is only logged, and the user stays on this page.
     */
    @OnClick(R.id.btn_step_next)
    void onClickStepNext() {
        // The option is stored before the request is built, because getParams reads it back from
        // the singleton.
        saveSettings();
        StringRequest request = new JPostStringRequest ( "submitAppt", WebServer.phsc,
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    // Only the status of the parsed reply is checked; any status other than
                    // success leaves the user on this page with no message.
                    PESubmitApptBean bean = gson.fromJson(response, PESubmitApptBean.class);
                    if (bean.getStatus() == CodeTable.SUCCESS) {
                        // Page n moves to n + 1; for example, section 2 asks the activity for page
                        // 3.
                        int section_number = getArguments().getInt(ARG_SECTION_NUMBER);
                        FragmentActivity activity = getActivity();
                        // Skips navigation when the fragment is hosted elsewhere or already
                        // detached, since getActivity then returns another type or null and
                        // instanceof is false.
                        if (activity instanceof PEBookingActivity) {
                            ((PEBookingActivity) activity).setCurrentPage(section_number + 1);
                        }
                    }
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("FIL_MESSAGE", error.getMessage(), error);
                }
            })
        {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this while building the request body after the request is queued,
                // so the values are read from the singleton at that point, not at the click.
                Map<String,String> params = new HashMap<>();
                PEBookingInfos infos = PEBookingInfos.instance();
                // Concatenating with an empty string turns each value, numeric codes included,
                // into text, and a null value into the text null.
                params.put("mobile",        "" + infos.getMobile());
                params.put("cardNo",        "" + infos.getCard_no());
                params.put("centerId",      "" + infos.getCenter().getCenter_id());
                params.put("phyDate",       "" + infos.getPhy_date());
                params.put("phyName",       "" + infos.getPhy_name());
                params.put("certType",      "" + infos.getCert_type());
                params.put("certNo",        "" + infos.getCert_no());
                params.put("male",          "" + infos.getMale());
                params.put("birthday",      "" + infos.getBirthday());
                params.put("marry",         "" + infos.getMarry());
                params.put("apptOption",    "" + infos.getAppt_option());
                return params;
            }
        };

        // Queues the request on the Crossbow queue for this context; the listeners above run
        // later, once the reply or error arrives.
        Crossbow.get(rootView.getContext()).add(request);
    }

    @OnClick(R.id.btn_step_prev)
    void onClickStepPrev() {
        // Unlike the forward step, going back saves and moves at once with no server call; for
        // section 2 the activity is asked for page 1.
        int section_number = getArguments().getInt(ARG_SECTION_NUMBER);
        FragmentActivity activity = getActivity();
        if (activity instanceof PEBookingActivity) {
            saveSettings();
            ((PEBookingActivity) activity).setCurrentPage(section_number - 1);
        }
    }

    @OnClick(R.id.radio_random_time)
    void onClickRandomTime() {
        // Unchecks the other button first and then checks this one, so the pair ends with only
        // random time checked.
        radioRandomPlace.setChecked(false);
        radioRandomTime.setChecked(true);
    }

    @OnClick(R.id.radio_random_place)
    void onClickRandomPlace() {
        radioRandomTime.setChecked(false);
        radioRandomPlace.setChecked(true);
    }

    @OnCheckedChanged(R.id.radio_random_time)
    void onCheckedChangedRandomTime() {
        // Acts only when this button became checked; an uncheck does nothing, which stops the two
        // handlers from undoing each other.
        if (radioRandomTime.isChecked()) {
            radioRandomPlace.setChecked(false);
        }
    }

    @OnCheckedChanged(R.id.radio_random_place)
    void onCheckedChangedRandomPlace() {
        if (radioRandomPlace.isChecked()) {
            radioRandomTime.setChecked(false);
        }
    }

    void saveSettings() {
        // Random place gives 0; random time, or no button checked (the group then returns -1),
        // gives 1.
        PEBookingInfos.instance().setAppt_option((apptOption.getCheckedRadioButtonId() == R.id.radio_random_place) ? 0 : 1);
    }

    /**
     * The section number is this page's position, which the step buttons use to ask for the
     * neighbouring pages.
     */
    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new VerifyPEOptionsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are cleared here, so updateUI and the handlers must not run until
        // onCreateView binds again.
        ButterKnife.unbind(this);
    }
}
