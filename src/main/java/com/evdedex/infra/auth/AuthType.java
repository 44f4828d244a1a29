package com.evdedex.infra.auth;

/**
 * How the consumer signs in to the chat: with the app's own token (AUTH), as a new visitor
 * (SIGN_UP) or without identity (UN_AUTH).
 */
public enum AuthType {
    SIGN_UP,
    UN_AUTH,
    AUTH
}
