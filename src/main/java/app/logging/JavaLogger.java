/*
 * Routes log messages to the java.util.logging logger named by the tag, at INFO level; loggers
 * with one name are shared.
 */
package app.logging;

public class JavaLogger extends Logger {
    public final java.util.logging.Logger logger;

    public JavaLogger(String tag) {
        logger = java.util.logging.Logger.getLogger(tag);
    }

    @Override
    public void log(String message) {
        logger.info(message);
    }
}
