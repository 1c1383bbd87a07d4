// Stand-in for the tutorial overlay library's "sequence item shown" listener (minified name k; the
// library is not served).
package i.a.a.a;

public interface k {
    void a(l view, int position);
}
