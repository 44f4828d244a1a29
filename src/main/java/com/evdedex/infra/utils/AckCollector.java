package com.evdedex.infra.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Collects the results of several parallel steps: f() hands out one acknowledgement per step;
 * once every acknowledgement has reported (c(result)), the consumer gets all results in order.
 */
public class AckCollector<T> {

    private final Consumer<ArrayList<Boolean>> onAll;
    private final List<b_2> acks = new ArrayList<>();
    private int reported;

    public AckCollector(Consumer<ArrayList<Boolean>> onAll) {
        this.onAll = onAll;
    }

    public synchronized b_2 f() {
        b_2 ack = new b_2();
        acks.add(ack);
        return ack;
    }

    private void reported() {
        ArrayList<Boolean> results = null;
        synchronized (this) {
            reported++;
            if (reported == acks.size()) {
                results = new ArrayList<>();
                for (b_2 ack : acks) {
                    results.add(ack.result);
                }
            }
        }
        if (results != null) {
            onAll.accept(results);
        }
    }

    /**
     * One step's acknowledgement; only its first report counts.
     */
    public class b_2 {
        private Boolean result;
        private boolean done;

        public void c(boolean success) {
            synchronized (AckCollector.this) {
                if (done) {
                    return;
                }
                done = true;
                result = success;
            }
            reported();
        }
    }
}
