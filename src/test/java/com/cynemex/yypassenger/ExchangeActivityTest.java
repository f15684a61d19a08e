/*
 * Tests the exchange-code screen against the API server: input filtering, input length and the
 * clear button, and the dialogs for a valid code, the same code used again, wrong, expired and
 * paused codes, and a failed request. exchange opens a new screen, enters a code and presses the
 * exchange button. closesAfter checks the dialog text, presses "确定" and reports whether the screen
 * is finishing.
 */
package com.cynemex.yypassenger;

import android.view.*;
import android.widget.*;

import com.cynemex.yypassenger.api.ApiConfig;
import com.cynemex.yypassenger.module.exchange.ExchangeActivity;

import org.junit.*;

import static org.junit.Assert.*;

public class ExchangeActivityTest extends AppHarness {

    private ExchangeActivity exchange(String code) {
        ExchangeActivity activity = open(ExchangeActivity.class, null);
        ((EditText) activity.findViewById(R.id.et_exchange)).setText(code);
        activity.findViewById(R.id.btn_exchange).performClick();
        idle();
        return activity;
    }

    private boolean closesAfter(ExchangeActivity activity, int text) {
        assertTrue(dialogTexts(), dialogTexts().contains(activity.getString(text)));
        clickDialog("确定");
        return activity.isFinishing();
    }

    @Test
    public void inputIsFilteredCutAndTogglesClearAndButton() {
        ExchangeActivity activity = open(ExchangeActivity.class, null);
        EditText input = activity.findViewById(R.id.et_exchange);
        View clear = activity.findViewById(R.id.img_clear);
        input.setText("yy-new user!");
        // The upper-casing and the filter together drop the hyphen and the '!' but keep the space.
        assertEquals("YYNEW USER", input.getText().toString());
        assertTrue(clear.getVisibility() == View.VISIBLE && activity.findViewById(R.id.btn_exchange).isEnabled());
        input.setText(" abcdefghijklmnopqrstuvwxyz ");
        // Leading and trailing spaces are expected to be gone and the rest cut to 20 characters,
        // with the cursor left at the end.
        assertEquals("ABCDEFGHIJKLMNOPQRST", input.getText().toString());
        assertEquals(20, input.getSelectionEnd());
        clear.performClick();
        assertEquals("", input.getText().toString());
        assertTrue(clear.getVisibility() == View.GONE && !activity.findViewById(R.id.btn_exchange).isEnabled());
    }

    @Test
    public void validCodeSucceedsOnceAndClosesTheScreen() {
        assertTrue(closesAfter(exchange("yynewuser2026"), R.string.exchange_success));
        // The same code again, typed in upper case, must now bring the exchange_fail4 text and
        // still close the screen.
        assertTrue(closesAfter(exchange("YYNEWUSER2026"), R.string.exchange_fail4));
    }

    @Test
    public void wrongCodesKeepTheScreenOpenUntilTooMany() {
        // Three wrong codes keep the screen open with exchange_wrong; the fourth brings
        // exchange_fail3, still without closing the screen.
        for (int i = 0; i < 3; i++) {
            assertFalse(closesAfter(exchange("NOSUCHCODE"), R.string.exchange_wrong));
        }
        assertFalse(closesAfter(exchange("NOSUCHCODE"), R.string.exchange_fail3));
    }

    @Test
    public void expiredCodeClosesUnknownErrorShowsServerMessage() {
        assertTrue(closesAfter(exchange("YYSUMMER2025"), R.string.exchange_fail));
        ExchangeActivity activity = exchange("YYPAUSED0001");
        // A code the server rejects with its own message must show that message, and the screen
        // stays open.
        assertTrue(dialogTexts().contains("该兑换码暂停使用"));
        clickDialog("确定");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failureWithoutErrorCodeShowsNoDialog() {
        // An address where requests fail gives an error without a code, and no dialog is expected.
        ApiConfig.setBaseUrl("http://127.0.0.1:1/");
        exchange("YYNEWUSER2026");
        assertEquals("", dialogTexts());
    }
}
