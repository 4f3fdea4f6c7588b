/*
 * Shows an auto-turning ad banner and four category tiles, both filled from the server.
 * onCreateView inflates the layout, binds the tile clicks, configures the shared image loader,
 * builds the ViewHolder, then sends two POST requests through Crossbow. The ad response builds the
 * ConvenientBanner pages, and the category response writes exactly four categories into the tiles.
 * onResume and onPause start and stop page turning once the banner exists, and a tile tap opens
 * PEProductActivity with the tile's index, 0 to 3.
 */
package com.briteza.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.crossbow.volley.toolbox.Crossbow;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dradator.utils.tools.JPostStringRequest;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.briteza.app.pe.product.PEProductActivity;
import com.briteza.server.web.utils.bean.AdImagesBean;
import com.briteza.server.web.utils.bean.PECategoriesBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.briteza.server.web.utils.WebServer;

public class PhyExamFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Root of the inflated layout. It is set first in onCreateView because initImageLoader takes
     * its context from it and loadAdImages searches it for the banner.
     */
    private View view;
    /**
     * Created before setupUI sends its requests, since the category response writes into it.
     */
    private ViewHolder holder;
    /**
     * Stays null until the ad response arrives and loadAdImages assigns it, which is why onResume
     * and onPause check it.
     */
    private ConvenientBanner convenientBanner = null;

    public PhyExamFragment() {
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static PhyExamFragment newInstance(int sectionNumber) {
        // The section number goes into the arguments Bundle, which the framework keeps with the
        // fragment when it is recreated.
        PhyExamFragment fragment = new PhyExamFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Images with an empty URI show the default ad drawable, and loaded images are cached both in
     * memory and on disk.
     */
    private void initImageLoader(){
        //universalimageloader
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                        .showImageForEmptyUri(R.drawable.ic_default_adimage)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .build();

        // Uses the application context because ImageLoader is a process-wide singleton. Priority
        // NORM_PRIORITY - 2 is 5 - 2 = 3, below normal. Only one size per image is kept in memory,
        // disk files are named by the MD5 of the URI, and LIFO loads the most recently requested
        // image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(view.getContext().getApplicationContext())
                        .defaultDisplayImageOptions(defaultOptions)
                        .threadPriority(Thread.NORM_PRIORITY - 2)
                        .denyCacheImageMultipleSizesInMemory()
                        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                        .tasksProcessingOrder(QueueProcessingType.LIFO)
                        .build();
        ImageLoader.getInstance().init(config);
    }

    void setupUI(){
        setupAdImages();
        setupCategories();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_phy_exam, container, false);
        // Runs the generated PhyExamFragment$$ViewBinder, so taps on the four tiles reach
        // onClickPEA to onClickPED.
        ButterKnife.bind(this, view);
        initImageLoader();
        holder = new ViewHolder(view);
        setupUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /** loadAdImages network image example*/
    void loadAdImages(List<AdImagesBean.ImgsEntity> images) {
        convenientBanner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        // The creator makes one NetworkImageHolderView per page for the image list. The indicator
        // array gives the unselected dot drawable, then the selected one.
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, images)
                .setPageIndicator(new int[] {R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageTransformer(ConvenientBanner.Transformer.ZoomOutTranformer);
        // the answer usually comes after onResume, which then had no banner to start
        if (isResumed()) convenientBanner.startTurning(5000);
    }

    void setupAdImages() {
        final StringRequest stringRequest = new JPostStringRequest(
                "loadADimgs", //cmd
                WebServer.settings,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("FIL_MESSAGE", "response ->" + response);

                        Gson gson = new GsonBuilder()
                                .setPrettyPrinting()
                                .create();
                        AdImagesBean adImgsBean = gson.fromJson(response, AdImagesBean.class);
                        // Status 0 means success. Any other status is logged with the server's
                        // info text, and the banner stays unbuilt with convenientBanner still
                        // null.
                        if (adImgsBean.getStatus() == 0) { // SUCCESS
                            loadAdImages(adImgsBean.getImgs());
                        } else {
                            Log.e("FIL_MESSAGE","status:"+adImgsBean.getStatus()+", info:"+adImgsBean.getInfo());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("FIL_MESSAGE", error.getMessage(), error);
                    }
                })
        {
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                // The module parameter "PHY" is sent as a POST form field and selects which ads
                // come back.
                params.put("module", "PHY");
                return params;
            }
        };

        // Adding the request to the queue sends it asynchronously, and one of the two listeners
        // runs when it completes.
        Crossbow.get(getActivity()).add(stringRequest);
    }

    void setupCategories() {
        final StringRequest stringRequest = new JPostStringRequest(
                "loadCategories",
                WebServer.product,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("FIL_MESSAGE", "response ->" + response);
                        Gson gson = new GsonBuilder()
                                .setPrettyPrinting()
                                .create();
                        PECategoriesBean bean = gson.fromJson(response, PECategoriesBean.class);
                        // Only status 0 reaches the holder. For example, status 1 logs the status
                        // and info and leaves the tiles' text unchanged.
                        if (bean.getStatus() == 0) {// SUCCESS
                            holder.setupUI(bean.getCats());
                        } else {
                            Log.e("FIL_MESSAGE","status:"+bean.getStatus()+", info:"+bean.getInfo());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("FIL_MESSAGE", error.getMessage(), error);
                    }
                })
        {
            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                // The command name goes both to the request constructor and again as the "cmd"
                // form field.
                params.put("cmd", "loadCategories");
                return params;
            }
        };

        Crossbow.get(getActivity()).add(stringRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if(convenientBanner!=null) {
            // Pages turn every 5000 ms, so each ad shows for 5 seconds. If the ad response has not
            // arrived yet, loadAdImages starts them.
            convenientBanner.startTurning(5000);
        }
    }

    @Override
    public void onPause() {
        // Stops auto-turning whenever the fragment leaves the foreground, pairing with the start
        // in onResume.
        super.onPause();
        //停止翻页
        if(convenientBanner!=null) {
            convenientBanner.stopTurning();
        }
    }

    void onClickPE(final int position){
        // The tapped tile's index goes under the "position" extra; for example, phy_exam_c calls
        // onClickPEC, which passes 2.
        Intent intent = new Intent(getActivity(), PEProductActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @OnClick(R.id.phy_exam_a)
    void onClickPEA(){
        onClickPE(0);
    }

    @OnClick(R.id.phy_exam_b)
    void onClickPEB(){
        onClickPE(1);
    }

    @OnClick(R.id.phy_exam_c)
    void onClickPEC(){
        onClickPE(2);
    }

    @OnClick(R.id.phy_exam_d)
    void onClickPED(){
        onClickPE(3);
    }

    /**
     * Holds the four tiles' text views. The constructor fills the fields through
     * PhyExamFragment$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.cat_name_a) TextView catNameA;
        @Bind(R.id.cat_instr_a) TextView catInstrA;
        @Bind(R.id.cat_price_range_a) TextView catPriceRangeA;
        @Bind(R.id.cat_name_b) TextView catNameB;
        @Bind(R.id.cat_instr_b) TextView catInstrB;
        @Bind(R.id.cat_price_range_b) TextView catPriceRangeB;
        @Bind(R.id.cat_name_c) TextView catNameC;
        @Bind(R.id.cat_instr_c) TextView catInstrC;
        @Bind(R.id.cat_price_range_c) TextView catPriceRangeC;
        @Bind(R.id.cat_name_d) TextView catNameD;
        @Bind(R.id.cat_instr_d) TextView catInstrD;
        @Bind(R.id.cat_price_range_d) TextView catPriceRangeD;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setupUI(List<PECategoriesBean.CatsEntity> list) {
            // Writes only when exactly four categories arrive, mapping index 0 to tile a through
            // index 3 to tile d. A list of three or five leaves every tile unchanged.
            if (list.size() == 4) {
                updateText(list.get(0),catNameA,catInstrA,catPriceRangeA);
                updateText(list.get(1),catNameB,catInstrB,catPriceRangeB);
                updateText(list.get(2),catNameC,catInstrC,catPriceRangeC);
                updateText(list.get(3),catNameD,catInstrD,catPriceRangeD);
            }
        }

        public void updateText(PECategoriesBean.CatsEntity item,
                               TextView catName,
                               TextView catInstr,
                               TextView catPriceRange) {
            // Each category supplies its tile's name, instruction and price range texts.
            catName.setText(item.getCat_name());
            catInstr.setText(item.getCat_instr());
            catPriceRange.setText(item.getCat_price_range());
        }
    }
}
