// Stand-in for Sprinkles (se.emilsjolander.sprinkles, not served): the DynamicColumn annotation, naming the query result column it reads.
package se.emilsjolander.sprinkles.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DynamicColumn {
    String value();
}
