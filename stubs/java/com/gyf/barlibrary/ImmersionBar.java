/* Stand-in for ImmersionBar 2.x (not served here): status-bar colour from a colour resource, dark status icons
   (API 23+; below that the colour is darkened by the given alpha), fitsSystemWindows on the content root and
   adjust-resize for the keyboard. */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private Activity activity;
    private boolean fits, keyboard, darkFont;
    private int colorRes;
    private float darkAlpha;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new instance here, while ImmersionBar keeps one per activity until
     * destroy.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboard = enable;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
        darkFont = dark;
        darkAlpha = alpha;
        return this;
    }

    public void init() {
        if (activity == null) return;
        Window window = activity.getWindow();
        boolean darkIcons = darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        // The layout is not extended under the status bar here, while ImmersionBar by default
        // draws content beneath a transparent bar.
        if (colorRes != 0) {
            int color = ContextCompat.getColor(activity, colorRes);
            if (darkFont && !darkIcons) color = ColorUtils.blendARGB(color, Color.BLACK, darkAlpha);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ViewGroup content = decor.findViewById(android.R.id.content);
        if (fits && content != null && content.getChildCount() > 0) content.getChildAt(0).setFitsSystemWindows(true);
        if (keyboard) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void destroy() {
        activity = null;
    }
}
