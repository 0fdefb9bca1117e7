/*
 * Bottom-sheet dialog that shows one message with an icon character. The constructor inflates the
 * layout and applies the icon font once; a show listener then makes the sheet container
 * transparent and installs a state callback on its behavior each time the dialog appears.
 * showMessage rewrites both texts and shows the same dialog again.
 */
package com.jalratix.app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.TextView;

import com.jalratix.app.extensions.ExtensionsKt;
import com.jalratix.app.ResourceIds.Ids;
import com.rbxdev.jalratix.R;

public final class MessageDialog extends BottomSheetDialog {

    public MessageDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_bottom);

        TextView messageIcon = (TextView) findViewById(Ids.messageIcon);
        ExtensionsKt.applyIconFont(messageIcon);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {

                // design_bottom_sheet is the container inside the support library's
                // BottomSheetDialog; clearing its background leaves only the inflated layout's own
                // drawing visible.
                View bottomSheet = findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior sheetBehavior;
                if (bottomSheet != null) {
                    bottomSheet.setBackgroundResource(android.R.color.transparent);
                }

                sheetBehavior = BottomSheetBehavior.from(bottomSheet);
                // The callback is set on every show, replacing the previous one on the same
                // behavior.
                sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                    }

                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        // Hiding dismisses and resets to collapsed so the next show does not open
                        // hidden. Dragging snaps back to expanded.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss();
                            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }

                    }
                });
            }
        });
    }


    public final void showMessage(String message, String iconChar) {
        // Views are looked up on each call, and both texts replace whatever the previous message
        // set.
        TextView messageTextView = (TextView) findViewById(Ids.messageText);
        messageTextView.setText(message);
        TextView messageIcon = (TextView) findViewById(Ids.messageIcon);
        messageIcon.setText(iconChar);
        show();
    }
}
