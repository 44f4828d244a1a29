/*
 * Parses a raw JSON reply and maps it to one view model: an error model when the reply carries an
 * error field, otherwise a CombineSuperResponse. The model is returned inside a single-item
 * ViewModelContainer, or null comes back when the JSON cannot be parsed or the model is not valid.
 */
package rest.com.rest.supermatch.network.mapper;

import au.com.pelrilix.laframework.model.BaseViewModel;
import au.com.pelrilix.laframework.model.BaseViewModelContainer;
import au.com.pelrilix.laframework.model.ViewModelContainer;

import app.log.Logger;
import app.viewmodel.mapping.BaseViewModelMapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rest.com.rest.supermatch.network.model.CombineSuperResponse;
import rest.com.rest.supermatch.network.model.SuperMatchErrorResponse;

public class CombineMapper extends BaseViewModelMapper {

    private static final String TAG = CombineMapper.class.getName();

    @Override
    public BaseViewModelContainer map(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            List<BaseViewModel> viewModels = new ArrayList<>();
            BaseViewModel myInfo = null;
            // Either "errorCode" or "errorText" alone is enough to treat the reply as an error,
            // even if combine data is also present.
            if (jsonObject.has("errorCode") || jsonObject.has("errorText")) {
                myInfo = mMapper.fromJson(response, SuperMatchErrorResponse.class);
            } else {
                myInfo = mMapper.fromJson(response, CombineSuperResponse.class);
            }
            if (myInfo != null && myInfo.isValid()) {
                viewModels.add(myInfo);
                return new ViewModelContainer(viewModels);
            }
        } catch (JSONException e) {
            Logger.error(TAG, e.getMessage(), e);
        }
        // Null reaches the caller both for malformed JSON and for a model whose isValid is false.
        return null;
    }
}
