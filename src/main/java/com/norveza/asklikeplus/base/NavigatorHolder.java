package com.norveza.asklikeplus.base;

/**
 * Holder idiom: INSTANCE is built when this class is first used, under the JVM's
 * class-initialization lock.
 */
final class NavigatorHolder {
  final static Navigator INSTANCE = new Navigator();
}
