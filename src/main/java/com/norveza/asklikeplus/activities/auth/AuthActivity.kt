/*
 * Hosts the auth screens in one container and swaps them. Subclasses call replaceFragment to
 * create and show a fragment by its class. Each shown fragment then reports itself through
 * attachFragment, so the activity can restyle the status bar for it. Only the four fragment
 * classes listed in attachFragment are accepted there, and any other class throws.
 */
package com.norveza.asklikeplus.activities.auth

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import com.norveza.asklikeplus.R
import com.norveza.asklikeplus.activities.auth.fragments.AuthenticationFragment
import com.norveza.asklikeplus.activities.auth.fragments.BaseAuthFragment
import com.norveza.asklikeplus.activities.auth.fragments.LaunchFragment
import com.norveza.asklikeplus.activities.auth.fragments.TermsOfServiceFragment
import com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.WebViewFragment
import com.norveza.asklikeplus.base.KeyboardAwareActivity

open class AuthActivity : KeyboardAwareActivity() {

    @JvmOverloads
    protected fun replaceFragment(fragClass: Class<*>, tag: String, arguments: Bundle? = null) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        try {
            // Creates the fragment by reflection through its no-argument constructor. A class
            // without one, or one that is not a Fragment, lands in the catch and becomes an
            // IllegalArgumentException.
            val fragment = fragClass.newInstance() as Fragment
            if (arguments != null)
                fragment.arguments = arguments
            fragmentTransaction.replace(R.id.fragmentContainer, fragment, tag)
        } catch (e: Exception) {
            throw IllegalArgumentException()
        }
        // The launch fragment appears without the open transition, and every other fragment gets
        // it.
        if (fragClass != LaunchFragment::class.java) {
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
        fragmentTransaction.commit()
    }

    fun attachFragment(fragment: BaseAuthFragment) {
        val fClass = fragment::class.java
        // Matches the exact runtime class, so a subclass of a listed fragment falls to the else
        // branch.
        when (fClass) {
            LaunchFragment::class.java -> {
                setStatusBarColorV1(R.color.teal_800, R.color.teal_800)
            }
            WebViewFragment::class.java -> {
                setStatusBarColorV1(R.color.grey_600, R.color.grey_600)
                tryCancelSnackbar()
            }
            AuthenticationFragment::class.java -> {
                setStatusBarColorV1(R.color.grey_600, R.color.grey_600)
                tryCancelSnackbar()
            }
            TermsOfServiceFragment::class.java -> {
                setStatusBarColorV1(R.color.grey_600, R.color.grey_600)
                tryCancelSnackbar()
            }
            else -> {
                throw IllegalStateException()
            }
        }
    }
}
