/*
 * Shows two swipeable pages under a tab strip. onCreate inflates the shared tabs layout, sets the
 * title, and gives MyPagerAdapter to the ViewPager before linking the PagerSlidingTabStrip to that
 * pager. The adapter's title array then supplies both the tab labels and the page count, and
 * getItem builds the page for each position. The back button only finishes the activity.
 */
package com.briteza.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;

/**
 * Tabbed home: the check-up page (PhyExamFragment) and the "my" page (MyInfoFragment).
 */
public class HomeTabsActivity extends AppCompatActivity {
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private MyPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        TextView title = (TextView) findViewById(R.id.abc_title);
        title.setText("小来体检");

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // The strip reads its labels and page count from the pager's adapter, so setAdapter has to
        // run before this call.
        tabs.setViewPager(pager);

        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeTabsActivity.this.finish();
            }
        });
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"体检", "我的"};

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
            // Position 0 is the check-up page. Any other position, which with two titles can only
            // be 1, gets the my page.
            return position == 0 ? PhyExamFragment.newInstance(position) : MyInfoFragment.newInstance(position);
        }
    }
}
