/*
 * Abstract log sink whose factory picks an Android or plain Java implementation.
 */
package app.logging;

public abstract class Logger {

    public abstract void log(String message);

    public Logger() { // subclasses
    }

    public static Logger getLogger(Class clazz) {

        // A Dalvik VM name, in any case, selects the Android logger.
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new AndroidLogger(clazz.getSimpleName());
        } else {
            return new JavaLogger(clazz.getSimpleName());
        }

    }
}
