/*
 * Deserializes a JSON string into one instance of the configured model class and wraps it in a
 * one-item container only when it reports itself valid. Every failure returns null instead of
 * throwing, so callers must check for null.
 */
package app.viewmodel.mapping;

import au.com.pelrilix.laframework.model.BaseViewModel;
import au.com.pelrilix.laframework.model.ViewModelContainer;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

public class ViewModelMapper extends BaseViewModelMapper {

    private static final String logTag = "b";

    private final Class<? extends BaseViewModel> modelClass;

    public ViewModelMapper(Class<? extends BaseViewModel> modelClass) {
        this.modelClass = modelClass;
    }

    @Override
    public ViewModelContainer map(String json) {

        // Null input returns null without logging.
        if (json != null) {
            try {
                // A raw list lets the generic container accept the model.
                List models = new ArrayList<>();
                BaseViewModel model = mMapper.fromJson(json, modelClass);
                // A null result and an invalid model both log a warning, then return null.
                if (model != null && model.isValid()) {
                    models.add(model);
                    return new ViewModelContainer<>(models);
                } else {
                    Logger.warning(logTag, "JSON is invalid. " +
                            "Trying to deserialize " + this.modelClass.getSimpleName());
                }
            } catch (Exception ex) {
                // Parse errors are logged and swallowed, ending in the same null result.
                Logger.error(logTag, ex);
            }
        }
        return null;
    }

}
