// Stand-in for the Fenqile pay SDK's request (com.ixlelor.core).
package com.ixlelor.core;

import org.json.JSONObject;

public class PayRequest {
    public String redirectUrl;
    public JSONObject attach;

    public PayRequest setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
    }

    public PayRequest setAttach(JSONObject attach) {
        this.attach = attach;
        return this;
    }
}
