/*
 * Returns a new ProvidedObject on each get(), and InstanceHolder holds one shared factory created
 * when the holder is first used.
 */
package app.provider;

import inject.Provider2;

public final class ObjectFactory implements Provider2 {

    public static final class InstanceHolder {
        public static final ObjectFactory INSTANCE = new ObjectFactory();
    }

    @Override
    public final Object get() {
        return new ProvidedObject();
    }
}
