/*
 * Registers and unregisters a payload with the registration service. Each call builds a command
 * from the shared CommandContext and the base URL in Konductor.config's registration config. An
 * inline callback reduces the outcome to DefaultCallback's success, or failure with the ApiError
 * code and message. Nothing is kept between calls, so each call sends its own request.
 */
package au.com.pelrilix.konductor.registration;

import androidx.annotation.NonNull;

import au.com.pelrilix.konductor.Konductor;
import au.com.pelrilix.konductor.callback.DefaultCallback;
import au.com.pelrilix.konductor.model.RegisterPayload;
import au.com.pelrilix.konductor.network.command.RegisterCommand;
import au.com.pelrilix.konductor.network.command.UnregisterCommand;
import au.com.pelrilix.laframework.model.BaseViewModelContainer;

import app.context.CommandContext;
import app.dispatch.Command;
import app.intercept.ApiError;

public class RegistrationManager {

    private static RegistrationManager instance;

    /**
     * Created on first use; the class holds no other state.
     */
    public static RegistrationManager getInstance() {
        if (instance == null) {
            instance = new RegistrationManager();
        }
        return instance;
    }

    public void register(final RegisterPayload payload, final DefaultCallback callback){
        // executeAsync runs the request on the dispatcher's thread pool, so this method returns
        // before the request completes.
        new RegisterCommand(
                CommandContext.getInstance(),
                Konductor.config.getRegistrationConfig().getBaseUrl(),
                payload,
                new Command.CommandCallback() {
                    @Override
                    public void didSucceed(@NonNull Command command, @NonNull BaseViewModelContainer viewModelContainer) {
                        // The response container is ignored; only the fact of success is passed
                        // on.
                        callback.success();
                    }

                    @Override
                    public void didFail(@NonNull Command command, BaseViewModelContainer viewModelContainer, @NonNull ApiError apiError) {
                        callback.failure(apiError.getCode(), apiError.getMessage());
                    }
                }
        ).executeAsync();
    }

    public void unregister(final RegisterPayload payload, final DefaultCallback callback){
        // Same flow as register, using an UnregisterCommand.
        new UnregisterCommand(
                CommandContext.getInstance(),
                Konductor.config.getRegistrationConfig().getBaseUrl(),
                payload,
                new Command.CommandCallback() {
                    @Override
                    public void didSucceed(@NonNull Command command, @NonNull BaseViewModelContainer viewModelContainer) {
                        callback.success();
                    }

                    @Override
                    public void didFail(@NonNull Command command, BaseViewModelContainer viewModelContainer, @NonNull ApiError apiError) {
                        callback.failure(apiError.getCode(), apiError.getMessage());
                    }
                }
        ).executeAsync();
    }
}
