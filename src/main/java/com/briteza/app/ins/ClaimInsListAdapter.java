/*
 * Adapter that renders ClaimInsBean claim items as list rows, reusing row views through a
 * ViewHolder kept in each view's tag. getView inflates item_ins_claim only when no recycled view
 * is given, then writes the claim number, status text, latest message and start date into the
 * holder's text views.
 */
package com.briteza.app.ins;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dradator.ui.commons.JListAdapter;
import com.briteza.app.R;
import com.briteza.server.web.utils.bean.ClaimInsBean;

public class ClaimInsListAdapter extends JListAdapter<ClaimInsBean.ClaimItemsEntity> {

    ClaimInsListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A recycled row already carries its holder in its tag, so inflating and binding happen
        // once per row view rather than on every getView call.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_ins_claim, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        ClaimInsBean.ClaimItemsEntity item = getItem(position);

        holder.claimNo.setText(item.getClaim_no());
        holder.statText.setText(item.getStat_text());
        // The latest-message line is rendered as HTML, with the date in an orange font tag
        // followed by a space and the event, e.g. date D and event E give <font
        // color="#ff6600">D</font> E.
        holder.lastText.setText(Html.fromHtml(String.format("<font color=\"#ff6600\">%s</font> %s",
                item.getNew_date(), item.getNew_event())));
        holder.startDate.setText(item.getStart_date());

        return convertView;
    }

    /**
     * Holds one row's text views, bound once when the row view is first inflated.
     */
    static class ViewHolder {
        @Bind(R.id.claim_no) TextView claimNo;
        @Bind(R.id.stat_text) TextView statText; ///	String	已处理分类
        @Bind(R.id.last_text) TextView lastText; ///	String	最近消息
        @Bind(R.id.start_date) TextView startDate; ///	Date	索赔开始

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
