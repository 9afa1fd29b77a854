/*
 * Binds the WebView field of a ProtocolFragment and clears it again. The constructor finds
 * R.id.webview in the given root and casts it, and it fails if the view is missing or of another
 * type. unbind nulls the field.
 */
package com.quavovan.liaoliaobao.module.user.register.protocol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovan.liaoliaobao.R;

public class ProtocolFragment_ViewBinding implements Unbinder {
    private ProtocolFragment target;

    @UiThread
    public ProtocolFragment_ViewBinding(ProtocolFragment target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProtocolFragment target = this.target;
        // A second call to unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
    }
}
