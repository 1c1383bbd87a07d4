package utils

object DeveloperGate {

    var isTester: Boolean = false
        private set

    var isDeveloper: Boolean = false
        private set

    var isInitialized = false
        private set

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
        if (!isInitialized) {
            isInitialized = true
            isDeveloper = developers.contains(identifier)
            if (isDeveloper || testers.contains(identifier)) {
                isTester = true
            }
        }
    }
}
