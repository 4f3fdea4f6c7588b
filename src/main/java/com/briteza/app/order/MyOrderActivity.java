package com.briteza.app.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.briteza.app.R;

/**
 * The user's orders: the unpaid ones, each with its cancel and pay buttons. Opened from the home
 * screens once the user is logged in.
 */
public class MyOrderActivity extends AppCompatActivity {

    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        title = (TextView) findViewById(R.id.abc_title);
        title.setText("我的订单");

        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderActivity.this.finish();
            }
        });

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.order_container, new UnpayFragment())
                    .commit();
        }
    }
}
