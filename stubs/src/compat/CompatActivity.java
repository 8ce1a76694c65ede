// Stand-in for AndroidX's AppCompatActivity / FragmentActivity: an Activity that hosts fragments.
package compat;

import android.app.Activity;
import android.os.Bundle;

import fragment.FragmentRegistry;
import fragment.HostedFragment;

public class CompatActivity extends Activity {
    private final FragmentRegistry fragmentRegistry = new FragmentRegistry(this);

    public FragmentRegistry getFragmentRegistry() {
        return fragmentRegistry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentRegistry.restore(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (HostedFragment fragment : fragmentRegistry.getFragments()) {
            fragment.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragmentRegistry.save(outState);
    }
}
