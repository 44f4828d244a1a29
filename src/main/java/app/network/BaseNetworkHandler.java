/*
 * Abstract base that adds nothing to CommandHandler; concrete subclasses supply its handling.
 */
package app.network;

import app.dispatch.CommandHandler;

public abstract class BaseNetworkHandler implements CommandHandler {
}
