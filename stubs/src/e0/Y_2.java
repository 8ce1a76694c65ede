// Stand-in for AndroidX fragment's SpecialEffectsController.Operation: a is the final state (1 removed,
// 2 visible, 3 gone, 4 invisible) of fragment c; it completes when its last special effect does.
package e0;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Y_2 {
    public final int a;
    public final Fragment c;
    private final HashSet<Object> specialEffects = new HashSet<>();
    private final CopyOnWriteArrayList<Runnable> completionListeners = new CopyOnWriteArrayList<>();

    public Y_2(int finalState, Fragment fragment) {
        this.a = finalState;
        this.c = fragment;
    }

    public void addCompletionListener(Runnable listener) {
        completionListeners.add(listener);
    }

    public void markStartedSpecialEffect(Object signal) {
        specialEffects.add(signal);
    }

    public void completeSpecialEffect(Object signal) {
        if (specialEffects.remove(signal) && specialEffects.isEmpty()) {
            for (Runnable listener : completionListeners) {
                listener.run();
            }
        }
    }
}
