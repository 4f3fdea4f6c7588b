/*
 * Shows check-up products as tabs over a pager, one fragment page per category title, and finishes
 * when the back button is pressed. The adapter must be on the pager before the tab strip is bound
 * to it and before the first page is chosen.
 */
package com.briteza.app.pe.product;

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
import com.briteza.server.web.utils.ProductCategoryEnum;

/**
 * Check-up products, one page per product category. The int extra "position" picks the page that
 * opens first (0 when absent).
 */
public class PEProductActivity extends AppCompatActivity {
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private MyPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        TextView title = (TextView) findViewById(R.id.abc_title);
        title.setText("体检产品");

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Converts 4 dp to pixels for the screen's density, e.g. 8 px at density 2.0.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        // The strip reads its tab titles from the pager's adapter, so this must come after
        // setAdapter.
        tabs.setViewPager(pager);

        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PEProductActivity.this.finish();
            }
        });

        // ViewPager clamps an out-of-range position to the first or last page.
        setCurrentPage(getIntent().getIntExtra("position", 0));
    }

    public void setCurrentPage(int sectionNumber) {
        pager.setCurrentItem(sectionNumber);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Page i shows category ProductCategoryEnum.category(i), in the order of the home screen's
         * buttons.
         */
        private final String[] TITLES = {"入职体检", "年度体检", "高端体检", "牙科体检"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            // The page count is the number of titles, so a new category needs a title here.
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only the first time a page is needed and then reuses
            // the fragment its FragmentManager keeps, so a page's arguments are fixed when it is
            // created.
            return PEProductFragment.newInstance(position, ProductCategoryEnum.category(position));
        }
    }
}
