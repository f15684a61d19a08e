/*
 * A CommonDialog whose confirm button carries the given label, with the title and content passed
 * to the base constructor.
 */
package com.cynemex.yypassenger.view.dialog;

import android.content.Context;

import com.cynemex.view.dialog.CommonDialog;

public class SingleButtonDialog extends CommonDialog {
    public SingleButtonDialog(Context context, String title, String content, String button) {
        super(context, title, content);
        setConfirmText(button);
    }
}
