// Stand-in for Guava's RegularImmutableList: a list over a fixed array.
package c4;

public final class O_2<E> extends B_2<E> {
    private final Object[] elements;

    O_2(Object[] elements) {
        this.elements = elements;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
