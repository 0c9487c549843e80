/*
 * Handles each click by calling hideHighSection, a static method reached through the
 * biochemCholesterol class name. No screen instance is held. The call passes the stored layout,
 * the down and up buttons, two radio groups and two message TextViews, then the clicked view.
 */
package com.belsarix.vetddx22;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

public final class BiochemCholesterolClickListener implements View.OnClickListener {
    private final LinearLayout highLayout;
    private final ImageButton firstBtnDown;
    private final ImageButton firstBtnUp;
    private final RadioGroup rgBiochem;
    private final TextView tvSnackBar1;
    private final RadioGroup rgBreed;
    private final TextView tvSnackBar2;

    public BiochemCholesterolClickListener(LinearLayout highLayout, ImageButton firstBtnDown, ImageButton firstBtnUp, RadioGroup rgBiochem, TextView tvSnackBar1, RadioGroup rgBreed, TextView tvSnackBar2) {
        this.highLayout = highLayout;
        this.firstBtnDown = firstBtnDown;
        this.firstBtnUp = firstBtnUp;
        this.rgBiochem = rgBiochem;
        this.tvSnackBar1 = tvSnackBar1;
        this.rgBreed = rgBreed;
        this.tvSnackBar2 = tvSnackBar2;
    }

    @Override
    public final void onClick(View view) {
        // Arguments follow constructor order, with firstBtnDown before firstBtnUp. Each RadioGroup
        // and TextView has a twin of the same type, so a swap at construction compiles but reaches
        // the wrong widget.
        biochemCholesterol.hideHighSection(highLayout, firstBtnDown, firstBtnUp, rgBiochem, tvSnackBar1, rgBreed, tvSnackBar2, view);
    }
}
