/*
 * A single-method contract that turns a RequestContext into a ProcessResult.
 */
package com.qiyukf;

public interface RequestProcessor {
    ProcessResult process(RequestContext requestContext);
}
