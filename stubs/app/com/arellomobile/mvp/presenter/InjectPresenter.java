// Stand-in for Moxy's @InjectPresenter: MvpDelegate creates (or finds in the PresenterStore) the
// presenter of each field so marked and attaches the delegated view to it.
package com.arellomobile.mvp.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectPresenter {
    PresenterType type() default PresenterType.LOCAL;

    /** For GLOBAL presenters: the store tag (the presenter class name when empty). */
    String tag() default "";
}
