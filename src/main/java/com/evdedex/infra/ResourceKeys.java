package com.evdedex.infra;

/**
 * String resources that name the brand in consumer-facing text.
 */
public final class ResourceKeys {
    public static final int brandTitle = R.string.lp_brand_title;
    public static final int brandName = R.string.lp_brand_name;

    private ResourceKeys() {
    }
}
