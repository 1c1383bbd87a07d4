/*
 * Builds an alert dialog from a shared frame layout that holds a child view supplied by the
 * subclass and a row of three optional buttons, and can forward lifecycle events to a Moxy
 * MvpDelegate. onCreateDialog inflates the frame and inserts createChildView() into it.
 * configRootView then binds the buttons, applying any text, listeners and visibility flags that
 * setters stored earlier. Setters called after creation update both the stored field and the live
 * button, so configuration works before or after the dialog exists. All buttons start hidden until
 * a show call.
 */
package com.norveza.asklikeplus.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.text.Spannable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.arellomobile.mvp.MvpDelegate
import com.norveza.asklikeplus.R
import utils.FontUtils
import utils.KeyboardUtil

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Theme for the builder, the inflation context and the accent colour lookup, so the frame and
     * child view share styling.
     */
    private val STYLE: Int

    /**
     * Inflated frame layout; null until onCreateDialog runs.
     */
    var rootView: View? = null
        private set

    var childView: View? = null
        private set

    /**
     * Button references stay null before configRootView; setters use safe calls, so calls made
     * earlier only store values.
     */
    private var positiveButton: Button? = null

    private var negativeButton: Button? = null

    private var neutralButton: Button? = null

    private var buttonsLayout: View? = null

    /**
     * Kept so text set before creation is applied when the buttons are bound.
     */
    private var positiveButtonTxt: CharSequence? = null

    private var negativeButtonTxt: CharSequence? = null

    private var neutralButtonTxt: CharSequence? = null

    var keyboardUtil: KeyboardUtil? = null
        private set

    /**
     * Stored raw and wrapped in the matching button wrapper only when attached to a button.
     */
    private var positiveClickListener: View.OnClickListener? = null

    private var negativeClickListener: View.OnClickListener? = null

    private var neutralClickListener: View.OnClickListener? = null

    /**
     * Created on first use by mvpDelegate().
     */
    private var mvpDelegate: MvpDelegate<BaseDialogFragment>? = null

    private var isPositiveButtonVisible: Boolean = false

    private var isNegativeButtonVisible: Boolean = false

    private var isNeutralButtonVisible: Boolean = false

    /**
     * Throws ClassCastException if the host activity is not a BaseActivity.
     */
    protected val baseActivity: BaseActivity
        get() = activity as BaseActivity

    protected val layoutInflater: LayoutInflater
        /**
         * The renamed JVM getter keeps this property apart from the fragment's own
         * getLayoutInflater(); activity!! throws when the fragment is detached.
         */
        @JvmName("getActivityLayoutInflater") get() = activity!!.layoutInflater

    /**
     * The chained assignment leaves all three visibility flags false.
     */
    init {
        this.STYLE = R.style.OrangeAlertDialogStyle
        this.isNeutralButtonVisible = false
        this.isNegativeButtonVisible = this.isNeutralButtonVisible
        this.isPositiveButtonVisible = this.isNegativeButtonVisible
    }

    /**
     * Each lifecycle override calls super first, then forwards through tryUseMoxy; with the
     * default isShouldInjectsPresenters of false the delegate is never created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tryUseMoxy { mvpDelegate().onCreate(savedInstanceState) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        tryUseMoxy { mvpDelegate().onSaveInstanceState(outState) }
    }

    override fun onStart() {
        super.onStart()
        tryUseMoxy { mvpDelegate().onStart() }
    }

    override fun onStop() {
        super.onStop()
        tryUseMoxy { mvpDelegate().onStop() }
    }

    /**
     * The delegate's destroy is tied to view destruction, not to fragment destruction.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tryUseMoxy { mvpDelegate().onDestroy() }
    }

    // Forwards lifecycle calls to the delegate only for dialogs that use presenters.
    private fun tryUseMoxy(action: () -> Unit) {
        // Read on every call, so a subclass override decides per dialog.
        if (isShouldInjectsPresenters) {
            action()
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // A new KeyboardUtil is made on each dialog creation, bound to the current activity.
        keyboardUtil = KeyboardUtil(baseActivity)

        // Inflated without a parent; AlertDialog hosts it through setView.
        val mainContent: View = inflate(R.layout.material_dialog_layouts, null)

        // createChildView runs before rootView and childView are assigned, so the subclass cannot
        // read them from inside it.
        val childView: View = createChildView()
        this.rootView = mainContent
        this.childView = childView

        // Tapping the background or the child hides the soft keyboard; a click listener set later
        // on the child's root in onDialogViewCreated replaces this one.
        mainContent.setOnClickListener(View.OnClickListener { keyboardUtil?.hide() })
        childView.setOnClickListener(View.OnClickListener { keyboardUtil?.hide() })

        // The cast throws if the layout lacks a FrameLayout with this id.
        val frameLayout: FrameLayout = mainContent.findViewById(R.id.childContent) as FrameLayout
        frameLayout.addView(childView)

        val builder = AlertDialog.Builder(activity!!, STYLE).setView(mainContent)

        // Buttons are bound before the subclass hook runs, so button setters called in
        // onDialogViewCreated reach live buttons.
        configRootView(mainContent)
        onDialogViewCreated(childView)

        val dialog = builder.create()
        return dialog
    }

    private fun configRootView(mainContent: View) {

        // Fetched first so invalidateButtonsVisibility at the end can collapse the whole row.
        buttonsLayout = mainContent.findViewById(R.id.buttonsLayout)

        val positiveButton: Button = mainContent.findViewById(R.id.positiveButton) as Button
        val negativeButton: Button = mainContent.findViewById(R.id.negativeButton) as Button
        val neutralButton: Button = mainContent.findViewById(R.id.neutralButton) as Button

        this.positiveButton = positiveButton
        this.negativeButton = negativeButton
        this.neutralButton = neutralButton

        // A null stored listener passes null and clears any click handling; otherwise the wrapper
        // carries this dialog alongside the listener.
        positiveButton.setOnClickListener(positiveClickListener?.let { PositiveButtonClickListener(this, it) })
        negativeButton.setOnClickListener(negativeClickListener?.let { NegativeButtonClickListener(this, it) })
        neutralButton.setOnClickListener(neutralClickListener?.let { NeutralButtonClickListener(this, it) })

        // Null text leaves the layout's default button text in place.
        setButtonTxt(positiveButton, positiveButtonTxt)
        setButtonTxt(negativeButton, negativeButtonTxt)
        setButtonTxt(neutralButton, neutralButtonTxt)

        applyTypeface(positiveButton, negativeButton, neutralButton)
        // Applies visibility flags set before the dialog was created.
        invalidateButtonsVisibility()
    }

    /**
     * Subclasses override to change or skip the button font.
     */
    protected open fun applyTypeface(btnPositive: Button, btnNegative: Button, btnNeutral: Button) {
        FontUtils.applyFontToViews(R.string.font_roboto_medium, btnPositive, btnNegative, btnNeutral)
    }

    private val themeAccentColor: Int
        get() {
            val ta: TypedArray = context!!.obtainStyledAttributes(STYLE, intArrayOf(R.attr.colorPrimary, R.attr.colorPrimaryDark, R.attr.colorAccent))
            // Index 2 is colorAccent in the requested attribute array; black when the theme does
            // not define it.
            return ta.getColor(2, Color.BLACK)
        }

    protected abstract val title: CharSequence

    /**
     * Called once per onCreateDialog; the returned view is added to the childContent frame.
     */
    protected abstract fun createChildView(): View

    /**
     * Receives the child view, not the frame, despite the parameter name.
     */
    protected open fun onDialogViewCreated(rootView: View): Unit = Unit

    /**
     * Show and hide calls set a flag and refresh; before creation only the flag changes and takes
     * effect at binding.
     */
    fun showPositiveButton() {
        isPositiveButtonVisible = true
        invalidateButtonsVisibility()
    }

    fun showNegativeButton() {
        isNegativeButtonVisible = true
        invalidateButtonsVisibility()
    }

    fun showNeutralButton() {
        isNeutralButtonVisible = true
        invalidateButtonsVisibility()
    }

    fun hidePositiveButton() {
        isPositiveButtonVisible = false
        invalidateButtonsVisibility()
    }

    fun hideNegativeButton() {
        isNegativeButtonVisible = false
        invalidateButtonsVisibility()
    }

    fun hideNeutralButton() {
        isNeutralButtonVisible = false
        invalidateButtonsVisibility()
    }

    fun hideButtons() {
        isPositiveButtonVisible = false
        isNegativeButtonVisible = false
        isNeutralButtonVisible = false
        invalidateButtonsVisibility()
    }

    /**
     * Example: only positive set → row visible, positive visible, the others gone. All false →
     * only the row is hidden and each button keeps its last visibility.
     */
    private fun invalidateButtonsVisibility() {
        if (!isPositiveButtonVisible && !isNegativeButtonVisible && !isNeutralButtonVisible) {
            buttonsLayout?.visibility = View.GONE
        } else {
            buttonsLayout?.visibility = View.VISIBLE
            positiveButton?.visibility = if (isPositiveButtonVisible) View.VISIBLE else View.GONE
            negativeButton?.visibility = if (isNegativeButtonVisible) View.VISIBLE else View.GONE
            neutralButton?.visibility = if (isNeutralButtonVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Replaces the stored listener and, when the button exists, rebinds it at once; null clears
     * it.
     */
    fun setPositiveClickListener(positiveClickListener: View.OnClickListener?) {
        this.positiveClickListener = positiveClickListener
        positiveButton?.setOnClickListener(positiveClickListener?.let { PositiveButtonClickListener(this, it) })
    }

    fun setNegativeClickListener(negativeClickListener: View.OnClickListener?) {
        this.negativeClickListener = negativeClickListener
        negativeButton?.setOnClickListener(negativeClickListener?.let { NegativeButtonClickListener(this, it) })
    }

    fun setNeutralClickListener(neutralClickListener: View.OnClickListener?) {
        this.neutralClickListener = neutralClickListener
        neutralButton?.setOnClickListener(neutralClickListener?.let { NeutralButtonClickListener(this, it) })
    }

    /**
     * Resource variants resolve through getString, which requires the fragment to be attached.
     */
    fun setPositiveButtonText(resId: Int) {
        setPositiveButtonText(getString(resId))
    }

    fun setNegativeButtonText(resId: Int) {
        setNegativeButtonText(getString(resId))
    }

    fun setNeutralButtonText(resId: Int) {
        setNeutralButtonText(getString(resId))
    }

    /**
     * Stores the text and applies it now if the button exists; null is stored but leaves the
     * current button text unchanged.
     */
    fun setPositiveButtonText(positiveButtonTxt: CharSequence?) {
        this.positiveButtonTxt = positiveButtonTxt
        setButtonTxt(positiveButton, positiveButtonTxt)
    }

    fun setNegativeButtonText(negativeButtonTxt: CharSequence?) {
        this.negativeButtonTxt = negativeButtonTxt
        setButtonTxt(negativeButton, negativeButtonTxt)
    }

    fun setNeutralButtonText(neutralButtonTxt: CharSequence?) {
        this.neutralButtonTxt = neutralButtonTxt
        setButtonTxt(neutralButton, neutralButtonTxt)
    }

    /**
     * Subclasses return true to have lifecycle events forwarded to the Moxy delegate.
     */
    protected open val isShouldInjectsPresenters: Boolean
        get() = false

    /**
     * Throws ClassCastException unless the host activity is a SnackbarActivity.
     */
    fun showSnackbar(@StringRes resId: Int, duration: Long) {
        (activity as SnackbarActivity).showSnackbar(getString(resId), duration)
    }

    fun showSnackbar(@StringRes resId: Int, duration: Long, action: CharSequence, listener: View.OnClickListener) {
        (activity as SnackbarActivity).showSnackbar(getString(resId), duration, action, listener)
    }

    /**
     * No-op when either argument is null; Spannable text uses the SPANNABLE buffer type so its
     * spans are kept.
     */
    private fun setButtonTxt(button: Button?, sequence: CharSequence?) {
        if (null != button && null != sequence) {
            if (sequence is Spannable) {
                button.setText(sequence, TextView.BufferType.SPANNABLE)
            } else {
                button.text = sequence
            }
        }
    }

    protected fun getIdentifier(name: String, defType: String, defPackage: String): Int {
        return resources.getIdentifier(name, defType, defPackage)
    }

    protected fun inflate(layoutRes: Int, parent: ViewGroup?): View {
        // The themed wrapper makes attributes in the inflated layout resolve against STYLE.
        return View.inflate(ContextThemeWrapper(layoutInflater.context, STYLE), layoutRes, parent)
    }

    protected fun mvpDelegate(): MvpDelegate<BaseDialogFragment> {
        // Created on the first call and reused afterwards.
        if (null == mvpDelegate) {
            mvpDelegate = MvpDelegate(this)
        }

        return mvpDelegate!!
    }
}
