/*
 * Builds a description string from a set of entries, joining each entry's b() and c() with a slash
 * and separating entries with single spaces. The string is computed once in the constructor. a()
 * returns that string and, when the source's b() set is not empty, appends a space and the same
 * kind of join over that set.
 */
package com.google.firebase.q;

import com.google.firebase.components.n;
import com.google.firebase.components.u;

import java.util.Iterator;
import java.util.Set;

public class d_2 implements i_2 {
    private final String a;
    private final e_2 b;

    d_2(Set<g_2> entries, e_2 source) {
        this.a = d(entries);
        this.b = source;
    }

    public static n<i_2> b() {
        return n.a(i_2.class).b(u.l(g_2.class)).f(container -> new d_2(container.c(g_2.class), e_2.a())).d();
    }

    // Joins the entries as "name/version" pairs separated by spaces.
    private static String d(Set<g_2> entries) {
        StringBuilder desc = new StringBuilder();
        Iterator<g_2> iter = entries.iterator();
        while (iter.hasNext()) {
            g_2 val = iter.next();
            desc.append(val.b());
            desc.append('/');
            desc.append(val.c());
            if (iter.hasNext()) {
                desc.append(' ');
            }
        }
        return desc.toString();
    }

    @Override
    public String a() {
        // An empty extra set returns the cached string unchanged, so no trailing space is added;
        // with no entries at all the result is the empty join.
        if (this.b.b().isEmpty()) {
            return this.a;
        }
        return this.a + " " + d(this.b.b());
    }
}
