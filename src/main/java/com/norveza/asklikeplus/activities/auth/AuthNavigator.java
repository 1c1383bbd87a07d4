/*
 * Empty interface with no methods; LaunchActivity only stores an instance passed to setNavigator.
 */
package com.norveza.asklikeplus.activities.auth;

public interface AuthNavigator {


}
