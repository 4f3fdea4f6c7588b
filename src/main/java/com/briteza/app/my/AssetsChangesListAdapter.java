/*
 * Renders each balance change as a list row that shows the time, a signed amount and the resulting
 * balance, coloured by direction. getView reuses recycled row views by keeping a ViewHolder in the
 * row's tag, so the three views are looked up only when a row is first inflated. Rows come from
 * JListAdapter through getItem, and AssetsActivity supplies them with setup.
 */
package com.briteza.app.my;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dradator.ui.commons.JListAdapter;
import com.briteza.app.R;
import com.briteza.server.web.utils.bean.AssetsChanges;

public class AssetsChangesListAdapter extends JListAdapter<AssetsChanges> {

    static class ViewHolder {
        @Bind(R.id.chg_time) TextView time;
        @Bind(R.id.chg_amount) TextView amount;
        @Bind(R.id.chg_balance) TextView balance;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public AssetsChangesListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item = convertView;
        ViewHolder vh = null;
        if (item == null) {
            item = inflater.inflate(R.layout.item_my_assets, parent, false);
            vh = new ViewHolder(item);
            item.setTag(vh);
        } else {
            vh = (ViewHolder)item.getTag();
        }

        AssetsChanges info = getItem(position);
        vh.time.setText(info.getChg_time());
        vh.balance.setText(info.getChg_balance());
        // An is_charge of 0 marks a spend, shown in orange with a minus sign. Any other value is
        // shown in green with a plus, so an amount of 50 reads "+50". Colours are set on every
        // bind because a recycled row would otherwise keep the colour of the row it last showed.
        if (info.getIs_charge() == 0) {
            int orange = Color.parseColor("#ff6600");
            vh.time.setTextColor(orange);
            vh.amount.setTextColor(orange);
            vh.balance.setTextColor(orange);
            vh.amount.setText("-" + info.getChg_amount());
        } else {
            int green = ContextCompat.getColor(parent.getContext(), R.color.calendar_text_active);
            vh.time.setTextColor(green);
            vh.amount.setTextColor(green);
            vh.balance.setTextColor(green);
            vh.amount.setText("+" + info.getChg_amount());
        }

        return item;
    }
}
