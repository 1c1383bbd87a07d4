/*
 * Shows the price options for the top list and starts the purchase confirmation. Prices come from
 * the client data into a PriceCursor. The arrow listeners move that cursor and then call showPrice
 * and the arrow updaters, while the tab listener switches between self mode and other-user mode
 * and then calls refreshPrices. The selected mode and the entered profile link are read and
 * written through the BuyPlaceInTopPrefs base class. A loading layout is shown in initViews and
 * swapped for the content in postInit.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.lanmelor.asklikesdk.backend.workers.top.data.TopPrice;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopPricesPack;
import com.lanmelor.asklikesdk.backend.workers.top.topprices.TopPricesStatus;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop.dialog.ConfirmChoiceDialogFragment;
import com.norveza.asklikeplus.base.Navigator;
import com.norveza.asklikeplus.base.TouchKeyboardCallback;
import com.norveza.asklikeplus.client.manager.JobManager2;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import utils.FontUtils;
import utils.ImageSpanHelper;
import utils.LayoutSwapHelper;

public class BuyPlaceInTopFragment extends BuyPlaceInTopPrefs implements TouchKeyboardCallback {

    @BindView(R.id.buyPointsButton)
    Button buyPointsButton;
    @BindView(R.id.toTopButton)
    Button toTopButton;
    @BindView(R.id.priceInPointsTextView)
    TextView priceTextView;
    @BindView(R.id.hotValueView)
    View hotValueView;
    @BindView(R.id.helpImageButton)
    ImageButton helpImageButton;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.hoursTextView)
    TextView timeInTopTextView;
    @BindView(R.id.rightImageButton)
    ImageButton rightImageButton;
    @BindView(R.id.leftImageButton)
    ImageButton leftImageButton;

    /**
     * Created in onViewCreated; writes hour and minute text in two colours into timeInTopTextView.
     */
    private CountdownFormatter countdownFormatter;

    private LayoutSwapHelper loadingAnimator;
    private ImageSpanHelper priceFormatter;

    /**
     * Decoded in onAttach and recycled in onDetach, so they are usable only while the fragment is
     * attached.
     */
    private Bitmap whitePointsIcon;
    private Bitmap greyPointsIcon;

    /**
     * Cursor over the current prices; replaced on every refreshPrices call and read by the arrow
     * and top button listeners, which check it for null first.
     */
    PriceCursor priceList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        whitePointsIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_like_poins_white);
        greyPointsIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_like_poins_grey);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_place_in_top;
    }

    @Override
    protected boolean isInitButterKnife() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // If JobManager2 reports the buy-place-in-top job as still active, the confirmation dialog
        // is shown again on creation.
        if (isCanCreated()) {
            if (JobManager2.instance.isBuyPlaceInTopJobActive()) {
                showConfirmDialog();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set while started and cleared in onStop, so the activity does not call back into a
        // stopped fragment.
        getBaseActivity().setTouchKeyboardCallback(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getBaseActivity().setTouchKeyboardCallback(null);
    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        // the tag identifies the tab in the selection listener
        tabLayout.addTab(tabLayout.newTab().setText(R.string.myself).setTag("self"), isSelfMode());
        tabLayout.addTab(tabLayout.newTab().setText(R.string.otherUser).setTag("otherUser"), !isSelfMode());
        // The listener is set after both tabs are added, so the initial selection does not reach
        // it and refreshPrices is not run during view setup.
        tabLayout.setOnTabSelectedListener(new BuyPlaceInTopTabListener(this));
        // Restores the last saved profile link into the input.
        editText.setText(getLink());

        // The link input is needed only when buying for another user.
        if (isSelfMode()) {
            editText.setVisibility(View.GONE);
        } else {
            editText.setVisibility(View.VISIBLE);
        }

        ViewAnimator viewAnimator = (ViewAnimator) contentView.findViewById(R.id.viewAnimator);
        // The delay argument works out to 1 s plus 200 ms, that is 1200 ms.
        loadingAnimator = new LayoutSwapHelper(viewAnimator, R.id.contentLayout, R.id.loadingLayout, TimeUnit.SECONDS.toMillis(1) + TimeUnit.MILLISECONDS.toMillis(200));
        loadingAnimator.showLoading();

        // init arrows
        leftImageButton.setEnabled(true);
        // Arrows start enabled; updateLeftArrow and updateRightArrow later disable them at the
        // ends of the list.
        leftImageButton.setOnClickListener(new PreviousClickListener(this));
        rightImageButton.setEnabled(true);
        rightImageButton.setOnClickListener(new NextClickListener(this));

        buyPointsButton.setOnClickListener(new BuyPointsClickListener(this));
        toTopButton.setOnClickListener(new ToTopClickListener(this));
        helpImageButton.setOnClickListener(new HelpClickListener(this));

        // setup views
        FontUtils.applyFontToViews(R.string.font_roboto_light, editText);
        FontUtils.applyFontToViews(R.string.font_roboto_regular, buyPointsButton, toTopButton, timeInTopTextView, tabLayout);

    }

    /**
     * Sets fonts and a 13 sp message size on an AlertDialog; it looks its views and buttons up in
     * the dialog, so callers run it after show().
     */
    void styleDialog(AlertDialog dialog) {
        View alertTitle = dialog.findViewById(R.id.alertTitle);
        View message = dialog.findViewById(android.R.id.message);
        Button btn1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button btn2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button btn3 = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);

        if (message != null) {
            // Failures while resizing are printed and ignored, so styling does not stop the dialog
            // from being used.
            try {
                applyTextSize(message, 13);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        FontUtils.applyFontToViews(R.string.font_roboto_medium, alertTitle);
        FontUtils.applyFontToViews(R.string.font_roboto_regular, message);
        FontUtils.applyFontToViews(R.string.font_roboto_regular, btn1, btn2, btn3);
    }

    /**
     * Walks the view tree depth first: groups recurse into each child, and text views get the
     * size, which setTextSize reads as sp. Other views are left alone, and exceptions are logged
     * and swallowed.
     */
    private void applyTextSize(View obj, int newSizeInSp) {
        try {
            if (obj instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) obj;
                for (int i = 0 ; i < vg.getChildCount() ; i++) {
                    View child = vg.getChildAt(i);
                    applyTextSize(child, newSizeInSp);
                }
            } else if (obj instanceof TextView) {
                TextView tv = (TextView) obj;
                tv.setTextSize(newSizeInSp);
            }
        } catch (Exception e) {
            Log.e("balolam", "", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the bound timeInTopTextView and resource colours, so it is built here before the
        // first refreshPrices.
        countdownFormatter = new CountdownFormatter(timeInTopTextView, getString(R.string.hoursPrefix), getString(R.string.minutesPrefix),
                getColorFromRes(R.color.grey_800), getColorFromRes(R.color.grey_600));
        priceFormatter = new ImageSpanHelper(priceTextView, greyPointsIcon);
        refreshPrices();
    }

    /**
     * Changes the image and enabled state only when they no longer match hasPrevious, so repeated
     * calls leave the button alone; does nothing until priceList exists.
     */
    final void updateLeftArrow() {
        if (priceList != null) {
            if (priceList.hasPrevious()) {
                if (!leftImageButton.isEnabled()) {
                    leftImageButton.setImageResource(R.drawable.ic_previous);
                    leftImageButton.setEnabled(true);
                }
            } else {
                if (leftImageButton.isEnabled()) {
                    leftImageButton.setImageResource(R.drawable.ic_previous_inactive);
                    leftImageButton.setEnabled(false);
                }
            }
        }

    }

    /**
     * Same as updateLeftArrow, for the next arrow and hasNext.
     */
    final void updateRightArrow() {
        if (priceList != null) {
            if (priceList.hasNext()) {
                if (!rightImageButton.isEnabled()) {
                    rightImageButton.setImageResource(R.drawable.ic_next);
                    rightImageButton.setEnabled(true);
                }
            } else {
                if (rightImageButton.isEnabled()) {
                    rightImageButton.setImageResource(R.drawable.ic_next_inactive);
                    rightImageButton.setEnabled(false);
                }
            }
        }
    }

    /**
     * Rebuilds the cursor from the client data; a missing price pack gives an empty cursor rather
     * than null, so later callers can test isEmpty.
     */
    final void refreshPrices() {
        TopPricesPack topPricesPack = getClientData().getTopPrices();
        if (topPricesPack == null) {
            priceList = new PriceCursor(new ArrayList<TopPrice>());
        } else {
            priceList = new PriceCursor(topPricesPack.getPrices());
        }
        // With prices, the current item is drawn and both arrows are synced to its position.
        if (!priceList.isEmpty()) {
            leftImageButton.setClickable(true);
            rightImageButton.setClickable(true);
            toTopButton.setClickable(true);

            showPrice(priceList.current());

            updateRightArrow();
            updateLeftArrow();
        } else {
            // With no prices, the text shows an unavailable message and the arrows and top button
            // stop responding to clicks; their enabled state is left as it was.
            timeInTopTextView.setText(R.string.inaccessibleTxt);
            priceTextView.setText(" ");

            leftImageButton.setClickable(false);
            rightImageButton.setClickable(false);
            toTopButton.setClickable(false);
        }

    }

    /**
     * Draws one price: the countdown from its seconds, the points text for the current mode, and
     * the hot marker.
     */
    void showPrice(TopPrice item) {
        countdownFormatter.updateTime(item.getSeconds());
        final String pointsPrice;
        // The three format values are the price (own or other-user, by mode), the take-off value
        // and a literal percent sign.
        if (isSelfMode()) {
            pointsPrice = String.format(getString(R.string.pointsPrice), item.getPrice(), item.getTakeOff(), "%");
        } else {
            pointsPrice = String.format(getString(R.string.pointsPrice), item.getPriceForOtherUser(), item.getTakeOff(), "%");
        }
        // The formatted text and a marker string go to the helper built with the grey points icon.
        priceFormatter.insertImageSpan(pointsPrice, "[12345]");

        if (item.isHotValue()) {
            hotValueView.setVisibility(View.VISIBLE);
        } else {
            hotValueView.setVisibility(View.GONE);
        }

    }

    /**
     * Current like-point balance from the client counter, which ToTopClickListener compares
     * against the price.
     */
    final int getPoints() {
        return getClientData().getCounter().getLikePoints();
    }

    final void openBuyPoints() {
        Navigator.getInstance().openPurchases(getBaseActivity());
    }

    @Override
    protected void postInit() {
        super.postInit();
        // Swaps the loading layout for the content after the base class finishes its setup.
        loadingAnimator.showContent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the helper tied to the view animator being destroyed.
        loadingAnimator.release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        whitePointsIcon.recycle();
        greyPointsIcon.recycle();
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    /**
     * Opens ConfirmChoiceDialogFragment for the current price, or does nothing when the list is
     * empty. In other-user mode a username must be extracted from the input; if there is none, a
     * snackbar shows for 5000 ms and no dialog opens. The dialog goes to the child fragment
     * manager under a fixed tag.
     */
    final void showConfirmDialog() {
        if (!priceList.isEmpty()) {
            TopPrice topItem = priceList.current();
            final Bundle result = new Bundle();
            final Bundle confirmArgs;

            if (isSelfMode()) {
                // no target user for the own profile
                confirmArgs = ConfirmChoiceDialogFragment.packArguments(result, topItem, null);
            } else {
                String input = getInputText();
                String username = extractUsername(input);

                if (TextUtils.isEmpty(username)) {
                    showSnackbar(getString(R.string.invalidProfileUrl), TimeUnit.SECONDS.toMillis(5));
                    return;
                } else {
                    confirmArgs = ConfirmChoiceDialogFragment.packArguments(result, topItem, username);
                }
            }
            final ConfirmChoiceDialogFragment fragment = new ConfirmChoiceDialogFragment();
            fragment.setArguments(confirmArgs);
            fragment.show(getChildFragmentManager(), "confirm_choice_dialog");
        }
    }

    private String getInputText() {
        return editText.getText().toString();
    }

    @Subscribe
    public void onEvent(TopPricesStatus status) {
        // Only an OK status reloads prices; other statuses leave the current list shown.
        if (status == TopPricesStatus.OK) {
            refreshPrices();
        }
    }

}
