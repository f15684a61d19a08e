/*
 * Shows a page title above a WebView that loads a web address, both carried in the intent's "url"
 * and "title" extras. start fills those extras and onCreate reads them back under the same keys,
 * so the two places must keep the keys in step.
 */
package com.cynemex.yypassenger.module.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynemex.yypassenger.common.BaseActivity;
import com.cynemex.yypassenger.constant.WebPageType;

public class H5Activity extends BaseActivity {

    public static void start(Context context, WebPageType type, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        // getStringExtra gives null for a missing extra, and a TextView shows null as empty text.
        title.setText(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        webView.loadUrl(getIntent().getStringExtra("url"));
        layout.addView(title);
        layout.addView(webView);
        setContentView(layout);
    }
}
