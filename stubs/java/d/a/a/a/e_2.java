// Stand-in for an obfuscated ORM (d.a.a, Sprinkles-like): the Table annotation, naming its table (a).
package d.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e_2 {
    String a();
}
