/*
 * Passes each click to the static hideHighSection method of biochemGlucose. It sends the stored
 * layout, the down and up buttons, the fructosamine radio group and a message TextView, with the
 * clicked view last.
 */
package com.belsarix.vetddx22;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

public final class BiochemGlucoseClickListener implements View.OnClickListener {
    private final LinearLayout highLayout;
    private final ImageButton firstBtnDown;
    private final ImageButton firstBtnUp;
    private final RadioGroup rgFructosamine;
    private final TextView tvSnackBar1;

    public BiochemGlucoseClickListener(LinearLayout highLayout, ImageButton firstBtnDown, ImageButton firstBtnUp, RadioGroup rgFructosamine, TextView tvSnackBar1) {
        this.highLayout = highLayout;
        this.firstBtnDown = firstBtnDown;
        this.firstBtnUp = firstBtnUp;
        this.rgFructosamine = rgFructosamine;
        this.tvSnackBar1 = tvSnackBar1;
    }

    @Override
    public final void onClick(View view) {
        // The same five references go out on every click; nothing is cached or changed between
        // clicks.
        biochemGlucose.hideHighSection(highLayout, firstBtnDown, firstBtnUp, rgFructosamine, tvSnackBar1, view);
    }
}
