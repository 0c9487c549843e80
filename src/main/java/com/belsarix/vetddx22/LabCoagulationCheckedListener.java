/*
 * Relays a RadioGroup's checked change to onCoagulationPanelChanged of the labCoagulation instance
 * passed in. It stores four label and group pairs (pfa, mucosalBleeding, VWF, pt) and four message
 * TextViews. It sends them on every event with the source group and checked id, which is -1 if the
 * group's selection was cleared.
 */
package com.belsarix.vetddx22;

import android.widget.RadioGroup;
import android.widget.TextView;

public final class LabCoagulationCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final labCoagulation coagulation;
    private final TextView snackBar3;
    private final TextView pfa;
    private final RadioGroup rgpfa;
    private final TextView mucosalBleeding;
    private final RadioGroup rgmucosalBleeding;
    private final TextView VWF;
    private final RadioGroup rgvwf;
    private final TextView pt;
    private final RadioGroup rgpt;
    /**
     * The message TextViews after the pairs are stored and passed in the order 6, 4, 1, 5, not by
     * number, and snackBar3 sits apart at the head of the list. Keep that order when editing
     * either side of the call.
     */
    private final TextView snackBar6;
    private final TextView snackBar4;
    private final TextView snackBar1;
    private final TextView snackBar5;

    public LabCoagulationCheckedListener(labCoagulation coagulation, TextView snackBar3, TextView pfa, RadioGroup rgpfa, TextView mucosalBleeding, RadioGroup rgmucosalBleeding, TextView VWF, RadioGroup rgvwf, TextView pt, RadioGroup rgpt, TextView snackBar6, TextView snackBar4, TextView snackBar1, TextView snackBar5) {
        this.coagulation = coagulation;
        this.snackBar3 = snackBar3;
        this.pfa = pfa;
        this.rgpfa = rgpfa;
        this.mucosalBleeding = mucosalBleeding;
        this.rgmucosalBleeding = rgmucosalBleeding;
        this.VWF = VWF;
        this.rgvwf = rgvwf;
        this.pt = pt;
        this.rgpt = rgpt;
        this.snackBar6 = snackBar6;
        this.snackBar4 = snackBar4;
        this.snackBar1 = snackBar1;
        this.snackBar5 = snackBar5;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // rgpfa is the stored group and goes third. radioGroup is the group that fired, and it
        // goes just before checkedId.
        coagulation.onCoagulationPanelChanged(snackBar3, pfa, rgpfa, mucosalBleeding, rgmucosalBleeding, VWF, rgvwf, pt, rgpt, snackBar6, snackBar4, snackBar1, snackBar5, radioGroup, checkedId);
    }
}
