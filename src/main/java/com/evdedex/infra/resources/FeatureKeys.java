/*
 * Exposes one integer resource id, so callers read the CSAT expiration setting through R.
 */
package com.evdedex.infra.resources;

import com.evdedex.infra.R;

/**
 * Integer resources of feature settings.
 */
public final class FeatureKeys {
    public static final int CSAT_EXPIRATION_MINUTES = R.integer.lp_csat_expiration_minutes;

    private FeatureKeys() {
    }
}
