/*
 * Header multimap that adds a flattened name-to-value map and the content type.
 */
package net.rentarex;

import java.util.Map;

/**
 * Http Headers
 */
public interface HttpHeaders extends MultiMap<String, String> {

    Map<String, String> getHeaderMap();

    String getContentType();

}
