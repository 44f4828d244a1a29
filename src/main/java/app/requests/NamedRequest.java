package app.requests;

import com.evdedex.infra.f0.d.g_2;

/**
 * i() returns the name passed to the constructor, unchanged.
 */
public abstract class NamedRequest<DATA extends Object, REQUEST extends g_2> extends g_2<DATA, REQUEST> {

    private String name;

    public NamedRequest(String name) {
        super();
        this.name = name;
    }

    @Override
    protected String i() {
        return name;
    }

}
