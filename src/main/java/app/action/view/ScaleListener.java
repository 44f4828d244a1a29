/*
 * Receives a new scale factor through onScaleChanged.
 */
package app.action.view;

public interface ScaleListener {
    public void onScaleChanged(float scale);
}
