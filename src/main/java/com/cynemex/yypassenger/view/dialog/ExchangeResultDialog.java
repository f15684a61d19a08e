/*
 * Adds to AlertDialog an icon above the content text, a one-method dismiss callback and a show
 * wrapper; setContent returns the dialog so calls can be chained before showDialog.
 */
package com.cynemex.yypassenger.view.dialog;

import android.content.Context;

import com.cynemex.view.dialog.AlertDialog;

public class ExchangeResultDialog extends AlertDialog {

    public interface DismissListener {
        void onDismiss();
    }

    public ExchangeResultDialog(Context context) {
        super(context, DialogType.NORMAL_TYPE);
    }

    public ExchangeResultDialog setContent(int drawable, String content) {
        // A drawable id of 0 leaves the top slot empty, so no icon is shown.
        contentView.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        setContentText(content);
        return this;
    }

    public void setDismissListener(DismissListener listener) {
        setOnDismissListener(dialog -> listener.onDismiss());
    }

    public void showDialog() {
        show();
    }
}
