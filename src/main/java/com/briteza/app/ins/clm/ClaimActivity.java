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

import com.briteza.app.R;

/**
 * The claim wizard: claim type, then the follow-up question (only for some types), then the
 * materials to post. The pages move through their own step buttons, which call setCurrentPage.
 */
public class ClaimActivity extends AppCompatActivity {

    private ViewPager pager;
    private MyPagerAdapter adapter;

    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim);

        title = (TextView) findViewById(R.id.abc_title);
        title.setText("理赔申请");

        pager = (ViewPager) findViewById(R.id.pager);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // The select and forms pages fill their views as soon as they become visible, and the
        // types page may jump straight to the last page, so every page is kept alive.
        pager.setOffscreenPageLimit(adapter.getCount() - 1);

        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);

        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClaimActivity.this.finish();
            }
        });
    }

    public void setCurrentPage(int sectionNumber) {
        pager.setCurrentItem(sectionNumber);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * One entry per step, in the order of getItem.
         */
        private final String[] TITLES = {"理赔类型", "理赔情况", "理赔资料"};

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
                    fragment = ClaimTypesFragment.newInstance(position);
                    break;
                case 1:
                    fragment = ClaimSelectFragment.newInstance(position);
                    break;
                default:
                    fragment = ClaimFormsFragment.newInstance(position);
                    break;
            }
            return fragment;
        }
    }
}
