/*
 * Shows a screen holding one fixed text label, opened through start from any Context by an
 * explicit intent with no extras.
 */
package com.cynemex.yypassenger.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cynemex.yypassenger.common.BaseActivity;

/** Sign-in is a service that is not rebuilt: this plain screen stands in for it. */
public class LoginActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is built in code, so no layout resource is involved.
        TextView text = new TextView(this);
        text.setText("登录");
        setContentView(text);
    }
}
