// Stand-in for a components registry: each type's factory gives its component.
package components;

import java.util.HashMap;

public final class Container {
    public final HashMap<Class<?>, Factory> factories = new HashMap<>();

    public final Object get(Class<?> type) {
        return this.factories.get(type).resolve(this);
    }
}
