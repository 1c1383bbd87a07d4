/*
 * Forwards fragment lifecycle events to a lazily created Moxy delegate. The delegate is created
 * once the view exists, started and stopped with the fragment, and destroyed with the view.
 */
package com.norveza.asklikeplus.base

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.MvpDelegate

abstract class MvpFragment : LazyInitFragment() {

    private val mvpDelegate: MvpDelegate<MvpFragment> by lazy { MvpDelegate(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Fresh creation uses the no-argument onCreate; on recreation the saved bundle is handed
        // over so the delegate can restore its state.
        if (null == savedInstanceState) {
            mvpDelegate.onCreate()
        } else {
            mvpDelegate.onCreate(savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        mvpDelegate.onStart()
    }

    override fun onStop() {
        super.onStop()
        mvpDelegate.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvpDelegate.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tied to view destruction, so the delegate's destroy can run while the fragment instance
        // survives.
        mvpDelegate.onDestroy()
    }

}
