/*
 * Forwards a click to showHighSection on the haemMCHC instance held by the listener. It passes the
 * linHigh layout, its up and down buttons, a message TextView, and finally the clicked view.
 */
package com.belsarix.vetddx22;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class HaemMCHCClickListener implements View.OnClickListener {
    private final haemMCHC mchc;
    private final LinearLayout linHigh;
    private final ImageButton BtnUp;
    private final ImageButton BtnDown;
    private final TextView Snackbar;

    public HaemMCHCClickListener(haemMCHC mchc, LinearLayout linHigh, ImageButton BtnUp, ImageButton BtnDown, TextView Snackbar) {
        this.mchc = mchc;
        this.linHigh = linHigh;
        this.BtnUp = BtnUp;
        this.BtnDown = BtnDown;
        this.Snackbar = Snackbar;
    }

    @Override
    public final void onClick(View view) {
        // BtnUp precedes BtnDown here, the reverse of the order used in HaemMCVClickListener.
        mchc.showHighSection(linHigh, BtnUp, BtnDown, Snackbar, view);
    }
}
