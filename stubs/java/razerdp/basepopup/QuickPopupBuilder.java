/* Stand-in for BasePopup (not served here): shows an inflated layout in a PopupWindow next to an anchor
   (below it for Gravity.BOTTOM), dismissed by an outside touch; registered views run their click action. */
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class QuickPopupBuilder {
    private final Context context;
    private int layoutRes;
    private QuickPopupConfig config = new QuickPopupConfig();

    private QuickPopupBuilder(Context context) {
        this.context = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public QuickPopupBuilder contentView(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        this.config = config;
        return this;
    }

    public PopupWindow show(View anchor) {
        View content = LayoutInflater.from(context).inflate(layoutRes, null);
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        for (int i = 0; i < config.clicks.size(); i++) {
            final View.OnClickListener listener = config.clicks.valueAt(i);
            final boolean dismiss = config.dismissOnClick.valueAt(i);
            View target = content.findViewById(config.clicks.keyAt(i));
            if (target != null) target.setOnClickListener(v -> {
                if (listener != null) listener.onClick(v);
                if (dismiss) popup.dismiss();
            });
        }
        // Only Gravity.BOTTOM is placed against the anchor here; other gravities go to
        // showAtLocation, which positions the popup within the anchor's window, while BasePopup
        // aligns it to the anchor view.
        if (config.gravity == Gravity.BOTTOM) popup.showAsDropDown(anchor);
        else popup.showAtLocation(anchor, config.gravity, 0, 0);
        return popup;
    }
}
