// Hands the R8-renamed null checks on to Kotlin's own Intrinsics.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class EncoderContextImpl {
    public static void requireParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
