/*
 * Shows the result of a card donation. The card number, product name and donee mobile arrive as
 * intent extras from PECardDonationActivity and are copied into three labels in onCreate. Both the
 * back and confirm buttons simply close the screen.
 */
package com.briteza.app.pe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briteza.app.R;

public class PECardDonationTipsActivity extends AppCompatActivity {

    @Bind(R.id.card_no) TextView noTextView;
    @Bind(R.id.prod_name) TextView nameTextView;
    @Bind(R.id.tips_mobile) TextView mobileTextView;

    private String prodName;
    private String cardNo;
    private String doneeMobile;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pecard_donation_tips);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A missing extra yields null, which setText shows as empty text.
        cardNo = intent.getStringExtra("card_no");
        prodName = intent.getStringExtra("prod_name");
        doneeMobile = intent.getStringExtra("donee_mobile");

        noTextView.setText(cardNo);
        nameTextView.setText(prodName);
        mobileTextView.setText(doneeMobile);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(View view) {
        finish();
    }

    /**
     * Confirm and back behave the same. The donation form already finished itself, so closing this
     * screen skips past it.
     */
    @OnClick(R.id.tips_confirm)
    public void onClickConfirm(View view) {
        finish();
    }

}
