/*
 * Shows a page of eight claim-type choices, each a clickable FrameLayout paired with a
 * RadioButton, and stores the picked index in the shared InsureClaimDetails singleton when the
 * next button is pressed. The nested ViewHolder owns the selection: it binds the views, hides
 * choices the current claim details rule out, and moves the check mark as choices are tapped.
 * onClickStepNext reads that index and asks a hosting ClaimActivity to move one or two pages
 * ahead, depending on needSubSelect.
 */
package com.briteza.app.ins.clm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briteza.app.R;
import com.briteza.app.utils.InsureClaimDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClaimTypesFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";

    private View rootView;

    static class ViewHolder {
        @Bind(R.id.radio_1) RadioButton radio1;
        @Bind(R.id.radio_2) RadioButton radio2;
        @Bind(R.id.radio_3) RadioButton radio3;
        @Bind(R.id.radio_4) RadioButton radio4;
        @Bind(R.id.radio_5) RadioButton radio5;
        @Bind(R.id.radio_6) RadioButton radio6;
        @Bind(R.id.radio_7) RadioButton radio7;
        @Bind(R.id.radio_8) RadioButton radio8;
        @Bind(R.id.choice_1) FrameLayout choice1;
        @Bind(R.id.choice_2) FrameLayout choice2;
        @Bind(R.id.choice_3) FrameLayout choice3;
        @Bind(R.id.choice_4) FrameLayout choice4;
        @Bind(R.id.choice_5) FrameLayout choice5;
        @Bind(R.id.choice_6) FrameLayout choice6;
        @Bind(R.id.choice_7) FrameLayout choice7;
        @Bind(R.id.choice_8) FrameLayout choice8;

        /**
         * Index into radioList and choiceList, from 0 to 7. It starts at 0, so the first radio is
         * checked when the holder is built.
         */
        private int currentCheck = 0;
        private List<RadioButton> radioList = new ArrayList<>();
        private List<FrameLayout> choiceList = new ArrayList<>();

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

            // Both lists share one indexing, so choiceList.get(i) and radioList.get(i) belong to
            // the same row. The click listeners and setCheck rely on this.
            radioList = Arrays.asList(radio1, radio2, radio3, radio4, radio5, radio6, radio7, radio8);
            choiceList = Arrays.asList(choice1, choice2, choice3, choice4, choice5, choice6, choice7, choice8);
            setCheck(currentCheck, true);

            setupUI();
        }

        void setupUI() {
            InsureClaimDetails claimDetails = InsureClaimDetails.instance();
            // Only visibility changes here, and hidden choices keep their index. For example,
            // insType 2 with illness false and offspring false leaves choices 1, 3, 5 and 8
            // visible.
            choice2.setVisibility(claimDetails.insType == 2 ? View.GONE : View.VISIBLE);
            choice4.setVisibility(claimDetails.insType == 0
                    || claimDetails.illness ? View.VISIBLE : View.GONE);
            choice6.setVisibility(claimDetails.offspring ? View.VISIBLE : View.GONE);
            choice7.setVisibility(claimDetails.offspring ? View.VISIBLE : View.GONE);

            int i = 0;
            for (FrameLayout choice : choiceList) {
                final int position = i;
                choice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row that is already current does nothing. Otherwise the old
                        // radio is unchecked before the new one is checked. For example, with row
                        // 0 checked, tapping choice3 unchecks radio1, checks radio3 and sets
                        // currentCheck to 2.
                        if (position != currentCheck) {
                            setCheck(currentCheck, false);
                            setCheck(position, true);
                        }
                        currentCheck = position;
                    }
                });
                i++;
            }
        }

        void setCheck(int position, boolean check) {
            radioList.get(position).setChecked(check);
        }

        int getCurrentCheck() {
            return currentCheck;
        }
    }

    private ViewHolder holder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_claim_types, container, false);
        ButterKnife.bind(this, rootView);
        holder = new ViewHolder(rootView);

        return rootView;
    }

    void setCurrentPage(int page) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ClaimActivity) {
            ((ClaimActivity) activity).setCurrentPage(page);
        }
    }

    @OnClick(R.id.btn_step_next)
    void onClickStepNext() {
        // Relies on the arguments set by newInstance. For example, section 1 moves to page 2 when
        // a sub-selection is needed; otherwise it moves to page 3, skipping a page.
        int sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
        InsureClaimDetails details = InsureClaimDetails.instance();
        details.viewClass = holder.getCurrentCheck();
        setCurrentPage(details.needSubSelect() ? sectionNumber + 1 : sectionNumber + 2);
    }

    @OnClick(R.id.btn_tel_contact)
    void onClickTelContact() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Uri uri = Uri.parse("tel:4000900111");
        Intent callIntent = new Intent(Intent.ACTION_DIAL, uri);
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(callIntent);
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new ClaimTypesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
