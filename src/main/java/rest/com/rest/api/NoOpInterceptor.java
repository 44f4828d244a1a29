/*
 * A single shared CommandInterceptor that returns false from intercept for every command and keeps
 * no state.
 */
package rest.com.rest.api;

import app.dispatch.Command;
import app.intercept.CommandInterceptor;

public class NoOpInterceptor implements CommandInterceptor {
    private static NoOpInterceptor instance = new NoOpInterceptor();

    private NoOpInterceptor() {
    }

    public static NoOpInterceptor getInstance() {
        return instance;
    }


    @Override
    public boolean intercept(Command command) {
        return false;
    }
}
