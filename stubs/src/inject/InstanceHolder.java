// Stand-in for datatransport's InstanceFactory: a provider of one fixed instance.
package inject;

public final class InstanceHolder implements InstanceSupplier {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
