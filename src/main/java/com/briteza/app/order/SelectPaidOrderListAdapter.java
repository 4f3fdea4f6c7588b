/*
 * Supplies ListView rows for paid orders, each showing product name, unit price times quantity,
 * total amount and pay date. getView inflates item_pe_paid only when no recycled row is given, and
 * keeps the ViewHolder in the row's tag for reuse. setSelected stores an index, and
 * currentSelected uses it to read from the adapter's list.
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
import com.briteza.server.web.utils.bean.PEOrder;

import java.util.List;

public class SelectPaidOrderListAdapter extends JListAdapter<PEOrder.Order> {

    static class ViewHolder {
        @Bind(R.id.paid_pe_name) TextView name;
        @Bind(R.id.paid_pe_pxc) TextView pxc;
        @Bind(R.id.paid_pe_amount) TextView amount;
        @Bind(R.id.paid_pe_cdate) TextView cdate;
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    private OnSubButtonClickListener<String> listener = null;

    SelectPaidOrderListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public void setup(List<PEOrder.Order> orders) {
        super.setup(orders);
    }

    public void setOnSubButtonClickListener(OnSubButtonClickListener<String> listener) {
        this.listener = listener;
    }

    /**
     * Starts at 0, so currentSelected returns the first order until setSelected is called.
     */
    private int selectedPosition;

    public void setSelected(int position) {
        this.selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if ( convertView == null ) {
            convertView = inflater.inflate(R.layout.item_pe_paid, parent, false);
            holder = new ViewHolder(convertView);
            // The tag is what the else branch reads back, so every row inflated here must carry
            // its holder.
            convertView.setTag(holder);
        }  else {
            holder = (ViewHolder)convertView.getTag();
        }

        PEOrder.Order item = getItem(position);
        // Values are joined by string concatenation with the unit 元. For price 20 and quantity 3,
        // pxc reads "20元x3".
        holder.amount.setText(item.getAmount() + "元");
        holder.name.setText(item.getProd_name());
        holder.pxc.setText(item.getPrice() + "元x" + item.getQuantity());
        // Every field is set on each call, so a recycled row never keeps text from an earlier
        // order.
        holder.cdate.setText(item.getPay_date());

        return convertView;
    }

    public PEOrder.Order currentSelected() {
        return list.get(selectedPosition);
    }

}
