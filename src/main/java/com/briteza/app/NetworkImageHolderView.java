/*
 * Page holder for a ConvenientBanner carousel that shows one advertisement per page. createView
 * inflates the ad frame and keeps it in adView. UpdateUI then fills that frame with the entry's
 * image, loaded by URL through Universal Image Loader, its slogan and the slogan's text colour.
 * UpdateUI relies on adView, so createView must have run on the same holder first.
 */
package com.briteza.app;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.briteza.server.web.utils.bean.AdImagesBean;

public class NetworkImageHolderView implements CBPageAdapter.Holder<AdImagesBean.ImgsEntity> {
    private View adView;

    public static final String ARG_AD_IMAGE_URL = "image";
    public static final String ARG_AD_IMAGE_DESC = "desc";
    public static final String ARG_AD_COLOR_DESC = "color";

    @Override
    public View createView(Context context) {
        adView = FrameLayout.inflate(context, R.layout.frame_phy_exam_ad, null);
        return adView;
    }

    @Override
    public void UpdateUI(Context context, int position, AdImagesBean.ImgsEntity data) {
        // Views are looked up in the frame kept by createView, not in a view passed by the caller.
        final ImageView imageView = (ImageView) adView.findViewById(R.id.ad_image);
        ImageLoader.getInstance().displayImage(data.getImg_url(), imageView);
        TextView textView = (TextView) adView.findViewById(R.id.ad_desc);
        textView.setText(data.getSlogan());
        // The colour string is prefixed with "#", so a font_color of "FF0000" becomes "#FF0000".
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        textView.setTextColor(Color.parseColor("#" + data.getFont_color()));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
