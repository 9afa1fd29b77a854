package com.quavovan.liaoliaobao.view.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Appends text pieces in order; a styled piece gets its style's spans over exactly its own range.
 */
public class SpanTextBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public SpanTextBuilder drawCommonSpan(String s) {
        text.append(s);
        return this;
    }

    public SpanTextBuilder drawWithOptions(String s, SpanStyleBuilder style) {
        int start = text.length();
        text.append(s);
        for (Object span : style.spans) {
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CharSequence getSpanText() {
        return text;
    }
}
