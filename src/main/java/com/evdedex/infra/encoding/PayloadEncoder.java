package com.evdedex.infra.encoding;

import com.evdedex.infra.utils.ProtocolVersion;

/**
 * Puts a message's text, or a local message's JSON content, in the format of a protocol version.
 * VERSION_1, the only version, keeps it as it is.
 */
public final class PayloadEncoder {

    private PayloadEncoder() {
    }

    public static String encode(ProtocolVersion version, String text) {
        return text;
    }

    public static String encodeJson(ProtocolVersion version, String json) {
        return json;
    }
}
