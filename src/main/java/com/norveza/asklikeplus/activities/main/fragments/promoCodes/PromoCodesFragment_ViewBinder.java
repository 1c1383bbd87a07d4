/*
 * bind looks up the three required views inside source and stores them in the fragment's fields.
 * The returned Unbinder clears the same fields, so the fragment keeps no view references once it
 * is unbound.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norveza.asklikeplus.R;

/**
 * Binds the three views of PromoCodesFragment (ButterKnife 8 finds binders by this name).
 */
public final class PromoCodesFragment_ViewBinder implements ViewBinder<PromoCodesFragment> {
    @Override
    public Unbinder bind(Finder finder, final PromoCodesFragment target, Object source) {
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field description goes into that error message.
        target.promoCodeEditText = finder.findRequiredViewAsType(source, R.id.promoCodeEditText, "field 'promoCodeEditText'", EditText.class);
        target.applyPromoCodeButton = finder.findRequiredViewAsType(source, R.id.applyPromoCodeButton, "field 'applyPromoCodeButton'", Button.class);
        target.helpImageButton = finder.findRequiredViewAsType(source, R.id.helpImageButton, "field 'helpImageButton'", ImageButton.class);
        return new Unbinder() {
            @Override
            public void unbind() {
                // This must clear every field that bind sets above. A view added there needs a
                // matching line here.
                target.promoCodeEditText = null;
                target.applyPromoCodeButton = null;
                target.helpImageButton = null;
            }
        };
    }
}
