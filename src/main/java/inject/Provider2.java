package inject;

/**
 * The provider type the single view model factories (EngineFactory, ServiceFactory) implement:
 * javax's Provider under that name.
 */
public interface Provider2<T> extends javax.inject.Provider<T> {
}
