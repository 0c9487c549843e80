package com.belsarix.vetddx22;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Keeps no screen reference, because the handler is static on biochemCholesterol. The captured
 * views are the listener's whole state, and it holds them while it stays registered.
 */
public final class BiochemCholesterolClickListener implements View.OnClickListener {
    private final LinearLayout highLayout;
    private final ImageButton firstBtnDown;
    private final ImageButton firstBtnUp;
    private final RadioGroup group;
    private final TextView textView;
    private final RadioGroup group2;
    private final TextView textView2;

    public BiochemCholesterolClickListener(LinearLayout highLayout, ImageButton firstBtnDown, ImageButton firstBtnUp, RadioGroup group, TextView textView, RadioGroup group2, TextView textView2) {
        this.highLayout = highLayout;
        this.firstBtnDown = firstBtnDown;
        this.firstBtnUp = firstBtnUp;
        this.group = group;
        this.textView = textView;
        this.group2 = group2;
        this.textView2 = textView2;
    }

    @Override
    public final void onClick(View view) {
        // There are two RadioGroup and TextView pairs of the same types. Swapping them compiles
        // but crosses their wiring.
        biochemCholesterol.hideHighSection(highLayout, firstBtnDown, firstBtnUp, group, textView, group2, textView2, view);
    }
}
