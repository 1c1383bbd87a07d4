package views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norveza.asklikeplus.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Empty-state view: inflates getLayoutResId() into itself, binds it with ButterKnife (the
 * X_ViewBinder of the runtime class, else of its nearest superclass), then calls initView. A
 * layout may hold a SwipeRefreshLayout (@id/emptySwipeRefreshLayout) and a message TextView
 * (@id/emptyMessageTextView); the calls on a missing one do nothing.
 */
public class EmptyContentView extends FrameLayout {

    SwipeRefreshLayout swipeRefreshLayout;
    TextView messageTextView;
    public SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private Unbinder unbinder;

    public EmptyContentView(Context context) {
        super(context);
        inflateAndBind();
    }

    public EmptyContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateAndBind();
    }

    public EmptyContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAndBind();
    }

    public EmptyContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateAndBind();
    }

    private void inflateAndBind() {
        inflate(getContext(), getLayoutResId(), this);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs once the children are bound.
     */
    protected void initView() {
    }

    protected int getLayoutResId() {
        return R.layout.view_empty_content;
    }

    public void setMassage(int text) {
        if (messageTextView != null) {
            messageTextView.setText(text);
        }
    }

    public void setMassage(String text) {
        if (messageTextView != null) {
            messageTextView.setText(text);
        }
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        onRefreshListener = listener;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(listener);
        }
    }

    public void setColorSchemeColors(int... colors) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(colors);
        }
    }

    public void showRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    public void hideRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * Called as the owner's view goes away: drops the listener and the bindings.
     */
    public void release() {
        setOnRefreshListener(null);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
