/*
 * Adapts the dispatcher's CommandCallback into two typed hooks. On success, didSucceed takes the
 * first view model from the container and sends it to onSuccess or onError, depending on
 * isSuccessful. On failure, didFail turns the ApiError into a message and a status code for
 * onError, with no view model.
 */
package rest.com.rest.network;

import androidx.annotation.Nullable;

import au.com.pelrilix.laframework.model.BaseViewModel;
import au.com.pelrilix.laframework.model.BaseViewModelContainer;
import au.com.pelrilix.laframework.model.ViewModelContainer;

import app.dispatch.Command;
import app.dispatch.Command.CommandCallback;
import app.intercept.ApiError;

import org.jetbrains.annotations.NotNull;

import rest.com.rest.R;
import rest.com.rest.RestApplication;

public abstract class GenericCommandPlainCallback<T extends BaseViewModel> implements CommandCallback {



    /**
     * Chooses the message in this order: the display message if it is non-null, then the
     * description unless it is empty, then the app's generic API error string.
     */
    private String getErrorMessage(ApiError networkException) {
        String currErrorMessage = networkException.getDisplayMessage();
        if (currErrorMessage == null){
            if (networkException.getDescription().equals("")){
                return RestApplication.getInstance().getString(R.string.msg_error_api_error);
            }else{
                return networkException.getDescription();
            }
        }else{
            return currErrorMessage;
        }
    }


    @Override
    public void didFail(@NotNull Command command, BaseViewModelContainer container, @NotNull ApiError error) {
        int code = error.getStatusCode() ;
        String errorMsg = getErrorMessage(error);
        onError(null, errorMsg, code);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void didSucceed(@NotNull Command command, @NotNull BaseViewModelContainer container) {
        ViewModelContainer<T> viewModelContainer = (ViewModelContainer<T>) container;
        // Only the first view model is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        T viewModel = viewModelContainer.getViewModels().get(0);
        if (isSuccessful(viewModel)) {
            onSuccess(viewModel);
        } else {
            // A response that reports failure reaches onError with its model, no message and a
            // fixed status of 500.
            onError(viewModel, null, 500);
        }
    }

    abstract public void onSuccess(T viewModel);

    abstract public void onError(@Nullable T viewModel, String errMsg, int httpStatusCode);

    /**
     * By default this needs the view model to implement Response, or the cast throws
     * ClassCastException; subclasses can override it.
     */
    public boolean isSuccessful(T viewModel) {
        return ((Response) viewModel).isSuccessful();
    }
}
