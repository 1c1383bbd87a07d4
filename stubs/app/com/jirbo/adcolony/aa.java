// Stand-in for AdColony's reward listener (minified name aa; the SDK is not served).
package com.jirbo.adcolony;

public interface aa {
    void a(ax reward);
}
