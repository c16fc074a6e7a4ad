/*
 * Declares a source that resolves a config value from a key path and the requesting method.
 */
package com.github.zendenor.gestalt;

import java.lang.reflect.Method;
import java.util.List;

public interface ConfigSource {
    Object lookup(List<String> key, Method method);
}
