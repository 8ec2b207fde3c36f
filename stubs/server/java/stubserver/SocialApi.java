// Stand-in for the app's backend server: follows, moments, comments, likes and private messages.
package stubserver;

final class SocialApi {

    private SocialApi() {
    }

    static void register(StubServer server) {
    }
}
