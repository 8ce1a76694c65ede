// Stand-in for AndroidX lifecycle's CreationExtras.Empty: no extra arguments for making a view model.
package viewmodel;

public final class CreationDefaults {
    public static final CreationDefaults EMPTY = new CreationDefaults();

    private CreationDefaults() {
    }
}
