/*
 * Shows a single order passed in through the intent and lets the user either pay it through the
 * Alipay SDK or open a cancellation screen. Payment runs in three steps: getOrderInfo builds the
 * unsigned order string, the server's signOrder action signs it, and a background thread hands the
 * signed string to PayTask. PayTask's result comes back to the main thread through mHandler. On
 * status 9000, mHandler reports the result to the server's aliPayReturn action and closes the
 * activity once that reply arrives. The order field, set in onCreate, is shared by every step.
 */
package com.briteza.app.pay;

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
import com.briteza.app.order.OrderDelConfirmActivity;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.bean.OrderSignBean;
import com.briteza.server.web.utils.bean.PEOrder;
import com.briteza.server.web.utils.bean.PESingleOrder;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.WebServer;

public class PEPayActivity extends AppCompatActivity {

    // 商户PID
    public static final String PARTNER = "YOUR_PARTNER_ID";
    // 商户收款账号
    public static final String SELLER = "seller@merchant.example";

    @Bind(R.id.pay_pe_no)
    TextView peNo;
    @Bind(R.id.pay_pe_name)
    TextView peName;
    @Bind(R.id.pay_pe_price)
    TextView pePrice;
    @Bind(R.id.pay_pe_count)
    TextView peCount;
    @Bind(R.id.pay_pe_amount)
    TextView peAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pepay);
        ButterKnife.bind(this);

        // The launching intent must carry a Bundle under orderBundle whose order entry is a
        // PESingleOrder.Order; every later step reads that order.
        Bundle bundle = getIntent().getBundleExtra("orderBundle");
        order = (PESingleOrder.Order) bundle.get("order");

        peNo.setText(order.getOrder_no());
        peName.setText(order.getProd_name());
        // Price and amount get the yuan suffix for display, while String.valueOf makes sure
        // setText receives the quantity as text.
        pePrice.setText(order.getPrice()+"元");
        peCount.setText(String.valueOf(order.getQuantity()));
        peAmount.setText(order.getAmount() + "元");
    }

    @OnClick(R.id.pay_del)
    public void onClickPayDel(View v) {
        // finish only marks this activity to close. The rest of the method still runs, copying the
        // order and starting OrderDelConfirmActivity from the tapped view's context.
        finish();

        Bundle bundle = new Bundle();
        // The cancel screen expects a PEOrder.Order, so the single-order fields are copied one by
        // one; fields not set here keep their defaults.
        PEOrder.Order orderToCancel = new PEOrder.Order();
        orderToCancel.setOrder_no(order.getOrder_no());
        orderToCancel.setPartner(order.getPartner());
        orderToCancel.setShow_url(order.getShow_url());
        orderToCancel.setAmount(order.getAmount());
        orderToCancel.setSeller(order.getSeller());
        orderToCancel.setNotify_url(order.getNotify_url());
        orderToCancel.setProd_name(order.getProd_name());
        orderToCancel.setPrice(order.getPrice());
        orderToCancel.setProd_desc(order.getProd_desc());
        orderToCancel.setQuantity(order.getQuantity());

        // Packed the same way onCreate unpacks its own input: a Bundle under orderBundle with the
        // order under order.
        bundle.putSerializable("order", orderToCancel);
        Intent intent = new Intent();
        intent.putExtra("orderBundle", bundle);
        intent.setClass(v.getContext(), OrderDelConfirmActivity.class);
        v.getContext().startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.alipay_item_layout)
    public void onClickAlipay(View v) {
        pay(v);
    }

    /**
     * The order being shown and paid, set once in onCreate and read by the delete copy,
     * getOrderInfo, getOutTradeNo and the payment report.
     */
    PESingleOrder.Order order;

    public void pay(View v) {
        // 构造订单信息 orderInfo，由应用服务器生成签名返回后调用支付。

        final String orderInfo = getOrderInfo(
                order.getProd_name(),
                order.getProd_desc(),
                String.valueOf(order.getAmount()) );

        // The unsigned string is sent as info together with the user's mobile number; the server
        // returns only the signature, which is appended below.
        StringRequest req = new JPostStringRequest(
                "signOrder",
                WebServer.order,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("FIL_MESSAGE", "respone-> " + s);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        OrderSignBean bean = gson.fromJson(s, OrderSignBean.class);
                        // Only status 0 starts payment; any other status leaves the screen
                        // unchanged and shows no message.
                        if( bean.getStatus() == 0  ) {
                            // Example: with sign S the string becomes orderInfo followed by
                            // &sign="S"&sign_type="RSA", which is what PayTask.pay receives.
                            final String payInfo = orderInfo + "&sign=\"" + bean.getSign() + "\"&" + getSignType();
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() { // 构造PayTask 对象
                                    PayTask alipay = new PayTask(PEPayActivity.this); // 调用支付接口，获取支付结果
                                    // pay blocks this thread until the payment flow returns its
                                    // result string.
                                    String result = alipay.pay(payInfo, true);

                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    // The result is handed to mHandler instead of touching views
                                    // here, because the toasts and finish must run on the main
                                    // thread that owns mHandler.
                                    mHandler.sendMessage(msg);
                                }
                            }; // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.e("FIL_MESSAGE", volleyError.getMessage(), volleyError);
                        // A failed signing request shows a dialog whose only button closes the
                        // activity.
                        new AlertDialog.Builder(PEPayActivity.this)
                                .setTitle("警告")
                                .setMessage("订单签名失败，请稍候重试。")
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                finish();
                                            }
                                        })
                                .show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile", MyInfos.instance().mobile);
                params.put("info", orderInfo);
                return params;
            }
        };

        Crossbow.get(getApplicationContext()).add(req);

    }

    /**
     * Message codes that route work in mHandler: SDK_PAY_FLAG carries the pay result string, and
     * SDK_CHECK_FLAG carries the Boolean from check.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Created as a field while the activity is constructed on the main thread, so it belongs to
     * the main looper and runs results posted by the pay and check threads there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Built from the raw string that PayTask.pay returned; only its status decides
                    // the branches below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PEPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                        // Tells the server's aliPayReturn action the order number and the status,
                        // which in this branch is 9000. Any reply closes the activity, whatever
                        // its status, while a network error only logs and leaves the screen open.
                        StringRequest req = new JPostStringRequest(
                                "aliPayReturn",
                                WebServer.sales,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String s) {
                                        Log.d("FIL_MESSAGE", "respone-> " + s);
                                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                        PEOrder bean = gson.fromJson(s, PEOrder.class);
                                        if( bean.getStatus() == 0  ) {
                                        }

                                        finish();
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError volleyError) {
                                        Log.e("FIL_MESSAGE", volleyError.getMessage(), volleyError);
                                    }
                                }
                        ) {
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("mobile", MyInfos.instance().mobile);
                                params.put("outTradeNo", order.getOrder_no());
                                params.put("tradeStatus", resultStatus);
                                return params;
                            }
                        };

                        Crossbow.get(PEPayActivity.this).add(req);

                    } else {
                        // “8000”代表还在等待支付结果确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(
                                    PEPayActivity.this,
                                    "支付结果确认中，请稍候刷新订单信息。",
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败
                            Toast.makeText(
                                    PEPayActivity.this,
                                    "支付失败",
                                    Toast.LENGTH_SHORT)
                                    .show();

                        }
                    }
                    break;
                }
                // The Boolean from check is concatenated into the message as true or false.
                case SDK_CHECK_FLAG:
                    Toast.makeText(PEPayActivity.this,
                            "检查结果为：" + msg.obj,
                            Toast.LENGTH_SHORT)
                            .show();
                    break;
                default:
                    break;

            }
        }
    };

    public String getSignType() {
        // Appended after the sign value in pay, so the payment string ends with the signature
        // type.
        return "sign_type=\"RSA\"";
    }

    /**
     * Asks PayTask on a separate thread whether an account exists, then posts the Boolean to
     * mHandler under SDK_CHECK_FLAG for display.
     */
    public void check(View v) {
        Runnable checkRunnable = new Runnable() {
            @Override
            public void run() { // 构造PayTask 对象
                PayTask payTask = new PayTask(PEPayActivity.this); // 调用查询接口，获取查询结果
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
     * Calls PayTask.getVersion on the calling thread and shows the result in a toast.
     */
    public void getSDKVersion() {
        PayTask payTask = new PayTask(this);
        String version = payTask.getVersion();
        Toast.makeText(this, version, Toast.LENGTH_SHORT).show();

    }

    /**
     * Builds the key=value pairs, joined by &, that the server signs and PayTask later receives;
     * most values are wrapped in double quotes. Example: subject Checkup, body Basic and price 199
     * give ...&subject="Checkup"&body="Basic"&total_fee="199"&notify_url=... followed by the fixed
     * service, payment and charset pairs.
     */
    public String getOrderInfo(String subject, String body, String price) {

        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + getOutTradeNo() + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + order.getNotify_url();

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"7d\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        return orderInfo;
    }

    /**
     * Uses the order number itself, so the out_trade_no in the payment string equals the
     * outTradeNo reported after payment.
     */
    public String getOutTradeNo() {
        return order.getOrder_no();
    }

}
