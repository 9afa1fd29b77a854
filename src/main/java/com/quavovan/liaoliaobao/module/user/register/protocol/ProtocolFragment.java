/*
 * Shows a web page inside a fragment and builds each instance through the FragmentRigger aspect.
 * handIntent stores the "url" argument and initView later loads it, so the argument has to arrive
 * before the view is set up. A WebChromeClient puts each page title that the WebView reports into
 * the toolbar. The constructor packs the instance and a join point into a
 * ProtocolFragmentInitClosure and passes it to the aspect's constructProcess, which calls back
 * into onConstructed. Any throwable from that path, checked or not, is rethrown unchanged through
 * rethrow.
 */
package com.quavovan.liaoliaobao.module.user.register.protocol;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.jkb.fragment.rigger.aop.FragmentInjection;
import com.quavovan.liaoliaobao.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ProtocolFragment
        extends BaseRiggerFragment
{
    /**
     * Built once in the static initializer; every constructor call reuses it to make its own join
     * point.
     */
    private static JoinPoint.StaticPart constructorStaticPart = null;
    @BindView(R.id.webview)
    WebView webview;
    private String url;

    static {
        // Has to run before any instance is built, because the constructor reads
        // constructorStaticPart.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ProtocolFragment.java", ProtocolFragment.class);
        constructorStaticPart = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "com.quavovan.liaoliaobao.module.user.register.protocol.ProtocolFragment",
                        "", "", ""), 29);
    }

    // Construction is handed to the FragmentRigger aspect, which runs onConstructed through the closure.
    public ProtocolFragment() {
        try {
            JoinPoint joinPoint = Factory.makeJP(constructorStaticPart, this, this);
            FragmentInjection aspect = FragmentInjection.aspectOf();
            // The order matters: the closure reads index 0 as the fragment and index 1 as the join
            // point.
            Object[] state = {this, joinPoint};
            aspect.constructProcess(new ProtocolFragmentInitClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void handIntent(Bundle argument) {
        super.handIntent(argument);
        // The value is held until initView passes it to loadUrl.
        url = argument.getString("url", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_protocol;
    }

    @Override
    protected void initView() {
        // Starts with an empty title, which onReceivedTitle below replaces once the page reports
        // its own.
        initToolbar("", true, false, null);
        webview.loadUrl(url);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                initToolbar(title, true, false, null);
            }
        });

        // Turns on JavaScript and single-column layout, fits the page to the screen width through
        // wide viewport and overview mode, and allows zooming with the built-in controls.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setBuiltInZoomControls(true);
    }

    // Body of the constructor, run by the aspect.
    static final void onConstructed(ProtocolFragment fragment, JoinPoint joinPoint) {
    }

    @Override
    public void tokenInvalidRefresh() {
    }

    /**
     * The cast to T erases to Throwable, so checked exceptions pass through without a throws
     * clause. Returning RuntimeException lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
