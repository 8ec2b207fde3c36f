/*
 * Unchecked exception carrying a business error code, a message, a request label and an optional
 * HTTP-level response code. Construction has a side effect: code FORCE_LOGOUT invokes the
 * configured force-logout handler. With isShowError false, the stored code becomes 1999 and the
 * message becomes empty. getMessage and toString read the class's own message field.
 */
package com.ixlelor.net;

public class NetworkException extends RuntimeException {

    /**
     * 强制登出错误码
     */
    public static final int FORCE_LOGOUT = 10200008;

    /**
     * 是否显示错误信息
     */
    public boolean isShowError;

    /**
     * 错误码
     */
    public int errorCode;

    /**
     * 真正发生错误的 responseCode
     */
    public int errorResponseCode;

    /**
     * 是否设置了 responseCode
     */
    public boolean isResponseCodeOk = true;

    public String message;

    public String getActionAndController() {
        return actionAndController;
    }

    public String actionAndController = "";

    public boolean isResponseCodeOk() {
        return isResponseCodeOk;
    }

    public int getErrorResponseCode() {
        return errorResponseCode;
    }

    /**
     * Returns this for chaining. Until it is called, errorResponseCode stays -1 and
     * isResponseCodeOk stays true.
     */
    public NetworkException setErrorResponseCode(int errorResponseCode) {
        this.isResponseCodeOk = false;
        this.errorResponseCode = errorResponseCode;
        return this;
    }

    public NetworkException(int errorCode) {
        this(errorCode, ErrorCodeMessage.getMessage(errorCode), true, "");
    }

    public NetworkException(int errorCode, String message) {
        this(errorCode, message, true, "");
    }

    public NetworkException(int errorCode, String message, String actionAndController) {
        this(errorCode, message, true, actionAndController);
    }

    /**
     * The force-logout handler receives the original code and message before isShowError masks
     * them. For example, (FORCE_LOGOUT, "x", false, null) notifies the handler with 10200008 and
     * "x", but the exception reports code 1999, message "" and actionAndController "".
     */
    public NetworkException(int errorCode, String message, boolean isShowError, String actionAndController) {

        this.isShowError = isShowError;
        this.errorResponseCode = -1;
        this.actionAndController = actionAndController == null ? "" : actionAndController;

        if (errorCode == FORCE_LOGOUT) {
            //强制登出
            if (NetworkConfig.getForceLogoutHandler() != null)
                NetworkConfig.getForceLogoutHandler().onForceLogout(errorCode, message);
        }

        if (!isShowError) {
            this.errorCode = 1999;
            this.message = "";
        } else {
            this.errorCode = errorCode;
            this.message = message;
        }
    }

    public boolean isShowError() {
        return isShowError;
    }

    @Override
    public String toString() {
        return "[" + getErrorCode() + "]" + getMessage();
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
