// Stand-in for Moxy's ViewStateClassNameProvider: class P$$ViewStateClassNameProvider names the
// view state class of presenter P.
package com.arellomobile.mvp;

public interface ViewStateClassNameProvider {
    String getViewStateClassName();
}
