/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.eventbus;

/**
 * Receives events on the main thread. Returning true consumes the event: it is no longer kept for
 * listeners registered later.
 */
public abstract class OnEventListener {
    public boolean doInUI(Event event) {
        return false;
    }
}
