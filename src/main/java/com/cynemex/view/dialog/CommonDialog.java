/*
 * An AlertDialog whose title is always shown, with listeners typed to CommonDialog. Each adapter
 * lambda passes this subclass instance instead of the base dialog it receives.
 */
package com.cynemex.view.dialog;

import android.content.Context;
import android.view.View;

public class CommonDialog extends AlertDialog {

    public interface OnButtonClickListener {
        void onClick(CommonDialog dialog);
    }

    public CommonDialog(Context context, String title, String content) {
        super(context, DialogType.NORMAL_TYPE);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        // A null content hides the content row.
        setContentText(content);
    }

    public CommonDialog setPositiveListener(OnButtonClickListener listener) {
        setConfirmListener(dialog -> listener.onClick(this));
        return this;
    }

    public CommonDialog setNegativeListener(OnButtonClickListener listener) {
        // Setting a negative listener also makes the cancel button visible.
        setCancelListener(dialog -> listener.onClick(this));
        return this;
    }

    public CommonDialog setPositiveText(String text) {
        setConfirmText(text);
        return this;
    }

    public void close() {
        dismiss();
    }
}
