/*
 * Base for event sources, created only by subclasses or this package. Callers fill the public
 * listeners list directly. Each dispatch method calls every BroadcastListener in list order and
 * prints any exception, so later listeners still run.
 */
package com.garnorio.ccpay.callback.listener;

import java.util.ArrayList;
import java.util.List;

public class Broadcaster {
    public List listeners = new ArrayList();

    protected Broadcaster() {
        super();
    }

    public final void dispatchFirst(String name) {
        for (int i = 0; i < this.listeners.size(); i++) {
            try {
                ((BroadcastListener) this.listeners.get(i)).onFirst(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void dispatchSecond(String name) {
        for (int i = 0; i < this.listeners.size(); i++) {
            try {
                ((BroadcastListener) this.listeners.get(i)).onSecond(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
