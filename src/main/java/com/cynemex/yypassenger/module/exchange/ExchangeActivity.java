/*
 * Lets the user type a code and redeem it. The input is filtered and capped, and the button is
 * enabled only for non-blank text. Pressing the button sends the text to ExchangeRepository. The
 * reply is shown in one reused ExchangeResultDialog built in onCreate. Success and some error
 * codes attach finishListener, so dismissing the dialog closes the screen, while the other
 * outcomes leave it open for another try. onCreate must bind the views and inject the repository
 * before any click or text callback uses them.
 */
package com.cynemex.yypassenger.module.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cynemex.network.RequestError;
import com.cynemex.utils.SchedulerUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.BaseActivity;
import com.cynemex.yypassenger.data.exchange.ExchangeRepository;
import com.cynemex.yypassenger.util.ExchangeCharFilter;
import com.cynemex.yypassenger.util.ExchangeInputFilter;
import com.cynemex.yypassenger.view.dialog.ExchangeResultDialog;
import com.orhanobut.logger.Logger;

import rx.functions.Action1;

public class ExchangeActivity extends BaseActivity {

    @BindView(R.id.et_exchange)
    EditText mEtExchange;
    @BindView(R.id.btn_exchange)
    TextView mBtnExchange;
    @BindView(R.id.img_clear)
    ImageView mImgClear;

    ExchangeRepository exchangeRepository;

    private ExchangeResultDialog dialog;

    /**
     * Set on the shared dialog so that dismissing it ends this activity; the same listener object
     * is reused for every outcome that should leave the screen.
     */
    private ExchangeResultDialog.DismissListener finishListener = new ExchangeResultDialog.DismissListener() {
        @Override
        public void onDismiss() {
            finish();
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, ExchangeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Always shows the same success icon and string resource, then closes the screen once the
     * dialog is dismissed.
     */
    private void showSuccess(String msg) {
        dialog.setContent(R.drawable.coupon_icon_success, getString(R.string.exchange_success))
                .setDismissListener(finishListener);
        dialog.showDialog();
    }

    /**
     * Only a RequestError gets a dialog; any other throwable is just logged. Codes 60002, 60003,
     * 60004 and 60008 attach finishListener. Codes 60001 and 60005 keep the screen open. Any other
     * code shows the error's own message with the failure icon.
     */
    private void showError(Throwable error) {
        if (error instanceof RequestError) {
            RequestError err = (RequestError) error;
            if (err.getErrCode() == 60001) {
                dialog.setContent(R.drawable.coupon_icon_wrong, getString(R.string.exchange_wrong));
                dialog.showDialog();
            } else if (err.getErrCode() == 60002) {
                dialog.setContent(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail4))
                        .setDismissListener(finishListener);
                dialog.showDialog();
            } else if (err.getErrCode() == 60003) {
                dialog.setContent(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail))
                        .setDismissListener(finishListener);
                dialog.showDialog();
            } else if (err.getErrCode() == 60004) {
                dialog.setContent(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail2))
                        .setDismissListener(finishListener);
                dialog.showDialog();
            } else if (err.getErrCode() == 60005) {
                dialog.setContent(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail3));
                dialog.showDialog();
            } else if (err.getErrCode() == 60008) {
                dialog.setContent(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail5))
                        .setDismissListener(finishListener);
                dialog.showDialog();
            } else {
                dialog.setContent(R.drawable.coupon_icon_failure, err.getMessage());
                dialog.showDialog();
            }
        } else {
            Logger.d(error);
        }
    }

    /**
     * Both the button and the clear icon route here, so the branch is chosen by view id.
     */
    @OnClick({R.id.img_clear, R.id.btn_exchange})
    public void onClicked(View view){
        switch (view.getId()) {
            case R.id.btn_exchange:
                // Sends the raw field text, not the trimmed form checked in onTextChanged; the
                // success value reaches showSuccess and any failure goes to showError.
                exchangeRepository.exchange(mEtExchange.getText().toString()).
                        compose(SchedulerUtils.applySchedulers()).subscribe(new Action1<String>() {
                            @Override
                            public void call(String result) {
                                showSuccess(result);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable error) {
                                showError(error);
                            }
                        });
                break;
            case R.id.img_clear:
                mEtExchange.setText("");
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        // Views are bound first and the repository is injected next, so both are set before the
        // dialog is built and the button state is changed.
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);
        dialog = new ExchangeResultDialog(this);
        // Starts disabled because the field is empty; onTextChanged turns it on once there is
        // non-blank text.
        mBtnExchange.setEnabled(false);

        // setFilters replaces the whole filter array, so these two filters are the only ones
        // applied to the field.
        mEtExchange.setFilters(new InputFilter[]{new ExchangeInputFilter(), new ExchangeCharFilter()});
    }

    /**
     * 监听editText内容
     */
    @OnTextChanged(R.id.et_exchange)
    public void onTextChanged() {
        // Because the text is trimmed, whitespace-only input counts as empty and keeps the button
        // disabled.
        String inputContent = mEtExchange.getText().toString().trim();
        if (inputContent.length() > 20) {
            // For 25 trimmed characters this keeps the first 20 and puts the cursor at position
            // 20. setText fires this watcher again, and that second pass sees 20 characters and
            // skips the cut. Leading and trailing spaces are dropped along the way.
            mEtExchange.setText(inputContent.substring(0, 20));
            mEtExchange.setSelection(20);
        }
        if (inputContent.length() > 0) {
            mImgClear.setVisibility(View.VISIBLE);
            mBtnExchange.setEnabled(true);
        } else {
            mImgClear.setVisibility(View.GONE);
            mBtnExchange.setEnabled(false);
        }
    }
}
