/*
 * Application class that sets up crash logging, device identification, analytics, ads and the
 * earning service when the process starts. onCreate runs a fixed sequence. The tester and
 * developer gates come first, followed by MVP, avatar settings, cookies and auth error handling,
 * the service bind, the battery receiver, lifecycle subscribers, analytics, an install check, the
 * account email lookup and the survey listener. One EarnPointsConnection is shared by the first
 * bind, handleServiceLost and the unbind in onTerminate. Static accessors reach the running
 * instance through BaseApplication.getInstance.
 */
package com.norveza.asklikeplus.base.application

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.util.Patterns
import android.webkit.CookieSyncManager
import app.events.AnalyticsEvents
import app.events.RubossInstallTracker
import ads.adcolony.AdColonyManager
import ads.PollfishController
import com.arellomobile.mvp.MvpFacade
import com.lanmelor.asklikesdk.flow.callbacks.ErrorNotifier
import com.norveza.asklikeplus.SdkVersion
import com.norveza.asklikeplus.activities.main.fragments.settings.AvatarSettings
import com.norveza.asklikeplus.service.EarnPointsServiceImpl
import utils.CrashLogger
import utils.DeveloperGate
import utils.DeviceIdentifier
import utils.log.Logger

open class LGPApplication : BaseApplication() {

    /**
     * Shared by TabTracker, the ActivityTracker subscription, the email lookup and the survey
     * listener.
     */
    val pollfish: PollfishController = PollfishController()
    /**
     * Single connection whose retry count carries over across every bind made with it.
     */
    private val earnPointsConnection: EarnPointsConnection = EarnPointsConnection(application = this)
    private val batteryReceiver: BatteryReceiver = BatteryReceiver()

    companion object {
        private var tag: String = "LGPApplication"

        // Shared helper that BatteryReceiver, EarnPointsConnection and logAppVersion use for the
        // tag and logging.
        val logHelper: LogHelper = LogHelper()

        fun getTag() = tag

        fun getInstance(): LGPApplication = ApplicationRegistry.instance

        fun getContext(): Context = ApplicationRegistry.getContext()

        @JvmStatic
        fun getAppContext(): Context = ApplicationRegistry.getContext()
    }

    /**
     * The running application, published by BaseApplication.onCreate.
     */
    object ApplicationRegistry {
        val instance: LGPApplication
            get() = BaseApplication.getInstance() as LGPApplication

        fun getApplication(): LGPApplication = instance

        fun getContext(): Context = instance.applicationContext
    }

    /**
     * Shows the Pollfish survey button while the extra points tab is on screen and hides it
     * elsewhere.
     */
    inner class TabTracker {
        fun onExtraPointsTabSelected() = pollfish.show()

        fun onOtherTabSelected() = pollfish.hide()

        fun stop() = pollfish.hide()
    }

    /**
     * One TabTracker per application; extraPointsManager returns this same object.
     */
    val tabTracker = TabTracker()

    /** The extra points tab's survey button, stopped when its screen goes. */
    val extraPointsManager: TabTracker
        get() = tabTracker

    /**
     * The earning service went away while a screen needed it: binds it again.
     */
    fun handleServiceLost() = bindEarnPointsService()

    override fun onCreate() {
        super.onCreate()

        // Both are switched off before install and loadIdentifier run.
        CrashLogger.setEnabled(false)
        CrashLogger.install(context = this)

        DeviceIdentifier.setDebugEnabled(false)
        DeviceIdentifier.loadIdentifier(context = this)

        // Device ids that unlock tester and developer features
        DeveloperGate.initialize(
            identifier = DeviceIdentifier.getIdentifier(),
            testers = setOf(
                "14aNUtI9k1wOPFwateB38gPXmCOvVs3fMoJS791YEuvDRYQvIxZAGCbk_tester1"
            ),
            developers = setOf(
                "tkifO31NEgXh80srUj77Ot2U1qp77Em4EY9Fek5lIvYMxHGvctLwFcrwk_dev1",
                "6qqWCdubFLCHFDsZXbMibiWVvOTA8jSHKdmwcBOp0wJ81yrrH49iEbp6E_dev2",
                "jfEVeOG4meodH3ldWQ1Fo1fk0i6kCQZ7uiCoblaRmFqaoKA5Xs6dy4EO_dev3",
                "sA2o0nGRXMRmz8hoQQMQrBUHwsQBe1Q9ZpbOYx9IdRDeHWOxM3gloK3R_dev4",
            )
        )

        // Runs DeveloperRightsAction only when the gate classifies the identifier as a tester, so
        // initialize must come first.
        DeveloperGate.ifTester(action = DeveloperRightsAction(application = this))

        logAppVersion()
        MvpFacade.init()
        AvatarSettings.getInstance().init(this)
        setupCookieAndErrors()
        bindEarnPointsService()
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so onReceive also runs at once with the
        // current battery state.
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        registerSubscribers()
        AnalyticsEvents.init(context = this)
        RubossInstallTracker.checkRubossInstallState()
        checkAccountEmail()

        setupSurveyListener()

    }

    private fun registerSubscribers() {
        // The tracker holds these weakly. The controller stays reachable through its companion,
        // AdColonyManager is an object and pollfish is a field of this application.
        ActivityTracker.getInstance().addSubscriber(subscription = ActivityLifecycleController.getInstance())
        ActivityTracker.getInstance().addSubscriber(subscription = AdColonyManager)
        ActivityTracker.getInstance().addSubscriber(subscription = pollfish)
    }

    private fun setupCookieAndErrors() {
        CookieSyncManager.createInstance(this)
        // The listener is added to the SDK's ErrorNotifier, so not-authenticated errors lead back
        // to the launch screen.
        ErrorNotifier.getInstance().addListener(AuthErrorListener())
    }

    private fun setupSurveyListener() {
        pollfish.addListener(callback = PollfishCallbacks(application = this))
    }

    private fun checkAccountEmail() {
        DeveloperGate.ifDeveloper(action = DoNothingAction)

        try {
            val pattern = Patterns.EMAIL_ADDRESS
            val account = AccountManager.get(this).accounts

            if (account.isNotEmpty() && account[0] != null) {
                // Only the first account is considered, and its name is used only if it matches
                // the email pattern.
                val email = account[0]
                if (pattern.matcher(email.name).matches()) {
                    Log.i("ads", "email: ${email.name}")
                    pollfish.setEmail(email.name)
                }
            }

        } catch (t: Throwable) {
            // Any throwable from the account lookup is printed and swallowed, so onCreate
            // continues.
            t.printStackTrace()
        }
    }

    private fun logAppVersion() {
        Logger.info(LogHelper.getTagOf(logHelper), "app version: " + SdkVersion.versionTag)
    }

    override fun onTerminate() {
        super.onTerminate()
        // The receiver and the service are released in the reverse of the order they were set up
        // in onCreate.
        unregisterReceiver(batteryReceiver)
        unbindService(earnPointsConnection)
    }

    fun bindEarnPointsService() {
        // Uses the shared earnPointsConnection, the same object passed to unbindService in
        // onTerminate.
        val bindIntent = Intent(this, EarnPointsServiceImpl::class.java)
        bindService(bindIntent, earnPointsConnection, Context.BIND_AUTO_CREATE)
    }
}
