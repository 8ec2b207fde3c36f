// Stand-in for the "Shuzi" digital-ID SDK (cn.wh.auth.OnCallBack): receives the outcome of an ID check.
package cn.wh.auth;

import cn.wh.auth.bean.Result;

public interface OnCallBack {
    void onResult(Result result);
}
