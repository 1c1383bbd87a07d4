// Stand-in for the tutorial overlay library's showcase view (minified name l; not served). Nothing
// is drawn, so b() (hide) has nothing to remove.
package i.a.a.a;

public class l {
    l() {
    }

    public void b() {
    }
}
