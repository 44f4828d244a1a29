/*
 * Maps a raw JSON reply to a one-item container: the error model when "errorCode" or "errorText"
 * is present, else SuperSearchResponse when "otherFunds" is present. Other shapes, bad JSON or a
 * model failing isValid give null.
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

import rest.com.rest.supermatch.network.model.SuperMatchErrorResponse;
import rest.com.rest.supermatch.network.model.SuperSearchResponse;

public class PinMapper extends BaseViewModelMapper {

    private static final String TAG = PinMapper.class.getName();

    @Override
    public BaseViewModelContainer map(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            List<BaseViewModel> viewModels = new ArrayList<>();
            BaseViewModel myInfo = null;
            // Error keys win over "otherFunds", so a reply carrying both is reported as an error.
            if (jsonObject.has("errorCode") || jsonObject.has("errorText")) {
                myInfo = mMapper.fromJson(response, SuperMatchErrorResponse.class);
            } else if (jsonObject.has("otherFunds")) {
                myInfo = mMapper.fromJson(response, SuperSearchResponse.class);
            }
            if (myInfo != null && myInfo.isValid()) {
                viewModels.add(myInfo);
                return new ViewModelContainer(viewModels);
            }
        } catch (JSONException e) {
            // The parse error is logged rather than rethrown, and the method then returns null
            // just as for an unmatched reply.
            Logger.error(TAG, e.getMessage(), e);
        }
        return null;
    }
}
