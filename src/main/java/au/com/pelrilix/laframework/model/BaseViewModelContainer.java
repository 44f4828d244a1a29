package au.com.pelrilix.laframework.model;

import java.util.List;

/**
 * What a command's mapper produces and its callback receives: the mapped view models, as lists.
 */
public abstract class BaseViewModelContainer {

    public abstract List<? extends List<?>> getAllViewModels();
}
