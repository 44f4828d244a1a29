package com.evdedex.infra.resources;

import com.evdedex.infra.R;

/**
 * Bool resources of the messaging layer's features, read through FeatureToggles.
 */
public final class FeatureFlags {
    public static final int featureEnabled = R.bool.lp_feature_enabled;
    public static final int updateAgentData = R.bool.lp_update_agent_data;
    public static final int uploadWithService = R.bool.lp_upload_with_service;

    private FeatureFlags() {
    }
}
