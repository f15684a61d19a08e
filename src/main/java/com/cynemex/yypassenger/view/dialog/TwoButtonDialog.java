/*
 * A CommonDialog whose cancel button is made visible; the five-argument form also labels the
 * cancel and confirm buttons.
 */
package com.cynemex.yypassenger.view.dialog;

import android.content.Context;
import android.view.View;

import com.cynemex.view.dialog.CommonDialog;

public class TwoButtonDialog extends CommonDialog {
    public TwoButtonDialog(Context context, String title, String content) {
        super(context, title, content);
        cancelButton.setVisibility(View.VISIBLE);
    }

    public TwoButtonDialog(Context context, String title, String content, String negative, String positive) {
        // Runs the three-argument constructor first, so the cancel button is already visible when
        // its text is set.
        this(context, title, content);
        cancelButton.setText(negative);
        setConfirmText(positive);
    }
}
