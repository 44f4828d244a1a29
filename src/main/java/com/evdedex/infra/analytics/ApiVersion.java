/*
 * Numbers API versions 1 to 4; getValue returns the plain int, which equals the ordinal plus one.
 */
package com.evdedex.infra.analytics;

public enum ApiVersion {
    VERSION_1(1),
    VERSION_2(2),
    VERSION_3(3),
    VERSION_4(4);

    private final int value;

    ApiVersion(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
