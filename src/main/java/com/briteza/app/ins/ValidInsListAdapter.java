/*
 * Turns the policy items from the valid-insurance reply into list rows. getView inflates
 * item_ins_valid only when there is no row to recycle, keeps a ViewHolder in the row's tag, and
 * writes the item's six fields into its TextViews. The rows are held by JListAdapter, which
 * ValidInsFragment fills through setup.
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
import com.briteza.server.web.utils.bean.ValidInsBean;

public class ValidInsListAdapter extends JListAdapter<ValidInsBean.ValidInsEntity.InsItemsEntity> {

    ValidInsListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle, so a row is inflated and its holder
        // bound once. Later calls reuse the holder from the tag and skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ins_valid, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ValidInsBean.ValidInsEntity.InsItemsEntity item = getItem(position);
        viewHolder.insText.setText(item.getIns_text());
        viewHolder.ben.setText(item.getBen());
        viewHolder.certNo.setText(item.getCert_no());
        viewHolder.expiry.setText(item.getExpiry());
        viewHolder.statText.setText(item.getStat_text());
        // remains is turned into text first, because TextView.setText with an int argument would
        // look up a string resource instead.
        viewHolder.remains.setText(String.valueOf(item.getRemains()));

        return convertView;
    }

    /**
     * The holder is static so it keeps no reference to the adapter. ButterKnife fills its fields
     * from the row view.
     */
    static class ViewHolder {
        @Bind(R.id.ins_text)  TextView insText;
        @Bind(R.id.ben)       TextView ben;
        @Bind(R.id.cert_no)   TextView certNo;
        @Bind(R.id.expiry)    TextView expiry;
        @Bind(R.id.stat_text) TextView statText;
        @Bind(R.id.remains)   TextView remains;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
