// Stand-in for AndroidX lifecycle's CreationExtras: extra arguments for making a view model; Empty has
// none.
package androidx.lifecycle.viewmodel;

public abstract class CreationExtras {
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
