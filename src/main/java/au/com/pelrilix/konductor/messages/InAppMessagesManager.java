/*
 * Runs the two in-app message operations, fetching the list and marking one message read, through
 * one shared instance. Each call first checks that in-app message config is set in
 * Konductor.config. If it is, the call builds the matching command with that config and a new
 * CommandContext id and starts it asynchronously. The command's callbacks then turn the outcome
 * into success or failure on the caller's callback. If the config is not set, no request is made
 * and the caller gets SDK_NOT_CONFIGURED with an empty message, and a null callback simply
 * receives nothing.
 */
package au.com.pelrilix.konductor.messages;

import androidx.annotation.NonNull;

import au.com.pelrilix.konductor.Konductor;
import au.com.pelrilix.konductor.callback.DefaultCallback;
import au.com.pelrilix.konductor.callback.InAppMessagesCallback;
import au.com.pelrilix.konductor.network.command.FetchInAppMessagesCommand;
import au.com.pelrilix.konductor.network.command.MarkInAppMessageAsReadCommand;
import au.com.pelrilix.konductor.network.model.InAppMessageResponse;
import au.com.pelrilix.laframework.model.BaseViewModelContainer;

import app.dispatch.Command;
import app.intercept.ApiError;
import app.context.CommandContext;

import java.util.List;

public class InAppMessagesManager {

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    static private InAppMessagesManager instance = null;

    static public InAppMessagesManager getInstance() {
        if (instance == null){
            instance = new InAppMessagesManager();
        }
        return instance;
    }

    public void fetchMessages(InAppMessagesCallback callback){
        if (Konductor.config.isInAppMessagesConfigSet()){
            Command command = new FetchInAppMessagesCommand(CommandContext.getId(), Konductor.config.getInAppMessagesConfig(),
                    new Command.CommandCallback() {
                        @Override
                        public void didSucceed(@NonNull Command command, @NonNull BaseViewModelContainer result) {
                            // Expects the mapped result's first view model to be a list whose
                            // first element is the parsed InAppMessageResponse; the messages
                            // inside it go to the caller.
                            InAppMessageResponse response = (InAppMessageResponse) ((List<?>) result.getAllViewModels().get(0)).get(0);
                            if (callback!=null) callback.success(response.getMessages());
                        }

                        @Override
                        public void didFail(@NonNull Command command, BaseViewModelContainer result, @NonNull ApiError error) {
                            // Default text, replaced by the error's own message when it has one;
                            // either way the code reported is SERVER_ERROR.
                            String errorString = "Failed to fetch in-app messages.";
                            if (error.getMessage()!=null){
                                errorString = error.getMessage();
                            }
                            if (callback!=null) callback.failure(au.com.pelrilix.konductor.model.Error.SERVER_ERROR, errorString);
                        }
                    });
            // The method returns right after this; success or failure is reported later through
            // the command callback.
            command.executeAsync();
        } else if (callback!=null){
            callback.failure(au.com.pelrilix.konductor.model.Error.SDK_NOT_CONFIGURED, "");
        }
    }

    public void markMessageAsRead(String id, DefaultCallback callback){
        if (Konductor.config.isInAppMessagesConfigSet()){
            // The message id goes into the request path; the response body is not read, and
            // success only triggers the caller's no-argument success.
            Command command = new MarkInAppMessageAsReadCommand(CommandContext.getId(), Konductor.config.getInAppMessagesConfig(), id,
                    new Command.CommandCallback() {
                @Override
                public void didSucceed(@NonNull Command command, @NonNull BaseViewModelContainer result) {
                    if (callback!=null) callback.success();
                }

                @Override
                public void didFail(@NonNull Command command, BaseViewModelContainer result, @NonNull ApiError error) {
                    String errorString = "Failed to mark as read.";
                    if (error.getMessage()!=null){
                        errorString = error.getMessage();
                    }
                    if (callback!=null) callback.failure(au.com.pelrilix.konductor.model.Error.SERVER_ERROR, errorString);
                }
            });
            command.executeAsync();
        } else if (callback!=null){
            callback.failure(au.com.pelrilix.konductor.model.Error.SDK_NOT_CONFIGURED, "");
        }
    }
}
