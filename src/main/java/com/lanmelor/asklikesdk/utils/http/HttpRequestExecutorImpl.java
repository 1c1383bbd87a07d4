/*
 * Implements the executor over HttpURLConnection, opening one connection per request and
 * disconnecting it once the response is read. Every public sending path funnels into
 * performExecute. performExecute prepares a connection with the user agent, fixed timeouts,
 * headers and automatic redirects turned off. It then dispatches on the request type, writes a
 * form body for POST, and reads the status, body and Location header into an HttpResponse. Cookies
 * live in a CookieManager held in a static field and installed as the default CookieHandler, so
 * every instance shares it.
 */
package com.lanmelor.asklikesdk.utils.http;

import android.annotation.SuppressLint;

import com.lanmelor.asklikesdk.utils.http.request.HttpGet;
import com.lanmelor.asklikesdk.utils.http.request.HttpPost;
import com.lanmelor.asklikesdk.utils.http.request.HttpRequest;
import com.lanmelor.asklikesdk.utils.http.request.HttpRequestHeader;
import com.lanmelor.asklikesdk.utils.http.request.NameValuePair;
import com.lanmelor.asklikesdk.utils.http.response.HttpResponse;
import com.lanmelor.asklikesdk.utils.logutils.log.TUDLogger;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class HttpRequestExecutorImpl implements HttpRequestExecutor {

    private static final String USER_AGENT_PARAM_NAME = "User-Agent";
    private static final String DEFAULT_USER_AGENT = "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.";
    /**
     * followRedirects issues at most this many GETs; if the seventh response still carries a
     * Location, that response is returned without following it.
     */
    private static final int MAX_REDIRECTS_COUNT = 7;
    private static final int BUFFER_SIZE = 4096;

    /**
     * These constants, not the values in executorParams, are what prepareUrlConnection applies to
     * every connection.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 10000;
    private final HttpExecutorProperties executorParams;
    /**
     * Static and installed through CookieHandler.setDefault, so HttpURLConnection reads and stores
     * cookies through it for all instances; the last constructor or setter call wins.
     */
    private static CookieManager cookieManager;
    private boolean shouldLogRequests   = true;
    private boolean shouldLogResponses  = false;

    /**
     * Does not touch the static cookie manager, so it stays whatever an earlier instance set, or
     * null if none did.
     */
    public HttpRequestExecutorImpl(HttpExecutorProperties executorParams) {
        this.executorParams = executorParams;
    }

    public HttpRequestExecutorImpl(HttpExecutorProperties executorParams, CookieManager cookieManager) {
        this.executorParams = executorParams;
        HttpRequestExecutorImpl.cookieManager = changeCookieManager(cookieManager);
    }

    public HttpRequestExecutorImpl(CookieManager cookieManager) {
        // Uses the default user agent and no common headers.
        this.executorParams = new HttpExecutorProperties(DEFAULT_USER_AGENT, READ_TIMEOUT, CONNECT_TIMEOUT);
        HttpRequestExecutorImpl.cookieManager = changeCookieManager(cookieManager);
    }

    /*******************************
     * getters and setters
     ******************************/

    public boolean isShouldLogRequests() {
        return shouldLogRequests;
    }

    public void setShouldLogRequests(boolean shouldLogRequests) {
        this.shouldLogRequests = shouldLogRequests;
    }

    public boolean isShouldLogResponses() {
        return shouldLogResponses;
    }

    public void setShouldLogResponses(boolean shouldLogResponses) {
        this.shouldLogResponses = shouldLogResponses;
    }

    public static String getDefaultUserAgent() {
        return DEFAULT_USER_AGENT;
    }

    private static CookieManager getEntryCookieManager() {
        return cookieManager;
    }

    /**
     * Sets the shared field and the JVM-wide default handler together, then returns the same
     * manager so constructors can assign it.
     */
    private static CookieManager changeCookieManager(CookieManager httpCookieManager) {
        cookieManager = httpCookieManager;
        CookieHandler.setDefault(cookieManager);
        return cookieManager;
    }

    /*******************************
     * utility methods
     ******************************/

    @Override
    public HttpResponse executeGet(String url) throws IOException {
        return executeGet(new URL(url));
    }

    @Override
    public HttpResponse executeGet(URL url) throws IOException {
        HttpGet httpGet = new HttpGet(url);
        return execute(httpGet);
    }

    @Override
    public HttpResponse executePost(String url, List<NameValuePair> data) throws IOException {
        return executePost(new URL(url), data);
    }

    @Override
    public HttpResponse executePost(URL url, List<NameValuePair> data) throws IOException {
        HttpPost httpPost = new HttpPost(url, data);
        return execute(httpPost);
    }

    @Override
    public HttpResponse followRedirects(URL url) throws IOException {
        // A condition that never stops, so only an empty Location or the hop limit ends the loop.
        return followRedirects(url, new FollowRedirectCondition() {
            @Override
            public boolean shouldStop(HttpResponse response) {
                return false;
            }
        });
    }

    @Override
    public HttpResponse followRedirects(String url) throws IOException {
        return followRedirects(new URL(url));
    }

    @Override
    public HttpResponse followRedirects(String url, FollowRedirectCondition followRedirectCondition) throws IOException {
        return followRedirects(new URL(url), followRedirectCondition);
    }

    @Override
    public HttpResponse followRedirects(URL url, FollowRedirectCondition followRedirectCondition) throws IOException {
        // Uses the Location value unchanged, so it must be an absolute URL; new URL throws
        // MalformedURLException for a relative one such as "/next".
        return followRedirects(url, followRedirectCondition, new NextLocationBuilder() {
            @Override
            public String build(HttpResponse response) {
                return response.getRedirectLocation();
            }
        });
    }

    @Override
    public HttpResponse followRedirects(String url, FollowRedirectCondition followRedirectCondition, NextLocationBuilder nextLocationBuilder) throws IOException {
        return followRedirects(new URL(url), followRedirectCondition, nextLocationBuilder);
    }

    @Override
    public HttpResponse followRedirects(URL url, FollowRedirectCondition followRedirectCondition, NextLocationBuilder nextLocationBuilder) throws IOException {
        HttpResponse httpResponse = null;
        URL nextUrl = url;
        // Trace: GET A returns 302 with Location B, and the condition says continue, so nextUrl
        // becomes B. GET B then returns 200 without Location, the loop breaks and B's response is
        // returned. The loop always runs at least once, so the result is never the initial null.
        for (int i = 0; i < MAX_REDIRECTS_COUNT; i++) {
            httpResponse = executeGet(nextUrl);
            TUDLogger.i("dtsey", "current redirect location: " + httpResponse.getRedirectLocation());
            // The condition is consulted only when a Location is present; a response without one
            // ends the loop first.
            if (isRedirectLocationEmpty(httpResponse) || followRedirectCondition.shouldStop(httpResponse)) {
                break;
            }
            nextUrl = new URL(nextLocationBuilder.build(httpResponse));
        }
        return httpResponse;
    }

    private boolean isRedirectLocationEmpty(HttpResponse httpResponse) {
        String redirectLocation = httpResponse.getRedirectLocation();
        return redirectLocation == null || redirectLocation.length() == 0;
    }


    @Override
    public HttpResponse execute(HttpGet httpGet) throws IOException {
        return performExecute(httpGet);
    }

    @Override
    public HttpResponse execute(HttpPost httpPost) throws IOException {
        return performExecute(httpPost);
    }

    private HttpResponse performExecute(HttpRequest httpRequest) throws IOException {
        // Prepared outside the try block: if opening the connection fails, there is nothing to
        // disconnect.
        HttpURLConnection httpURLConnection = prepareUrlConnection(httpRequest);
        try {
            // Disconnected after the body has been read fully into the response, or when the request fails.
            return sendRequest(httpURLConnection, httpRequest);
        } finally {
            httpURLConnection.disconnect();
        }
    }

    private HttpResponse sendRequest(HttpURLConnection connection, HttpRequest request) throws IOException {
        HttpResponse response;
        // Requests whose URL contains the given host string are not logged, even when request
        // logging is on.
        if (shouldLogRequests && isNotBackendRequest(request)) {
            TUDLogger.i("dtsey", String.format("Sending http request %s: %s", request.getMethodTypeName(), request));
        }
        // Chooses the overload by runtime type; an HttpRequest that is neither HttpGet nor
        // HttpPost raises IllegalStateException.
        if (request instanceof HttpGet) {
            response = sendRequest(connection, (HttpGet) request);
        } else if (request instanceof HttpPost) {
            response = sendRequest(connection, (HttpPost) request);
        } else {
            throw new IllegalStateException("No such method type for " + request);
        }
        return response;
    }

    private boolean isNotBackendRequest(HttpRequest request) {
        URL url = request.getUrl();
        String urlString = url.toString();
        return !urlString.contains("backend.example");
    }

    private HttpResponse sendRequest(HttpURLConnection connection, HttpGet httpGet) throws IOException {
        return sendHttpGet(connection);
    }

    private HttpResponse sendRequest(HttpURLConnection connection, HttpPost httpPost) throws IOException {
        return sendHttpPost(connection, httpPost);
    }

    private HttpResponse sendHttpGet(HttpURLConnection conn) throws IOException {
        return parseHttpResponse(conn);
    }

    private HttpResponse sendHttpPost(HttpURLConnection conn, HttpPost httpPost) throws IOException {
        // Must be set before getOutputStream. writeBytes keeps only the low byte of each char,
        // which is enough because the URLEncoder output is ASCII.
        conn.setDoOutput(true);
        DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
        try {
            wr.writeBytes(postRequestParamsToString(httpPost.getRequestData()));
            wr.flush();
        } finally {
            // Closes the body stream before parseHttpResponse asks for the status, which completes
            // the request.
            wr.close();
        }
        return parseHttpResponse(conn);
    }

    /**
     * setRequestProperty replaces any earlier value for the same key, so the later call wins.
     * Per-request headers therefore override common headers, and either can override the
     * User-Agent set first.
     */
    private HttpURLConnection addHeaders(HttpURLConnection conn, List<HttpRequestHeader> httpRequestHeaders) {
        if (httpRequestHeaders != null) {
            for (HttpRequestHeader header : httpRequestHeaders) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return conn;
    }

    private HttpResponse parseHttpResponse(HttpURLConnection conn) throws IOException {
        int responseCode = conn.getResponseCode();
        // For status 400 or above the body comes from the error stream, which can be null; in that
        // case the text becomes empty rather than throwing.
        InputStream responseStream = responseCode >= HttpURLConnection.HTTP_BAD_REQUEST ? conn.getErrorStream() : conn.getInputStream();
        String responseText = responseStream == null ? "" : parseResponseString(responseStream);
        // Location is captured for every status, not only 3xx; followRedirects relies on it being
        // null or empty when there is no redirect.
        String locationField = conn.getHeaderField("Location");
        HttpResponse httpResponse = new HttpResponse(responseCode, responseText, locationField);
        if (shouldLogResponses) {
            TUDLogger.i("dtsey", "Http response: " + httpResponse);
        }
        return httpResponse;
    }

    @SuppressLint("NewApi")
    private String parseResponseString(InputStream inputStream) throws IOException {
        return parseResponseString(inputStream, "UTF-8");
    }

    @SuppressLint("NewApi")
    private String parseResponseString(InputStream inputStream, String encoding) throws IOException {
        char[] buffer = new char[BUFFER_SIZE];
        StringBuilder sb = new StringBuilder();
        try (InputStreamReader reader = new InputStreamReader(inputStream, encoding);
        ) {
            // Reads in 4096-char chunks until read returns -1, so the whole body is held in
            // memory.
            for (int read; (read = reader.read(buffer, 0, buffer.length)) > 0; ) {
                sb.append(buffer, 0, read);
            }
        } catch (UnsupportedEncodingException e) {
            // An unknown encoding becomes an unchecked IllegalStateException; other IOExceptions
            // propagate unchanged.
            throw new IllegalStateException(e.getMessage());
        }
        return sb.toString();
    }

    private HttpURLConnection prepareUrlConnection(HttpRequest httpRequest) throws IOException {
        URL url = httpRequest.getUrl();
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod(httpRequest.getMethodTypeName());
        conn.setRequestProperty(USER_AGENT_PARAM_NAME, executorParams.getUserAgent());
        // Automatic redirects are off so each 3xx and its Location reach the caller;
        // followRedirects does the hopping itself.
        conn.setInstanceFollowRedirects(false);
        conn.setUseCaches(false);
        conn.setReadTimeout(READ_TIMEOUT);
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn = addHeaders(conn, executorParams.getCommonHeaders());
        conn = addHeaders(conn, httpRequest.getHttpRequestHeaders());
        return conn;
    }

    /**
     * Builds an application/x-www-form-urlencoded body; for example, [("a","1 2"),("b","x&y")]
     * gives "a=1+2&b=x%26y". An empty list gives "". Protected so subclasses can change the
     * encoding.
     */
    protected String postRequestParamsToString(List<NameValuePair> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (NameValuePair pair : params) {
            if (first) {
                first = false;
            } else {
                result.append("&");
            }

            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    @Override
    public void clearCookies() {
        // Does nothing when no manager or no store is set.
        if (cookieManager != null){
            CookieStore cookieStore = cookieManager.getCookieStore();;
            if (cookieStore != null) {
                cookieStore.removeAll();
            }
        }
    }

    @Override
    public List<HttpCookieWrapper> getCookies() {
        // Requires a cookie manager to have been set by a constructor or setCookieManager.
        List<HttpCookie> cookies = getEntryCookieManager().getCookieStore().getCookies();
        return HttpCookieWrapper.parseFromCookiesList(cookies);
    }

    @Override
    public void setCookies(List<HttpCookieWrapper> cookies) throws URISyntaxException {
        for (HttpCookieWrapper cookie : cookies) {
            // Each cookie is added under a URI built from its own domain.
            cookieManager.getCookieStore().add(new URI(cookie.getDomain()), cookie.getEntry());
        }
    }

    @Override
    public void setCookieManager(CookieManager cookieManager) {
        // Same effect as changeCookieManager: replaces the shared manager and the JVM default
        // handler.
        HttpRequestExecutorImpl.cookieManager = cookieManager;
        CookieHandler.setDefault(HttpRequestExecutorImpl.cookieManager);
    }

    @Override
    public CookieManager getCookieManager() {
        return cookieManager;
    }

    @Override
    public String loadPageSource(String pageUrl) throws IOException {
        // Returns the body for any status, including an error page body for 4xx or 5xx responses.
        HttpResponse response = executeGet(pageUrl);
        return response.getResponseText();
    }
}
