/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/** A frame that shows its content with a close button in the top right corner. */
public class ClosableView extends FrameLayout {
    public interface OnCloseClickListener {
        void onCloseClick();
    }

    private final ImageButton closeButton;

    public ClosableView(Context context) {
        super(context);
        closeButton = new ImageButton(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setContentDescription("Close");
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        closeButton.setOnClickListener(v -> listener.onCloseClick());
    }

    public void addContent(View content) {
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageButton getCloseButton() {
        return closeButton;
    }
}
