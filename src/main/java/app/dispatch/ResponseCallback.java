/*
 * Adapts Command.CommandCallback to a typed pair of callbacks: success receives only the first
 * view model of the container, and failure receives the ApiError's code and message.
 */
package app.dispatch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.pelrilix.laframework.model.BaseViewModel;
import au.com.pelrilix.laframework.model.BaseViewModelContainer;
import au.com.pelrilix.laframework.model.ViewModelContainer;

import app.intercept.ApiError;

import org.jetbrains.annotations.NotNull;

/***
 * This class wraps the CommandCallback interface in order to pass the first view model of the response
 * straight to the implementer
 */
public abstract class ResponseCallback<T extends BaseViewModel> implements Command.CommandCallback {


    public abstract void onSuccess(@NonNull T viewModel);

    public abstract void onError(@Nullable T viewModel, @NonNull String message, int errorCode);



    @Override
    public void didFail(@NotNull Command command, @Nullable BaseViewModelContainer viewModelContainer, @NotNull ApiError apiError) {

        String errorMessage = apiError.getMessage();
        int code = apiError.getCode();

        // The view model argument is always null here; when the ApiError has no message, the
        // dispatcher's default error text is passed instead.
        onError(null, errorMessage != null ? errorMessage : CommandDispatcher.getInstance().getErrorMessage(), code);
    }


    @Override
    public void didSucceed(@NotNull Command command, @NotNull BaseViewModelContainer viewModelContainer) {
        //noinspection unchecked
        onSuccess((T) ((ViewModelContainer) viewModelContainer).getViewModels().get(0));
    }
}
