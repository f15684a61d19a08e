/*
 * Guide screen with a single button. Tapping it records that the app has been opened, opens the
 * main screen, and finishes this screen so back does not return to it.
 */
package com.cynemex.yypassenger.module.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.cynemex.utils.PrefsStore;
import com.cynemex.yypassenger.common.BaseActivity;
import com.cynemex.yypassenger.module.home.MainActivity;

public class GuideActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button start = new Button(this);
        start.setText("立即体验");
        start.setOnClickListener(v -> {
            // A new PrefsStore opens the same prefs file as the shared one, so the shared store
            // sees the false value.
            new PrefsStore(this).put("LaunchActivity#FIRST_OPEN_APP", false);
            MainActivity.start(this);
            finish();
        });
        setContentView(start);
    }
}
