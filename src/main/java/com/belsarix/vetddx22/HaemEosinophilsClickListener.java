/*
 * Handles a click by calling the static hideHighSection method of haemEosinophils. It passes the
 * stored layout, the first down and up buttons, the history radio group, a message TextView and
 * the clicked view.
 */
package com.belsarix.vetddx22;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

public final class HaemEosinophilsClickListener implements View.OnClickListener {
    private final LinearLayout highLayout;
    private final ImageButton firstBtnD;
    private final ImageButton firstBtnU;
    private final RadioGroup rgHistory;
    private final TextView tvSnackBar1;

    public HaemEosinophilsClickListener(LinearLayout highLayout, ImageButton firstBtnD, ImageButton firstBtnU, RadioGroup rgHistory, TextView tvSnackBar1) {
        this.highLayout = highLayout;
        this.firstBtnD = firstBtnD;
        this.firstBtnU = firstBtnU;
        this.rgHistory = rgHistory;
        this.tvSnackBar1 = tvSnackBar1;
    }

    @Override
    public final void onClick(View view) {
        // The same stored references go out on every click; the listener changes nothing of its
        // own.
        haemEosinophils.hideHighSection(highLayout, firstBtnD, firstBtnU, rgHistory, tvSnackBar1, view);
    }
}
