// Stand-in for the watch OAuth SDK (openauth.BindParams): the outcome of an authorisation in the watch app.
package openauth;

public class BindParams {
    private final boolean canceled;
    private final String code;
    private final String redirectUri;
    private final int state;

    public BindParams(boolean canceled, String code, String redirectUri, int state) {
        this.canceled = canceled;
        this.code = code;
        this.redirectUri = redirectUri;
        this.state = state;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public String getCode() {
        return code;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public int getState() {
        return state;
    }
}
