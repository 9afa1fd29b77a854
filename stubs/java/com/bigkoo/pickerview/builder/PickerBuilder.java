/* Stand-in for Android-PickerView (not served here): the setters both picker builders share. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;

@SuppressWarnings("unchecked")
abstract class PickerBuilder<B extends PickerBuilder<B>> {
    final PickerOptions options = new PickerOptions();

    PickerBuilder(Context context) {
        options.context = context;
    }

    public B setCancelText(String text) {
        options.cancelText = text;
        return (B) this;
    }

    public B setSubmitText(String text) {
        options.submitText = text;
        return (B) this;
    }

    public B setTitleText(String text) {
        options.titleText = text;
        return (B) this;
    }

    public B setContentTextSize(int size) {
        options.contentSize = size;
        return (B) this;
    }

    public B setTitleSize(int size) {
        options.titleSize = size;
        return (B) this;
    }

    public B setTitleColor(int color) {
        options.titleColor = color;
        return (B) this;
    }

    public B setSubmitColor(int color) {
        options.submitColor = color;
        return (B) this;
    }

    public B setCancelColor(int color) {
        options.cancelColor = color;
        return (B) this;
    }

    public B setTitleBgColor(int color) {
        options.titleBgColor = color;
        return (B) this;
    }

    public B setBgColor(int color) {
        options.bgColor = color;
        return (B) this;
    }
}
