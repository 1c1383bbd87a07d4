/*
 * Declares the main screen's view contract, combining three inherited interfaces with calls that
 * return its activity, drive progress and navigation, and report whether it is active.
 */
package com.norveza.asklikeplus.activities.main

import android.support.v7.app.AppCompatActivity
import com.jirbo.adcolony.aa
import com.jirbo.adcolony.ab
import com.jirbo.adcolony.aw

interface MainView : aa, ab, aw {
    fun getName(): AppCompatActivity
    fun isAvailable()
    fun hideProgress()
    fun openPage()
    fun closeScreen()
    fun isActive(): Boolean
}
