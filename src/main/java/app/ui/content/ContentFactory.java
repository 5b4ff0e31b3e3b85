/*
 * Returns a new ContentModel on each get(), and the shared factory in InstanceHolder is created
 * when that holder class is first used.
 */
package app.ui.content;

import inject.Provider2;

public final class ContentFactory implements Provider2 {
    @Override // inject.Provider2
    public final Object get() {
        return new ContentModel();
    }

    public static final class InstanceHolder {
        public static final ContentFactory INSTANCE = new ContentFactory();
    }
}
