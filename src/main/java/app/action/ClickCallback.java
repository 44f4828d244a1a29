package app.action;

/**
 * Callback run after the actions of a clicked view were performed.
 */
public interface ClickCallback {
    /**
     * Takes no arguments, so it learns nothing about which view or action ran.
     */
    public void onClick();
}
