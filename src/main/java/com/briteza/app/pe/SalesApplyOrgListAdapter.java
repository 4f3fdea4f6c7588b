/*
 * Fills one list row per centre with its name, address and phone, reusing recycled rows: each
 * row's three TextViews are looked up once and kept in a ViewHolder stored as the row's tag.
 */
package com.briteza.app.pe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradator.ui.commons.JListAdapter;
import com.briteza.app.R;
import com.briteza.server.web.utils.bean.PECentersBean;

/**
 * Centres where a product on sale can be used: name, address and phone, with no selection.
 */
public class SalesApplyOrgListAdapter extends JListAdapter<PECentersBean.CentersEntity> {

    SalesApplyOrgListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A null convertView means there is no recycled row to reuse; otherwise the tag set at
        // inflation already holds the holder.
        if(convertView == null) {
            // Passing parent with false applies the parent's layout params without attaching the
            // row, since the ListView adds it itself.
            convertView = inflater.inflate(R.layout.item_sales_apply_org, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // Only positions below getCount are asked for, so a null list, which counts as zero rows,
        // never reaches this call.
        PECentersBean.CentersEntity item = getItem(position);

        holder.centerText.setText(item.getCenter_text());
        holder.centerAddr.setText(item.getCenter_addr());
        holder.centerTel.setText(item.getCenter_tel());

        return convertView;
    }

    static class ViewHolder {
        final TextView centerText;
        final TextView centerAddr;
        final TextView centerTel;

        ViewHolder(View view){
            centerText = (TextView) view.findViewById(R.id.center_text);
            centerAddr = (TextView) view.findViewById(R.id.center_addr);
            centerTel = (TextView) view.findViewById(R.id.center_tel);
        }
    }
}
