/*
 * Final subclass of PersonalInformationModle that keeps a Context; getInstance_ creates a new
 * object on each call, and rebind replaces the Context and reruns init_, which is empty.
 */
package com.lanvarex.bean;

import android.content.Context;

public final class PersonalInformationModle_
    extends PersonalInformationModle{
    private Context context_;


    private PersonalInformationModle_(Context context) {
        context_ = context;
        init_();
    }

    public static PersonalInformationModle_ getInstance_(Context context) {
        return new PersonalInformationModle_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
