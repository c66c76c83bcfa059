/* Stand-in for the app framework net.duohuo.core (the maker's library, not available): written from how the app calls it. */
package net.duohuo.core.eventbus;

/**
 * One fired event: its name and the parameters given to fireEvent.
 */
public class Event {
    final String name;
    private final Object[] params;

    Event(String name, Object[] params) {
        this.name = name;
        this.params = params;
    }


    public Object[] getParams() {
        return params;
    }
}
