/*
 * Subclass of EmptyContentView that supplies its own layout through getLayoutResId and, in
 * initView, looks up the icon and the action button. Its setters are thin wrappers over those two
 * views, over its own visibility, and over the base class's message and refresh calls.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;

import com.norveza.asklikeplus.R;

/**
 * Empty state with an icon, a message, an action button and pull-to-refresh.
 */
public class EmptyContentContract extends EmptyContentView {

    // Set in initView, which runs inside the super constructor: no initialisers here.
    private ImageView iconImageView;
    private Button actionButton;

    public EmptyContentContract(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        // A plain findViewById lookup: if the layout lacks either id, the field stays null and the
        // matching setters throw NullPointerException.
        iconImageView = (ImageView) findViewById(R.id.emptyIconImageView);
        actionButton = (Button) findViewById(R.id.emptyActionButton);
    }

    @Override
    protected int getLayoutResId() {
        // The base constructor reads this before this class's fields are set, so it returns a
        // constant.
        return R.layout.view_empty_content_contract;
    }

    public void setIcon(int drawableRes) {
        iconImageView.setImageResource(drawableRes);
    }

    public void setIconClickListener(OnClickListener listener) {
        iconImageView.setOnClickListener(listener);
    }

    public void setButtonClickListener(OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

    public void setButtonText(int text) {
        actionButton.setText(text);
    }

    public void setMessageText(int text) {
        setMassage(text);
    }

    public void showButton() {
        actionButton.setVisibility(VISIBLE);
    }

    public void hideButton() {
        actionButton.setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Like stopRefreshing, this has no effect when the layout holds no emptySwipeRefreshLayout.
     */
    public void startRefreshing() {
        showRefreshing();
    }

    public void stopRefreshing() {
        hideRefreshing();
    }
}
