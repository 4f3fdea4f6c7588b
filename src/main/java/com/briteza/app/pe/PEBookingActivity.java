/*
 * Hosts a five-page booking flow in a ViewPager, one fragment per step, with the title following
 * the selected page. On a fresh start it stores the card number from the launching intent in
 * PEBookingInfos.instance(). It then posts one request whose action depends on the modify extra,
 * and a successful reply's appointment goes into that same holder through retain. Callers can move
 * between pages with setCurrentPage, and the back button just finishes the activity.
 */
package com.briteza.app.pe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.my.NullFragment;
import com.briteza.app.utils.MyInfos;
import com.briteza.app.utils.PEBookingInfos;
import com.briteza.server.web.utils.bean.PEInfosBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class PEBookingActivity extends AppCompatActivity {

    private ViewPager pager;
    private MyPagerAdapter adapter;

    @Bind(R.id.abc_title)
    TextView title;
    /**
     * Set from the "modify" intent extra; when true, updateUI uses "modifyAppt" instead of
     * "initAppt" as the request action.
     */
    boolean isModify = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pe_booking);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // String concatenation turns a missing card_no extra into the text "null" rather than a
        // null value.
        PEBookingInfos.instance().setCard_no(""+intent.getStringExtra("card_no"));
        isModify = intent.getBooleanExtra("modify", false);

        pager = (ViewPager) findViewById(R.id.pager);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);

        // Converts 4 dp to pixels for the current screen, for example 8 px at a density of 2.0.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);

        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                title.setText(adapter.getPageTitle(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener above reacts to selection changes only, so the first page's title is set
        // here directly.
        title.setText(adapter.getPageTitle(0));

        if (savedInstanceState == null) updateUI(); // a rebuilt (e.g. turned) screen keeps the booking made so far
    }

    /**
     * Posts to WebServer.phsc through Crossbow's queue and handles the reply in the listeners
     * below. The appointment is stored only when the status equals CodeTable.SUCCESS; other
     * statuses and Volley errors are just logged.
     */
    private void updateUI() {
        StringRequest sr = new JPostStringRequest(
                isModify? "modifyAppt" : "initAppt",
                WebServer.phsc,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("FIL_MESSAGE", "respone -> " + response);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        PEInfosBean bean = gson.fromJson(response, PEInfosBean.class);
                        if (bean.getStatus() == CodeTable.SUCCESS) {
                            PEBookingInfos.instance().retain(bean.getAppt());
                        }
                    }
                }
                ,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("FIL_MESSAGE", error.getMessage(), error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mobile", MyInfos.instance().mobile);
                params.put("cardNo", "" + PEBookingInfos.instance().getCard_no());
                return params;
            }
        };
        Crossbow.get(this).add(sr);
    }

    /**
     * Jumps the pager to the given step index, 0 to 4; onPageSelected then updates the title to
     * match.
     */
    public void setCurrentPage(int sectionNumber) {
        pager.setCurrentItem(sectionNumber);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * The page count and the titles both come from this array, so each new step needs a title
         * here and a case in getItem.
         */
        private final String[] TITLES = {"第一步：选择体检中心", "第二步：选择体检时间", "第三步：确定体检人信息", "第四步：请确认体检预约信息", "体检预约单"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Positions 0 to 4 map to the five steps in order, each given its own position; any
            // other index gets a NullFragment.
            switch (position) {
                case 0 :
                    fragment = SelectPECenterFragment.newInstance(position);
                    break;
                case 1 :
                    fragment = SelectPETimeFragment.newInstance(position);
                    break;
                case 2 :
                    fragment = VerifyPEPersonFragment.newInstance(position);
                    break;
                case 3 :
                    fragment = VerifyPEOptionsFragment.newInstance(position);
                    break;
                case 4 :
                    fragment = PostPEResultsFragment.newInstance(position);
                    break;
                default:
                    fragment = NullFragment.newInstance(position);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

    }

}
