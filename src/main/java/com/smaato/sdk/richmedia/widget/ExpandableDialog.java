/*
 * Shows an ad's expansion view full screen in a dialog over the current activity, wrapped in a
 * ClosableView that supplies a close button. show() builds and opens the dialog and reports the
 * outcome through the Listener: onFailedToExpand when there is no activity, onExpanded once the
 * dialog is shown. Both the close button and a released back key report through
 * notifyCloseClicked, which only notifies the listener. The dialog stays open until dismiss() is
 * called, and dismiss() clears the stored dialog.
 */
package com.smaato.sdk.richmedia.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.smaato.sdk.core.lifecycle.ActivityProvider;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.util.ViewUtils;
import com.smaato.sdk.richmedia_light.R;

public final class ExpandableDialog {

    public Dialog dialog;

    public interface Listener {
        void onExpanded(ImageButton firstCloseButton);
        void onCloseClicked(ImageButton closeClicked);
        void onFailedToExpand();
    }

    public final void notifyCloseClicked(Listener listener,
                                         ClosableView closableView) {
        listener.onCloseClicked(closableView.getCloseButton());
    }

    public void dismiss() {
        Objects.onNotNull(dialog, dialog -> {
            dialog.dismiss();
            // Clearing the field makes a second dismiss() do nothing.
            this.dialog = null;
        });
    }

    public void show(final View expansionView, final Listener listener) {

        final Activity activity = ActivityProvider.get().getCurrentActivity();
        if(activity == null) {
            listener.onFailedToExpand();
            return;
        }
        final ClosableView closableView = new ClosableView(activity);
        closableView.setOnCloseClickListener(() -> notifyCloseClicked(listener, closableView));
        // An Android view can have only one parent, so it must be detached before it can be added
        // to the wrapper.
        ViewUtils.removeFromParent(expansionView);
        closableView.addContent(expansionView);
        dialog = new Dialog(activity, R.style.smaato_sdk_richmedia_expandable_dialog);
        dialog.setContentView(closableView);
        // Outside taps are ignored, so the close button and the back key are the only ways the
        // listener hears of closing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(dialog -> listener.onExpanded(closableView.getCloseButton()));
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            // Only ACTION_UP is checked, so one back press notifies once and not twice.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                notifyCloseClicked(listener, closableView);
            }
            // Returning false leaves the key event to the dialog's own handling.
            return false;
        });
        dialog.show();
    }
}
