package com.evdedex.infra.resources;

import com.evdedex.infra.R;

/**
 * Bool resources of the secure form.
 */
public final class Booleans {
    public static final int HIDE_LOGO = R.bool.lp_pci_hide_logo;

    private Booleans() {
    }
}
