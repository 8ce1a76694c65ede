/*
 * Creates threads through the platform default factory, wrapping each task in a PriorityRunnable
 * with argument 2 and giving every thread the same fixed name.
 */
package app.concurrent;

import tasks.PriorityRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String name;


    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(new PriorityRunnable(runnable, 2));
        newThread.setName(this.name);
        return newThread;
    }
}
