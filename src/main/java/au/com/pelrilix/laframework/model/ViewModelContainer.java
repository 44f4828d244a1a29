package au.com.pelrilix.laframework.model;

import java.util.Collections;
import java.util.List;

/**
 * Holds one list of view models; getAllViewModels() gives that list as its only element.
 */
public class ViewModelContainer<T> extends BaseViewModelContainer {

    private final List<T> viewModels;

    public ViewModelContainer(List<T> viewModels) {
        this.viewModels = viewModels;
    }

    public List<T> getViewModels() {
        return viewModels;
    }

    @Override
    public List<List<T>> getAllViewModels() {
        return Collections.singletonList(viewModels);
    }
}
