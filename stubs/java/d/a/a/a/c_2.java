// Stand-in for an obfuscated ORM (d.a.a, Sprinkles-like): the DynamicColumn annotation, naming its dynamiccolumn (a).
package d.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c_2 {
    String a();
}
