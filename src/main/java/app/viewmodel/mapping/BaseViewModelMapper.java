/*
 * Base for mappers that turn a response string into a BaseViewModelContainer; subclasses implement
 * map and share one JsonMapper and a list check.
 */
package app.viewmodel.mapping;

import au.com.pelrilix.laframework.model.BaseViewModel;
import au.com.pelrilix.laframework.model.BaseViewModelContainer;

import java.util.List;

import org.json.JSONException;

import app.lib.core.base.intercept.json.JsonMapper;

public abstract class BaseViewModelMapper {

    protected final static JsonMapper mMapper = JsonMapper.getInstance();

    protected boolean isValidList(List<? extends BaseViewModel> list) {

        if (list == null)
            return false;
        // A null list fails, an empty list passes, and one invalid item fails the whole list.
        for (BaseViewModel item : list) {
            if (!item.isValid())
                return false;
        }
        return true;
    }

    public abstract BaseViewModelContainer map(String response) throws JSONException;
}
