// Stand-in for Sprinkles (se.emilsjolander.sprinkles, not served): the base of a stored model (its table named by @Table, its columns by @Column).
package se.emilsjolander.sprinkles;

public abstract class Model {
}
