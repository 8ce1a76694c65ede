// Stand-in for Kotlin's renamed lateinit check: hands on to Intrinsics.
package runtime;

public final class LateInit {
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
