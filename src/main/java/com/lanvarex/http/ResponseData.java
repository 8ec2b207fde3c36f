/*
 * Callback contract that hands a raw response string to a listener, tagged with an integer
 * identifying the originating request.
 */
package com.lanvarex.http;

public interface ResponseData {
	public void getResponseData(int fromFunction,String responseStr);
}
