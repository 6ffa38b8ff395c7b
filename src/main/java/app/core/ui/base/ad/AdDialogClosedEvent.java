/*
 * Empty marker event; receiving it makes BaseAdActivity reset its adShowing flag.
 */
package app.core.ui.base.ad;

public class AdDialogClosedEvent {
}
