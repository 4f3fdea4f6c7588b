package com.briteza.app.my;

import android.content.Intent;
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
import com.briteza.app.HomeActivity;
import com.briteza.app.R;
import com.briteza.app.utils.MyInfos;

import java.io.Serializable;

/**
 * Account screen with three tabs: login, register and recover password. When it was started in
 * place of a screen that needs a login, the Class of that screen comes in the "clazz" extra, and
 * loginAfterJump opens it once the login has succeeded.
 */
public class LoginActivity extends AppCompatActivity {
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private MyPagerAdapter adapter;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        title = (TextView) findViewById(R.id.abc_title);
        title.setText("登录");

        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Keeps all three pages alive, so a half-done registration survives a look at the other tabs.
        pager.setOffscreenPageLimit(adapter.getCount() - 1);
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        tabs.setViewPager(pager);

        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });
    }

    public void setCurrentPage(int sectionNumber) {
        pager.setCurrentItem(sectionNumber);
    }

    /**
     * Called by LoginFragment after a successful login (it has already called finish()). Starts the
     * Class in "clazz" with the other extras this screen was started with, e.g. "_LOAD_URL_KEY_" for
     * WebViewActivity or "prodId"/"prodName" for PESalesActivity. Without "clazz" nothing more
     * happens. An address that ends in "mobile=" gets the mobile just logged in.
     */
    public void loginAfterJump() {
        Intent intent = getIntent();
        Serializable clazz = intent == null ? null : intent.getSerializableExtra(HomeActivity.CLAZZ_KEY);
        if (clazz instanceof Class) {
            Intent to = new Intent(this, (Class<?>) clazz);
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Bundle forward = new Bundle(extras);
                forward.remove(HomeActivity.CLAZZ_KEY);
                // an address made before the login (the health report) lacks the mobile just logged in
                String url = forward.getString("_LOAD_URL_KEY_");
                if (url != null && url.endsWith("mobile=")) forward.putString("_LOAD_URL_KEY_", url + MyInfos.instance().mobile);
                to.putExtras(forward);
            }
            startActivity(to);
        }
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Position 0 must stay the login page: the WeChat account flow returns to it with
         * setCurrentPage(0).
         */
        private final String[] TITLES = {"登录", "注册", "找回密码"};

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
                    fragment = LoginFragment.newInstance(position);
                    break;
                case 1:
                    fragment = LogonFragment.newInstance(position);
                    break;
                case 2:
                    fragment = RecoverPwdFragment.newInstance(position);
                    break;
                default:
                    fragment = NullFragment.newInstance(position);
                    break;
            }
            return fragment;
        }
    }
}
