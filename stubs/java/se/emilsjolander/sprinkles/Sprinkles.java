// Stand-in for Sprinkles (se.emilsjolander.sprinkles, not served): its set-up, keeping the context whose database the queries read.
package se.emilsjolander.sprinkles;

import android.content.Context;

public final class Sprinkles {

    /** The context that set up the library; the queries' database lives in it. */
    static Context context;

    private Sprinkles() {
    }

    public static Sprinkles init(Context context) {
        Sprinkles.context = context;
        return new Sprinkles();
    }
}
