package rest.com.rest;

/**
 * This holds one view at a time. getView returns null after unBindView or before bindView, so
 * check isViewAdded first.
 */
public abstract class BasePresenter<T> {

    private T mView;

    /**
     * Bind the view
     */
    public final void bindView(T view) {

        mView = view;
    }

    /**
     * Get an instance of the view
     *
     * @return view
     */
    protected final T getView() {

        return mView;
    }

    protected final boolean isViewAdded() {
        return mView != null;
    }

    /**
     * Unbind the view
     */
    public final void unBindView() {

        mView = null;
    }
}
