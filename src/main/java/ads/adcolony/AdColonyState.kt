/*
 * States a video can be in. value is mutable and belongs to each constant; it holds the reward
 * count.
 */
package ads.adcolony

enum class AdColonyState {
    NONE, AVAILABLE, UNAVAILABLE, CHECKING;

    var value: Int = 0
}
