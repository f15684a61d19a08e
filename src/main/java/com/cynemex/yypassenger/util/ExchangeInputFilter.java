/*
 * Removes every other character from inserted text. Returning null tells Android to take the input
 * as typed, so a new string is returned only when something was removed; for example, "yy-new
 * user!" becomes "yynew user".
 */
package com.cynemex.yypassenger.util;

import android.text.InputFilter;
import android.text.Spanned;

/** Keeps letters, digits and white space. */
public class ExchangeInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        String kept = text.replaceAll("[^\\p{L}\\p{N}\\s]", "");
        return kept.equals(text) ? null : kept;
    }
}
