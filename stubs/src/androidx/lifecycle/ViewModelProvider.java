// Stand-in for AndroidX lifecycle's ViewModelProvider: the stored view model for a key, made by the factory when absent.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelProvider {
    /** Makes a view model of a class. */
    public interface Factory {
        ViewModel create(Class modelClass, CreationExtras extras);
    }

    public final ViewModelStore store;
    public final Factory factory;
    public final CreationExtras defaults;

    public ViewModelProvider(ViewModelStore store, Factory factory, CreationExtras defaults) {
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
