/*
 * Hosts the four register steps in a ViewPager nested inside this fragment. onCreateView builds
 * the pager on the child fragment manager, keeps every step alive, and keeps the step_title header
 * in line with the page shown. The steps move the wizard through setCurrentPage, which jumps
 * without animation. The adapter's title array sets both the header texts and the number of steps.
 */
package com.briteza.app.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briteza.app.R;
import com.briteza.app.my.logon.RegisterInfoFragment;
import com.briteza.app.my.logon.SetPasswordFragment;
import com.briteza.app.my.logon.SetSecureQAFragment;
import com.briteza.app.my.logon.ValidMobileFragment;

/**
 * Register wizard, a page of LoginActivity: verify the mobile by SMS, set the password, choose a
 * security question, then the summary. Each step moves on with setCurrentPage(section + 1).
 */
public class LogonFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    private View rootView;
    private ViewPager pager;
    private TextView stepTitle;
    private MyPagerAdapter adapter;

    /**
     * Fragments need a public no-argument constructor because the framework recreates them by
     * reflection, so newInstance passes data through arguments instead.
     */
    public LogonFragment() {
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new LogonFragment();
        Bundle args = new Bundle();
        // The section number is stored in the arguments, which survive recreation with the
        // fragment.
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_logon, container, false);
        stepTitle = (TextView) rootView.findViewById(R.id.step_title);
        pager = (ViewPager) rootView.findViewById(R.id.logon_pager);
        // The steps are children of this fragment, so they belong to its child fragment manager
        // and are restored and removed along with it.
        adapter = new MyPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // All four steps stay alive: each keeps what was typed, and the summary page reads
        // MobileInfos when it becomes visible.
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                stepTitle.setText(adapter.getPageTitle(position));
            }
        });
        // onPageSelected does not fire for the page shown at start, so the header is set once
        // here. On a fresh pager the current item is 0, which shows the first-step title.
        stepTitle.setText(adapter.getPageTitle(pager.getCurrentItem()));
        return rootView;
    }

    public void setCurrentPage(int index) {
        // Passing false skips the scroll animation. ViewPager clamps an index past the last step,
        // so setCurrentPage(4) stays on index 3, the summary.
        pager.setCurrentItem(index, false);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"第一步：验证手机号码", "第二步：设置登录密码", "第三步：设置密保问题", "注册成功"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = ValidMobileFragment.newInstance(position);
                    break;
                case 1:
                    fragment = SetPasswordFragment.newInstance(position);
                    break;
                case 2:
                    fragment = SetSecureQAFragment.newInstance(position);
                    break;
                case 3:
                    fragment = RegisterInfoFragment.newInstance(position);
                    break;
                default:
                    fragment = NullFragment.newInstance(position);
                    break;
            }
            return fragment;
        }
    }
}
