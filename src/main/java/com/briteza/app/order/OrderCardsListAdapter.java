/*
 * Supplies ListView rows for an order's cards, each showing the card number and its status text.
 * Rows are recycled: getView inflates item_order_card only when no old row is handed in, and
 * otherwise reuses the ViewHolder kept in the row's tag. A separate selected index, set through
 * setSelected, picks the item that currentSelected returns.
 */
package com.briteza.app.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dradator.ui.commons.JListAdapter;
import com.dradator.ui.commons.OnSubButtonClickListener;
import com.briteza.app.R;
import com.briteza.server.web.utils.bean.OrderCards;

import java.util.List;

public class OrderCardsListAdapter extends JListAdapter<OrderCards.Order.Cards> {

    static class ViewHolder {
        @Bind(R.id.card_no) TextView no;
        @Bind(R.id.card_text) TextView text;

        /**
         * Fills no and text from the given row, so it must be called with a view inflated from
         * item_order_card.
         */
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    private OnSubButtonClickListener<String> listener = null;

    OrderCardsListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public void setup(List<OrderCards.Order.Cards> cards) {
        super.setup(cards);
    }

    public void setOnSubButtonClickListener(OnSubButtonClickListener<String> listener) {
        this.listener = listener;
    }

    /**
     * Defaults to 0, so currentSelected returns the first card until setSelected is called.
     */
    private int selectedPosition;

    public void setSelected(int position) {
        this.selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if ( convertView == null ) {
            convertView = inflater.inflate(R.layout.item_order_card, parent, false);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets the else branch recover it when this row is
            // recycled, which skips the view lookups.
            convertView.setTag(holder);
        }  else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Both texts are set on every call, because a recycled row still shows the text of
        // whatever item it held before.
        OrderCards.Order.Cards item = getItem(position);
        holder.no.setText(item.getCard_no());
        holder.text.setText(item.getStat_text());

        return convertView;
    }

    public OrderCards.Order.Cards currentSelected() {
        return list.get(selectedPosition);
    }

}
