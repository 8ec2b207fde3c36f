/*
 * Creates a CertificateListAdapter via getInstance_, storing the given context and copying it into
 * the inherited context field; rebind swaps in another context the same way.
 */
package com.lanvarex.adapter;

import android.content.Context;

public final class CertificateListAdapter_
    extends CertificateListAdapter
{

    private Context context_;

    private CertificateListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static CertificateListAdapter_ getInstance_(Context context) {
        return new CertificateListAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
