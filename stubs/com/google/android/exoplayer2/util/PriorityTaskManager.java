// Stands in for ExoPlayer 2's com.google.android.exoplayer2.util.PriorityTaskManager: keeps track of the priorities of running tasks.
package com.google.android.exoplayer2.util;

import java.util.Collections;
import java.util.PriorityQueue;

public final class PriorityTaskManager {
    private final PriorityQueue<Integer> queue = new PriorityQueue<>(10, Collections.<Integer>reverseOrder());

    public void add(int priority) {
        synchronized (queue) {
            queue.add(priority);
        }
    }

    public void remove(int priority) {
        synchronized (queue) {
            queue.remove(priority);
            queue.notifyAll();
        }
    }
}
