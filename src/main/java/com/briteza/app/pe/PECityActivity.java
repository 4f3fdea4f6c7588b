/*
 * Lets the user pick a city from two pages of city grids, one ordered by pinyin and one by
 * province, shown in a ViewPager under a sliding tab strip. The starting city comes from the
 * shared PEBookingInfos booking state. The fragments report taps through selectCity and read the
 * current choice through selectedCity, so the city text view and cityId field hold the one choice
 * both pages share. Next writes the name and id back into PEBookingInfos and closes. Back closes
 * without saving.
 */
package com.briteza.app.pe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.briteza.app.R;
import com.briteza.app.my.NullFragment;
import com.briteza.app.utils.PEBookingInfos;

public class PECityActivity extends AppCompatActivity {
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private MyPagerAdapter adapter;
    @Bind(R.id.city) TextView city;
    @Bind(R.id.abc_title)
    TextView title;
    /**
     * The stored city until a grid cell is picked, so pressing Next without a pick keeps the
     * earlier city.
     */
    private long cityId;
    boolean isModify = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pe_city);
        ButterKnife.bind(this);
        title.setText("城 市");

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Converts 4 dp to pixels for the current screen. At a density of 2.0 this gives 8 px
        // between pages.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        tabs.setViewPager(pager);

        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PECityActivity.this.finish();
            }
        });

        // Runs after binding so that city exists, and loads the saved booking city as the starting
        // choice.
        updateUI();
    }

    private void updateUI() {
        city.setText(PEBookingInfos.instance().getCity_name());
        cityId = PEBookingInfos.instance().getCity_id();
    }

    public void selectCity(String cityName, long cityId)
    {
        city.setText(cityName);
        this.cityId = cityId;
    }

    public String selectedCity()
    {
        // The name is read back from the text view, so the name the user sees is the one Next
        // saves.
        return city.getText().toString();
    }

    @OnClick(R.id.btn_step_next)
    void onClickStepNext() {
        // The name comes from the text view and the id from the cityId field. Only updateUI and
        // selectCity set both of them, and always together.
        PEBookingInfos.instance().setCity_name(selectedCity());
        PEBookingInfos.instance().setCity_id(cityId);
        finish();
    }

    /**
     * 0 selects the pinyin-ordered page and 1 the province-ordered page.
     */
    public void setCurrentPage(int sectionNumber) {
        pager.setCurrentItem(sectionNumber);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = { "按 拼音 排序","按 省市 排序"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid only for positions below getCount, here 0 and 1.
            return TITLES[position];
        }
        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // getCount is 2, so the pager never reaches the NullFragment default. Both real pages
            // are PECityFragment and differ only in the ordering flag.
            Fragment fragment = null;
            switch (position)
            {
                case 0:
                    fragment = PECityFragment.newInstance(position, true);
                    break;
                case 1:
                    fragment = PECityFragment.newInstance(position, false);
                    break;
                default:
                    fragment = NullFragment.newInstance(position);
                    break;
            }
            return fragment;
        }
    }


}
