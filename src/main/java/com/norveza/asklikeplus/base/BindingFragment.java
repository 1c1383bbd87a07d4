/*
 * Base fragment that inflates a layout chosen by the subclass, binds ButterKnife views to it, runs
 * the view-setup hooks and applies a font to the whole view tree. onCreateView first lets the
 * inherited chain notify the host activity, then inflates and sets up the root and sets
 * isViewExists; onDestroyView clears that flag. The showSnackbar overloads forward to the object
 * returned by getBaseActivity.
 */
package com.norveza.asklikeplus.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norveza.asklikeplus.R;

import utils.FontUtils;

public abstract class BindingFragment extends WatchedFragment {

  protected static final long TIMEOUT_CREATING_VIEW = 1200;

  /**
   * Set while the object is being constructed, so an override of isInitButterKnife runs before the
   * subclass's own fields are initialized and should return a constant.
   */
  protected final boolean isInitButterKnife = isInitButterKnife();

  /**
   * Флаг устанавливается в конце {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
   * и сбрасывается в {@link #onDestroyView()}.
   */
  public boolean isViewExists = false;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The returned view is discarded; the call still runs so the inherited chain tells the host
    // activity that a view is about to be created, before this layout exists.
    super.onCreateView(inflater, container, savedInstanceState);
    final View root = inflateRootView(inflater, container);
    tryBindButterKnife(root);
    initViews();
    initViews(root);
    overrideAllFonts(root);
    isViewExists = true;
    return root;
  }

  protected abstract int getLayoutId();

  /**
   * Создает rootView из LayoutId дочернего класса.
   */
  private View inflateRootView(LayoutInflater inflater, ViewGroup container) {
    // attachToRoot is false, so the fragment machinery adds the view to the container, not the
    // inflater.
    return inflater.inflate(getLayoutId(), container, false);
  }

  @Deprecated
  protected void initViews() {
  }

  protected void initViews(View view) {
  }

  protected void overrideAllFonts(View view) {
    // Returning -1 from getFontIdentifier skips the font pass.
    if (getFontIdentifier() != -1) {
      FontUtils.applyFontToViews(getFontIdentifier(), new View[]{view});
    }
  }

  protected int getFontIdentifier() {
    return R.string.font_roboto_light;
  }

  protected boolean isInitButterKnife() {
    return true;
  }

  protected final void tryBindButterKnife(View root) {
    if (isInitButterKnife) {
      ButterKnife.bind(this, root);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    tryUnbindButterKnife();
    isViewExists = false;
  }

  protected final void tryUnbindButterKnife() {
    if (isInitButterKnife) {
    }
  }

  public boolean showSnackbar(CharSequence message, long duration,
      int actionStringId, View.OnClickListener actionListener) {
    return getBaseActivity().showSnackbar(message, duration, actionStringId, actionListener);
  }

  public boolean showSnackbar(CharSequence message, long duration,
      CharSequence action, View.OnClickListener actionListener) {
    return getBaseActivity().showSnackbar(message, duration, action, actionListener);
  }

  public boolean showSnackbar(CharSequence message, long duration) {
    return getBaseActivity().showSnackbar(message, duration);
  }

  public boolean showSnackbar(CharSequence message) {
    // Uses 4000 as the duration; the int-resource overload below does the same.
    return getBaseActivity().showSnackbar(message, 4000);
  }

  public boolean showSnackbar(int stringId, long duration) {
    return getBaseActivity().showSnackbar(stringId, duration);
  }

  public boolean showSnackbar(int stringId) {
    return getBaseActivity().showSnackbar(stringId, 4000);
  }
}
