/*
 * Shows the signed-in user's profile read-only and offers entries to edit the profile, change the
 * password or log out. The profile is loaded again on every onResume, so returning from the edit
 * screen shows the saved values. No request is sent while MyInfos reports no login. The user
 * number from a successful load is kept in a field and handed to the password screen.
 */
package com.briteza.app.um;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.utils.tools.JBufferFile;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.my.LoginActivity;
import com.briteza.app.utils.MobileInfos;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.UserInfoBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.WebServer;

public class UserInfoActivity extends AppCompatActivity {
    @Bind(R.id.abc_title) TextView title;
    @Bind(R.id.user_name) TextView userName;
    @Bind(R.id.male) TextView male;
    @Bind(R.id.marry) TextView marry;
    @Bind(R.id.birthday) TextView birthday;
    @Bind(R.id.mobile) TextView mobile;
    @Bind(R.id.cert_type) TextView certType;
    @Bind(R.id.cert_no) TextView certNo;

    /**
     * Stays empty until a load succeeds; it is forwarded to the password screen as the "user_no"
     * extra.
     */
    String userNo = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usr_info);
        ButterKnife.bind(this);

        title.setText("账户管理");
        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the screen after every return from
        // ModifyUserInfoActivity.
        setupUI();
    }

    private void setupUI() {
        // When not logged in, no request is sent and the views keep the text from the layout.
        if(MyInfos.isLogin()) {
            StringRequest request = new JPostStringRequest("loadUserInfo",WebServer.user, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("FIL_MESSAGE", "response ->" + response);
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    UserInfoBean userInfo = gson.fromJson(response, UserInfoBean.class);
                    if(userInfo.getStatus() == CodeTable.SUCCESS) {
                        updateUI(userInfo.getUser_info());
                    } else {
                        // A non-SUCCESS status is only logged; the views keep their previous text.
                        Log.e("FIL_MESSAGE","status:" + userInfo.getStatus() + ", info:" + userInfo.getInfo());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.e("FIL_MESSAGE", volleyError.getMessage(), volleyError);
                }
            }) {
                @Override
                protected Map<String,String> getParams(){
                    Map<String,String> params = new HashMap<String, String>();
                    params.put("mobile", MyInfos.instance().mobile);
                    return params;
                }
            };

            Crossbow.get(this).add(request);
        }
    }

    private void updateUI(UserInfoBean.UserInfoEntity info) {
        // The mobile number comes from the local session, not from the server reply.
        this.mobile.setText(MyInfos.instance().mobile);
        userNo = info.getUser_no();
        userName.setText(info.getUser_name());
        // A value of 0 maps to the first label and any other value to the second, the same coding
        // the edit screen sends.
        male.setText(info.getMale() == 0 ? "女" : "男");
        marry.setText(info.getMarry() == 0 ? "未婚" : "已婚");
        // The birthday is shown exactly as the server sent it, without reformatting.
        birthday.setText(info.getBirthday());
        certNo.setText(info.getCert_no());
        certType.setText(info.getCert_type() == 0 ? "身份证：" : "其他证件：");
    }

    @OnClick(R.id.my_info) void onClickModifyInfo() {
        Intent intent = new Intent(this, ModifyUserInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.usr_password) void onClickModifyPassword() {
        Intent intent = new Intent(this, ModifyPasswordActivity.class);
        // If the profile has not loaded yet, this passes an empty user number.
        intent.putExtra("user_no", userNo);
        startActivity(intent);
    }

    /**
     * finish() only schedules the close, so every step below still runs. The session is cleared in
     * both MobileInfos and MyInfos, and the logged-out state is saved to login.json in the app's
     * files directory so it survives a restart. The login screen is then opened.
     */
    @OnClick(R.id.exit_login) void onClickExitLogin() {
        this.finish();

        MobileInfos.exitLogon();
        MyInfos.exitLogin();
        JBufferFile.save(getApplication().getFilesDir(), "login.json", MobileInfos.toJson());

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

}
