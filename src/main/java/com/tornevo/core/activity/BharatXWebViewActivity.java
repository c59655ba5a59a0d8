package com.tornevo.core.activity;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the BharatX checkout page given as the "url" extra.
 */
public class BharatXWebViewActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
