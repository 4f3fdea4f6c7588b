/*
 * Renders unused exam cards as list rows and turns taps on a row's action buttons into callbacks
 * that carry the button id and the row's card number. getView reuses a recycled row through the
 * ViewHolder stored in its tag and writes the card number and status text. It then shows only the
 * buttons the card status allows and colours the status text through CardStatEnum. The owning
 * screen registers an OnSubButtonClickListener with setOnSubButtonClickListener, and the holder's
 * click handlers forward to it.
 */
package com.briteza.app.my.pe;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradator.ui.commons.JListAdapter;
import com.dradator.ui.commons.OnSubButtonClickListener;
import com.briteza.app.R;
import com.briteza.server.web.utils.CardStatEnum;
import com.briteza.server.web.utils.bean.MyPhyExamBean;

import mehdi.sakout.fancybuttons.FancyButton;

public class UnusedPhyExamListAdapter extends JListAdapter<MyPhyExamBean.NotusedEntity> {

    /**
     * Starts as null; until a listener is set, invokeInterface ignores taps on row buttons.
     */
    private OnSubButtonClickListener<String> listener = null;

    UnusedPhyExamListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    public void setOnSubButtonClickListener(OnSubButtonClickListener<String> listener) {
        this.listener = listener;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and bound only when there is no recycled view. The holder goes into
        // the view's tag, so later calls skip the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_unused_phy_exam, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        MyPhyExamBean.NotusedEntity entity = getItem(position);
        holder.cardNo.setText(entity.getCard_no());
        holder.statText.setText(entity.getStat_text());
        // Each button's visibility is set on every call, including GONE, because a recycled row
        // may still show buttons from the card it held before. For example, a wait_use card shows
        // reserve and cardDonation, plus cancel if CardStatEnum.canCancel allows it.
        int cardStat = entity.getCard_stat();
        holder.reserve.setVisibility(cardStat == CardStatEnum.wait_use ? View.VISIBLE : View.GONE);
        holder.modifyNoSuggest.setVisibility(CardStatEnum.booking_failed_no_suggest == cardStat ? View.VISIBLE : View.GONE);
        holder.modifyPlace.setVisibility(CardStatEnum.booking_failed_modify_place == cardStat ? View.VISIBLE : View.GONE);
        holder.modifyTime.setVisibility(CardStatEnum.booking_failed_modify_time == cardStat ? View.VISIBLE : View.GONE);
        holder.modify.setVisibility(CardStatEnum.booking_success == cardStat ? View.VISIBLE : View.GONE);
        holder.cardDonation.setVisibility(cardStat == CardStatEnum.wait_use ? View.VISIBLE : View.GONE);
        holder.cancel.setVisibility(CardStatEnum.canCancel(cardStat) ? View.VISIBLE : View.GONE);
        // getStatusColor supplies a colour resource id, which is resolved against the row's
        // context.
        holder.statText.setTextColor(
                ContextCompat.getColor(convertView.getContext(), CardStatEnum.getStatusColor(cardStat))
        );
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.card_no)
        TextView cardNo;
        @Bind(R.id.stat_text)
        TextView statText;
        @Bind(R.id.reserve)
        FancyButton reserve;
        @Bind(R.id.modify_no_suggest)
        FancyButton modifyNoSuggest;
        @Bind(R.id.modify_place)
        FancyButton modifyPlace;
        @Bind(R.id.modify_time)
        FancyButton modifyTime;
        @Bind(R.id.card_donation)
        FancyButton cardDonation;
        @Bind(R.id.modify)
        FancyButton modify;
        @Bind(R.id.cancel)
        FancyButton cancel;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }


        @OnClick(R.id.card_donation)
        void onClickDonation() {
            invokeInterface(R.id.card_donation);
        }

        @OnClick(R.id.reserve)
        void onClickReserve() {
            invokeInterface(R.id.reserve);
        }

        @OnClick(R.id.modify)
        void onClickModify() {
            invokeInterface(R.id.modify);
        }

        @OnClick(R.id.modify_time)
        void onClickModifyTime() {
            invokeInterface(R.id.modify_time);
        }

        @OnClick(R.id.modify_place)
        void onClickModifyPlace() {
            invokeInterface(R.id.modify_place);
        }

        @OnClick(R.id.modify_no_suggest)
        void onClickModifyNoSuggest() {
            invokeInterface(R.id.modify_no_suggest);
        }

        @OnClick(R.id.cancel)
        void onClickCancel() {
            invokeInterface(R.id.cancel);
        }

        /**
         * The card number is read from the row's cardNo text view, so it is whatever getView last
         * wrote there for this recycled row.
         */
        void invokeInterface(int id){
            if (listener != null){
                listener.onSubButtonClickListener(id, cardNo.getText().toString());
            }
        }
    }

}
