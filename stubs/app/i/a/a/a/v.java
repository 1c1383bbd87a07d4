// Stand-in for the tutorial overlay library's config (minified name v; not served). Nothing is
// drawn, so delay a(long) and mask colour a(int) are not needed.
package i.a.a.a;

public class v {
    public void a(long delayMs) {
    }

    public void a(int maskColour) {
    }
}
