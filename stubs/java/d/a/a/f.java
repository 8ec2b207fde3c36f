// Stand-in for an obfuscated ORM (d.a.a, Sprinkles-like): the base of a stored model (its table named by @e_2, its columns by @b_2).
package d.a.a;

public abstract class f {
}
