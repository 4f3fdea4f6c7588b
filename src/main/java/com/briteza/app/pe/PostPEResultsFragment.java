/*
 * Shows the booking results: it reads the shared PEBookingInfos singleton and copies the person,
 * product, date and chosen center into text views. The copy runs when the page is visible, from
 * onCreateView or from setUserVisibleHint, whichever happens once the view exists. The next button
 * closes the host activity.
 */
package com.briteza.app.pe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briteza.app.R;
import com.briteza.app.utils.PEBookingInfos;

public class PostPEResultsFragment extends Fragment {
    private View rootView = null;
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    @Bind(R.id.phy_name) TextView phyName;
    @Bind(R.id.male) TextView male;
    @Bind(R.id.marry) TextView marry;
    @Bind(R.id.birthday) TextView birthday;
    @Bind(R.id.cert_type) TextView certType;
    @Bind(R.id.cert_no) TextView certNo;
    @Bind(R.id.card_no) TextView cardNo;
    @Bind(R.id.prod_text) TextView prodText;
    @Bind(R.id.phy_date) TextView phyDate;
    @Bind(R.id.center_text) TextView centerText;
    @Bind(R.id.center_addr) TextView centerAddr;
    @Bind(R.id.center_tel) TextView centerTel;

    public PostPEResultsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_post_pe_results, container, false);
        ButterKnife.bind(this, rootView);
        // setUserVisibleHint skips the update while no view exists, so the copy is made here
        // instead.
        if (getUserVisibleHint()) updateUI(); // shown before its view was made

        return rootView;
    }

    void updateUI() {
        PEBookingInfos infos = PEBookingInfos.instance();
        phyName.setText(infos.getPhy_name());
        // Codes of 0 show female, unmarried and ID card labels; any other value shows male,
        // married and other certificate.
        male.setText(infos.getMale()== 0? "女":"男");
        marry.setText(infos.getMarry()== 0? "未婚":"已婚");
        birthday.setText(infos.getBirthday());
        certType.setText(infos.getCert_type()== 0? "身份证：":"其他证：");
        certNo.setText(infos.getCert_no());
        cardNo.setText(infos.getCard_no());
        prodText.setText(infos.getProd_name());
        phyDate.setText(infos.getPhy_date());

        // getCenter must not return null here, so a center has to be saved in the booking info
        // before this page is shown.
        centerText.setText(infos.getCenter().getCenter_text());
        centerAddr.setText("地址：" + infos.getCenter().getCenter_addr());
        centerTel.setText("电话：" + infos.getCenter().getCenter_tel());
    }

    @OnClick(R.id.btn_step_next)
    void onClickStepNext() {
        getActivity().finish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view check keeps updateUI from writing to unbound fields when the hint arrives
        // before onCreateView.
        if (isVisibleToUser && getView() != null) {
            updateUI();
        }
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static Fragment newInstance(int sectionNumber) {
        // The section number goes in the arguments so it survives the fragment being recreated.
        Fragment fragment = new PostPEResultsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
