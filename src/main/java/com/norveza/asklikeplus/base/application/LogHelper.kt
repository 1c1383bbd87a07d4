/*
 * Gives other classes LGPApplication's tag and info-level logging through companion functions,
 * since the instance methods are private.
 */
package com.norveza.asklikeplus.base.application

import utils.log.Logger

class LogHelper internal constructor() {

    fun getApplication(): LGPApplication {
        return BaseApplication.getInstance() as LGPApplication
    }

    private fun getTag(): String {
        return LGPApplication.getTag()
    }

    private fun log(message: String) {
        // Logs with LGPApplication's tag and its class simple name as the third argument.
        Logger.info(getTag(), message, LGPApplication::class.java.simpleName)
    }

    companion object {

        fun getTagOf(helper: LogHelper): String {
            return helper.getTag()
        }

        fun logOf(helper: LogHelper, message: String) {
            helper.log(message)
        }
    }
}
