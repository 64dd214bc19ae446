/*
 * Type-level annotation readable at runtime; its type attribute is MapType.RETENTION when it is
 * left out.
 */
package com.meltadex.automate.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface MapSerializable {

	MapType type() default MapType.RETENTION;

}
