// Stand-in for Guava's ImmutableList: j is copyOf.
package c4;

import java.util.AbstractList;
import java.util.Collection;

public abstract class B_2<E> extends AbstractList<E> {
    @SuppressWarnings("unchecked")
    public static <E> B_2<E> j(Collection<? extends E> elements) {
        return elements instanceof B_2 ? (B_2<E>) elements : new O_2<>(elements.toArray());
    }
}
