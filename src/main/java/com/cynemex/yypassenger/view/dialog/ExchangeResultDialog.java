package com.cynemex.yypassenger.view.dialog;

import android.content.Context;

import com.cynemex.view.dialog.AlertDialog;

public class ExchangeResultDialog extends AlertDialog {

    public interface DismissListener {
        void onDismiss();
    }

    private DismissListener dismissListener;

    public ExchangeResultDialog(Context context) {
        super(context, DialogType.NORMAL_TYPE);
        setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    public ExchangeResultDialog setContent(int drawable, String content) {
        contentView.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        setContentText(content);
        return this;
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public void showDialog() {
        show();
    }
}
