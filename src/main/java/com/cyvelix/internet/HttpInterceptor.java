/*
 * Request interceptor that rebuilds each outgoing request with a User-Agent header taken from
 * Utils.getAgent for the stored context, then sends the rebuilt request on through the chain.
 */
package com.cyvelix.internet;

import android.content.Context;

import com.cyvelix.utils.Utils;

import java.io.IOException;

import org.support.d.ad;
import org.support.d.al;
import org.support.d.aq;

public class HttpInterceptor implements ad {
    private Context context;

    public HttpInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public aq intercept(ad.a_2 chain) throws IOException {
        al request = chain.a();
        al authorised = request.e()
                .b("User-Agent", Utils.getAgent(context))
                .a();
        return chain.a(authorised);
    }
}
