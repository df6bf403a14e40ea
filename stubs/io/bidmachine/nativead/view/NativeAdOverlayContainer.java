package io.bidmachine.nativead.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import nativead.NativeAdContent;

/** Stand-in for BidMachine SDK internals (not served): the overlay over a native ad: its label in one
 * corner and the privacy sheet's title in the other. */
public class NativeAdOverlayContainer extends FrameLayout {
    public NativeAdOverlayContainer(Context context) {
        super(context);
    }

    public void bindNativeData(NativeAdContent content) {
        removeAllViews();
        if (content.getLabelData() != null) {
            addText(content.getLabelData().text, Gravity.TOP | Gravity.START);
        }
        if (content.getPrivacySheetData() != null) {
            addText(content.getPrivacySheetData().title, Gravity.TOP | Gravity.END);
        }
    }

    private void addText(String text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
    }
}
