// Stand-in for AdColony's ad listener (minified name ab; the SDK is not served): a() started,
// b() attempt finished.
package com.jirbo.adcolony;

public interface ab {
    void a(z ad);

    void b(z ad);
}
