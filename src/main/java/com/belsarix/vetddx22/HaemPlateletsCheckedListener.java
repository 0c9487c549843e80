/*
 * On each checked change of a RadioGroup, calls onRegenerativeChanged on the haemPlatelets
 * instance given at construction, with every stored view followed by the event's group and checked
 * id. The four message TextViews mark block boundaries: tvSnackBar1 first, tvSnackBar2 after the
 * hemorrhage pair, tvSnackBar3 after the coagulation pair, and tvSnackBar4 last.
 */
package com.belsarix.vetddx22;

import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Radio-group listener for haemPlatelets. It keeps two RadioGroups and twelve TextViews for the
 * screen's handler.
 */
public final class HaemPlateletsCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final haemPlatelets platelets;
    private final TextView tvSnackBar1;
    private final TextView tvHemorrhage;
    private final RadioGroup rgHemorrhage;
    private final TextView tvSnackBar2;
    /**
     * tvEvans and tvEvans2, like the DIC and ITC pairs below, are label pairs with no RadioGroup
     * of their own.
     */
    private final TextView tvEvans;
    private final TextView tvEvans2;
    private final TextView tvCoagulation;
    private final RadioGroup rgCoagulation;
    private final TextView tvSnackBar3;
    private final TextView tvDIC;
    private final TextView tvDIC2;
    private final TextView tvITC;
    private final TextView tvITC2;
    private final TextView tvSnackBar4;

    /**
     * Fifteen arguments, twelve of them TextViews, bind by position only. Swapping two TextViews
     * at the call site compiles and wires the wrong one.
     */
    public HaemPlateletsCheckedListener(haemPlatelets platelets, TextView tvSnackBar1, TextView tvHemorrhage, RadioGroup rgHemorrhage, TextView tvSnackBar2, TextView tvEvans, TextView tvEvans2, TextView tvCoagulation, RadioGroup rgCoagulation, TextView tvSnackBar3, TextView tvDIC, TextView tvDIC2, TextView tvITC, TextView tvITC2, TextView tvSnackBar4) {
        this.platelets = platelets;
        this.tvSnackBar1 = tvSnackBar1;
        this.tvHemorrhage = tvHemorrhage;
        this.rgHemorrhage = rgHemorrhage;
        this.tvSnackBar2 = tvSnackBar2;
        this.tvEvans = tvEvans;
        this.tvEvans2 = tvEvans2;
        this.tvCoagulation = tvCoagulation;
        this.rgCoagulation = rgCoagulation;
        this.tvSnackBar3 = tvSnackBar3;
        this.tvDIC = tvDIC;
        this.tvDIC2 = tvDIC2;
        this.tvITC = tvITC;
        this.tvITC2 = tvITC2;
        this.tvSnackBar4 = tvSnackBar4;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // rgHemorrhage is the stored group that goes third. radioGroup, the event's source, goes
        // second to last.
        platelets.onRegenerativeChanged(tvSnackBar1, tvHemorrhage, rgHemorrhage, tvSnackBar2, tvEvans, tvEvans2, tvCoagulation, rgCoagulation, tvSnackBar3, tvDIC, tvDIC2, tvITC, tvITC2, tvSnackBar4, radioGroup, checkedId);
    }
}
