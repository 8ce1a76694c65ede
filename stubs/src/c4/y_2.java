// Stand-in for Guava's ImmutableList.Builder: h is build.
package c4;

import java.util.ArrayList;

public final class y_2<E> {
    private final ArrayList<E> elements = new ArrayList<>();

    public y_2<E> add(E element) {
        elements.add(element);
        return this;
    }

    public O_2<E> h() {
        return new O_2<>(elements.toArray());
    }
}
