/*
 * Turns a raw response string into a view model container. The container holds one CmsViewModel
 * built from the whole string, with no parsing here.
 */
package au.com.pelrilix.konductor.network.mapper;

import au.com.pelrilix.konductor.network.model.CmsViewModel;
import au.com.pelrilix.laframework.model.BaseViewModelContainer;
import au.com.pelrilix.laframework.model.ViewModelContainer;

import app.viewmodel.mapping.BaseViewModelMapper;

import java.util.ArrayList;
import java.util.List;

public class CmsMapper extends BaseViewModelMapper {
    @Override
    public BaseViewModelContainer map(String content) {
        List viewModelList = new ArrayList<>();
        // The list always holds exactly this one element.
        viewModelList.add(new CmsViewModel(content));
        return new ViewModelContainer(viewModelList);
    }
}
