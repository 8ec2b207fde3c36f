/*
 * The token kinds a streaming JSON reader can report, from array and object bounds through names
 * and scalar values to END_DOCUMENT.
 */
package com.ixlelor.gson.stream;

public enum JsonToken {

    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
