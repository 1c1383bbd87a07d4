/*
 * Pairs an ad provider with the frequency value the pool weighs it by.
 */
package ads

internal data class AdContainer(val frequency: Int, val holder: AdProvider)
