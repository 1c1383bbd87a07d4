/*
 * Shows a five-star rating dialog at most once every three days until the user disables it.
 * showIfDue reads the last show time from RatePreferences and only records the first call without
 * showing anything. It opens the dialog once three days have passed since the stored time. The
 * dialog builds its views once at construction, and a shared touch listener fills stars up to the
 * one pressed. On release inside that star, it disables further prompts for one, two, four or five
 * stars, opens the app rating for four or five, then dismisses.
 */
package com.norveza.asklikeplus.rateme

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ImageButton
import com.norveza.asklikeplus.R
import utils.share.ShareIntents
import java.util.concurrent.TimeUnit

internal open class RateMeDialog(context: Context) : Dialog(context) {
    /**
     * Holds the preference file and key names shared with RatePreferences, which reads them
     * through the getters below.
     */
    companion object RateMeHelper {
        private const val prefsName = "rate_me_dialog_flags"
        private const val keyLostShowTime = "lost_show_time"
        private const val keyEnabled = "is_enabled"

        fun getPrefsName() = prefsName

        fun getKeyLostShowTime() = keyLostShowTime

        fun getKeyEnabled() = keyEnabled

        fun showIfDue(activity: Activity) {
            val preferences = RatePreferences(activity)
            if (preferences.isEnabled()) {
                val currentTime = System.currentTimeMillis()
                // The current time is passed as the default, so on the first call with nothing
                // stored the result equals currentTime and the next branch runs.
                val lostShowTime = preferences.getLostShowTime(currentTime)

                // On the first call it stores the time and shows nothing, so the first prompt
                // comes three days later.
                if (lostShowTime == currentTime) {
                    preferences.saveLostShowTime(currentTime)
                } else {
                    // For example, with a time stored on day 0, a call on day 2 does nothing,
                    // while a call on day 3 or later shows the dialog and restarts the count from
                    // then.
                    if ((currentTime - lostShowTime) >= TimeUnit.DAYS.toMillis(3)) {
                        preferences.saveLostShowTime(currentTime)
                        RateMeDialog(activity).show()
                    }
                }
            }
        }

        /**
         * Reached from the touch listener; once the flag is off, showIfDue stops showing the
         * dialog for good.
         */
        private fun disable(context: Context) {
            RatePreferences(context).disable()
        }
    }

    /**
     * Guards setupViews so listeners and content are set up only once per dialog.
     */
    private var initialized = false

    private val rootView: View by lazy {
        layoutInflater.inflate(R.layout.dialog_fragment_rate_me, null)
    }

    /**
     * Views are built in the constructor, so the dialog is ready before show is called.
     */
    init {
        setupViews()
    }

    private fun setupViews() {
        if (!initialized) {
            initialized = true


            val rateMeRoot = rootView
            val starButton1 = rateMeRoot.findViewById<View>(R.id.star1ImageButton) as ImageButton
            val starButton2 = rateMeRoot.findViewById<View>(R.id.star2ImageButton) as ImageButton
            val starButton3 = rateMeRoot.findViewById<View>(R.id.star3ImageButton) as ImageButton
            val starButton4 = rateMeRoot.findViewById<View>(R.id.star4ImageButton) as ImageButton
            val starButton5 = rateMeRoot.findViewById<View>(R.id.star5ImageButton) as ImageButton

            // One listener serves all five stars and tells them apart by comparing the touched
            // view.
            val onTouchListener = object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // On press, stars up to and including the touched one are filled and the rest
                    // shown as outlines, so pressing the third fills stars one to three.
                    if (event?.action == MotionEvent.ACTION_DOWN)
                        when {
                            v == starButton1 -> {
                                starButton1.setImageResource(R.drawable.ic_star_24dp_fill)
                                starButton2.setImageResource(R.drawable.ic_star_24dp_stroke)
                                starButton3.setImageResource(R.drawable.ic_star_24dp_stroke)
                                starButton4.setImageResource(R.drawable.ic_star_24dp_stroke)
                                starButton5.setImageResource(R.drawable.ic_star_24dp_stroke)
                            }
                            v == starButton2 -> {
                                starButton1.setImageResource(R.drawable.ic_star_24dp_fill)
                                starButton2.setImageResource(R.drawable.ic_star_24dp_fill)
                                starButton3.setImageResource(R.drawable.ic_star_24dp_stroke)
                                starButton4.setImageResource(R.drawable.ic_star_24dp_stroke)
                                starButton5.setImageResource(R.drawable.ic_star_24dp_stroke)
                            }
                            v == starButton3 -> {
                                starButton1.setImageResource(R.drawable.ic_star_24dp_fill)
                                starButton2.setImageResource(R.drawable.ic_star_24dp_fill)
                                starButton3.setImageResource(R.drawable.ic_star_24dp_fill)
                                starButton4.setImageResource(R.drawable.ic_star_24dp_stroke)
                                starButton5.setImageResource(R.drawable.ic_star_24dp_stroke)
                            }
                            v == starButton4 -> {
                                starButton1.setImageResource(R.drawable.ic_star_24dp_fill)
                                starButton2.setImageResource(R.drawable.ic_star_24dp_fill)
                                starButton3.setImageResource(R.drawable.ic_star_24dp_fill)
                                starButton4.setImageResource(R.drawable.ic_star_24dp_fill)
                                starButton5.setImageResource(R.drawable.ic_star_24dp_stroke)
                            }
                            v == starButton5 -> {
                                starButton1.setImageResource(R.drawable.ic_star_24dp_fill)
                                starButton2.setImageResource(R.drawable.ic_star_24dp_fill)
                                starButton3.setImageResource(R.drawable.ic_star_24dp_fill)
                                starButton4.setImageResource(R.drawable.ic_star_24dp_fill)
                                starButton5.setImageResource(R.drawable.ic_star_24dp_fill)
                            }
                        }

                    if (event?.action == MotionEvent.ACTION_UP) {
                        //когда снимают палец
                        //определяем_попадает_ли_палец_в_кнопку
                        fun Dialog.isInButton(btn: View, motionEvent: MotionEvent): Boolean {
                            val X = motionEvent.rawX
                            val Y = motionEvent.rawY

                            val location = IntArray(2)

                            btn.getLocationOnScreen(location)

                            val btnX = location[0]
                            val btnY = location[1]

                            val w = btn.width
                            val h = btn.height


                            if (X > btnX && Y > btnY && X < btnX + w && Y < btnY + h) {
                                return true
                            }
                            return false
                        }

                        // A release outside the pressed star leaves the dialog open with the stars
                        // still filled.
                        if (this@RateMeDialog.isInButton(v!!, event!!)) {
                            // the third star only closes the dialog
                            if (v == starButton1)
                                RateMeHelper.disable(context)
                            else if (v == starButton2)
                                RateMeHelper.disable(context)
                            else if (v == starButton4) {
                                RateMeHelper.disable(context)
                                ShareIntents.rateApp(context)
                            } else if (v == starButton5) {
                                RateMeHelper.disable(context)
                                ShareIntents.rateApp(context)
                            }

                            // Every star released inside its bounds closes the dialog, including
                            // the third, which leaves the prompt enabled so it can come back after
                            // another three days.
                            this@RateMeDialog.dismiss()
                        }
                    }
                    // Returning true consumes every event, so the buttons' own touch and click
                    // handling never run.
                    return true
                }
            }

            starButton1.setOnTouchListener(onTouchListener)
            starButton2.setOnTouchListener(onTouchListener)
            starButton3.setOnTouchListener(onTouchListener)
            starButton4.setOnTouchListener(onTouchListener)
            starButton5.setOnTouchListener(onTouchListener)

            // Must come before setContentView, since window features cannot be requested once
            // content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(rootView)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
