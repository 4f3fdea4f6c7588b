/*
 * Lets the user review and edit the personal details of the booking held in PEBookingInfos before
 * moving on. updateUI loads the singleton into the inputs each time the page is shown and has a
 * view, and saveSettings writes them back whenever the user steps forward or back. When the
 * certificate type is the ID card, the gender and birthday inputs are hidden and saveSettings
 * derives both values from the certificate number instead. The host PEBookingActivity is told
 * which page to show, based on the section number stored by newInstance.
 */
package com.briteza.app.pe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradator.utils.tools.JParserIdentity;
import com.briteza.app.R;
import com.briteza.app.my.pe.PESubjectDetailsActivity;
import com.briteza.app.utils.PEBookingInfos;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Create it through newInstance, because the step handlers read the section number from the
 * arguments.
 */
public class VerifyPEPersonFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    private View rootView;

    @Bind(R.id.card_no)    TextView cardNo;
    @Bind(R.id.prod_text)  TextView prodText;
    @Bind(R.id.center_text)TextView centerText;
    @Bind(R.id.center_addr)TextView centerAddr;
    @Bind(R.id.phy_date)   TextView phyDate;
    @Bind(R.id.phy_name)   EditText phyName;
    @Bind(R.id.cert_type)  RadioGroup certType;
    @Bind(R.id.cert_no)    EditText certNo;
    @Bind(R.id.male)       RadioGroup male;
    @Bind(R.id.marry)      RadioGroup marry;
    @Bind(R.id.birthday)   DatePicker birthday;
    /**
     * frameBirthday and frameSplit are only switched between shown and hidden, together with the
     * gender group.
     */
    @Bind(R.id.frame_birthday)  LinearLayout frameBirthday;
    @Bind(R.id.frame_split) View frameSplit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_verify_pe_person, container, false);
        ButterKnife.bind(this, rootView);

        // an ID card supplies gender and birthday, so hide those inputs for it
        certType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Registered before updateUI runs, so the check call there fires this listener
            // whenever it changes the selection, and visibility then matches the stored type.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_id_card) {
                    frameBirthday.setVisibility(View.GONE);
                    frameSplit.setVisibility(View.GONE);
                    male.setVisibility(View.GONE);
                } else {
                    frameBirthday.setVisibility(View.VISIBLE);
                    frameSplit.setVisibility(View.VISIBLE);
                    male.setVisibility(View.VISIBLE);
                }
            }
        });
        if (getUserVisibleHint()) updateUI(); // shown before its view was made

        return rootView;
    }

    void updateUI() {
        PEBookingInfos infos = PEBookingInfos.instance();
        cardNo.setText(infos.getCard_no());
        prodText.setText(infos.getProd_name());
        centerText.setText(infos.getCenter().getCenter_text());
        centerAddr.setText(infos.getCenter().getCenter_addr());
        phyDate.setText(infos.getPhy_date());
        phyName.setText(infos.getPhy_name());
        // Cert type 0 selects the ID card button and any other value the other button; a male code
        // of 0 selects female and a marry code of 0 selects single.
        certType.check((infos.getCert_type() == 0) ? R.id.radio_id_card : R.id.radio_id_others);
        certNo.setText(infos.getCert_no());
        male.check((infos.getMale() == 0) ? R.id.radio_female : R.id.radio_male);
        marry.check(infos.getMarry() == 0 ? R.id.radio_single : R.id.radio_marry);
        try {
            Locale loc = Locale.getDefault();
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", loc);
            // Expects text such as 1990-05-17. Calendar months start at 0, as DatePicker's do, so
            // that date becomes updateDate(1990, 4, 17). A null birthday becomes the text null and
            // fails to parse.
            Date dt = fmt.parse("" + infos.getBirthday());
            Calendar cal = Calendar.getInstance();
            cal.setTime(dt);
            birthday.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            Log.d("FIL_MESSAGE", "birthday = " + birthday.getYear() + "-" + (birthday.getMonth()+1) + "-" + birthday.getDayOfMonth());
        } catch (ParseException e) {
            Log.e("FIL_MESSAGE", "parse date err: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.e("FIL_MESSAGE", "select date err: " + e.getMessage());
        }
    }

    @OnClick(R.id.btn_sub_details)
    void onClickSubDetails() {
        // Opens the details screen for the current card without saving first, so unsaved edits
        // remain only in the inputs.
        Intent intent = new Intent(getActivity(), PESubjectDetailsActivity.class);
        intent.putExtra("card_no", PEBookingInfos.instance().getCard_no());
        startActivity(intent);
    }

    @OnClick(R.id.btn_step_next)
    void onClickStepNext() {
        int section_number = getArguments().getInt(ARG_SECTION_NUMBER);
        FragmentActivity activity = getActivity();
        // The inputs are saved and the page is moved to section_number + 1 only when the host is a
        // PEBookingActivity.
        if (activity instanceof PEBookingActivity) {
            saveSettings();
            ((PEBookingActivity) activity).setCurrentPage(section_number + 1);
        }
    }

    @OnClick(R.id.btn_step_prev)
    void onClickStepPrev() {
        int section_number = getArguments().getInt(ARG_SECTION_NUMBER);
        FragmentActivity activity = getActivity();
        if (activity instanceof PEBookingActivity) {
            // Saving on the way back as well keeps the edits when the user returns to this page.
            saveSettings();
            ((PEBookingActivity) activity).setCurrentPage(section_number - 1);
        }
    }

    /**
     * For the ID card branch, the hidden gender and birthday inputs are ignored and those values
     * are derived instead.
     */
    void saveSettings() {
        PEBookingInfos infos = PEBookingInfos.instance();
        infos.setPhy_name(phyName.getText().toString());
        if (certType.getCheckedRadioButtonId() == R.id.radio_id_card) {
            infos.setCert_type(0);
            String id = certNo.getText().toString();
            infos.setCert_no(id);
            // Gender and birthday come from JParserIdentity applied to the entered number, not
            // from the inputs.
            infos.setMale(JParserIdentity.male(id));
            infos.setBirthday(JParserIdentity.birthday(id));
        } else {
            infos.setCert_type(1);
            infos.setCert_no(certNo.getText().toString());
            // The male button gives 1; female, or no selection, gives 0.
            infos.setMale((male.getCheckedRadioButtonId() == R.id.radio_male) ? 1 : 0);
            // Calendar.getInstance keeps the current time of day, but only the date part is
            // formatted, so a picker value of 1990, 4, 17 is saved as 1990-05-17.
            Calendar cal = Calendar.getInstance();
            cal.set(birthday.getYear(), birthday.getMonth(), birthday.getDayOfMonth());
            Locale loc = Locale.getDefault();
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", loc);
            infos.setBirthday(fmt.format(cal.getTime()));
        }
        // Married gives 1 and anything else 0, for both certificate types.
        infos.setMarry((marry.getCheckedRadioButtonId() == R.id.radio_marry) ? 1 : 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only when a view exists; onCreateView handles a page that was shown before its
        // view was made.
        if (isVisibleToUser && getView() != null) {
            updateUI();
        }
    }

    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new VerifyPEPersonFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are cleared here, so nothing may touch them until the next
        // onCreateView.
        ButterKnife.unbind(this);
    }
}
