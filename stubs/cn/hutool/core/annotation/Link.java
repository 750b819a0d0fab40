// Stands in for hutool-core 5.8's cn.hutool.core.annotation.Link: links an attribute to one of another annotation.
package cn.hutool.core.annotation;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
public @interface Link {
    Class<? extends Annotation> annotation() default Annotation.class;

    String attribute() default "";

    RelationType type() default RelationType.MIRROR_FOR;
}
