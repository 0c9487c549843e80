package com.belsarix.vetddx22;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Keeps the giHypersalivation screen, a stored RadioGroup and three text views for the screen's
 * handler.
 */
public final class GiHypersalivationCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final giHypersalivation hypersalivation;
    private final TextView textView;
    private final TextView textView2;
    private final RadioGroup radioGroup;
    private final LinearLayout layout;
    private final TextView textView3;

    public GiHypersalivationCheckedListener(giHypersalivation hypersalivation, TextView textView, TextView textView2, RadioGroup radioGroup, LinearLayout layout, TextView textView3) {
        this.hypersalivation = hypersalivation;
        this.textView = textView;
        this.textView2 = textView2;
        this.radioGroup = radioGroup;
        this.layout = layout;
        this.textView3 = textView3;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // this.radioGroup is the stored group and goes third. The bare radioGroup is the event's
        // source and goes before checkedId. Dropping this would pass the source twice.
        hypersalivation._lambda$onCreate$0$giHypersalivation(textView, textView2, this.radioGroup, layout, textView3, radioGroup, checkedId);
    }
}
