/*
 * Forwards a tagged message to utils.log.Logger.info under a fixed application tag.
 */
package utils.log2;

/**
 * Утилита для логирования.
 */
public class Logger {

    public static void log(String tag, String message) {
        utils.log.Logger.info("sample_dev", tag, message);
    }
}
