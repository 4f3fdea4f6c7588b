/*
 * Runs the home screen. onCreate inflates activity_home, lets the binder wire views to the fields
 * and handlers below, makes the window fullscreen, seeds the MyInfos singleton from the mobile
 * stored in login.json, and starts an update check. Apart from the four onClickPE entries, each
 * tap handler first asks MyInfos.isLogin(). When that is false, the handler opens LoginActivity
 * instead, carrying the intended page's class under CLAZZ_KEY. The update check posts to the
 * server, and when the reply names a newer version it offers a dialog that hands the update
 * details to UpdateService.
 */
package com.briteza.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.utils.tools.JBufferFile;
import com.briteza.app.ins.VerifyInsActivity;
import com.briteza.app.my.AssetsActivity;
import com.briteza.app.my.LoginActivity;
import com.briteza.app.my.pe.MyPhyExamActivity;
import com.briteza.app.order.MyOrderActivity;
import com.briteza.app.pe.product.PEProductActivity;
import com.briteza.app.service.UpdateService;
import com.briteza.app.um.UserInfoActivity;
import com.briteza.app.utils.MobileInfos;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.AppUpdateBean;
import com.briteza.server.web.utils.bean.LoginBean;
import com.briteza.server.web.utils.net.SimpleHttpRequest;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.WebServer;

public class HomeActivity extends AppCompatActivity {
    /**
     * Extra key for the destination page when a handler detours through LoginActivity. The value
     * is a Class object, which putExtra accepts as a Serializable.
     */
    public static final String CLAZZ_KEY = "clazz";
    public static final int ERROR_GET_UPDATEINOF =-1;

    /**
     * Filled by HomeActivity$$ViewBinder.bind and nulled by its unbind, so these fields are null
     * until the bind call in onCreate. Each name must match the binder.
     */
    @Bind(R.id.ruzhi_btn) Button ruzhiButton;
    @Bind(R.id.niandu_btn) Button nianduButton;
    @Bind(R.id.gaoduan_btn) Button gaoduanButton;
    @Bind(R.id.yake_btn) Button yakeButton;

    @Bind(R.id.ruzhi_img) ImageView ruzhiImageView;
    @Bind(R.id.niandu_img) ImageView nianduImageView;
    @Bind(R.id.gaoduan_img) ImageView gaoduanImageView;
    @Bind(R.id.yake_img) ImageView yakeImageView;
    @Bind(R.id.phsc_img) ImageView phscImageView;
    @Bind(R.id.phsc_lbl) TextView phscTextView;

    @Bind(R.id.insure_img) ImageView insureImageView;
    @Bind(R.id.insure_lbl) TextView insureTextView;

    @Bind(R.id.settings_img) ImageView settingsImageView;
    @Bind(R.id.settings_lbl) TextView settingsTextView;

    @Bind(R.id.report_img) ImageView reportImageView;
    @Bind(R.id.report_lbl) TextView reportTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, since bind looks up every required view
        // in it and throws if one is missing.
        setContentView(R.layout.activity_home);
        // 注入所有的控件
        ButterKnife.bind(this);
        // 设置窗体全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 使用app数据目录中login.json文件里的mobile来初始化MyInfos
        MobileInfos mobileInfos = MobileInfos.fromJson(JBufferFile.load(getApplication().getFilesDir(),"login.json"));
        // Only the id comes from login.json; info is left empty and status is 0. Later handlers
        // read MyInfos.isLogin() and MyInfos.instance().mobile, so this setup has to happen before
        // any tap is handled.
        LoginBean loginBean = new LoginBean();
        loginBean.setId(mobileInfos.mobile);
        loginBean.setInfo("");
        loginBean.setStatus(0);
        MyInfos.instance().setup(loginBean);
        // 查看新版本
        try {
            // Any exception thrown while issuing the request is logged and swallowed, so onCreate
            // still completes when the check cannot start. The reply itself is handled in the
            // callbacks.
            checkNewVersion();
        }catch (Exception x){
            Log.d("FIL_MESSAGE","checkNewVersion error-> "+x.getMessage());
        }
    }

    /**
     * Each of the four entries passes its index, 0 to 3, which onClickPE forwards as the position
     * extra to PEProductActivity.
     */
    @OnClick({R.id.ruzhi_btn, R.id.ruzhi_img})
    void onClickRuzhiBtn() {
        // 点击入职检查, 初始化就是第一个页面
        onClickPE(0);
    }

    @OnClick({R.id.niandu_btn, R.id.niandu_img})
    void onClickNianduBtn() {
        // 点击年度检查, 初始化就是第二个页面
        onClickPE(1);
    }

    @OnClick({R.id.gaoduan_btn, R.id.gaoduan_img})
    void onClickGaoduanBtn() {
        // 点击高端检查, 初始化就是第三个页面
        onClickPE(2);
    }

    @OnClick({R.id.yake_btn, R.id.yake_img})
    void onClickYakeBtn() {
        // 点击牙科检查, 初始化就是第四个页面
        onClickPE(3);
    }
    @OnTouch({R.id.ruzhi_btn, R.id.ruzhi_img, R.id.niandu_btn, R.id.niandu_img, R.id.gaoduan_btn, R.id.gaoduan_img,
            R.id.yake_btn, R.id.yake_img, R.id.phsc_img, R.id.phsc_lbl, R.id.insure_img, R.id.insure_lbl,
            R.id.settings_img, R.id.settings_lbl, R.id.report_img, R.id.report_lbl})
    boolean onTouchAll(View view, MotionEvent event){
        // Gives press feedback: ACTION_DOWN dims the touched view to 60 percent opacity and
        // ACTION_UP restores it fully. Other actions leave alpha unchanged.
        if(event.getAction() == MotionEvent.ACTION_DOWN)
            view.setAlpha(0.6f);
        else if(event.getAction() == MotionEvent.ACTION_UP)
            view.setAlpha(1.0f);
        // Returning false leaves the event unconsumed, so the click listener bound to the same
        // view still receives the tap.
        return false;
    }
    /**
     * Opens the product page directly with no login check, unlike the other handlers.
     */
    void onClickPE(int pos){
        Intent intent = new Intent(getApplicationContext(),PEProductActivity.class);
        // 传递点击了哪个PE
        intent.putExtra("position",pos);
        startActivity(intent);
    }

    @OnClick({R.id.phsc_img, R.id.phsc_lbl})
    void onClickPhscImg(){
        // 点击个人体检报告管理，转入个人体检管理界面
        Intent to = new Intent();
        // When not logged in, the intent targets LoginActivity and carries MyPhyExamActivity's
        // class under CLAZZ_KEY; otherwise it opens MyPhyExamActivity itself. The insure,
        // settings, order, assets and report handlers repeat this branch with their own
        // destination.
        if (!MyInfos.isLogin()) {
            to.putExtra(CLAZZ_KEY, MyPhyExamActivity.class);
            to.setClass(this, LoginActivity.class);
        } else
            to.setClass(this, MyPhyExamActivity.class);
        startActivity(to);
    }

    @OnClick({R.id.insure_img, R.id.insure_lbl})
    void onClickInsureImg(){
        // 点击保险管理，打开 验证保险界面
        Intent to = new Intent();
        if (!MyInfos.isLogin()) {
            to.putExtra(CLAZZ_KEY, VerifyInsActivity.class);
            to.setClass(this, LoginActivity.class);
        } else
            to.setClass(this, VerifyInsActivity.class);
        startActivity(to);
    }

    @OnClick({R.id.settings_img, R.id.settings_lbl})
    void onClickSettingsImg(){
        // 点击设置，打开 个人配置界面
        Intent to = new Intent();
        if (!MyInfos.isLogin()) {
            to.putExtra(CLAZZ_KEY, UserInfoActivity.class);
            to.setClass(this, LoginActivity.class);
        } else
            to.setClass(this, UserInfoActivity.class);
        startActivity(to);
    }

    @OnClick({R.id.order_img, R.id.order_lbl})
    void onClickOrder(){
        // Unlike its siblings, this handler catches any exception from building or starting the
        // intent and only logs it, so a failure leaves the user on the home screen.
        try {
            Intent to = new Intent();
            if (!MyInfos.isLogin()) {
                to.putExtra(CLAZZ_KEY, MyOrderActivity.class);
                to.setClass(this, LoginActivity.class);
            } else
                to.setClass(this, MyOrderActivity.class);
            startActivity(to);
        }catch (Exception x){Log.d("FIL_MESSAGE","order activity-> "+x.getMessage());}
    }

    @OnClick({R.id.assets_img, R.id.assets_lbl})
    void onClickAssets(){
        // 点击体检卡，打开资产界面
        Intent to = new Intent();
        if (!MyInfos.isLogin()) {
            to.putExtra(CLAZZ_KEY, AssetsActivity.class);
            to.setClass(this, LoginActivity.class);
        } else
            to.setClass(this, AssetsActivity.class);
        startActivity(to);
    }

    @OnClick({R.id.report_img, R.id.report_lbl})
    void onClickReport(){
        // 点击报告单，打开健康报告网页
        Intent to = new Intent();
        // The URL extra is set before the login branch, so it travels with both the LoginActivity
        // and the WebViewActivity intent. With base address B and mobile m, it reads
        // B?action=myHealth&mobile=m.
        to.putExtra("_LOAD_URL_KEY_",
                WebServer.phscXLReport + "?action=myHealth&mobile=" + MyInfos.instance().mobile);
        if (!MyInfos.isLogin()) {
            to.putExtra(CLAZZ_KEY, WebViewActivity.class);
            to.setClass(this, LoginActivity.class);
        } else
            to.setClass(this, WebViewActivity.class);
        startActivity(to);
    }

    /**
     * Posts an empty parameter map to WebServer.update. The parser callback compares the server's
     * version with the installed one, and the error callback only logs.
     */
    void checkNewVersion() {
        Map<String, String> params = new HashMap<>();
        SimpleHttpRequest.sendPost(WebServer.update, params,
                new SimpleHttpRequest.JsonParserCallBack() {
                    @Override
                    public void parser(String json) {
                        try {
                            Log.d("FIL_MESSAGE", "app update respone-> " + json);
                            // A null reply is skipped. If getBriteza_app() returns null or the
                            // package lookup fails, the exception lands in the catch below and no
                            // dialog appears.
                            if (json != null) {
                                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                AppUpdateBean bean = gson.fromJson(json, AppUpdateBean.class);
                                String localVersion = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
                                // Only a true result from isNewerThan against the installed
                                // versionName opens the dialog. The local version is logged after
                                // the comparison.
                                if (bean.getBriteza_app().isNewerThan(localVersion)) {
                                    showUpdateDialog(bean.getBriteza_app());
                                }
                                Log.d("FIL_MESSAGE", "local version-> " + localVersion);
                            }
                        } catch (Exception x) {
                            Log.d("FIL_MESSAGE", "get local version error-> " + x.toString());
                        }
                    }
                },new SimpleHttpRequest.ErrorCallBack(){
                    @Override
                    public void onError(Exception x) {
                        Log.d("FIL_MESSAGE", "respone-> " + x.toString());
                    }
                });
    }

    /**
     * Shows a two-button dialog. Update starts UpdateService with the app name resource as titleId
     * and the update details under update_info_key; Cancel only dismisses.
     */
    protected void showUpdateDialog(final AppUpdateBean.UpdateInfo updateInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("软件升级").setMessage("发现新版本,建议立即更新使用.")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //更新
                        Intent updateIntent = new Intent(HomeActivity.this, UpdateService.class);
                        // 传递参数
                        updateIntent.putExtra("titleId", R.string.app_name);
                        Bundle bundle = new Bundle();
                        // putSerializable needs UpdateInfo to be Serializable, and the service
                        // must read it back under this same key.
                        bundle.putSerializable("update_info_key", updateInfo);
                        updateIntent.putExtras(bundle);
                        // 下载
                        startService(updateIntent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
