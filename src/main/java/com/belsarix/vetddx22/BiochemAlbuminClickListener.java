/*
 * Forwards each click to showHighSection on the biochemAlbumin instance given at construction. It
 * passes the llHighSnack layout, the up and down buttons, a message TextView, and finally the
 * clicked view. The listener keeps no state beyond these final references.
 */
package com.belsarix.vetddx22;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class BiochemAlbuminClickListener implements View.OnClickListener {
    private final biochemAlbumin albumin;
    private final LinearLayout llHighSnack;
    private final ImageButton btnHighUp;
    private final ImageButton btnHighDown;
    private final TextView tvHighSnack;

    public BiochemAlbuminClickListener(biochemAlbumin albumin, LinearLayout llHighSnack, ImageButton btnHighUp, ImageButton btnHighDown, TextView tvHighSnack) {
        this.albumin = albumin;
        this.llHighSnack = llHighSnack;
        this.btnHighUp = btnHighUp;
        this.btnHighDown = btnHighDown;
        this.tvHighSnack = tvHighSnack;
    }

    @Override
    public final void onClick(View view) {
        albumin.showHighSection(llHighSnack, btnHighUp, btnHighDown, tvHighSnack, view);
    }
}
