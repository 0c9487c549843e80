package com.belsarix.vetddx22;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps the haemMCHC screen and four views. Each click calls the screen's handler with the views
 * in constructor order and the clicked view last.
 */
public final class HaemMCHCClickListener implements View.OnClickListener {
    private final haemMCHC mchc;
    private final LinearLayout layout;
    private final ImageButton button;
    private final ImageButton button2;
    private final TextView textView;

    public HaemMCHCClickListener(haemMCHC mchc, LinearLayout layout, ImageButton button, ImageButton button2, TextView textView) {
        this.mchc = mchc;
        this.layout = layout;
        this.button = button;
        this.button2 = button2;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        mchc._lambda$onCreate$0$haemMCHC(layout, button, button2, textView, view);
    }
}
