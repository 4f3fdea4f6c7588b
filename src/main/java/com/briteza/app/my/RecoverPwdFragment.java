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
import com.briteza.app.my.logon.SetPasswordFragment;
import com.briteza.app.my.logon.SetSecureQAFragment;
import com.briteza.app.my.recover.ValidMobileFragment;
import com.briteza.app.my.recover.VerifySecureQAFragment;

/**
 * Recover-password wizard, a page of LoginActivity: verify the mobile by SMS, then answer the
 * security question and set a new password. An account made through WeChat has no question yet:
 * it goes from page 0 to pages 2 and 3 (set password, set question), which end in initWxAccount.
 */
public class RecoverPwdFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    private View rootView;
    private ViewPager pager;
    private TextView stepTitle;
    private MyPagerAdapter adapter;

    public RecoverPwdFragment() {
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment = new RecoverPwdFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recover_pwd, container, false);
        stepTitle = (TextView) rootView.findViewById(R.id.step_title);
        pager = (ViewPager) rootView.findViewById(R.id.recover_pager);
        adapter = new MyPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                stepTitle.setText(adapter.getPageTitle(position));
            }
        });
        stepTitle.setText(adapter.getPageTitle(pager.getCurrentItem()));
        return rootView;
    }

    public void setCurrentPage(int index) {
        adapter.reach(index);
        pager.setCurrentItem(index, false);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"第一步：验证手机号码", "第二步：验证密保，重置密码", "设置登录密码", "设置密保问题"};

        /**
         * Pages exist up to the one the wizard has reached. VerifySecureQAFragment loads the
         * account's question when it is made, so it is made only once page 0 knows the mobile.
         */
        private int reached = 0;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        void reach(int index) {
            if (index > reached) {
                reached = index;
                notifyDataSetChanged();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return reached + 1;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = ValidMobileFragment.newInstance(position);
                    break;
                case 1:
                    fragment = VerifySecureQAFragment.newInstance(position);
                    break;
                case 2:
                    fragment = SetPasswordFragment.newInstance(position);
                    break;
                case 3:
                    // Pages 2 and 3 serve only the WeChat account path.
                    fragment = SetSecureQAFragment.newInstance(position);
                    ((SetSecureQAFragment) fragment).setIsWxUsr(true);
                    break;
                default:
                    fragment = NullFragment.newInstance(position);
                    break;
            }
            return fragment;
        }
    }
}
