/*
 * Empty marker event posted on EventBus when a full-screen ad flow ends.
 */
package app.core.ui.base.ad;

public class AdClosedEvent {
}
