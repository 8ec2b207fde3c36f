// Stand-in for an obfuscated activity-lifecycle helper library (d.a.a.p): registers the given callbacks with the application.
package d.a.a;

import android.app.Application;

import se.emilsjolander.sprinkles.Sprinkles;

public class p {

    private final Application application;

    private p(Application application) {
        this.application = application;
    }

    /** The app's only set-up call into this obfuscated package: it also sets up the ORM (Sprinkles), whose database lives in the application. */
    public static p a(Application application) {
        Sprinkles.init(application);
        return new p(application);
    }

    public p a(Application.ActivityLifecycleCallbacks callbacks) {
        application.registerActivityLifecycleCallbacks(callbacks);
        return this;
    }
}
