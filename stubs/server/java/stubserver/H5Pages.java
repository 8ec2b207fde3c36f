// Stand-in for the backend's H5 pages (html/*.html): the page files of stubs/server/data/html, filled from the stored state.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** A page's "<!--APPLICATIONS-->" becomes one item a stored application, carrying its id and its order's id. */
final class H5Pages {

    private H5Pages() {
    }

    /** The page at path ("html/match.html"), or null when there is none. */
    static byte[] render(Store s, String path) throws IOException {
        try (InputStream in = H5Pages.class.getResourceAsStream("/" + path)) {
            if (in == null || path.contains("..")) {
                return null;
            }
            StringBuilder items = new StringBuilder();
            for (JsonElement element : s.list("applications")) {
                JsonObject application = element.getAsJsonObject();
                items.append("<li data-application=\"").append(Store.text(application, "id"))
                        .append("\" data-order=\"").append(Store.text(application, "orderID")).append("\"></li>");
            }
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return page.replace("<!--APPLICATIONS-->", items).getBytes(StandardCharsets.UTF_8);
        }
    }
}
