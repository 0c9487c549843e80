package com.belsarix.vetddx22;

import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Radio-group listener that keeps the electrCalcium screen and its views. It hands each selection
 * change to the screen's handler.
 */
public final class ElectrCalciumCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final electrCalcium calcium;
    private final TextView textView;
    private final TextView textView2;
    private final TextView textView3;
    private final TextView textView4;
    private final TextView textView5;
    private final TextView textView6;
    private final RadioGroup radioGroup;
    private final TextView textView7;
    private final RadioGroup radioGroup2;
    private final TextView textView8;
    private final RadioGroup radioGroup3;
    private final TextView textView9;
    private final RadioGroup radioGroup4;

    public ElectrCalciumCheckedListener(electrCalcium calcium, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, RadioGroup radioGroup, TextView textView7, RadioGroup radioGroup2, TextView textView8, RadioGroup radioGroup3, TextView textView9, RadioGroup radioGroup4) {
        this.calcium = calcium;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.radioGroup = radioGroup;
        this.textView7 = textView7;
        this.radioGroup2 = radioGroup2;
        this.textView8 = textView8;
        this.radioGroup3 = radioGroup3;
        this.textView9 = textView9;
        this.radioGroup4 = radioGroup4;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The parameter radioGroup hides the field of the same name. The field goes seventh as
        // this.radioGroup, and the group that fired the event goes second to last, just before
        // checkedId.
        calcium._lambda$onCreate$10$electrCalcium(textView, textView2, textView3, textView4, textView5, textView6, this.radioGroup, textView7, radioGroup2, textView8, radioGroup3, textView9, radioGroup4, radioGroup, checkedId);
    }
}
