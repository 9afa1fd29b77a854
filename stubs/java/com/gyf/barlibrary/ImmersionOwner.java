/* Stand-in for ImmersionBar 2.x (not served here): the hooks a fragment gives ImmersionProxy. */
package com.gyf.barlibrary;

public interface ImmersionOwner {
    void initImmersionBar();

    boolean immersionBarEnabled();

    void onInvisible();

    void onLazyAfterView();

    void onLazyBeforeView();

    void onVisible();
}
