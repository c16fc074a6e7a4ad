package com.github.zendenor.gestalt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Avoid caching the results from a {@link ConfigSource}.  If this property is expected
 * to change without the Configuration object being recreated, mark it NoCache
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NoCache {
}
