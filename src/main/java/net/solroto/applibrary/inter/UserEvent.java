package net.solroto.applibrary.inter;

/**
 * EventBus event: an int state saying what happened, plus an optional payload.
 */
public class UserEvent {

    private int state;
    private Object message;

    public UserEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }
}
