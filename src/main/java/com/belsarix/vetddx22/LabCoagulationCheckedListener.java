package com.belsarix.vetddx22;

import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Radio-group listener for labCoagulation. It keeps four RadioGroups and nine TextViews and passes
 * them on each selection change.
 */
public final class LabCoagulationCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final labCoagulation coagulation;
    private final TextView textView;
    private final TextView textView2;
    private final RadioGroup radioGroup;
    private final TextView textView3;
    private final RadioGroup radioGroup2;
    private final TextView textView4;
    private final RadioGroup radioGroup3;
    private final TextView textView5;
    private final RadioGroup radioGroup4;
    private final TextView textView6;
    private final TextView textView7;
    private final TextView textView8;
    private final TextView textView9;

    public LabCoagulationCheckedListener(labCoagulation coagulation, TextView textView, TextView textView2, RadioGroup radioGroup, TextView textView3, RadioGroup radioGroup2, TextView textView4, RadioGroup radioGroup3, TextView textView5, RadioGroup radioGroup4, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        this.coagulation = coagulation;
        this.textView = textView;
        this.textView2 = textView2;
        this.radioGroup = radioGroup;
        this.textView3 = textView3;
        this.radioGroup2 = radioGroup2;
        this.textView4 = textView4;
        this.radioGroup3 = radioGroup3;
        this.textView5 = textView5;
        this.radioGroup4 = radioGroup4;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The field and the parameter share the name radioGroup. this.radioGroup is the stored
        // group and goes third. The bare name is the group that fired, and it goes just before
        // checkedId.
        coagulation._lambda$onCreate$6$labCoagulation(textView, textView2, this.radioGroup, textView3, radioGroup2, textView4, radioGroup3, textView5, radioGroup4, textView6, textView7, textView8, textView9, radioGroup, checkedId);
    }
}
