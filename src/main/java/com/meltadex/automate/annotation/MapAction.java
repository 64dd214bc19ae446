/*
 * Field annotation that is readable at runtime and carries a required target class plus an
 * optional name, empty by default.
 */
package com.meltadex.automate.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface MapAction {

	Class<?> clazz();

	String name() default "";
}
