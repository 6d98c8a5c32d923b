/*
 * Holds a protobuf-lite message with a name, an item list and three timeout integers. A shared
 * default instance is registered with the base class when the class loads, and dynamicMethod hands
 * the runtime schema data, fresh instances, builders and that default.
 */
package app.logging;

/** Generated protobuf lite message. */
public final class GeneratedMessage
        extends GeneratedBase<GeneratedMessage, MessageBuilder>
        implements MessageOrBuilder {

    private static final GeneratedMessage DEFAULT_INSTANCE = new GeneratedMessage();

    // Dispatches on the lite runtime's method codes.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Any code not matched below falls through to return null.
        switch (method) {
            case 1:
                return (byte) 1;

            case 3:
                // Schema info pairs the default instance with an object table naming the Item
                // element class and three FieldDefs.VERIFIER entries.
                return new MessageSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                                "",
                                "",
                                "",
                                Item.class,
                                "",
                                FieldDefs.VERIFIER,
                                "",
                                FieldDefs.VERIFIER,
                                "",
                                FieldDefs.VERIFIER
                        });

            case 4:
                return new GeneratedMessage();

            case 5:
                return new MessageBuilder(null);

            case 6:
                return DEFAULT_INSTANCE;
        }

        return null;
    }

    public static GeneratedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(GeneratedMessage instance, String value) {
        // getClass dereferences value, so a null name throws NullPointerException before any field
        // changes.
        value.getClass();

        // Bit 1 of bitField0_ records that name has been set.
        instance.bitField0_ |= 1;
        instance.name_ = value;
    }

    public static GeneratedMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Static initializers run in text order, so DEFAULT_INSTANCE is already assigned and
        // non-null when registered here.
        GeneratedBase.registerDefaultInstance(GeneratedMessage.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;
    private String name_ = "";
    private ItemList items_ = ArrayItemList.EMPTY;
    private int connectTimeoutMs = 1000;
    private int readTimeoutMs = 1000;
    private int writeTimeoutMs = 1000;
}
