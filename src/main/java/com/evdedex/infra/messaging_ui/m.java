package com.evdedex.infra.messaging_ui;

import com.evdedex.infra.h_2;

/**
 * What the UI layer is initialised with: the SDK's init properties, the SDK version and the
 * tenant key.
 */
public class m {
    private final h_2 initProperties;
    private final String sdkVersion;
    private final String tenantKey;

    public m(h_2 initProperties, String sdkVersion, String tenantKey) {
        this.initProperties = initProperties;
        this.sdkVersion = sdkVersion;
        this.tenantKey = tenantKey;
    }

    /** The app name of the init properties. */
    public String a() {
        return initProperties.a();
    }

    public h_2 b() {
        return initProperties;
    }

    /** The account (brand) id of the init properties. */
    public String d() {
        return initProperties.b();
    }

    public String e() {
        return sdkVersion;
    }

    public String f() {
        return tenantKey;
    }
}
