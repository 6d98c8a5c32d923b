/*
 * Wraps one GeneratedMessage instance, held in a final field set at construction.
 */
package app.logging;

public class MessageBuilder {
    public final GeneratedMessage instance;

    public MessageBuilder(GeneratedMessage instance) {
        this.instance = instance;
    }
}
