/*
 * Turns a raw JSON reply into a container holding one view model: an error model when an error key
 * is present, otherwise an OtpAuthenticationResponse when the reply has "searchID". Any other
 * shape, invalid JSON, or a model failing isValid yields null.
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

import rest.com.rest.supermatch.network.model.OtpAuthenticationResponse;
import rest.com.rest.supermatch.network.model.SuperMatchErrorResponse;

public class OtpMapper extends BaseViewModelMapper {

    private static final String TAG = OtpMapper.class.getName();

    @Override
    public BaseViewModelContainer map(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            List<BaseViewModel> viewModels = new ArrayList<>();
            BaseViewModel myInfo = null;
            // The error check comes first, so a reply with both an error key and "searchID" maps
            // to SuperMatchErrorResponse.
            if (jsonObject.has("errorCode") || jsonObject.has("errorText")) {
                myInfo = mMapper.fromJson(response, SuperMatchErrorResponse.class);
            } else if (jsonObject.has("searchID")) {
                myInfo = mMapper.fromJson(response, OtpAuthenticationResponse.class);
            }
            // A reply with neither key leaves myInfo null and falls through to the null return.
            if (myInfo != null && myInfo.isValid()) {
                viewModels.add(myInfo);
                return new ViewModelContainer(viewModels);
            }
        } catch (JSONException e) {
            Logger.error(TAG, e.getMessage(), e);
        }
        return null;
    }
}
