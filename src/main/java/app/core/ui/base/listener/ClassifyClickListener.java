/*
 * A callback for a tap on a classify cell; ClassifyAdapter passes the Classify itself as item.
 */
package app.core.ui.base.listener;

public interface ClassifyClickListener {
    void onItemClick(Object item);
}
