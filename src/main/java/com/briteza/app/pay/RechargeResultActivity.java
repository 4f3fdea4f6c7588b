/*
 * Shows the outcome of a recharge. It reads a result flag and the order from the launching intent.
 * It fills the order number, time and method when an order is present, then fills the amount and
 * balances differently for success and failure. Back and cancel close the screen; continue opens a
 * new pay screen and closes this one.
 */
package com.briteza.app.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briteza.app.R;
import com.briteza.server.web.utils.bean.PESingleOrder;

public class RechargeResultActivity extends AppCompatActivity {

    /**
     * Both keys are used by RechargePayActivity to put the extras this screen reads.
     */
    public static final String RESULT_KEY = "recharge_result";
    public static final String RCHG_ORDER_KEY = "rchg_order_key";

    public static final int FAIL = 0; // 失败
    public static final int SUCCESS = 1; // 成功

    @Bind(R.id.abc_title)
    TextView activityTitle;
    @Bind(R.id.result_title)
    TextView chgResultTitle;
    @Bind(R.id.chg_order_no)
    TextView chgOrderNo;
    @Bind(R.id.chg_time)
    TextView chgTime;
    @Bind(R.id.chg_method)
    TextView chgMethod;
    @Bind(R.id.chg_amount)
    TextView chgAmount;
    @Bind(R.id.chg_after_bal)
    TextView chgAfterBal;
    @Bind(R.id.chg_before_bal)
    TextView chgBeforeBal;

    private PESingleOrder.Order rchgOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_result);

        ButterKnife.bind(this);

        activityTitle.setText("账户充值");

        Intent intent = getIntent();
        // A missing extra reads as FAIL. RechargePayActivity sets this extra only on success, so
        // every other status shows the failure layout.
        int result = intent.getIntExtra(RESULT_KEY, FAIL);

        // The order may be null, for example when the screen is opened without one. Every use of
        // it below is guarded.
        rchgOrder = (PESingleOrder.Order) intent.getSerializableExtra(RCHG_ORDER_KEY);

        if (rchgOrder != null){
            chgOrderNo.setText(rchgOrder.getOrder_no());
            chgTime.setText(rchgOrder.getOrder_time());
            chgMethod.setText(rchgOrder.getPay_method());
        }

        if (result == SUCCESS){
            chgResultTitle.setText("充值成功");
            chgResultTitle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.home_menu_item_text));
            if (rchgOrder != null) {
                // Both strings are parsed as doubles and added, so balance "100.00" with amount
                // "50" shows "150.0", not "150.00". A null or non-numeric balance or amount makes
                // parseDouble throw.
                Double bal = Double.parseDouble(rchgOrder.getBalance());
                Double rchgAmount = Double.parseDouble(rchgOrder.getAmount());
                chgAmount.setText(rchgOrder.getAmount());
                chgAfterBal.setText(String.valueOf(bal + rchgAmount));
                chgBeforeBal.setText(rchgOrder.getBalance());
            }
        } else {
            chgResultTitle.setText("充值失败");
            chgResultTitle.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.card_fail));

            // On failure the amount shows "0.00", and the before and after balances both show the
            // order's balance unchanged.
            chgAmount.setText("0.00");
            if (rchgOrder != null) {
                chgBeforeBal.setText(rchgOrder.getBalance());
                chgAfterBal.setText(rchgOrder.getBalance());
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_cancel})
    public void onClickBack(){
        finish();
    }

    @OnClick(R.id.btn_continue)
    public void onClickContinue(){
        // The pay screen is started before this one finishes, so the user goes straight to a new
        // recharge.
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), RechargePayActivity.class);
        startActivity(intent);
        finish();
    }
}
