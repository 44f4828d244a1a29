package com.evdedex.infra.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Collects the results of several parallel steps: newAck() hands out one acknowledgement per step;
 * once every acknowledgement has reported (report(result)), the consumer gets all results in order.
 */
public class AckCollector<T> {

    private final Consumer<ArrayList<Boolean>> onAll;
    private final List<Ack> acks = new ArrayList<>();
    private int reported;

    public AckCollector(Consumer<ArrayList<Boolean>> onAll) {
        this.onAll = onAll;
    }

    public synchronized Ack newAck() {
        Ack ack = new Ack();
        acks.add(ack);
        return ack;
    }

    private void reported() {
        ArrayList<Boolean> results = null;
        synchronized (this) {
            reported++;
            if (reported == acks.size()) {
                results = new ArrayList<>();
                for (Ack ack : acks) {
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
    public class Ack {
        private Boolean result;
        private boolean done;

        public void report(boolean success) {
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
