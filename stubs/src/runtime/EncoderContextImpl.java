// Hands the R8-renamed null checks on to Kotlin's own Intrinsics.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class EncoderContextImpl {
    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
