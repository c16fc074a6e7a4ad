package com.github.zendenor.gestalt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used as qualified names such as Default.Integer; each nested name hides its java.lang
 * counterpart inside this interface.
 */
public interface Default {

    /**
     * Provide an explicit default value for a String property
     */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface String {
        /**
         * Fully qualified because the nested String annotation hides java.lang.String here.
         */
        java.lang.String value();
    }

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Integer {
        int value();
    }

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Boolean {
        boolean value();
    }

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Double {
        double value();
    }

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Long {
        long value();
    }

    /**
     * Provide an explicit String value to represent an Enum
     */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Enum {
        /**
         * Also fully qualified, since String here means the nested annotation.
         */
        java.lang.String value();
    }

    /**
     * Provide an empty list as the default value for a collection property.
     */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface EmptyList {}
}
