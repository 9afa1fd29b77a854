/*
 * Gathers span objects through chained calls for one styled piece of text;
 * SpanTextBuilder.drawWithOptions reads the list and sets each span over that piece.
 */
package com.quavovan.liaoliaobao.view.span;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the spans that SpanTextBuilder.drawWithOptions applies to one text piece.
 */
public class SpanStyleBuilder {
    /**
     * Package-private so SpanTextBuilder can read it. Android keeps one range per span object, so
     * reusing a builder for a second piece moves its spans onto that piece.
     */
    final List<Object> spans = new ArrayList<>();

    public SpanStyleBuilder addForegroundColor(int color) {
        return addSpan(new ForegroundColorSpan(color));
    }

    public SpanStyleBuilder addStyleSpan(int typefaceStyle) {
        return addSpan(new StyleSpan(typefaceStyle));
    }

    /**
     * With dip true the size is in dp; otherwise in pixels.
     */
    public SpanStyleBuilder addAbsoluteSizeSpan(int size, boolean dip) {
        return addSpan(new AbsoluteSizeSpan(size, dip));
    }

    /**
     * Accepts any span object and returns this for chaining.
     */
    public SpanStyleBuilder addSpan(Object span) {
        spans.add(span);
        return this;
    }
}
