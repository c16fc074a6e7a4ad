package com.github.zendenor.gestalt.transformers;

/**
 * Root.getThingValue --&gt; (getter) getThingValue -&gt; (transformed) thing_value
 */
public interface PropertyNameTransformer {
    /**
     * The input is the getter name, so dropping the get prefix falls to the implementation.
     */
    String fromPropertyName(String input);
}
