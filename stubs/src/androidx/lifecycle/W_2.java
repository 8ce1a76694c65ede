// Stand-in for AndroidX lifecycle's ViewModelProvider.Factory (R8 name W_2): makes a view model of a class.
package androidx.lifecycle;

import viewmodel.CreationDefaults;

public interface W_2 {
    ViewModel create(Class modelClass, CreationDefaults extras);
}
