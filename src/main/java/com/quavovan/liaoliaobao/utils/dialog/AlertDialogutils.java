/*
 * Builds and shows modal dialogs from two layouts, each wrapped in a MyDialog at four fifths of
 * screen width with the common dialog style. Button handlers run the caller's listener, where
 * there is one, before dismissing the dialog, and the price dialog stays open on invalid input.
 * Each method shows its dialog before returning it. The protocol variant adds clickable links that
 * close the dialog and open bundled HTML pages, while the price variant validates typed yuan and
 * reports cents through its listener interface.
 */
package com.quavovan.liaoliaobao.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaydenxiao.common.utils.DisplayUtils;
import com.jaydenxiao.common.utils.ToastUtils;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.navigation.FragmentNavigator;
import com.quavovan.liaoliaobao.view.span.SpanStyleBuilder;
import com.quavovan.liaoliaobao.view.span.SpanTextBuilder;

public class AlertDialogutils {

  /**
   * Cancel only closes the dialog; confirm runs sureClick, which is called without a null check,
   * then closes it.
   */
  public static Dialog createDialog(final Context context, final String message, final String sureText,
      final View.OnClickListener sureClick) {
    View dialogView = LayoutInflater.from(context).inflate(R.layout.sure_dialog, null);
    final TextView offButton = (TextView) dialogView.findViewById(R.id.off_commit);
    final TextView sureButton = (TextView) dialogView.findViewById(R.id.commit);
    TextView messageView = (TextView) dialogView.findViewById(R.id.message);
    messageView.setText(message);
    // A null or empty sureText keeps the confirm label defined in the layout.
    if (!TextUtils.isEmpty(sureText)) {
      sureButton.setText(sureText);
    }
    // Width is four fifths of the screen, e.g. 1080 px gives 864; MyDialog ignores the height
    // argument 0.
    final MyDialog builder = new MyDialog(context, DisplayUtils.getScreenWidth(context) * 4 / 5, 0, dialogView,
        R.style.Dialog_common);
    offButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        builder.dismiss();
      }
    });
    sureButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The caller's listener runs before the dialog is dismissed.
        sureClick.onClick(v);
        builder.dismiss();
      }
    });
    // Shown here, so callers receive a dialog that is already visible.
    builder.show();
    return builder;
  }

  /**
   * Same as createDialog but with a caller-set cancel label and cancel callback; both listeners
   * are invoked without a null check.
   */
  public static Dialog createThreeDialog(final Context context, final String message, final String sureText,
      final String offText, final View.OnClickListener sureClick, final View.OnClickListener offClick) {
    View dialogView = LayoutInflater.from(context).inflate(R.layout.sure_dialog, null);
    final TextView offButton = (TextView) dialogView.findViewById(R.id.off_commit);
    final TextView sureButton = (TextView) dialogView.findViewById(R.id.commit);
    TextView messageView = (TextView) dialogView.findViewById(R.id.message);
    // Unlike sureText, offText is applied even when empty.
    offButton.setText(offText);
    messageView.setText(message);
    if (!TextUtils.isEmpty(sureText)) {
      sureButton.setText(sureText);
    }
    final MyDialog builder = new MyDialog(context, DisplayUtils.getScreenWidth(context) * 4 / 5, 0, dialogView,
        R.style.Dialog_common);
    offButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        offClick.onClick(v);
        builder.dismiss();
      }
    });
    sureButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sureClick.onClick(v);
        builder.dismiss();
      }
    });
    builder.show();
    return builder;
  }

  /**
   * Consent dialog with fixed texts; context is cast to Activity when a link is tapped, so it must
   * be one.
   */
  public static Dialog createProtocolDialog(final Context context,
      final View.OnClickListener sureClick, final View.OnClickListener offClick) {
    View dialogView = LayoutInflater.from(context).inflate(R.layout.sure_dialog, null);
    final TextView offButton = (TextView) dialogView.findViewById(R.id.off_commit);
    TextView title = (TextView) dialogView.findViewById(R.id.title);
    final TextView sureButton = (TextView) dialogView.findViewById(R.id.commit);
    TextView messageView = (TextView) dialogView.findViewById(R.id.message);
    // Created before the message so the link handlers below can dismiss it.
    final MyDialog builder = new MyDialog(context, DisplayUtils.getScreenWidth(context) * 4 / 5, 0, dialogView,
        R.style.Dialog_common);
    // The message is plain text with two colored clickable segments, each closing the dialog and
    // opening its own bundled HTML page.
    messageView.setText(new SpanTextBuilder().drawCommonSpan("请您务必谨慎阅读，充分理解\"服务协议\"和\"隐私政策\"各条款。\n你可阅读")
        .drawWithOptions("《服务协议》", new SpanStyleBuilder().addForegroundColor(ContextCompat.getColor(context, R.color.color_4b8))
            .addSpan(new ClickableSpan() {
              @Override
              public void onClick(@NonNull View widget) {
                builder.dismiss();
                FragmentNavigator.showProtocolFragment((Activity) context, "file:///android_asset/user_agree.html");
              }

              @Override
              public void updateDrawState(TextPaint ds) {
                // Keeps the link color but drops the default underline.
                ds.setUnderlineText(false);
              }
            }))
        .drawCommonSpan("和").drawWithOptions("《隐私政策》", new SpanStyleBuilder().addForegroundColor(ContextCompat.getColor(context, R.color.color_4b8))
            .addSpan(new ClickableSpan() {
              @Override
              public void onClick(@NonNull View widget) {
                builder.dismiss();
                FragmentNavigator.showProtocolFragment((Activity) context, "file:///android_asset/user_agree1.html");

              }

              @Override
              public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
              }
            }))
        .drawCommonSpan("了解详细信息，比如同意。请点击\"同意\"开始接受我们的服务。").getSpanText());
    // Without a link movement method the clickable spans would not receive taps.
    messageView.setMovementMethod(LinkMovementMethod.getInstance());
    title.setText("服务协议和隐私政策");
    sureButton.setText("同意");
    offButton.setText("暂不使用");

    // Back press and outside touches no longer close it, overriding MyDialog's defaults, so it
    // closes only through the buttons or links.
    builder.setCancelable(false);
    builder.setCanceledOnTouchOutside(false);
    offButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        offClick.onClick(v);
        builder.dismiss();
      }
    });
    sureButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        sureClick.onClick(v);
        builder.dismiss();
      }
    });
    builder.show();
    return builder;
  }

  /**
   * The user types an amount in yuan; the listener gets it in cents once it is in range.
   */
  public static Dialog createPriceDialog(final Context context, final DialogPriceListener sureClick) {
    View dialogView = LayoutInflater.from(context).inflate(R.layout.sure_price_dialog, null);
    final TextView offButton = (TextView) dialogView.findViewById(R.id.off_commit);
    final TextView sureButton = (TextView) dialogView.findViewById(R.id.commit);
    final EditText message = (EditText) dialogView.findViewById(R.id.et_price);
    final MyDialog builder = new MyDialog(context, DisplayUtils.getScreenWidth(context) * 4 / 5, 0, dialogView,
        R.style.Dialog_common);
    offButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        builder.dismiss();
      }
    });
    sureButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Empty input shows a toast and leaves the dialog open.
        if (TextUtils.isEmpty(message.getText())) {
          ToastUtils.showLong("金额不能为空");
          return;
        }
        Double count;
        try {
          // Yuan to cents, e.g. "12.5" becomes 1250.0; fractions of a cent are kept.
          count = Double.parseDouble(message.getText().toString()) * 100;
        } catch (NumberFormatException e) {
          count = 0.0;
        }
        // The inclusive range 500–10000 cents matches the 5–100 yuan in the message; text that is
        // no number, such as ".", counts as 0 and is refused with it.
        if (count < 500 || count > 10000) {
          ToastUtils.showLong("金额需要在5-100之间");
          return;
        }
        // A null listener is allowed; a valid amount still closes the dialog.
        if (sureClick != null) {
          sureClick.setPrice(count);
        }
        builder.dismiss();
      }
    });

    builder.show();
    return builder;
  }

  /**
   * Receives the accepted amount in cents as a Double between 500 and 10000.
   */
  public interface DialogPriceListener {

    public void setPrice(Double value);
  }
}
