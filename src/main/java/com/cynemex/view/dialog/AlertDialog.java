/*
 * Builds a dialog in code as a vertical layout of title, content, cancel and confirm views. The
 * title and cancel button start hidden: setCancelListener reveals the cancel button, and a
 * subclass may reveal the title. Both buttons dismiss the dialog until a listener replaces that
 * action. Setters return this, so calls can be chained.
 */
package com.cynemex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog extends Dialog {

    public enum DialogType {
        NORMAL_TYPE, ERROR_TYPE
    }

    public interface OnClickListener {
        void onClick(AlertDialog dialog);
    }

    protected final TextView titleView = new TextView(getContext());
    protected final TextView contentView = new TextView(getContext());
    protected final Button cancelButton = new Button(getContext());
    protected final Button confirmButton = new Button(getContext());
    /**
     * The default action only dismisses; a replacement listener must dismiss the dialog itself if
     * it should close.
     */
    private OnClickListener confirmListener = Dialog::dismiss;
    private OnClickListener cancelListener = Dialog::dismiss;

    public AlertDialog(Context context, DialogType type) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 32, 48, 32);
        titleView.setVisibility(View.GONE);
        // Error dialogs show red content text, and all other types dark gray.
        contentView.setTextColor(type == DialogType.ERROR_TYPE ? Color.RED : Color.DKGRAY);
        cancelButton.setText("取消");
        cancelButton.setVisibility(View.GONE);
        // The field is read when the click happens, so a listener set after construction still
        // takes effect.
        cancelButton.setOnClickListener(v -> cancelListener.onClick(this));
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(v -> confirmListener.onClick(this));
        for (View view : new View[]{titleView, contentView, cancelButton, confirmButton}) {
            layout.addView(view);
        }
        setContentView(layout);
    }

    public AlertDialog setContentText(String text) {
        contentView.setText(text);
        // A null text hides the content row instead of leaving an empty one.
        contentView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public AlertDialog setConfirmListener(OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public AlertDialog setCancelListener(OnClickListener listener) {
        cancelListener = listener;
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }
}
