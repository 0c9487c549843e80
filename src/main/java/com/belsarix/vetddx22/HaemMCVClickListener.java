/*
 * Calls the static hideHighSection method of haemMCV on each click. It passes the linHigh layout,
 * its down and up buttons, the rgHigh radio group and a message TextView, then the clicked view.
 */
package com.belsarix.vetddx22;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

public final class HaemMCVClickListener implements View.OnClickListener {
    private final LinearLayout linHigh;
    private final ImageButton BtnDown;
    private final ImageButton BtnUp;
    private final RadioGroup rgHigh;
    private final TextView Snackbar;

    public HaemMCVClickListener(LinearLayout linHigh, ImageButton BtnDown, ImageButton BtnUp, RadioGroup rgHigh, TextView Snackbar) {
        this.linHigh = linHigh;
        this.BtnDown = BtnDown;
        this.BtnUp = BtnUp;
        this.rgHigh = rgHigh;
        this.Snackbar = Snackbar;
    }

    @Override
    public final void onClick(View view) {
        // The listener holds no haemMCV instance; the call reaches the method through the class
        // name.
        haemMCV.hideHighSection(linHigh, BtnDown, BtnUp, rgHigh, Snackbar, view);
    }
}
