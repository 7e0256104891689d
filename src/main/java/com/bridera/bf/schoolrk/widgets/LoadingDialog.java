/*
 * A dialog whose only content is a ProgressBar built in code; the theme comes from the caller, and
 * touches outside do not close it, though the back key still can.
 */
package com.bridera.bf.schoolrk.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A modal spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
