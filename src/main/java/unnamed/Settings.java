/*
 * Settings is a message with an int32 value as field 1 and a nested Label child as field 2.
 * Callers build one through newBuilder(), whose setters copy-on-write and then call the private
 * setters, and they read it back through getValue() and getChild(). dynamicMethod, routed through
 * SettingsOrdinalMap, serves the base class with instances, builders, Visitor merges, stream
 * parsing and one lazily created parser. writeTo and getSerializedSize skip a zero value and a
 * null child, and the computed size is cached.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;

public final class Settings extends AbstractMessage<Settings, Settings.SettingsBuilder> implements MessageOrBuilder {
    private static final Settings DEFAULT_INSTANCE;
    private static volatile MessageParser<Settings> PARSER;
    /**
     * Null until set or parsed; getChild() substitutes Label's default instance, and serialization
     * skips field 2 while it is null.
     */
    private Label child;
    /**
     * Zero counts as unset: it is not written and is treated as absent when merging.
     */
    private int value;

    public static final class SettingsBuilder extends Builder<Settings, SettingsBuilder> implements MessageOrBuilder {
        private SettingsBuilder() {
            // Private; builders come from newBuilder() or dynamicMethod's NEW_BUILDER case.
            super(Settings.DEFAULT_INSTANCE);
        }

        public final SettingsBuilder setValue(int value) {
            // Both call copyOnWrite() before writing through instance. New setters should keep that
            // order.
            copyOnWrite();
            this.instance.setValue(value);
            return this;
        }

        public final SettingsBuilder setChild(Label child) {
            copyOnWrite();
            // A null child throws NullPointerException from Settings.setChild after copyOnWrite
            // has already run.
            this.instance.setChild(child);
            return this;
        }
    }

    private Settings() {
    }

    static {
        DEFAULT_INSTANCE = new Settings();
        // Freezes the shared default before any caller can reach it; this case changes no field
        // here.
        DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
        DEFAULT_INSTANCE.unknownFields.makeImmutable();
    }

    public static SettingsBuilder newBuilder() {
        // Gets a fresh builder through NEW_BUILDER and then merges the default instance into it,
        // so the builder starts with every field unset.
        AbstractMessage defaultInstance = DEFAULT_INSTANCE;
        Builder builder = (Builder) defaultInstance.dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
        builder.mergeFrom(defaultInstance);
        return (SettingsBuilder) builder;
    }

    public static Settings parseFrom(ByteString input) throws ParseException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    private final void setValue(int value) {
        // Any int is stored, including 0, which then reads back as 0 and is left out when
        // serialized.
        this.value = value;
    }

    private final void setChild(Label child) {
        // Null is rejected here, leaving the previous child in place.
        if (child == null) {
            throw new NullPointerException();
        }
        this.child = child;
    }

    public final int getValue() {
        return this.value;
    }

    public final Label getChild() {
        // Never null for callers; an unset child reads as Label's empty default.
        return this.child == null ? Label.getDefaultInstance() : this.child;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        int readTag;
        // method is a MethodToInvoke constant that SettingsOrdinalMap turns into a case number.
        // Unmapped values throw in default.
        switch (SettingsOrdinalMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new Settings();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new SettingsBuilder();
            case 5:
                Visitor visitor = (Visitor) arg0;
                Settings other = (Settings) arg1;
                // Presence for the Visitor is value != 0, so an explicit 0 is indistinguishable
                // from unset when merging.
                this.value = visitor.visitInt(this.value != 0, this.value, other.value != 0, other.value);
                this.child = visitor.visitObject(this.child, other.child);
                return this;
            case 6:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                boolean done = false;
                while (!done) {
                    try {
                        readTag = codedInputStream.readTag();
                        // Tag 8 is field 1 as a varint (1 << 3 | 0) and tag 18 is field 2
                        // length-delimited (2 << 3 | 2).
                        switch (readTag) {
                            case 0:
                                done = true;
                                continue;
                            case 8:
                                this.value = codedInputStream.readInt32();
                                continue;
                            case 18:
                                Label.LabelBuilder toBuilder = null;
                                // If field 2 appeared earlier, that child is copied into a builder
                                // so the newly read one is merged onto it rather than replacing
                                // it.
                                if (this.child != null) {
                                    AbstractMessage childMessage = this.child;
                                    Builder childBuilder = (Builder) childMessage.dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
                                    childBuilder.mergeFrom(childMessage);
                                    toBuilder = (Label.LabelBuilder) childBuilder;
                                }
                                this.child = codedInputStream.readMessage(Label.getDefaultInstance(), extensionRegistry);
                                if (toBuilder == null) {
                                    break;
                                }
                                toBuilder.mergeFrom(this.child);
                                // buildPartial returns the merged child without an initialization
                                // check.
                                this.child = toBuilder.buildPartial();
                                break;
                            default:
                                // Unknown tags go to parseUnknownField; a false result ends
                                // parsing as if the input were exhausted.
                                if (parseUnknownField(readTag, codedInputStream)) {
                                    break;
                                }
                                done = true;
                                continue;
                        }
                    } catch (ParseException e) {
                        // Failures escape as unchecked RuntimeException. IOException is wrapped in
                        // ParseException first.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException ioException) {
                        throw new RuntimeException(new ParseException(ioException.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Falls through: after parsing, the default instance is returned.
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Double-checked locking on the volatile PARSER keeps concurrent first callers to
                // a single parser.
                if (PARSER == null) {
                    synchronized (Settings.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 9:
                // Every Settings reports 1 here regardless of its fields.
                return Byte.valueOf((byte) 1);
            case 10:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws CodedOutputStream.OutOfSpaceException, UninitializedException {
        // Written in order 1, 2, then unknownFields. getSerializedSize() must count exactly these.
        if (this.value != 0) {
            codedOutputStream.writeInt32(1, this.value);
        }
        if (this.child != null) {
            codedOutputStream.writeMessage(2, this.child == null ? Label.getDefaultInstance() : this.child);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size is not computed yet. The result is cached in memoizedSerializedSize.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (this.value != 0) {
            // Example: value 300 needs a 2-byte varint plus 1 tag byte, so 3; a negative value is
            // encoded in 10 bytes, giving 11.
            size = CodedOutputStream.computeInt32Size(1, this.value) + 0;
        }
        if (this.child != null) {
            size += CodedOutputStream.computeMessageSize(2, this.child == null ? Label.getDefaultInstance() : this.child);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}
