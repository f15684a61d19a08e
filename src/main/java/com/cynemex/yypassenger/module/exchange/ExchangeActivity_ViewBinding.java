/*
 * Wires ExchangeActivity's views to its fields and handlers. The constructor looks up each
 * required view by id and stores it on the target. It then attaches listeners that forward text
 * changes to onTextChanged, and clicks on the button and the clear icon to onClicked. It keeps its
 * own references to the views and the text watcher, so unbind can detach exactly those listeners
 * and null the target's fields. unbind may run only once; a second call throws.
 */
package com.cynemex.yypassenger.module.exchange;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class ExchangeActivity_ViewBinding<T extends ExchangeActivity> implements Unbinder {
  protected T target;

  private View etExchangeView;
  private TextWatcher etExchangeViewTextWatcher;

  private View btnExchangeView;
  private View imgClearView;

  public ExchangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // layout change surfaces here at construction.
    view = Utils.findRequiredView(source, R.id.et_exchange, "field 'mEtExchange' and method 'onTextChanged'");
    target.mEtExchange = Utils.castView(view, R.id.et_exchange, "field 'mEtExchange'", EditText.class);
    etExchangeView = view;
    // Only onTextChanged is forwarded; the before and after callbacks are left empty.
    etExchangeViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etExchangeViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'mBtnExchange' and method 'onClicked'");
    target.mBtnExchange = Utils.castView(view, R.id.btn_exchange, "field 'mBtnExchange'", TextView.class);
    btnExchangeView = view;
    // DebouncingOnClickListener ignores clicks that arrive in rapid succession before forwarding
    // to onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method 'onClicked'");
    target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtExchange = null;
    target.mBtnExchange = null;
    target.mImgClear = null;

    ((TextView) etExchangeView).removeTextChangedListener(etExchangeViewTextWatcher);
    // The watcher is detached from the field before both references are dropped, so later typing
    // no longer calls into the target.
    etExchangeViewTextWatcher = null;
    etExchangeView = null;

    // Clearing the click listeners stops callbacks into a target whose view fields are now null.
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;

    this.target = null;
  }
}
