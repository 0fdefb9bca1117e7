/*
 * Only the constructor used by layout inflation exists, so this view can be created from XML but
 * not from code with a context alone.
 */
package com.jalratix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate progress spinner used in layouts; the code only fades it in and out.
 */
public class MaterialProgressBar extends ProgressBar {
    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
