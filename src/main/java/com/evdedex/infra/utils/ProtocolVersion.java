package com.evdedex.infra.utils;

/**
 * Version of the format in which a message's text is kept: VERSION_1 keeps the text as it is.
 */
public enum ProtocolVersion {
    VERSION_1
}
