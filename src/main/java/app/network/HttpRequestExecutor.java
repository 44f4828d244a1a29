/*
 * Runs a Command as a blocking HTTP call and hands the result to a ResponseDelivery. handle calls
 * dispatch, which picks a helper from the command's method type, and each helper builds a URL and
 * calls executeRequest. executeRequest opens a traced, time-limited connection, applies the shared
 * HeaderManager headers and then the command's own, writes any body, and fills an ApiError with
 * status code and body text. HTTPS requests need initSslContext to have run first; otherwise they
 * end with status 401.
 */
package app.network;

import android.util.Log;

import app.dispatch.Command;
import app.log.Logger;
import app.intercept.ApiError;
import app.response.ResponseDelivery;
import app.trace.Tracer;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class HttpRequestExecutor extends BaseNetworkHandler {
    private final Charset charset;
    private ResponseDelivery delivery;
    private Tracer tracer;
    /**
     * When true, buildUrl appends a d parameter holding the current epoch milliseconds, so
     * repeated calls give distinct URLs.
     */
    private boolean appendTimestamp;

    public HttpRequestExecutor(ResponseDelivery delivery, Tracer tracer) {
        this(delivery, tracer, false);
    }

    /**
     * Used for both connect and read timeouts; 30000 ms is 30 seconds, and subclasses may override
     * it.
     */
    protected int getTimeoutMillis() {
        return 30000;
    }

    public HttpRequestExecutor(ResponseDelivery delivery, Tracer tracer, boolean appendTimestamp) {
        this.delivery = delivery;
        this.tracer = tracer;
        this.charset = Charset.forName("UTF-8");
        this.appendTimestamp = appendTimestamp;
    }

    private String buildUrl(Command command) {
        StringBuilder sb = new StringBuilder(command.getFullUrl());

        if (this.appendTimestamp) {

            // Example: /items?x=1 becomes /items?x=1&d=<millis>, while /items becomes
            // /items?d=<millis>.
            if (sb.toString().contains("?"))
                sb.append("&");
            else
                sb.append("?");

            sb.append("d=");
            sb.append(System.currentTimeMillis());
        }

        return sb.toString();
    }

    private String readStream(InputStream in) {
        // No charset is given here, so the platform default decodes the body.
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        StringBuilder sb = new StringBuilder();
        try {
            for (String line; (line = br.readLine()) != null; ) {
                // readLine strips line endings, so each line gets a newline back; CRLF comes back
                // as LF and a body without a final newline gains one.
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            // On a read error the text read so far is still returned.
            e.printStackTrace();
        } finally {
            try {
                in.close();
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }


    private HttpURLConnection openConnection(URL url, int methodType) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument((url.openConnection()));
        connection.setConnectTimeout(getTimeoutMillis());
        connection.setReadTimeout(getTimeoutMillis());
        connection.setDoInput(true);

        // applySslSettings throws IllegalStateException when no socket factory is set;
        // executeRequest reports that as 401.
        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection sslConnection = (HttpsURLConnection) connection;
            applySslSettings(sslConnection);
        }

        // Type 0 and any unknown value set no method, leaving the connection's default GET.
        if (methodType == 1) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
        } else if (methodType == 2) {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
        } else if (methodType == 4) {
            connection.setRequestMethod("PATCH");
            connection.setDoOutput(true);
        } else if (methodType == 3) {
            connection.setRequestMethod("DELETE");
        }

        return connection;
    }

    @Override
    public boolean handle(Command item) {
        // Always returns true, even on failure; errors reach delivery inside the ApiError.
        ApiError response = this.dispatch(item);
        delivery.deliver(item, response);
        return true;
    }

    // method types: 0 = GET, 1 = POST, 2 = PUT, 3 = DELETE, 4 = PATCH
    protected ApiError dispatch(Command item) {
        Logger.debug(logTag, "executingCommand " + item.getClass().getSimpleName());
        ApiError response;
        // Any method type other than 0 to 4 yields a fresh ApiError with no network call.
        if (item.getMethodType() == 0) {
            response = this.getRequest(item);
        } else if (item.getMethodType() == 1) {
            response = this.postRequest(item);
        } else if (item.getMethodType() == 2) {
            response = this.putRequest(item);
        } else if (item.getMethodType() == 4) {
            response = this.patchRequest(item);
        } else if (item.getMethodType() == 3) {
            response = this.deleteRequest(item);
        } else {
            response = new ApiError();
        }
        return response;
    }

    public ApiError deleteRequest(Command item) {
        return executeRequest(buildUrl(item), "", item.getCustomHeaders(), item.getMethodType());
    }

    public ApiError patchRequest(Command item) {
        return executeRequest(buildUrl(item), item.getBodyString(), item.getCustomHeaders(), item.getMethodType());
    }

    protected ApiError getRequest(Command item) {
        // GET joins base URL, path and query string itself, so getFullUrl and appendTimestamp play
        // no part.
        return executeRequest(item.getBaseUrl() + item.getUrl() + item.getQueryString(), "", item.getCustomHeaders(), item.getMethodType());
    }

    public ApiError putRequest(Command item) {
        return executeRequest(buildUrl(item), item.getBodyString(), item.getCustomHeaders(), item.getMethodType());
    }

    public ApiError postRequest(Command item) {
        return executeRequest(buildUrl(item), item.getBodyString(), item.getCustomHeaders(), item.getMethodType());
    }


    private static final String logTag = "c";
    /**
     * Static, so every instance shares one SSL setup; applySslSettings reads both for each HTTPS
     * connection.
     */
    static HostnameVerifier hostnameVerifier;
    static SSLSocketFactory sslSocketFactory;

    public static void initSslContext(TrustManager[] trustManager) {
        Log.d(logTag, "Initialising SSL Context");
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers and a null random source fall back to the installed providers'
            // defaults.
            sslContext.init(null, trustManager, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception err) {
            // On failure sslSocketFactory keeps its earlier value, so if never set, HTTPS requests
            // then fail in applySslSettings.
            Log.e(logTag, "Could not load SSL certificates", err);
        }
    }

    void applySslSettings(HttpsURLConnection c) {

        if (sslSocketFactory == null)
            throw new IllegalStateException("SslSocketFactory has not been initialized.");

        // Without a custom verifier the connection keeps its default hostname check.
        if (hostnameVerifier != null)
            c.setHostnameVerifier(hostnameVerifier);

        c.setSSLSocketFactory(sslSocketFactory);
    }

    public ApiError executeRequest(String urlStr, String payload, Map<String, String> customHeaders, int methodType) {
        ApiError apiError = new ApiError();
        HttpURLConnection connection = null;
        InputStream inputStream = null;

        try {
            URL url = new URL(urlStr);

            Logger.debug(logTag, urlStr + " - Started ");
            tracer.record("network-request", urlStr);
            connection = openConnection(url, methodType);
            // POST or PATCH with a body
            if ((methodType == 1 || methodType == 4) && !payload.isEmpty()) {
                // Fixed-length mode sends a Content-Length, e.g. 2 for the payload {}; PUT and
                // empty payloads use the connection's default handling.
                connection.setFixedLengthStreamingMode(payload.getBytes().length);
            }

            // Shared headers go first so a same-named custom header from the command replaces
            // them.
            HeaderManager.getInstance().applyHeaders(connection);

            if (customHeaders != null) {
                Set<String> keys = customHeaders.keySet();
                for (String header : keys)
                    connection.setRequestProperty(header, customHeaders.get(header));
            }

            // POST, PUT or PATCH send the payload
            if (methodType == 1 || methodType == 2 || methodType == 4) {
                // Runs for POST, PUT and PATCH even with an empty payload, writing zero bytes
                // then.
                DataOutputStream os = new DataOutputStream(connection.getOutputStream());
                os.write(payload.getBytes(charset));
                os.flush();
                os.close();
            }

            try {
                // The code is read first so apiError holds the status even when getInputStream
                // throws for an error reply.
                apiError.setStatusCode(connection.getResponseCode());
                inputStream = connection.getInputStream();
            } catch (Exception ex) {
                Logger.warning(logTag, urlStr + " code:" + apiError.getStatusCode() + " - with error");
                // Only 4xx replies keep their error body; for other codes no body is read and only
                // the status is kept.
                if (apiError.getStatusCode() >= 400 && apiError.getStatusCode() <= 499) {
                    inputStream = connection.getErrorStream();
                } else {
                    try {
                        Logger.warning(logTag, urlStr + " code:" + apiError.getStatusCode() + " - with error");
                        Logger.debug(logTag, connection.getResponseMessage());
                    } catch (IOException ioex) {
                        Logger.error(logTag, ex);
                    }
                }

            }

            // Response headers are copied for both successful and error replies.
            HeaderManager.getInstance().readResponseHeaders(connection);

            // Example: a 404 with an error body yields 404 and that body; a 500 yields 500 and no
            // body set.
            if (inputStream != null)
                apiError.setResponseBody(readStream(inputStream));

        } catch (IOException ex) {
            // Any IOException maps to 522, including a malformed URL or a timeout. This path
            // disconnects an opened connection; the 401 path returns without disconnect.
            apiError.setStatusCode(522);
            apiError.setMessage("No network connection. Check your connection");
            Logger.error(logTag, ex);
            if (connection != null)
                connection.disconnect();
            return apiError;
        } catch (IllegalStateException ex) {
            // Reached when applySslSettings finds no socket factory; the message is that
            // exception's text.
            apiError.setStatusCode(401);
            apiError.setMessage(ex.getMessage());
            Logger.error(logTag, ex);
            return apiError;
        }

        Logger.debug(logTag, urlStr + " - Done");
        // connection is set here, since openConnection either returned or threw into a catch that
        // returns.
        connection.disconnect();
        return apiError;
    }
}
