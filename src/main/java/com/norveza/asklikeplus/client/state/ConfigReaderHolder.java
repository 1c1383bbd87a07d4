/*
 * Lazily set reader and its creation lock, used by ConfigReader.getInstance.
 */
package com.norveza.asklikeplus.client.state;

final class ConfigReaderHolder {
    static final Object lock = new Object();
    static volatile ConfigReader instance;
}
