/*
 * Channels for logTaggedError; each label is sent as the event name.
 */
package app.events

enum class LogChannel(val label: String) {
    REQUEST("request"),
    SWITCH_FAIL("switch fail")
}
