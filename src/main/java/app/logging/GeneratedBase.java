/*
 * Base for self-typed message classes: each subclass answers dynamicMethod calls and can put one
 * default instance for its class into a shared map.
 */
package app.logging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The least of a lite message runtime that GeneratedMessage calls. */
public abstract class GeneratedBase<M extends GeneratedBase<M, B>, B> {
    static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    /**
     * The map holds one entry per class, so registering a class again replaces the earlier
     * instance; ConcurrentHashMap rejects null keys and values.
     */
    public static <M> void registerDefaultInstance(Class<M> type, M instance) {
        defaultInstances.put(type, instance);
    }
}
