package di;

/**
 * The provider type injection.ScreenInjector declares the activity's providers by: javax's Provider
 * under that name, which di.Provider3 extends.
 */
public interface TypedProvider<T> extends javax.inject.Provider<T> {
}
