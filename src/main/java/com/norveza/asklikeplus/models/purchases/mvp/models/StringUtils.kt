/*
 * Writes purchase-flow debug messages to the shared Logger.
 */
package com.norveza.asklikeplus.models.purchases.mvp.models

import utils.log.Logger

fun log(message: String) {
    Logger.info("devlog", message, "purchases", "purchases")
}
