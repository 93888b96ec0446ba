package com.garnorio.ccpay.callback.listener;

import java.util.ArrayList;
import java.util.List;

public class Broadcaster {
    public List listeners = new ArrayList();

    protected Broadcaster() {
        super();
    }

    public final void dispatchFirst(String str) {
        for (int i = 0; i < this.listeners.size(); i++) {
            try {
                ((BroadcastListener) this.listeners.get(i)).onFirst(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void dispatchSecond(String str) {
        for (int i = 0; i < this.listeners.size(); i++) {
            try {
                ((BroadcastListener) this.listeners.get(i)).onSecond(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
