package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.RestrictTo;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * 刷新组件私有接口
 */

public interface RefreshInternal extends OnStateChangedListener {

    /**
     * Basic layer to dragging height.
     * 基本的布局拖动
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    /**
     * 释放时回调
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull RefreshLayout refreshLayout, int headerHeight, int extendHeight);

    /**
     * Animation start.
     * 开始动画
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshLayout refreshLayout , int headerHeight, int extendHeight);

    /**
     * Animation finish.
     * 动画结束
     * @param isSuccess whether successful 是否成功
     * @return Delay time of animation end 等待时长
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshLayout layout, boolean isSuccess);

    /**
     * Set the main colors.
     * 设置主题色
     * @param colors colors
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * Component initialization.
     * 组件初始化
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshKernel refreshKernel, int headerHeight, int extendHeight);

    /**
     * 组件的视图
     */
    @NonNull
    View getView();

    /**
     * 组合样式 {@link SpinnerStyle}
     * @return style
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * can take part in Horizontal dragging
     * 能否参与水平滚动
     */
    boolean isSupportHorizontalDrag();

    /**
     * Callback when dragging horizontally
     * 水平滚动时的回调
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHorizontalDrag(float percentX , int offsetX , int offsetMax);

}
