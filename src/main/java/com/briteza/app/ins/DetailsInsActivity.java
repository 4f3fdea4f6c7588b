/*
 * Shows one of two bundled HTML insurance descriptions with a matching title, chosen by the
 * add_ins int extra, and closes when the back button is tapped.
 */
package com.briteza.app.ins;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briteza.app.R;

public class DetailsInsActivity extends AppCompatActivity {

    @Bind(R.id.abc_title) TextView title;
    @Bind(R.id.web_view) WebView webView;

    private int nAddIns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ins_details);
        ButterKnife.bind(this);

        // A missing add_ins extra defaults to 0, which selects the base title and insure.html; any
        // non-zero value, e.g. 1, selects the second title and attach.html.
        nAddIns = getIntent().getIntExtra("add_ins", 0);

        title.setText(nAddIns==0?"安心 保险套餐":"安心 附加补充 保险");
        webView.loadUrl("file:///android_asset/" + (nAddIns==0 ? "insure.html" : "attach.html"));

        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailsInsActivity.this.finish();
            }
        });
    }
}
