/*
 * Lets the user pick a booking day and a time slot, then writes them back to the shared
 * PEBookingInfos. The calendar offers days from a week ahead to a month ahead. A tab strip over a
 * pager of empty pages serves as the time picker. Each time the page becomes visible, updateUI
 * reloads the card, product, center and saved date from PEBookingInfos. The next and previous
 * buttons save the choice and ask the hosting PEBookingActivity to change page.
 */
package com.briteza.app.pe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.squareup.timessquare.CalendarPickerView;
import com.briteza.app.R;
import com.briteza.app.my.pe.PESubjectDetailsActivity;
import com.briteza.app.utils.PEBookingInfos;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SelectPETimeFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    public SelectPETimeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_pe_time, container, false);
        ButterKnife.bind(this, rootView);

        // The selectable range starts seven days from now and ends one month from now, and the
        // first allowed day starts out selected.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 1);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 7);
        Date firstDay = start.getTime();

        calendar.init(firstDay, end.getTime()).withSelectedDate(firstDay);
        tabs = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        adapter = new MyPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        if (getUserVisibleHint()) updateUI(); // shown before its view was made

        return rootView;
    }

    void updateUI() {
        PEBookingInfos bookingInfos = PEBookingInfos.instance();

        cardNo.setText(bookingInfos.getCard_no());
        prodText.setText(bookingInfos.getProd_name());
        centerText.setText(bookingInfos.getCenter().getCenter_text());
        centerAddr.setText(bookingInfos.getCenter().getCenter_addr());
        try {
            Locale locale = Locale.getDefault();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
            // Appending an empty string turns a null date into the text "null", which fails to
            // parse and is logged. In that case neither the calendar nor the time tab moves.
            Date date = df.parse(bookingInfos.getPhy_date() + "");
            calendar.selectDate(date);

            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", locale);
            // Only the hour and minute pick the tab: a saved time of 09:30 selects tab index 3.
            adapter.setTime(sdf.format(date));
        } catch (ParseException e) {
            Log.e("FIL_MESSAGE", "parse date err: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.e("FIL_MESSAGE", "select date err: " + e.getMessage());
        }
    }

    @OnClick(R.id.btn_sub_details)
    void onClickSubDetails() {
        Intent intent = new Intent(getActivity(), PESubjectDetailsActivity.class);
        intent.putExtra("card_no", PEBookingInfos.instance().getCard_no());
        startActivity(intent);
    }

    @OnClick(R.id.btn_step_next)
    void onClickStepNext() {
        // The section number comes from newInstance and places this page among the booking steps.
        int section = getArguments().getInt(ARG_SECTION_NUMBER);
        FragmentActivity act = getActivity();

        if (act instanceof PEBookingActivity) {
            // The choice is saved before the page changes, so the next step reads the date picked
            // here.
            saveSettings();
            ((PEBookingActivity) act).setCurrentPage(section + 1);
        }
    }

    @OnClick(R.id.btn_step_prev)
    void onClickStepPrev() {
        int section = getArguments().getInt(ARG_SECTION_NUMBER);
        FragmentActivity act = getActivity();

        if (act instanceof PEBookingActivity) {
            saveSettings();
            ((PEBookingActivity) act).setCurrentPage(section - 1);
        }
    }

    void saveSettings() {
        Locale locale = Locale.getDefault();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", locale);
        // Combines the calendar day with the current tab's title and adds seconds. Tab 3 gives a
        // value ending in " 09:30:00", the same pattern updateUI parses back.
        String szTime = df.format(calendar.getSelectedDate()) + " ";

        szTime += adapter.getPageTitle(pager.getCurrentItem()) + ":00";
        Log.d("FIL_MESSAGE", "click next time : " + szTime);

        PEBookingInfos.instance().setPhy_date(szTime);
    }

    // ------------------- PageAdapter -----------------------
    private ViewPager pager;
    /**
     * The tab strip and pager are found by plain lookups in onCreateView rather than bound, so
     * unbind leaves them set.
     */
    private PagerSlidingTabStrip tabs;
    private View rootView;

    private MyPagerAdapter adapter;

    public void setCurrentPage(int index) {
        // Jumps without a scroll animation; the pager exists only after onCreateView has run.
        pager.setCurrentItem(index, false);
    }

    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new SelectPETimeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility can change before the view exists; that case is covered at the end of
        // onCreateView instead.
        if (isVisibleToUser && getView() != null) {
            updateUI();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Every time slot shows the same empty page; the pager only gives the tab strip its selectable
     * titles, and the position is ignored.
     */
    public static class NoneFragment extends Fragment {
        public static NoneFragment newInstance(int position) {
            return new NoneFragment();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            FrameLayout fl = new FrameLayout(getActivity());
            fl.setLayoutParams(params);
            return fl;
        }
    }

    /**
     * An inner, non-static class, so setTime can move the fragment's pager.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Half-hour slots from 08:00 to 16:00 with no 12:00 or 12:30; the page index of a slot is
         * its index here.
         */
        private final String[] TITLES = { "08:00", "08:30", "09:00", "09:30",
                "10:00", "10:30", "11:00", "11:30",
                "13:00", "13:30", "14:00", "14:30",
                "15:00", "15:30", "16:00"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return NoneFragment.newInstance(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        /**
         * Needs an exact text match, so "12:00" or "08:15" matches no slot and leaves the pager
         * where it was.
         */
        public void setTime(String szTime) {
            for (int i = 0; i < TITLES.length; i ++) {
                if (TITLES[i].equalsIgnoreCase(szTime))
                    pager.setCurrentItem(i);
            }
        }
    }

    // ------------------- DatePicker -----------------------
    @Bind(R.id.card_no)
    TextView cardNo;
    @Bind(R.id.prod_text)
    TextView prodText;
    @Bind(R.id.center_text)
    TextView centerText;
    @Bind(R.id.center_addr)
    TextView centerAddr;
    @Bind(R.id.calendar_view)
    CalendarPickerView calendar;

}
