/*
 * Field annotation readable at runtime, like MapAction, with a required class and an optional name
 * defaulting to empty.
 */
package com.meltadex.automate.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface MapActionList {

	Class<?> clazz();

	String name() default "";

}
