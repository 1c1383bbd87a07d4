package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanmelor.asklikesdk.ask.core.MobileSiteClient;
import com.lanmelor.asklikesdk.ask.data.logindata.AskFmLoginData;
import com.lanmelor.asklikesdk.ask.parsers.ConstantsContainer;
import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppPropertiesContainer;
import com.lanmelor.asklikesdk.utils.http.HttpRequestExecutorImpl;
import com.norveza.asklikeplus.activities.auth.LaunchActivity;
import com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.cookies.WebViewCookieManager;
import com.norveza.asklikeplus.activities.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.prefs.AppFlagsPrefs;
import site.SiteServer;

/**
 * Starts a test from a logged-in user: a fresh site account logs in on the site replacement, its
 * session cookie goes where the login web view leaves it, and the app's own login runs.
 */
public final class LoggedIn {

    private static int accounts;

    private LoggedIn() {
    }

    /**
     * Adds a fresh account to the site, logs it in with the site's login form (HTTP) and puts its
     * session cookie into the web view's cookie jar for the site; returns the account's login.
     */
    public static String siteSession(SiteServer site) throws IOException {
        String login = "newuser" + (++accounts);
        site.addAccount(login, login + "-pass", "New User " + accounts);
        WebViewCookieManager.getInstance().removeAllCookies();
        // No process-wide cookie handler while the form is sent, so the session cookie is read
        // from the headers (a handler hides HttpOnly cookies) and goes nowhere else.
        CookieHandler.setDefault(null);
        HttpURLConnection page = (HttpURLConnection) new URL(site.getBaseUrl() + "login").openConnection();
        String session = page.getHeaderField("Set-Cookie").split(";")[0];
        Matcher token = Pattern.compile("name=\"authenticity_token\" value=\"([^\"]+)\"").matcher(read(page.getInputStream()));
        token.find();
        HttpURLConnection form = (HttpURLConnection) new URL(site.getBaseUrl() + "login").openConnection();
        form.setInstanceFollowRedirects(false);
        form.setDoOutput(true);
        form.setRequestProperty("Cookie", session);
        try (OutputStream out = form.getOutputStream()) {
            out.write(("authenticity_token=" + URLEncoder.encode(token.group(1), "UTF-8") + "&login=" + login
                    + "&password=" + login + "-pass").getBytes(StandardCharsets.UTF_8));
        }
        if (form.getResponseCode() != HttpURLConnection.HTTP_MOVED_TEMP) {
            throw new IllegalStateException("site login failed: " + form.getResponseCode());
        }
        // The web view's jar: the android.webkit.CookieManager the app holds (under Robolectric a
        // later test's CookieManager.getInstance() is a new one; the app keeps its first).
        WebViewCookieManager.getInstance().getWebViewCookieManager().setCookie(site.getBaseUrl(), session + "; Path=/");
        // The app's HTTP client reads that jar through the process-wide cookie manager (set once
        // in the app's process; other tests of this JVM may have replaced it): set it again.
        new HttpRequestExecutorImpl(WebViewCookieManager.getInstance());
        return login;
    }

    /**
     * A fresh site account logged into the app by its own login (LaunchActivity with the terms
     * accepted and a login before, so AuthenticationFragment runs); returns the intent of the
     * MainActivity that the login started, for Robolectric.buildActivity(MainActivity.class, it).
     */
    public static Intent user(Replacements servers) throws IOException, InterruptedException {
        siteSession(servers.site);
        AppFlagsPrefs.getInstance().setFlag("terms_of_service_accepted_v2", true);
        AppFlagsPrefs.getInstance().setFlag("is_authenticated_before", true);
        ShadowActivity launch = shadowOf(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        for (long end = System.currentTimeMillis() + 15_000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = launch.getNextStartedActivity();
            if (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            if (System.currentTimeMillis() > end) throw new IllegalStateException("login did not reach MainActivity");
        }
    }

    /** The site replacement's parse constants (the file it serves), with the given changes. */
    public static ConstantsContainer siteConstants(Map<String, String> changes) throws IOException {
        Properties properties = new Properties();
        try (Reader in = new FileReader("stubs/servers/site/parse-constants.properties")) {
            properties.load(in);
        }
        Map<String, String> values = new HashMap<>();
        for (String name : properties.stringPropertyNames()) {
            values.put(name, properties.getProperty(name));
        }
        values.putAll(changes);
        return ConstantsContainer.fromProperties(new ClientAppPropertiesContainer(values));
    }

    /** What the web view leaves: the site's session cookie in these cookies, after its login form. */
    public static void siteLogin(CookieManager cookies, String login) throws IOException {
        new MobileSiteClient(new HttpRequestExecutorImpl(cookies), siteConstants(Collections.<String, String>emptyMap()))
                .authenticate(new AskFmLoginData(login, login + "-pass"));
    }

    private static String read(InputStream in) {
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
