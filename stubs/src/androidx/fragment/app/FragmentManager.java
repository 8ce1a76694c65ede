// Stand-in for AndroidX's FragmentManager: adds fragments' views to their containers and brings
// them back when the activity is recreated.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class FragmentManager {
    private static final String SAVED = "fragment.registry";
    final Activity host;
    final ArrayList<Object[]> added = new ArrayList<>();

    public FragmentManager(Activity host) {
        this.host = host;
    }

    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (Object[] entry : added) {
            fragments.add((Fragment) entry[1]);
        }
        return fragments;
    }

    void enqueue(BackStackRecord transaction) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Object[] operation : transaction.operations) {
                add((Integer) operation[0], (Fragment) operation[1], (String) operation[2], (Integer) operation[3]);
            }
        });
    }

    void add(int containerId, Fragment fragment, String tag, int command) {
        ViewGroup container = containerId == 0 ? null : (ViewGroup) host.findViewById(containerId);
        if (command == 2) {
            for (int i = added.size() - 1; i >= 0; i--) {
                Object[] entry = added.get(i);
                if ((Integer) entry[0] == containerId) {
                    added.remove(i);
                    if (container != null) {
                        // Replaced fragments are dropped without a call to onDestroy, unlike
                        // AndroidX, which destroys a fragment that a replace removes.
                        container.removeView(((Fragment) entry[1]).view);
                    }
                }
            }
        }
        fragment.host = host;
        added.add(new Object[]{containerId, fragment, tag});
        fragment.view = fragment.onCreateView(LayoutInflater.from(host), container);
        if (container != null && fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    /** Takes the fragment out, as a dismissed dialog fragment is. */
    public void remove(Fragment fragment) {
        // The fragment's view stays in its container and onDestroy is not called, unlike AndroidX,
        // where removal takes the view out and destroys the fragment.
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i)[1] == fragment) {
                added.remove(i);
            }
        }
    }

    public void save(Bundle outState) {
        ArrayList<String> entries = new ArrayList<>();
        for (Object[] entry : added) {
            // Only container id, class and tag are saved, so fragment arguments and state are
            // lost.
            entries.add(entry[0] + "|" + entry[1].getClass().getName() + "|" + (entry[2] == null ? "" : entry[2]));
        }
        outState.putStringArrayList(SAVED, entries);
    }

    /** Makes the saved fragments anew, as the framework does, once the activity's views exist. */
    public void restore(Bundle savedState) {
        ArrayList<String> entries = savedState == null ? null : savedState.getStringArrayList(SAVED);
        if (entries == null) {
            return;
        }
        BackStackRecord transaction = new BackStackRecord(this);
        for (String entry : entries) {
            String[] parts = entry.split("\\|", -1);
            try {
                Fragment fragment = (Fragment) Class.forName(parts[1]).getDeclaredConstructor().newInstance();
                transaction.doAddOp(Integer.parseInt(parts[0]), fragment, parts[2].isEmpty() ? null : parts[2], 1);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + parts[1], e);
            }
        }
        transaction.commitInternal(false);
    }
}
