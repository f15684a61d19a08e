package com.cynemex.yypassenger.util;

import android.text.InputFilter;
import android.text.Spanned;

/** Upper-cases letters. */
public class ExchangeCharFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        String upper = text.toUpperCase();
        return upper.equals(text) ? null : upper;
    }
}
