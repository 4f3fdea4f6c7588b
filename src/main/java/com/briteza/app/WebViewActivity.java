package com.briteza.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Shows a server page, e.g. the health report or a check-up report, in a WebView. The URL comes
 * in the "_LOAD_URL_KEY_" extra.
 */
public class WebViewActivity extends AppCompatActivity {
    private static final String LOAD_URL_KEY = "_LOAD_URL_KEY_";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        TextView title = (TextView) findViewById(R.id.abc_title);
        title.setText("详情");
        webView = (WebView) findViewById(R.id.web_view);

        // The report pages need JavaScript and DOM storage.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Links stay inside this screen instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra(LOAD_URL_KEY);
        if (url != null) {
            webView.loadUrl(url);
        }

        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.this.finish();
            }
        });
    }
}
