package com.cynemex.yypassenger.util;

import android.text.InputFilter;

/** Upper-cases letters. */
public class ExchangeCharFilter extends InputFilter.AllCaps {
}
