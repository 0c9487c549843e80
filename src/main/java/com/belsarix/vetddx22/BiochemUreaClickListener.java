/*
 * Sends each click to the static hideHighSection method of biochemUrea. It passes the stored
 * layout and its down and up buttons, then two label, group and message sets (creatinine and
 * fasted), then the clicked view.
 */
package com.belsarix.vetddx22;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

public final class BiochemUreaClickListener implements View.OnClickListener {
    private final LinearLayout highLayout;
    private final ImageButton firstBtnDown;
    private final ImageButton firstBtnUp;
    private final RadioGroup rgCreatinine;
    private final TextView tvSnackBar1;
    private final TextView tvFasted;
    private final RadioGroup rgFasted;
    private final TextView tvSnackBar2;

    /**
     * Every field is final, so if any of these views is replaced, for example after the layout is
     * inflated again, a new listener has to be built.
     */
    public BiochemUreaClickListener(LinearLayout highLayout, ImageButton firstBtnDown, ImageButton firstBtnUp, RadioGroup rgCreatinine, TextView tvSnackBar1, TextView tvFasted, RadioGroup rgFasted, TextView tvSnackBar2) {
        this.highLayout = highLayout;
        this.firstBtnDown = firstBtnDown;
        this.firstBtnUp = firstBtnUp;
        this.rgCreatinine = rgCreatinine;
        this.tvSnackBar1 = tvSnackBar1;
        this.tvFasted = tvFasted;
        this.rgFasted = rgFasted;
        this.tvSnackBar2 = tvSnackBar2;
    }

    @Override
    public final void onClick(View view) {
        biochemUrea.hideHighSection(highLayout, firstBtnDown, firstBtnUp, rgCreatinine, tvSnackBar1, tvFasted, rgFasted, tvSnackBar2, view);
    }
}
