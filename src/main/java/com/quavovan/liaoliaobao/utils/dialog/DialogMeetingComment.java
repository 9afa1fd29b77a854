/*
 * Bottom-anchored, full-width dialog for typing a comment; tapping send hides the keyboard, closes
 * the dialog and passes non-empty text to the listener.
 */
package com.quavovan.liaoliaobao.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quavovan.liaoliaobao.R;

public class DialogMeetingComment extends Dialog {

  private final EditText mContent;
  private final TextView mSend;
  /**
   * Called only for non-empty text, with no null check.
   */
  SendListener mSendListener;
  private Context mContext;

  public DialogMeetingComment(Context context, SendListener listener) {
    super(context);
    setContentView(R.layout.dialog_meeting_comment);
    // Transparent background so only the layout's own drawing shows.
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    mSendListener = listener;
    mContext = context;
    mContent = (EditText) findViewById(R.id.dialo_meeting_comment_content);
    mSend = (TextView) findViewById(R.id.dialo_meeting_comment_send);
    mSend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The keyboard is hidden through the window token before dismissal removes the window.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        if (TextUtils.isEmpty(mContent.getText().toString())) {
          dismiss();
        } else {
          // Dismissal happens before send, so the listener runs with the dialog already closed.
          dismiss();
          mSendListener.send(mContent.getText().toString());
        }
      }
    });

  }

  @Override
  public void show() {
    // Window attributes are set after super.show(), docking it at the bottom at full width with
    // wrapped height.
    super.show();
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    layoutParams.gravity = Gravity.BOTTOM;
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    // Zero decor padding lets the content reach both screen edges.
    getWindow().getDecorView().setPadding(0, 0, 0, 0);
    getWindow().setAttributes(layoutParams);
  }

  public interface SendListener {

    public void send(String content);
  }
}
