// Stand-in for datatransport's javax.inject.Provider: supplies an instance.
package inject;

public interface InstanceSupplier {
    Object get();
}
