/*
 * Builds a WebView in code, makes it the whole content view and loads the page address held in the
 * privacy_policy string resource.
 */
package com.calmedor.app.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.calmedor.app.R;

/**
 * Shows the privacy policy page.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getString(R.string.privacy_policy));
    }
}
