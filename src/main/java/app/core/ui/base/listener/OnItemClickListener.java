/*
 * SelectAdapter calls this with the tapped row's adapter position and that row's item.
 */
package app.core.ui.base.listener;

public interface OnItemClickListener {
    void onItemClick(int position, Object item);
}
