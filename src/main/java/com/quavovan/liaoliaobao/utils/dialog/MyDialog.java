package com.quavovan.liaoliaobao.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义样式
 */
public class MyDialog extends Dialog {

  private static int default_width = 160; //默认宽度
  private static int default_height = 120;//默认高度

  /**
   * Default size is 160 wide, in pixels as LayoutParams.width expects.
   */
  public MyDialog(Context context, View layout, int style) {
    this(context, default_width, default_height, layout, style);
  }

  /**
   * @param context
   * @param width  自定义宽度
   * @param height 高度（未使用）
   * @param layout 内容布局
   * @param style  自定义样式
   */
  public MyDialog(Context context, int width, int height, View layout, int style) {
    // height is never applied. The window is centered at the given width and can be closed by back
    // or outside touch unless callers change it later.
    super(context, style);
    //设置内容布局
    setContentView(layout);
    //获取对话框所在的窗体
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    //设置居中
    lp.gravity = Gravity.CENTER;
    //设置宽度
    lp.width = width;
    dialogWindow.setAttributes(lp);
    setCancelable(true);//设置可取消
    setCanceledOnTouchOutside(true);//设置点击外部可取消
  }

}
