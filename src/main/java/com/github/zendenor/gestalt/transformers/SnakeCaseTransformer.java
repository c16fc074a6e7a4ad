/*
 * Derives a snake_case key from a getter name by dropping a leading get, putting an underscore
 * where a lowercase letter or digit meets an uppercase letter, and lowercasing the result.
 */
package com.github.zendenor.gestalt.transformers;

/**
 * getThingValue -&gt; thing_value
 */
public class SnakeCaseTransformer implements PropertyNameTransformer {
    @Override
    public String fromPropertyName(String input) {
        return input.replaceFirst("^get", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }
}
