/*
 * Shows the insurance pages in a tabbed ViewPager. onCreate inflates the shared tabs layout, sets
 * the title, installs MyPagerAdapter, adds a page margin and links the tab strip, whose labels
 * come from the adapter's TITLES. getItem builds one fragment per position and passes the position
 * to each newInstance. The back button finishes the activity.
 */
package com.briteza.app.ins;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.briteza.app.R;

/**
 * The user's insurance in three tabs: valid policies, lapsed policies and claim progress. Opened by
 * VerifyInsActivity once the claimant is confirmed, so the tabs find the name and certificate
 * number in InsureClaimDetails.
 */
public class MyInsActivity extends AppCompatActivity {
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private MyPagerAdapter adapter;

    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        title = (TextView) findViewById(R.id.abc_title);
        title.setText("我的保险");

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);

        // Converts 4 dp to whole pixels for the gap between pages. At a density of 2.625, 4 ×
        // 2.625 = 10.5, and the int cast truncates it to 10.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        // Linked only after setAdapter, because the strip takes its titles and count from the
        // adapter.
        tabs.setViewPager(pager);

        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyInsActivity.this.finish();
            }
        });
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The order must match getItem: valid, lapsed, then claims.
         */
        private final String[] TITLES = {"有效保单", "失效保单", "理赔进度"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pager asks only for positions below getCount(), which is the length of this
            // array.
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
                    fragment = ValidInsFragment.newInstance(position);
                    break;
                case 1:
                    fragment = InvalidInsFragment.newInstance(position);
                    break;
                // Catches position 2, the claim progress page. No larger position reaches here,
                // because getCount() is 3.
                default:
                    fragment = ClaimInsFragment.newInstance(position);
                    break;
            }
            return fragment;
        }
    }
}
