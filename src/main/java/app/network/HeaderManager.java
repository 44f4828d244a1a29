/*
 * Keeps one shared set of request headers, set on connections passed to applyHeaders, and can copy
 * chosen response header values back into that same set. addHeader stores values by name, and
 * readResponseHeaders refreshes values only for names listed in headerNames while copying is
 * enabled. Each method that touches the map locks on the map itself, so threads that add, apply
 * and copy headers see the whole set at once.
 */
package app.network;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeaderManager {

    private static HeaderManager instance = new HeaderManager();
    private final Map<String, String> headerValues = new HashMap<>();
    private List<String> headerNames = new ArrayList<>();
    private boolean readingResponseHeaders = true;


    public static HeaderManager getInstance() {
        return instance;
    }

    public void readResponseHeaders(HttpURLConnection connection) {
        Map<String, List<String>> serverHeaders = connection.getHeaderFields();

        // Skips all work when the server gave no header map or copying is switched off.
        if (serverHeaders != null && readingResponseHeaders) {
            synchronized (headerValues) {
                for (String headerName : this.headerNames) {
                    if (serverHeaders.containsKey(headerName)) {
                        // When a header repeats, getHeaderField returns only its last value, so
                        // one value is kept per name.
                        String value = connection.getHeaderField(headerName);
                        headerValues.put(headerName, value);
                    }
                }
            }
        }
    }

    /**
     * Turns the copying of response headers on or off; turning it off removes the copied values.
     */
    public void setReadingResponseHeaders(boolean enabled) {
        synchronized (headerValues) {
            readingResponseHeaders = enabled;
            // Only names in headerNames are removed; headers stored through addHeader under other
            // names stay.
            if (!enabled) {
                for (String headerName : headerNames) {
                    headerValues.remove(headerName);
                }
            }
        }
    }

    //allows to manually add a custom header.
    public void addHeader(String header, String headerValue) {
        synchronized (headerValues) {
            // A later call with the same name replaces the earlier value.
            headerValues.put(header, headerValue);
        }
    }

    public void applyHeaders(HttpURLConnection connection) {
        synchronized (headerValues) {
            for (String name : headerValues.keySet()) {
                // setRequestProperty replaces a property of the same name, so later settings on
                // the connection override these.
                connection.setRequestProperty(name, headerValues.get(name));
            }
        }
    }

}
