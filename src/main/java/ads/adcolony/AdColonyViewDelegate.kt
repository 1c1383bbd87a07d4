/*
 * Forwards availability callbacks to one view until clear() drops it, after which every callback
 * is ignored. AdColonyPresenter calls clear from closeScreen to release its view.
 */
package ads.adcolony

import com.norveza.asklikeplus.activities.main.AdColonyView

internal class AdColonyViewDelegate(view: AdColonyView) : AdColonyView {

    private var delegate: AdColonyView? = view

    override fun onAdColonyAvailable(rewards: Int) {
        delegate?.onAdColonyAvailable(rewards)
    }

    override fun onAdColonyChecking() {
        delegate?.onAdColonyChecking()
    }

    override fun onAdColonyUnavailable() {
        delegate?.onAdColonyUnavailable()
    }

    fun clear() {
        delegate = null
    }
}
