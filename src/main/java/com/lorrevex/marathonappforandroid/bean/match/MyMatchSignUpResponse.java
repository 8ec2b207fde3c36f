/*
 * Response wrapper that holds the list of sign-up records under data; it is not Serializable
 * itself, although its elements are.
 */
package com.lorrevex.marathonappforandroid.bean.match;

import java.util.List;

public class MyMatchSignUpResponse {

    private List<MyMatchSignUpBean> data;

    public List<MyMatchSignUpBean> getData() {
        return data;
    }

    public void setData(List<MyMatchSignUpBean> data) {
        this.data = data;
    }


}
