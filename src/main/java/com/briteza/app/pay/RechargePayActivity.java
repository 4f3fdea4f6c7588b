/*
 * Lets a user enter a recharge amount and pay it with Alipay. A tap on the Alipay row asks the
 * sales server to create an order, and pay() then asks the order server to sign the order string.
 * The signed string goes to the Alipay PayTask on a worker thread, which posts the raw result back
 * to mHandler on the main thread. For status "9000" the handler reports the payment to the sales
 * server; for other statuses it shows a toast. For any status it then opens RechargeResultActivity
 * with the order and closes this screen. The shared order field must be set by createOrder before
 * pay() or getOrderInfo() run.
 */
package com.briteza.app.pay;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.OrderSignBean;
import com.briteza.server.web.utils.bean.PEOrder;
import com.briteza.server.web.utils.bean.PESingleOrder;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.WebServer;

/**
 * 充值交易
 */
public class RechargePayActivity extends AppCompatActivity {

    @Bind(R.id.chg_serial_no)
    TextView chgNo;
    /**
     * Its text is sent to the server exactly as typed, with no trimming. The only check before
     * that is the one in onClickAlipay.
     */
    @Bind(R.id.chg_amount)
    EditText chgAmount;

    /**
     * These message codes tell mHandler whether msg.obj holds a PayTask result string or the
     * Boolean from the account check.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Null until a create-order response arrives with status 0. It is then read by getOrderInfo,
     * by the signing request and by the payment handler.
     */
    private PESingleOrder.Order order;

    /**
     * Set just before the create-order request is queued. It is cleared when that request answers
     * or fails, not when signing or payment finishes.
     */
    private boolean isBusy = false;

    /**
     * The field initializer runs while the activity is built on the main thread, so this Handler
     * uses the main looper. Results posted from the worker threads therefore show toasts and start
     * activities on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    final Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The order travels with the intent so the result screen can show its number,
                    // time, method and balances.
                    bundle.putSerializable(RechargeResultActivity.RCHG_ORDER_KEY, order);
                    intent.putExtras(bundle);
                    intent.setClass(getApplicationContext(), RechargeResultActivity.class);
                    String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
                    final String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“ 9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only this branch sets RESULT_KEY. For "8000" or any other status the
                        // extra is absent, and the result screen falls back to FAIL.
                        intent.putExtra(RechargeResultActivity.RESULT_KEY, RechargeResultActivity.SUCCESS);
                        // Sends the mobile number, the order number and the "9000" status to the
                        // sales endpoint "aliPayReturn". The response is only logged and parsed,
                        // and nothing here waits for it.
                        StringRequest alipayReturn = new JPostStringRequest("aliPayReturn"
                                , WebServer.sales
                                , new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("FIL_MESSAGE", "respone-> " + response);
                                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                PEOrder respone = gson.fromJson(response, PEOrder.class);
                                if(respone.getStatus() == 0){
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.e("FIL_MESSAGE", error.getMessage(), error);
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<>();
                                params.put("mobile", MyInfos.instance().mobile);
                                params.put("outTradeNo", order.getOrder_no());
                                params.put("tradeStatus", resultStatus);
                                return params;
                            }
                        };

                        Crossbow.get(RechargePayActivity.this).add(alipayReturn);


                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(RechargePayActivity.this, "支付结果确认中，请稍候刷新订单信息。", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(RechargePayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        Log.d("FIL_MESSAGE", "alipay result status-> " + resultStatus);
                    }
                    // Both calls run after every pay status, so pending and failed payments also
                    // end on the result screen. This screen is not kept in the back stack.
                    finish();
                    startActivity(intent);
                    break;
                }
                // Posted only by check(); the toast shows the Boolean that checkAccountIfExist
                // returned.
                case SDK_CHECK_FLAG: {
                    Toast.makeText(RechargePayActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_pay);

        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

    }

    /**
     * Posts the mobile number and the raw amount text to "recharge" on the sales server. With
     * status 0 it stores the returned order and goes on to pay(v). Any other status only clears
     * isBusy and shows nothing. A network error clears isBusy and is logged.
     */
    private void createOrder(final View v) {
        StringRequest createOrder = new JPostStringRequest("recharge"
                , WebServer.sales
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("FIL_MESSAGE", "respone-> " + response);
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                PESingleOrder respone = gson.fromJson(response, PESingleOrder.class);
                if(respone.getStatus() == 0){
                    order = respone.getOrder();
                    pay(v);
                }
                // pay(v) only queues the signing request, so isBusy drops before signing or
                // payment completes.
                isBusy = false;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isBusy = false;
                Log.e("FIL_MESSAGE", error.getMessage(), error);
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params = new HashMap<String, String>();
                params.put("mobile", MyInfos.instance().mobile);
                params.put("amount", chgAmount.getText().toString());
                return params;
            }
        };
        Crossbow.get(getApplicationContext()).add(createOrder);
    }

    @OnClick(R.id.alipay_item_layout)
    public void onClickAlipay(View v){
        String chgAmt = chgAmount.getText().toString();
        // The amount check comes before the busy check, so an empty amount gets its toast even
        // while a request is pending.
        if (chgAmt.trim().length() == "".length()){
            Toast.makeText(RechargePayActivity.this, "请输入充值金额", Toast.LENGTH_SHORT).show();
        } else if(isBusy){
            Toast.makeText(RechargePayActivity.this, "正在处理，请稍等。", Toast.LENGTH_SHORT).show();
        } else {
            // Setting the flag before queuing makes a second tap during the create-order request
            // hit the busy toast instead of creating another order.
            isBusy = true;
            createOrder(v);
        }
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(){
        finish();
    }

    /**
     * 支付宝支付业务
     *
     * @param v
     */
    public void pay(View v) {
        // 订单信息
        final String orderInfo = getOrderInfo(order.getOrder_name(), order.getOrder_desc(), String.valueOf(order.getAmount()));

        // Sends the mobile number and the unsigned order string to "signOrder" on the order
        // server. If the status is not 0, nothing further happens and no message is shown. A
        // network error opens a dialog whose OK button closes the screen.
        StringRequest getSignature = new JPostStringRequest("signOrder"
                , WebServer.order
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("FIL_MESSAGE", "respone-> " + response);
                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                OrderSignBean respone = gson.fromJson(response, OrderSignBean.class);
                if(respone.getStatus() == 0){
                    // 订单信息加上服务端返回的签名及签名方式
                    final String str = orderInfo + "&sign=" + "\"" + respone.getSign() + "\"" + "&" + getSignType();

                    // PayTask.pay returns its result synchronously, so it runs on a new thread to
                    // keep the main thread free while Alipay is open.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(RechargePayActivity.this);
                            // 调用支付接口，获取支付结果
                            String result = alipay.pay(str, true);

                            // The raw result is not parsed here; it goes to mHandler as
                            // SDK_PAY_FLAG and is parsed there on the main thread.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("FIL_MESSAGE", error.getMessage(), error);
                // isBusy was already cleared when the order response came back, so closing this
                // dialog leaves nothing pending.
                new AlertDialog.Builder(RechargePayActivity.this).setTitle("警告")
                        .setMessage("订单签名失败，请稍候重试。")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params = new HashMap<String, String>();
                params.put("mobile", MyInfos.instance().mobile);
                params.put("info", orderInfo);
                return params;
            }
        };
        Crossbow.get(getApplicationContext()).add(getSignature);
    }

    /**
     * 获取签名方式
     *
     * @return
     */
    public String getSignType() {

        // Gives the trailing pair sign_type="RSA", quoted like the other values, which pay()
        // appends after the sign pair.
        String getSignType = "sign_type=" + "\"" + "RSA" + "\"";

        return getSignType;
    }

    /**
     * 检测支付宝账户是否存在
     *
     * @param v
     */
    public void check(View v) {
        // Runs checkAccountIfExist on a new thread and posts the Boolean to mHandler as
        // SDK_CHECK_FLAG, where it is shown in a toast.
        Runnable checkRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask payTask = new PayTask(RechargePayActivity.this);
                // 调用查询接口，获取查询结果
                boolean isExist = payTask.checkAccountIfExist();

                Message msg = new Message();
                msg.what = SDK_CHECK_FLAG;
                msg.obj = isExist;
                mHandler.sendMessage(msg);
            }
        };

        Thread checkThread = new Thread(checkRunnable);
        checkThread.start();

    }


    /**
     * 拼接订单信息
     */
    public String getOrderInfo(String subject, String body, String price) {

        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + "YOUR_PARTNER_ID" + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + "pay@merchant.example" + "\"";
        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + order.getOrder_no() + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + order.getNotify_url();

        // 服务接口名称， 固定值
        orderInfo += "&service=" + "\"" + "mobile.securitypay.pay" + "\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=" + "\"" + "1" + "\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=" + "\"" + "utf-8" + "\"";

        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=" + "\"" + "7d" + "\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=" + "\"" + "m.alipay.com" + "\"";

        // The pairs are key="value" joined by "&", except notify_url, whose value is appended
        // without quotes. For subject "A", body "B" and price "10.0" the middle reads
        // &subject="A"&body="B"&total_fee="10.0". out_trade_no and notify_url are read straight
        // from order, so order must be set before this is called.
        return orderInfo;
    }

    /**
     * get the sdk version. 获取SDK版本号
     *
     */
    public void getSDKVersion() {
        // A new PayTask is built just to read the SDK version string, which is shown as a short
        // toast.
        PayTask payTask = new PayTask(this);
        String version = payTask.getVersion();
        Toast.makeText(this, version, Toast.LENGTH_SHORT).show();
    }

}
