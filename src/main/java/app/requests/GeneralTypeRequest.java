/*
 * Request typed GeneralType whose envelope carries only id, type and kind, with no body.
 */
package app.requests;

import org.json.JSONObject;

public class GeneralTypeRequest extends AbstractRequest {


    @Override
    protected void populateBody(JSONObject data){

    }

    @Override
    public String getType() {
        return "GeneralType";
    }
}
