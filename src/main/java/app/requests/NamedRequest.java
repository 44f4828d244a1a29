package app.requests;

import com.evdedex.infra.SocketRequest;

/**
 * getSocketUrl() returns the name passed to the constructor, unchanged.
 */
public abstract class NamedRequest<DATA extends Object, REQUEST extends SocketRequest> extends SocketRequest<DATA, REQUEST> {

    private String name;

    public NamedRequest(String name) {
        super();
        this.name = name;
    }

    @Override
    protected String getSocketUrl() {
        return name;
    }

}
