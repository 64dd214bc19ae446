/*
 * Field marker readable at runtime, with an optional name that is empty when not given.
 */
package com.meltadex.automate.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface MapField {

	String name() default "";
}
