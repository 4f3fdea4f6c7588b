/*
 * Adapter that renders InvalidInsBean policies as list rows, reusing row views through a
 * ViewHolder kept in each view's tag. getView inflates item_ins_invalid only when no recycled view
 * is given, then copies the item's insurance text, ben, certificate number and expiry into the
 * holder's text views as plain text.
 */
package com.briteza.app.ins;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dradator.ui.commons.JListAdapter;
import com.briteza.app.R;
import com.briteza.server.web.utils.bean.InvalidInsBean;

public class InvalidInsListAdapter extends JListAdapter<InvalidInsBean.InvalidInsEntity> {

    InvalidInsListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A recycled row already carries its holder in its tag, so inflating and binding happen
        // once per row view, not on every call.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_ins_invalid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        InvalidInsBean.InvalidInsEntity item = getItem(position);

        holder.insText.setText(item.getIns_text());
        holder.ben.setText(item.getBen());
        holder.certNo.setText(item.getCert_no());
        holder.expiry.setText(item.getExpiry());

        return convertView;
    }

    /**
     * Holds one row's text views, bound once when the row view is first inflated.
     */
    static class ViewHolder {
        @Bind(R.id.ins_text) TextView insText;
        @Bind(R.id.ben) TextView ben;
        @Bind(R.id.cert_no) TextView certNo;
        @Bind(R.id.expiry) TextView expiry;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
