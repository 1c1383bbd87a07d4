/*
 * Runnable that checks a URL with a HEAD request, hands the status code to its owner and then
 * wakes any thread waiting on this object. The URL is parsed in the constructor, so a malformed
 * string throws there.
 */
package app.haptic;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import com.immersion.hapticmediasdk.b.b_2;
import com.immersion.hapticmediasdk.d_2;

public class UrlValidator implements Runnable {
  public final d_2 owner;
  private URL url;

  public UrlValidator(final d_2 Owner, final String Url) throws MalformedURLException {
    owner = Owner;
    url = new URL(Url);
  }

  /**
   * Reporting and notifyAll share this object's monitor, so a thread that waits on it under the
   * same lock sees the reported code once it is woken.
   */
  private void reportResult(final int i) {
    synchronized(this) {
      d_2.a(owner, i);
      this.notifyAll();
    }
  }

  public void run() {
    // 500 is reported when the request fails
    int responseCode = 500;

    try {
      final HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
      // Connect and read each time out after 10 seconds; a timeout is an IOException, so it ends
      // in a report of 500.
      urlConnection.setConnectTimeout(10000);
      urlConnection.setReadTimeout(10000);
      urlConnection.setUseCaches(false);
      urlConnection.setRequestMethod("HEAD");
      responseCode = urlConnection.getResponseCode();
    } catch(IOException e) {
      b_2.d("ValidateURL", e.getMessage());
    } finally {
      // Runs whether or not the request succeeded, so a waiter is woken either way.
      reportResult(responseCode);
    }

  }
}
