/*
 * Holds process-wide tester and developer flags, set once from an identifier and two allow-lists,
 * and runs actions only when the matching flag is on.
 */
package utils

object DeveloperGate {

    @JvmStatic
    var isTester: Boolean = false
        private set

    @JvmStatic
    var isDeveloper: Boolean = false
        private set

    var isInitialized = false
        private set

    /** Developer-only diagnostics are on for testers (developers included). */
    @JvmStatic
    fun isEnabled(): Boolean = isTester

    fun ifTester(action: () -> Unit) {
        if (isTester) {
            action()
        }
    }

    fun ifDeveloper(action: () -> Unit) {
        if (isDeveloper) {
            action()
        }
    }

    fun initialize(
        identifier: String,
        testers: Set<String>,
        developers: Set<String>
    ) {
        // Later calls are ignored, so the first identifier and lists decide the flags for the rest
        // of the process. Developers are always marked as testers too.
        if (!isInitialized) {
            isInitialized = true
            isDeveloper = developers.contains(identifier)
            if (isDeveloper || testers.contains(identifier)) {
                isTester = true
            }
        }
    }
}
