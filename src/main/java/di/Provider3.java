package di;

/**
 * The provider type MLSimcardsInjector declares the activity's and application's providers by:
 * javax's Provider under that name.
 */
public interface Provider3<T> extends TypedProvider<T> {
}
