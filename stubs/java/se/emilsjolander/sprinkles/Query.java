// Stand-in for Sprinkles (se.emilsjolander.sprinkles, not served): the queries' entry, one(type, sql, args).get() runs a one-row query on the app's database.
package se.emilsjolander.sprinkles;

public final class Query {

    private Query() {
    }

    public static <T extends Model> OneQuery<T> one(Class<T> type, String sql, Object... args) {
        String[] text = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            text[i] = String.valueOf(args[i]);
        }
        return new OneQuery<>(type, sql, text);
    }
}
