/*
 * Reacts to a selection change in a RadioGroup by calling onIca2Changed on the electrCalcium
 * instance given at construction. It holds five message TextViews and four label and group pairs
 * (Renal2, PHparat, Mg, VitD), and sends all of them with the event's group and checked id on
 * every change.
 */
package com.belsarix.vetddx22;

import android.widget.RadioGroup;
import android.widget.TextView;

public final class ElectrCalciumCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final electrCalcium calcium;
    private final TextView tvScbIca2;
    private final TextView tvScbMg;
    private final TextView tvScbVitD;
    private final TextView tvScbPhos2;
    private final TextView tvScbRenal2;
    private final TextView tvRenal2;
    /**
     * The stored groups are separate from the radioGroup argument of the event. The target
     * receives both, whichever group this listener is attached to.
     */
    private final RadioGroup rgRenal2;
    private final TextView tvPHparat;
    private final RadioGroup rgPHparat;
    private final TextView tvMg;
    private final RadioGroup rgMg;
    private final TextView tvVitD;
    private final RadioGroup rgVitD;

    public ElectrCalciumCheckedListener(electrCalcium calcium, TextView tvScbIca2, TextView tvScbMg, TextView tvScbVitD, TextView tvScbPhos2, TextView tvScbRenal2, TextView tvRenal2, RadioGroup rgRenal2, TextView tvPHparat, RadioGroup rgPHparat, TextView tvMg, RadioGroup rgMg, TextView tvVitD, RadioGroup rgVitD) {
        this.calcium = calcium;
        this.tvScbIca2 = tvScbIca2;
        this.tvScbMg = tvScbMg;
        this.tvScbVitD = tvScbVitD;
        this.tvScbPhos2 = tvScbPhos2;
        this.tvScbRenal2 = tvScbRenal2;
        this.tvRenal2 = tvRenal2;
        this.rgRenal2 = rgRenal2;
        this.tvPHparat = tvPHparat;
        this.rgPHparat = rgPHparat;
        this.tvMg = tvMg;
        this.rgMg = rgMg;
        this.tvVitD = tvVitD;
        this.rgVitD = rgVitD;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The stored views go in constructor order. radioGroup, the group that fired the event,
        // goes second to last, just before checkedId.
        calcium.onIca2Changed(tvScbIca2, tvScbMg, tvScbVitD, tvScbPhos2, tvScbRenal2, tvRenal2, rgRenal2, tvPHparat, rgPHparat, tvMg, rgMg, tvVitD, rgVitD, radioGroup, checkedId);
    }
}
