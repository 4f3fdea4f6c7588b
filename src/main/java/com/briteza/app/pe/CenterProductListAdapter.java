/*
 * Fills list rows with the details of Prods items, reusing recycled row views through a ViewHolder
 * kept in each view's tag. getView inflates item_center_product only when no view is handed back,
 * and binds the holder once per inflated view. It then writes the name, instructions, two prices,
 * a discount, points, a count and a star rating for the item at the given position.
 */
package com.briteza.app.pe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dradator.ui.commons.JListAdapter;
import com.briteza.app.R;
import com.briteza.server.web.utils.bean.CenterProduct.Prods;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CenterProductListAdapter extends JListAdapter<Prods> {

    private Map<Integer, RadioButton> buttons = new HashMap<>();

    CenterProductListAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public void setup(List<Prods> items) {
        super.setup(items);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // A null view means there is nothing to recycle. Otherwise the tag set here on first
        // inflation is read back, so every row view made by this adapter carries its holder.
        if (view == null) {
            view = inflater.inflate(R.layout.item_center_product, viewGroup, false);

            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        Prods prods = getItem(position);
        viewHolder.nameText.setText(prods.getProd_name());
        viewHolder.instrText.setText(prods.getProd_instr());
        viewHolder.agencyPriceText.setText(prods.getAgency_price());
        viewHolder.yfPriceText.setText(prods.getYf_price());

        // A one-character discount gets a trailing zero: 8 becomes "80%", while 75 stays "75%".
        String discount = "" + prods.getDiscount();
        if (discount.length() < 2) {
            discount = discount + "0";
        }
        viewHolder.discountText.setText(discount + "%");
        viewHolder.pointsText.setText(prods.getPoints());
        // String.valueOf keeps setText from taking the int count as a string resource id.
        viewHolder.countText.setText(String.valueOf(prods.getCount()));
        String score = "";
        // Adds one star per score point, so 3 gives "★★★"; zero or less leaves the text empty.
        for (int i = 0; i < prods.getScore(); i++) {
            score += "★";
        }

        viewHolder.scoreText.setText(score);

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.prod_name)
        TextView nameText;

        @Bind(R.id.prod_instr)
        TextView instrText;

        @Bind(R.id.agency_price)
        TextView agencyPriceText;

        @Bind(R.id.yf_price)
        TextView yfPriceText;

        @Bind(R.id.discount)
        TextView discountText;

        @Bind(R.id.points)
        TextView pointsText;

        @Bind(R.id.count)
        TextView countText;

        @Bind(R.id.score)
        TextView scoreText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
