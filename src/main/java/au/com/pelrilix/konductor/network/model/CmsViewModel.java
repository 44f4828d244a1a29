package au.com.pelrilix.konductor.network.model;

import au.com.pelrilix.laframework.model.BaseViewModel;

/**
 * The raw JSON text of one CMS content item, kept unparsed so CMSManager can store it.
 */
public class CmsViewModel extends BaseViewModel {

    private final String value;

    public CmsViewModel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getUniqueId() {
        return 0;
    }

    @Override
    public boolean isValid() {
        return value != null && !value.isEmpty();
    }
}
