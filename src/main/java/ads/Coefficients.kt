/*
 * One scored pool entry; isActive and isNeed decide whether the filter keeps it.
 */
package ads

internal data class Coefficients(val coefficient : Float, val container: AdContainer, val isActive: Boolean, val isNeed: Boolean)
