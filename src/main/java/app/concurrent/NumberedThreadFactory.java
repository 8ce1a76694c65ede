/*
 * Creates threads through the platform default factory, wrapping each task in a PriorityRunnable
 * with argument 2, and names each thread from a base name and a running count.
 */
package app.concurrent;

import tasks.PriorityRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NumberedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String name;
    public final AtomicInteger threadCount;


    public NumberedThreadFactory(String name) {
        this.threadCount = new AtomicInteger();
        this.name = name;
    }

    @Override 
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(new PriorityRunnable(runnable, 2));
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append("[");
        // getAndIncrement keeps the numbers distinct under concurrent calls and starts at 0,
        // giving names like "pool[0]" and then "pool[1]".
        sb.append(this.threadCount.getAndIncrement());
        sb.append("]");
        newThread.setName(sb.toString());
        return newThread;
    }
}
