// Stand-in for Glide's FactoryPools.Factory: makes a new pooled object.
package factory;

public interface ObjectFactory {
    Object create();
}
