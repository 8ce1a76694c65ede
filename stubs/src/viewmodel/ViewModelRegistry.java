// Stand-in for AndroidX lifecycle's ViewModelProvider: the stored view model for a key, made by the factory when absent.
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.W_2;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelRegistry {
    public final ViewModelStore store;
    public final W_2 factory;
    public final CreationDefaults defaults;

    public ViewModelRegistry(ViewModelStore store, W_2 factory, CreationDefaults defaults) {
        this.store = store;
        this.factory = factory;
        this.defaults = defaults;
    }

    /** A stored model of another class is replaced by a new one. */
    public ViewModel obtain(KClass modelClass, String key) {
        ViewModel viewModel = store.get(key);
        if (modelClass.isInstance(viewModel)) {
            return viewModel;
        }
        viewModel = factory.create(JvmClassMappingKt.getJavaClass(modelClass), defaults);
        store.put(key, viewModel);
        return viewModel;
    }
}
