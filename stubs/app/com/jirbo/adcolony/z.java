// Stand-in for AdColony's ad type (minified name z; the SDK is not served).
package com.jirbo.adcolony;

public class z {
}
