package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stands for the app's own backend (a replacement server, not part of the app): answers every call
 * BackendClient makes, on 127.0.0.1. A call is a POST to {@code <base URL>asklike<N>/<method name>}
 * with the form field "request" holding a JSON object; the answer is a JSON object with the int
 * "result" (the result constant's ordinal) and the payload under "data". Method names are routed
 * exactly as BackendClient writes them. Errors the result codes cannot express come back as HTTP
 * 400/401/403/404/409 with a plain text message.
 * Start: {@code java backend.BackendServer [port] [site base URL]}, then run the app with
 * {@code -Dasklike.backend.domain=<printed base URL>}.
 */
public class BackendServer {
    private final HttpServer server;
    private final BackendState state;
    private final Map<String, Function<JSONObject, JSONObject>> routes = new HashMap<>();

    public BackendServer(int port, String siteBaseUrl) throws IOException {
        state = new BackendState(new Catalog(siteBaseUrl), Integer.getInteger("asklike.backend.minAppVersion", 200));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        // Keyed by the names BackendClient passes to BackendMethodName; the comments name its methods.
        routes.put("bG9naW4vc3RhdHVzL2dlbmVyYXRl", state::generateLoginCode); // requestString
        routes.put("bG9naW4vY29uZmlybQ==", state::confirmLogin); // login
        routes.put("Y29tbW9uL2NoZWNrL2JhY2tlbmQvdmVyc2lvbg==", state::checkAppVersion); // requestAppVersion
        routes.put("Y29tbW9uL2NsaWVudC9hcHAvcHJvcGVydGllcw==", state::appProperties); // requestByNames
        routes.put("Y29tbW9uL25ld3MvcmVmcmVzaC8=", state::newsCountersCall); // requestStatusCheck
        routes.put("Y29tbW9uL3RpcC9nZXQ=", state::dailyTip); // requestUserLanguage
        routes.put("Y29tbW9uL2xvZy9hZGQ=", state::addLog); // sendUserLog
        routes.put("Y29tbW9uL3BvaW50cy9nZXQ=", state::pointsCall); // requestPoints
        routes.put("Y29tbW9uL3VzZXIvYWNjZXNzL2dldA==", state::accessCall); // requestAuthCheck
        routes.put("Y29tbW9uL2JvbnVzL2NoZWNr", state::bonusCheck); // requestCommonBonus
        routes.put("Y29tbW9uL2JvbnVzL2dldA==", state::bonusClaim); // requestBonus
        routes.put("Y29tbW9uL3Byb21vL3VzZQ==", state::usePromoCode); // usePromoCode
        routes.put("cHVyY2hhc2UvcHJvZHVjdHMvZ2V0", state::products); // requestLoginStatus
        routes.put("cHVyY2hhc2UvY29uZmlybQ==", state::confirmPurchase); // buyPurchase
        routes.put("L2Fkcy9nZXQ=", state::loadAds); // loadAds
        routes.put("YWJzL3Jldmlldy9jb25maXJt", state::reviewAd); // requestAdsReview
        routes.put("bGlrZXMvb3JkZXJzL2NyZWF0ZQ==", state::createOrder); // requestLikeInfo
        routes.put("bGlrZXMvb3JkZXJzL2dldA==", state::listOrders); // requestLikes
        routes.put("bGlrZXMvb3JkZXJzL2NhbmNlbA==", state::cancelOrder); // requestLikeCancel
        routes.put("bGlrZXMvb3JkZXJzL2NvbXBsZXRlL2RlbGV0ZQ==", state::deleteCompleteOrder); // requestLikesAlt
        routes.put("bGlrZXMvb3JkZXJzL2NvbXBsZXRlL2xpc3QvZGVsZXRl", state::deleteCompleteOrders); // requestLikesById
        routes.put("bGlrZXMvb3JkZXJzL2NvbXBsYWlu", state::complain); // sendComplaint
        routes.put("ZWFybmluZ3MvbGlrZXMvYXV0by90YXNrcy9nZXQ=", state::takeTask); // requestTaskSlots
        routes.put("ZWFybmluZ3MvbGlrZXMvYXV0by90YXNrcy9jb25maXJt", state::confirmTask); // requestTaskConfirm, requestWithParams
        routes.put("dG9wL3ByaWNlcy9nZXQ=", state::topPrices); // requestTopPrices
        routes.put("dG9wL2NoZWNrL3N0YXRl", state::topState); // getTopPrices
        routes.put("dG9wL2dldC91c2Vycw==", state::topUsers); // requestTopUsers
        routes.put("dG9wL2J1eQ==", state::buyPlaceInTop); // buyPlaceInTop
        routes.put("Zm9sbG93L2NvbmZpcm0=", state::followTopUser); // followTask
        routes.put("dG9wL2F1dG8vdGFzay90YWtl", state::takeFollowTasks); // requestFollowTasks
        routes.put("dG9wL2F1dG8vdGFzay9jb25maXJt", state::confirmFollowTask); // requestTopAutoConfirm
        routes.put("L3RvcC9zdG9wL2ZvbGxvdw==", state::stopFollow); // stopFollow
        routes.put("dG9wL2dldC9mb2xsb3cvbGlzdA==", state::followingPage); // requestTop
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the system property asklike.backend.domain. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Moves the server's clock on, as if the seconds had passed (bonus, task and top timing). */
    public void passTime(long seconds) {
        synchronized (state) {
            state.passTime(seconds);
        }
    }

    /** Posts a news item on one of the publisher's channels (facebook, play_market, vk, instagram, tumblr). */
    public void postNews(String channel) {
        synchronized (state) {
            state.postNews(channel);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String path = exchange.getRequestURI().getPath();
            Function<JSONObject, JSONObject> call = routes.get(path.substring(path.lastIndexOf('/') + 1));
            if (call == null) throw new BackendState.Failure(404, "No such method: " + path);
            if (!"POST".equals(exchange.getRequestMethod())) throw new BackendState.Failure(405, "POST only");
            JSONObject request = readRequest(exchange.getRequestBody());
            synchronized (state) {
                body = call.apply(request).toJSONString();
            }
        } catch (BackendState.Failure e) {
            status = e.status;
            body = e.getMessage();
        } catch (RuntimeException e) {
            status = 400;
            body = "Bad request: " + e;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The JSON object in the form field "request". */
    private static JSONObject readRequest(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) > 0; ) bytes.write(buffer, 0, read);
        for (String field : new String(bytes.toByteArray(), StandardCharsets.US_ASCII).split("&")) {
            if (field.startsWith("request=")) {
                Object request = JSONValue.parse(URLDecoder.decode(field.substring("request=".length()), "UTF-8"));
                if (request instanceof JSONObject) return (JSONObject) request;
            }
        }
        throw new BackendState.Failure(400, "No JSON object in the form field \"request\"");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String siteBaseUrl = args.length > 1 ? args[1] : "http://127.0.0.1:8081/";
        BackendServer server = new BackendServer(port, siteBaseUrl);
        server.start();
        System.out.println("Backend replacement at " + server.getBaseUrl()
                + " (run the app with -Dasklike.backend.domain=" + server.getBaseUrl() + ")");
    }
}
