// Stand-in for AdColony's availability listener (minified name aw; the SDK is not served).
package com.jirbo.adcolony;

public interface aw {
    void a(boolean available, String zoneId);
}
