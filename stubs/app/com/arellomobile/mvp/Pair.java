// Stand-in for Moxy's Pair: a view command and its parameters, as strategies keep them.
package com.arellomobile.mvp;

public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
