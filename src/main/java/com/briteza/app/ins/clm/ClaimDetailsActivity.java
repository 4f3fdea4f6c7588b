/*
 * Shows one claim in three tabbed pages. onCreate reads the claim number from the intent into
 * claimNo, then builds the pager, its margin and the tab strip. MyPagerAdapter later passes that
 * claimNo, together with the position, to each page's newInstance, so every tab works on the same
 * claim. The back button finishes the activity.
 */
package com.briteza.app.ins.clm;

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
 * One claim, opened from the claim progress tab with the String extra "claim_no": its materials,
 * its events and its payment, in three tabs.
 */
public class ClaimDetailsActivity extends AppCompatActivity {
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private MyPagerAdapter adapter;

    TextView title;

    /**
     * Shared by all three pages. It is set before setAdapter, so getItem, which runs when the
     * pager first lays out its pages, finds it filled.
     */
    private String claimNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        title = (TextView) findViewById(R.id.abc_title);
        title.setText("理赔详情");

        // getStringExtra returns null when the intent lacks this extra, and that null is then
        // handed to every page.
        claimNo = getIntent().getStringExtra("claim_no");

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);

        // This is 4 dp in whole pixels, so at a density of 3.0 it gives 12.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        tabs.setViewPager(pager);

        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClaimDetailsActivity.this.finish();
            }
        });
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The order must match getItem: materials, events, then payment.
         */
        private final String[] TITLES = {"理赔资料", "理赔进度", "赔付信息"};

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
            // Position 0 gets the materials page and 1 the events page. Position 2, the last one
            // getCount() allows, falls to default and gets the payment page.
            switch (position) {
                case 0:
                    fragment = ClaimDetailsFragment.newInstance(position, claimNo);
                    break;
                case 1:
                    fragment = ClaimTraceFragment.newInstance(position, claimNo);
                    break;
                default:
                    fragment = PinganClaimTraceFragment.newInstance(position, claimNo);
                    break;
            }
            return fragment;
        }
    }
}
