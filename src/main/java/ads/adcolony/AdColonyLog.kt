/*
 * Writes info messages to Logger, using "AdColony" for every other argument.
 */
package ads.adcolony

import utils.log.Logger

object AdColonyLog {

    fun log(message: String) {
        Logger.info("AdColony", message, "AdColony", "AdColony")
    }
}
