/*
 * Home screen that routes ten buttons to other screens and checks for an app update when it
 * starts. onCreate binds the buttons, builds a login record from the mobile number saved in
 * login.json and installs it in the shared MyInfos instance, then attaches the listeners. The four
 * product buttons open PEProductActivity with a position number. The six circle buttons open their
 * screen directly when MyInfos.isLogin() is true, and otherwise open LoginActivity with the target
 * class in the CLAZZ_KEY extra. checkNewVersion asks the server for the latest version and, when
 * it is newer than the installed versionName, showUpdateDialog offers to start UpdateService.
 */
package com.briteza.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.ui.commons.JCircleButton;
import com.dradator.ui.commons.JImageButton;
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

public class HomeActivityV2 extends AppCompatActivity {

    /**
     * Extra key under which a Class object, the screen to open after login, is handed to
     * LoginActivity; Class is Serializable, so it travels in the intent.
     */
    public static final String CLAZZ_KEY = "clazz";

    @Bind(R.id.btn_prod_onsite)
    JImageButton prodOnsiteBtn;

    @Bind(R.id.btn_prod_induction)
    JImageButton prodInductionBtn;

    @Bind(R.id.btn_prod_vip)
    JImageButton prodVipBtn;

    @Bind(R.id.btn_prod_year)
    JImageButton prodYearBtn;

    @Bind(R.id.btn_appt)
    JCircleButton apptBtn;

    @Bind(R.id.btn_insure)
    JCircleButton insureBtn;

    @Bind(R.id.btn_settings)
    JCircleButton settingsBtn;

    @Bind(R.id.btn_report)
    JCircleButton reportBtn;

    @Bind(R.id.btn_asserts)
    JCircleButton assetsBtn;

    @Bind(R.id.btn_order)
    JCircleButton orderBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_activity_v2);

        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; before this call every button field is null and the setListener calls below
        // would throw.
        ButterKnife.bind(this);
        //定制沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // These window flags exist only from KitKat (API 19) on, hence the version guard.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // Only the mobile number is taken from the saved file; the record gets an empty info
        // string and status 0.
        MobileInfos mobileInfos = MobileInfos.fromJson(JBufferFile.load(getApplication().getFilesDir(), "login.json"));
        LoginBean loginBean = new LoginBean();
        loginBean.setId(mobileInfos.mobile);
        loginBean.setInfo("");
        loginBean.setStatus(0);
        // The record is installed in the shared MyInfos instance before any listener can run,
        // because the click handlers below read MyInfos.
        MyInfos.instance().setup(loginBean);


        // The product buttons pass positions 3, 0, 2 and 1 in the order they are wired here;
        // onClickPE only forwards the number as the "position" extra.
        prodOnsiteBtn.setListener(new JImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPE(3);
            }
        });

        prodInductionBtn.setListener(new JImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPE(0);
            }
        });

        prodVipBtn.setListener(new JImageButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPE(2);
            }
        });

        prodYearBtn.setListener(new JImageButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPE(1);
            }
        });

        apptBtn.setListener(new JCircleButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动登录页面
                Intent intent = new Intent();
                // Same pattern for every circle button: without a login the intent is aimed at
                // LoginActivity and carries the real target under CLAZZ_KEY, otherwise it goes
                // straight to the target.
                if (!MyInfos.isLogin()) {
                    intent.putExtra(CLAZZ_KEY, MyPhyExamActivity.class);
                    intent.setClass(HomeActivityV2.this, LoginActivity.class);
                } else {
                    intent.setClass(HomeActivityV2.this, MyPhyExamActivity.class);
                }
                startActivity(intent);
            }
        });

        insureBtn.setListener(new JCircleButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动登录页面
                Intent intent = new Intent();
                if (!MyInfos.isLogin()) {
                    intent.putExtra(CLAZZ_KEY, VerifyInsActivity.class);
                    intent.setClass(HomeActivityV2.this, LoginActivity.class);
                } else {
                    intent.setClass(HomeActivityV2.this, VerifyInsActivity.class);
                }
                startActivity(intent);
            }
        });

        settingsBtn.setListener(new JCircleButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动登录页面
                Intent intent = new Intent();
                if (!MyInfos.isLogin()) {
                    intent.putExtra(CLAZZ_KEY, UserInfoActivity.class);
                    intent.setClass(HomeActivityV2.this, LoginActivity.class);
                } else {
                    intent.setClass(HomeActivityV2.this, UserInfoActivity.class);
                }
                startActivity(intent);
            }
        });

        reportBtn.setListener(new JCircleButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动登录页面
                Intent intent = new Intent();
                // The URL is added before the login check so both paths carry it, and the mobile
                // number is read at click time. If MyInfos holds mobile "123", the extra is the
                // phscXLReport address followed by "?action=myHealth&mobile=123".
                intent.putExtra("_LOAD_URL_KEY_", WebServer.phscXLReport + "?action=myHealth&mobile=" + MyInfos.instance().mobile);
                if (!MyInfos.isLogin()) {
                    intent.putExtra(CLAZZ_KEY, WebViewActivity.class);
                    intent.setClass(HomeActivityV2.this, LoginActivity.class);
                } else {
                    intent.setClass(HomeActivityV2.this, WebViewActivity.class);
                }
                startActivity(intent);
            }
        });

        assetsBtn.setListener(new JCircleButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动登录页面
                Intent intent = new Intent();
                if (!MyInfos.isLogin()) {
                    intent.putExtra(CLAZZ_KEY, AssetsActivity.class);
                    intent.setClass(HomeActivityV2.this, LoginActivity.class);
                } else {
                    intent.setClass(HomeActivityV2.this, AssetsActivity.class);
                }
                startActivity(intent);
            }
        });

        orderBtn.setListener(new JCircleButton.OnClickListener() {
            @Override
            public void onClick(View view) {
                //启动登录页面
                try {
                    // Unlike the other buttons, any exception while building or starting this
                    // intent is caught and only logged under FIL_MESSAGE, so the home screen stays
                    // as it is.
                    Intent intent = new Intent();
                    if (!MyInfos.isLogin()) {
                        intent.putExtra(CLAZZ_KEY, MyOrderActivity.class);
                        intent.setClass(HomeActivityV2.this, LoginActivity.class);
                    } else {
                        intent.setClass(HomeActivityV2.this, MyOrderActivity.class);
                    }
                    startActivity(intent);
                } catch (Exception ex) {
                    Log.d("FIL_MESSAGE", "order activity-> " + ex.getMessage());
                }
            }
        });

        // Wrapped so that a failure in starting the update request cannot abort onCreate after the
        // listeners have been attached.
        try {
            checkNewVersion();
        } catch (Exception ex) {
            Log.d("FIL_MESSAGE", "checkNewVersion error-> " + ex.getMessage());
        }
    }

    /**
     * Opens the product screen with the given number as the "position" extra; for example
     * prodVipBtn passes 2.
     */
    void onClickPE(int position) {
        Intent intent = new Intent(getApplicationContext(), PEProductActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Posts an empty parameter map to WebServer.update; the result is handled entirely in the two
     * callbacks, and nothing is returned to the caller.
     */
    void checkNewVersion() {
        //检查更新
        Map<String, String> params = new HashMap<String, String>();
        SimpleHttpRequest.sendPost(WebServer.update, params,
            new SimpleHttpRequest.JsonParserCallBack() {

                @Override
                public void parser(String result) {
                    try {
                        Log.d("FIL_MESSAGE", "app update respone-> " + result);
                        // A null body skips the comparison and the dialog.
                        if (result != null) {
                            Gson gson = new GsonBuilder().setPrettyPrinting().create();
                            // The response JSON is mapped onto AppUpdateBean, whose
                            // getBriteza_app() entry holds the server's version data.
                            AppUpdateBean appUpdateBean = gson.fromJson(result, AppUpdateBean.class);
                            // Reads the installed app's versionName from the package manager for
                            // the comparison.
                            String versionName = getPackageManager().getPackageInfo(HomeActivityV2.this.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
                            // The dialog appears only when isNewerThan reports the server entry as
                            // newer; otherwise only the local version is logged.
                            if (appUpdateBean.getBriteza_app().isNewerThan(versionName)) {
                                showUpdateDialog(appUpdateBean.getBriteza_app());
                            }
                            Log.d("FIL_MESSAGE", "local version-> " + versionName);
                        }
                    } catch (Exception ex) {
                        // Parse failures, a missing package entry or a null update entry all end
                        // here, are logged, and no dialog is shown.
                        Log.d("FIL_MESSAGE", "get local version error-> " + ex.toString());
                    }
                }
            },
            new SimpleHttpRequest.ErrorCallBack() {
                @Override
                public void onError(Exception ex) {
                    // Network errors are only logged; there is no retry, so the check runs again
                    // only on the next onCreate.
                    Log.d("FIL_MESSAGE", "respone-> " + ex.toString());
                }
            }
        );

    }

    /**
     * Builds a two-button dialog. "更新" starts UpdateService with the app-name resource id and the
     * serialized UpdateInfo, while "取消" only dismisses it. putSerializable requires UpdateInfo to
     * be Serializable.
     */
    protected void showUpdateDialog(final AppUpdateBean.UpdateInfo updateInfo) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("软件升级")
                .setMessage("发现新版本,建议立即更新使用.")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent updateIntent = new Intent(HomeActivityV2.this, UpdateService.class);
                                // The resource id is passed, not the resolved string.
                                updateIntent.putExtra("titleId", R.string.app_name);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("update_info_key", updateInfo);
                                updateIntent.putExtras(bundle);
                                startService(updateIntent);
                            }
                        }
                )
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );
        alert.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields through the generated binder after the activity is destroyed.
        ButterKnife.unbind(this);
    }

    public static final int ERROR_GET_UPDATEINOF = -1;

}
