/*
 * Compares whether the package in rubossPackage is installed now with the state stored at the last
 * check. When the state has changed, it reports an install or uninstall event five seconds later
 * on the main thread. The stored flag is updated right away, before the delayed event runs. A
 * second call within those five seconds therefore finds no change, unless the install state
 * flipped again, and sends nothing twice.
 */
package app.events

import android.os.Handler
import android.os.Looper
import com.norveza.asklikeplus.base.application.LGPApplication
import com.norveza.asklikeplus.ui.AppEventBus
import app.prefs.AppFlagsPrefs
import utils.AppUtils
import utils.DeveloperGate
import utils.log2.Logger
import java.util.concurrent.TimeUnit

object RubossInstallTracker {
    private val installedFlagKey = "is_has_ruboss_app_before"
    private val rubossPackage = "com.ruboss.ask_famous"

    fun checkRubossInstallState() {
        // The flag key joins the base key and the package name, so the stored state belongs to
        // that package only. The flag reads as false if it has never been stored.
        val flag = "${installedFlagKey}_$rubossPackage"
        val isHasBefore = AppFlagsPrefs.getInstance().getFlagWithDefault(flag, false)
        val isInstalled = AppUtils.isPackageInstalled(rubossPackage, LGPApplication.ApplicationRegistry.instance)
        Logger.log("analitica helper", "is has before: $isHasBefore")
        Logger.log("analitica helper", "is installed: $isInstalled")
        // Only report when the install state differs from the last stored one
        val isStateChanged = isHasBefore xor isInstalled
        if (isStateChanged) {
            val handler = Handler(Looper.getMainLooper())

            if (isInstalled) {
                DeveloperGate.ifDeveloper {
                    AppEventBus.showMessage("Предатель!!!")
                }
                handler.postDelayed({
                    AnalyticsEvents.logInstallRubossApp()
                }, TimeUnit.SECONDS.toMillis(5))
            } else {
                DeveloperGate.ifDeveloper {
                    AppEventBus.showMessage("Красава!!!")
                }
                handler.postDelayed({
                    AnalyticsEvents.logUninstallRubossApp()
                }, TimeUnit.SECONDS.toMillis(5))
            }

            AppFlagsPrefs.getInstance().setFlag(flag, isInstalled)
        }

    }

}
