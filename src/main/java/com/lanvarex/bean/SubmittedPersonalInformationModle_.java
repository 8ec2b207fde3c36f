/*
 * Final subclass of SubmittedPersonalInformationModle that holds a Context; getInstance_ makes a
 * new object on every call, and rebind swaps in a new Context and reruns the empty init_ hook.
 */
package com.lanvarex.bean;

import android.content.Context;

public final class SubmittedPersonalInformationModle_
    extends SubmittedPersonalInformationModle{
    private Context context_;


    private SubmittedPersonalInformationModle_(Context context) {
        context_ = context;
        init_();
    }

    public static SubmittedPersonalInformationModle_ getInstance_(Context context) {
        return new SubmittedPersonalInformationModle_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
