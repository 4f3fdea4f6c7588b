/*
 * Shows the check-up cards in two tabbed pages. onCreate inflates the shared tabs layout, sets the
 * title, installs MyPagerAdapter, adds a 4 dp page margin and links the tab strip to the pager.
 * setCurrentPage lets other code switch between the two pages, and the back button finishes the
 * activity.
 */
package com.briteza.app.my.pe;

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
 * The user's check-up cards in two pages: unused cards and used cards.
 */
public class MyPhyExamActivity extends AppCompatActivity {
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private MyPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        TextView title = (TextView) findViewById(R.id.abc_title);
        title.setText("我的体检");

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        // The adapter must be set first, since the strip reads its titles and page count from it.
        tabs.setViewPager(pager);

        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPhyExamActivity.this.finish();
            }
        });
    }

    public void setCurrentPage(int sectionNumber) {
        // This overload animates the scroll, and ViewPager clamps an index beyond 1 to the last
        // page.
        pager.setCurrentItem(sectionNumber);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Position 0 lists the unused cards and position 1 the used ones.
         */
        private final String[] TITLES = {"未使用", "已使用"};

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
            // Each factory gets a fixed number, 0 or 1, rather than position. Any position other
            // than 0 yields the used-card page.
            return position == 0 ? UnusedPhyExamFragment.newInstance(0) : UsedPhyExamFragment.newInstance(1);
        }
    }
}
