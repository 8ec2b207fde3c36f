/*
 * Handles responses for service 14, command "5" and returns null instead of a payload.
 */
package com.qiyukf;

@ResponseCommand(service = 14, command = "5")
public class NullResponseHandler extends BaseRequest {

    @Override
    public PayloadReader handle(PayloadReader payload) throws Exception {
        return null;
    }


}
