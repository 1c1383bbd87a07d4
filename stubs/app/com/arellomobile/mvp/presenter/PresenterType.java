// Stand-in for Moxy's PresenterType: LOCAL presenters live with one view, GLOBAL ones by tag
// until removed from the PresenterStore.
package com.arellomobile.mvp.presenter;

public enum PresenterType {
    LOCAL, GLOBAL
}
