/*
 * Shows the details of one physical-exam card, identified by the card_no intent extra, and offers
 * actions on it. setupUI runs on create and on every resume and posts the user's mobile number and
 * the card number to the card service. The JSON reply is parsed with Gson. On success, updateUI
 * fills the summary text views and hands the same details to the ViewHolder, which rewrites the
 * status section and decides which bottom buttons are visible. The holder also keeps the last card
 * status, which onClickModify reads to choose the next screen; the other handlers start a screen
 * carrying the card number.
 */
package com.briteza.app.pe.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.dradator.utils.tools.JPostStringRequest;
import com.briteza.app.R;
import com.briteza.app.WebViewActivity;
import com.briteza.app.my.pe.PESubjectDetailsActivity;
import com.briteza.app.pe.PEBookingActivity;
import com.briteza.app.pe.cm.PEApptCancelActivity;
import com.briteza.app.pe.cm.PESuggestModifyPlaceActivity;
import com.briteza.app.pe.cm.PESuggestModifyTimeActivity;
import com.briteza.app.utils.MyInfos;
import com.briteza.server.web.utils.CardStatEnum;
import com.briteza.server.web.utils.CodeTable;
import com.briteza.server.web.utils.bean.PECardDetailsBean;

import java.util.HashMap;
import java.util.Map;
import com.briteza.server.web.utils.WebServer;

public class PECardDetailsActivity extends AppCompatActivity {

    /**
     * These fields are filled by the generated binder during ButterKnife.bind in onCreate and
     * nulled in onDestroy, so they are null outside that span.
     */
    @Bind(R.id.abc_title)
    TextView title;
    @Bind(R.id.card_no)
    TextView cardNo;
    @Bind(R.id.prod_text)
    TextView prodText;
    @Bind(R.id.buy_time)
    TextView buyTime;
    @Bind(R.id.prod_price)
    TextView prodPrice;
    @Bind(R.id.stat_text)
    TextView statText;
    @Bind(R.id.aprv_note)
    TextView aprvNote;

    /**
     * Set once in onCreate by concatenating the card_no extra onto an empty string, so a missing
     * extra becomes the text "null". It is sent as cardNo in each load and passed on by every
     * button handler.
     */
    private String szCardNo;
    /**
     * Created in onCreate after the activity is bound and before the first load, because updateUI
     * and onClickModify dereference it.
     */
    ViewHolder holder;
    /**
     * Kept so the holder binds against the same inflated tree that is set as the content view.
     */
    View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and then set as content. The
        // ButterKnife.bind(this) call that follows finds views through the activity, so the
        // content view must already be in place.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_pe_card_details, null);
        setContentView(rootView);

        // Bind Butter Knife
        ButterKnife.bind(this);

        // Update Title Text
        title.setText("体检卡 详细信息");

        // Setup back button
        View btnBack = findViewById(R.id.btn_back);
        // The back control only closes this screen; nothing is passed back to the caller.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Get parameters
        szCardNo = "" + getIntent().getStringExtra("card_no");

        // Bind the status section views
        holder = new ViewHolder(rootView);

        // Load the card details
        setupUI();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the activity returns to the foreground, for instance after a screen
        // started by one of the buttons closes, so any change in the card's status is picked up.
        // On first start this follows the load already issued in onCreate.
        setupUI();
    }

    void setupUI() {
        // Posts the action loadCardDetails to the card endpoint through JPostStringRequest. The
        // anonymous subclass below supplies the form parameters.
        StringRequest loadRequest = new JPostStringRequest("loadCardDetails", WebServer.card,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A reply can arrive after the user has left. Returning early keeps it
                        // from writing to the views of a finishing activity.
                        if (isFinishing()) return;
                        Log.d("FIL_MESSAGE", "response ->" + response);
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        PECardDetailsBean bean = gson.fromJson(response, PECardDetailsBean.class);
                        // Only a status equal to CodeTable.SUCCESS updates the screen. Any other
                        // status is logged with the server's info text and the previous contents
                        // stay on screen.
                        if (bean.getStatus() == CodeTable.SUCCESS) {
                            updateUI(bean.getDetails());
                        } else {
                            Log.e("FIL_MESSAGE", "status:" + bean.getStatus() + ", info:" + bean.getInfo());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures are only logged; the screen is unchanged and
                        // the request is not retried.
                        Log.e("FIL_MESSAGE", error.getMessage(), error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mobile", MyInfos.instance().mobile);
                params.put("cardNo", szCardNo);
                return params;
            }
        };
        // Queues the request on the Volley queue that Crossbow provides for this context. The call
        // returns at once and the listeners above run later.
        Crossbow.get(this).add(loadRequest);
    }

    private void updateUI(PECardDetailsBean.DetailsEntity details) {
        // A success reply without a details object closes the screen instead of showing empty
        // fields.
        if (details == null) {
            finish();
            return;
        }
        cardNo.setText(details.getCard_no());
        prodText.setText(details.getProd_text());
        buyTime.setText(details.getBuy_time());
        prodPrice.setText(details.getProd_price());

        // Configure status
        statText.setText(details.getStat_text());
        // getStatusColor maps the card status to a color resource id, and ContextCompat resolves
        // that id to the color value applied to the text.
        statText.setTextColor(ContextCompat.getColor(this, CardStatEnum.getStatusColor(details.getCard_stat())));
        aprvNote.setText(details.getAprv_note());

        // The status section is updated last; this call also refreshes holder.nCardStat, which
        // onClickModify relies on.
        holder.updateUI(details);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_booking)
    void onClickBooking() {
        Intent intent = new Intent(this, PEBookingActivity.class);
        // Starts the booking screen with only the card number. onClickModify adds modify=true when
        // it opens the same screen.
        intent.putExtra("card_no", szCardNo);
        startActivity(intent);
    }

    @OnClick(R.id.btn_cancel)
    void onClickCancel() {
        Intent intent = new Intent(this, PEApptCancelActivity.class);
        intent.putExtra("card_no", szCardNo);
        startActivity(intent);
    }

    @OnClick(R.id.btn_modify)
    void onClickModify() {
        // According to the status, open the corresponding UI
        Intent intent = null;
        // Reads the status cached by the last updateUI, which stays at its initial 0 until a load
        // succeeds. Any status without a case here leaves intent null, so the tap does nothing.
        switch (holder.nCardStat) {
            // Booking success and booking failed without a suggestion both reopen the booking
            // screen with modify set to true.
            case CardStatEnum.booking_success:
                intent = new Intent(this, PEBookingActivity.class);
                intent.putExtra("card_no", szCardNo);
                intent.putExtra("modify", true);
                break;
            case CardStatEnum.booking_failed_no_suggest:
                intent = new Intent(this, PEBookingActivity.class);
                intent.putExtra("card_no", szCardNo);
                intent.putExtra("modify", true);
                break;
            // A failure that comes with a place or time suggestion opens the matching suggestion
            // screen, passing only the card number.
            case CardStatEnum.booking_failed_modify_place:
                intent = new Intent(this, PESuggestModifyPlaceActivity.class);
                intent.putExtra("card_no", szCardNo);
                break;
            case CardStatEnum.booking_failed_modify_time:
                intent = new Intent(this, PESuggestModifyTimeActivity.class);
                intent.putExtra("card_no", szCardNo);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_sub_details)
    void onClickSubDetails() {
        Intent intent = new Intent(this, PESubjectDetailsActivity.class);
        intent.putExtra("card_no", szCardNo);
        startActivity(intent);
    }

    @OnClick(R.id.btn_result)
    void onClickResult() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The report base address is extended with a fixed query for this card. For example, card
        // number 123 gives the base followed by ?action=showReport&cardNo=123, which
        // WebViewActivity receives under _LOAD_URL_KEY_.
        String url = WebServer.phscReport + "?action=showReport&cardNo=" + szCardNo;
        intent.putExtra("_LOAD_URL_KEY_", url);
        startActivity(intent);
    }

    /**
     * Owns the status section below the card summary. Its fields come from a separate generated
     * binder run against the activity's root view, and it keeps the card status for the activity's
     * modify handler.
     */
    static class ViewHolder {

        @Bind(R.id.status_desc)
        LinearLayout statusDesc;

        @Bind(R.id.title_header)
        TextView titleHeader;
        @Bind(R.id.title_first)
        TextView titleFirst;
        @Bind(R.id.title_second)
        TextView titleSecond;
        @Bind(R.id.title_third)
        TextView titleThird;

        @Bind(R.id.phy_usr)
        TextView phyUsr;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.center_text)
        TextView centerText;
        @Bind(R.id.center_addr)
        TextView centerAddr;
        @Bind(R.id.center_tel)
        TextView centerTel;
        @Bind(R.id.appt_stat)
        TextView apptStat;

        @Bind(R.id.btn_booking)
        FrameLayout btnBooking;
        @Bind(R.id.btn_cancel)
        FrameLayout btnCancel;
        @Bind(R.id.btn_modify)
        FrameLayout btnModify;
        @Bind(R.id.btn_result)
        FrameLayout btnResult;

        /**
         * Kept only to obtain a Context for the color lookup in updateUI.
         */
        private View view;
        /**
         * The card status from the latest details; it is 0 until updateUI first runs.
         */
        int nCardStat = 0;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            this.view = view;
        }

        void updateUI(PECardDetailsBean.DetailsEntity details) {
            // The status picks one of two layouts for the same three rows. A completed exam shows
            // who used the card, when, and where. Every other status shows the appointment state,
            // time and place.
            nCardStat = details.getCard_stat();
            // Status 6: the card has been used
            if (CardStatEnum.phy_exam_complete == nCardStat) {
                // Update Title
                titleHeader.setText("使用情况");
                // In the usage layout the first row shows the user's name in phyUsr, the second
                // the use time, and the third the center's name, address and phone.
                titleFirst.setText("使用人：");
                // Update text for FIRST Label
                phyUsr.setText(details.getPhy_usr());
                phyUsr.setVisibility(View.VISIBLE);
                // Update text for SECOND Label
                titleSecond.setText("使用时间：");
                time.setText(details.getUse_time());
                // Update text for THIRD Label
                titleThird.setText("使用地点：");
                centerText.setText(details.getCenter_text());
                centerAddr.setText(details.getCenter_addr());
                centerTel.setText(details.getCenter_tel());
            } else {
                // Update Title
                titleHeader.setText("预约情况");
                titleFirst.setText("预约状态：");
                // Refine status
                apptStat.setVisibility(View.VISIBLE);
                // Under review shows the review label and booking_success shows the success label.
                // Every other status shows the failure label, in that status's own color. For
                // example, booking_failed_modify_time gives the failure text.
                if (CardStatEnum.booking_review == nCardStat) {
                    apptStat.setText("预约审核");
                } else {
                    apptStat.setText(CardStatEnum.booking_success == nCardStat ? "成功" : "失败");
                }
                apptStat.setTextColor(ContextCompat.getColor(view.getContext(), CardStatEnum.getStatusColor(nCardStat)));
                // Update text for SECOND Label
                titleSecond.setText("预约时间：");
                time.setText(details.getAppt_time());
                // Update text for THIRD Label
                titleThird.setText("预约地点：");
                centerText.setText(details.getCenter_text());
                centerAddr.setText(details.getCenter_addr());
                centerTel.setText(details.getCenter_tel());
            }
            // Set the bottom buttons: Booking or not
            statusDesc.setVisibility(nCardStat == CardStatEnum.wait_use ? View.INVISIBLE : View.VISIBLE);
            // wait_use means the card has not been booked yet. The status section is then hidden
            // with INVISIBLE, so it keeps its space, and only the booking button shows. The modify
            // and cancel buttons follow the canModify and canCancel rules for every status.
            btnBooking.setVisibility(nCardStat == CardStatEnum.wait_use ? View.VISIBLE : View.GONE);
            btnModify.setVisibility(CardStatEnum.canModify(nCardStat) ? View.VISIBLE : View.GONE);
            btnCancel.setVisibility(CardStatEnum.canCancel(nCardStat) ? View.VISIBLE : View.GONE);
            // The result button appears only for a completed exam whose user field equals 本人,
            // meaning the card holder themself. A card used by someone else keeps the report
            // button hidden.
            btnResult.setVisibility((CardStatEnum.phy_exam_complete == nCardStat
                    && "本人".equalsIgnoreCase(details.getPhy_usr())) ? View.VISIBLE : View.GONE);
        }
    }
}
