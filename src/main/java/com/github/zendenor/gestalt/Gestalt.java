/*
 * Turns a configuration interface into a dynamic proxy whose getters read values from a
 * ConfigSource, and writes a key=default listing for the same interface. Each getter name passes
 * through the PropertyNameTransformer to form a one-element key. The handler in build calls
 * resolve, which asks the source, falls back to the Default annotation and converts strings to the
 * getter's return type. Resolved values are cached per proxy unless NoCache is set.
 */
package com.github.zendenor.gestalt;

import com.github.zendenor.gestalt.transformers.PropertyNameTransformer;

import java.lang.annotation.Annotation;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Gestalt {
    private final ConfigSource source;
    private final PropertyNameTransformer transformer;

    public Gestalt(ConfigSource source, PropertyNameTransformer transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    public <T> T build(Class<T> type) {
        // Each built proxy gets its own cache, so proxies from separate build calls never share
        // values.
        Map<Method, Object> cache = new ConcurrentHashMap<>();
        boolean noCache = type.isAnnotationPresent(NoCache.class);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Object value = cache.get(method);
            // Null results are never cached, so a missing optional value is looked up again on
            // every call.
            if (value == null) {
                value = resolve(method);
                if (value != null && !noCache && !method.isAnnotationPresent(NoCache.class)) {
                    cache.put(method, value);
                }
            }
            return value;
        }));
    }

    /**
     * key=default per property, under its comment; commented out when optional.
     */
    public String document(Class<?> type) {
        StringBuilder doc = new StringBuilder();
        for (Method method : type.getMethods()) {
            Comment comment = method.getAnnotation(Comment.class);
            if (comment != null) {
                doc.append("# ").append(comment.value()).append('\n');
            }
            Object value = defaultValue(method);
            // Only the first transformed key element is printed, and the raw default is written
            // unconverted, for example @Default.Integer(80) gives port=80.
            doc.append(method.isAnnotationPresent(Optional.class) ? "#" : "").append(key(method).get(0))
                    .append('=').append(value == null ? "" : value).append('\n');
        }
        return doc.toString();
    }

    private List<String> key(Method method) {
        return List.of(transformer.fromPropertyName(method.getName()));
    }

    private Object resolve(Method method) throws ReflectiveOperationException {
        List<String> key = key(method);
        Object value = source.lookup(key, method);
        if (value == null) {
            value = defaultValue(method);
        }
        if (value == null && !method.isAnnotationPresent(Optional.class)) {
            throw new IllegalStateException("No value for " + key);
        }
        Class<?> type = method.getReturnType();
        if (!(value instanceof String) || type == String.class) {
            return value;
        }
        if (type.isEnum()) {
            return Enum.valueOf((Class) type, (String) value);
        }
        // Primitive return types are boxed first, so a long getter given "42" calls
        // Long.valueOf("42") and yields 42L.
        return MethodType.methodType(type).wrap().returnType().getMethod("valueOf", String.class).invoke(null, value);
    }

    private static Object defaultValue(Method method) {
        for (Annotation annotation : method.getAnnotations()) {
            Class<? extends Annotation> type = annotation.annotationType();
            // Any annotation nested inside Default counts and the first one found wins; EmptyList
            // is read as an empty list rather than through value().
            if (type.getDeclaringClass() == Default.class) {
                try {
                    return type == Default.EmptyList.class ? List.of() : type.getMethod("value").invoke(annotation);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }
}
