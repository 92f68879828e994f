/*
 * Models a request message holding an int count and a repeated list of entries, where each entry
 * carries a name, a status, a count and a prefix, and converts them to and from the tagged binary
 * wire format. Callers get a builder from newBuilder, and each builder setter calls copyOnWrite
 * and then the message's private setter. Reading runs through dynamicMethod's MERGE_FROM_STREAM
 * case, which fills fields tag by tag, while writeTo and getSerializedSize emit and measure the
 * same fields by number, skipping values at their defaults. Each class keeps one frozen
 * DEFAULT_INSTANCE that builders start from and a lazily created shared PARSER, and dynamicMethod
 * finds its case through RequestSwitchMap.
 */
package unnamed;

import java.io.IOException;

/**
 * Outer message: field 1 is count and field 2 is the repeated RequestEntry list.
 */
public final class Request extends AbstractMessage<Request, Request.RequestBuilder> implements MessageOrBuilder {

    /**
     * Builder for the outer message; it offers only setCount and addEntries, so entries can be
     * appended through it but not removed or replaced.
     */
    public static final class RequestBuilder extends Builder<Request, RequestBuilder> implements MessageOrBuilder {
        private RequestBuilder() {
            // The builder's instance starts as the shared DEFAULT_INSTANCE, which the static block
            // has already frozen.
            super(Request.DEFAULT_INSTANCE);
        }

        public final RequestBuilder setCount(final int count) {
            // copyOnWrite runs before each write to instance, in every setter here, so the private
            // setter is not applied while instance may still be the DEFAULT_INSTANCE handed to the
            // constructor.
            this.copyOnWrite();
            this.instance.setCount(count);
            return this;
        }

        public final RequestBuilder addEntries(final RequestEntry entry) {
            this.copyOnWrite();
            // A null entry makes Request.addEntries throw NullPointerException, after copyOnWrite
            // has already run.
            this.instance.addEntries(entry);
            return this;
        }
    }

    /**
     * One entry of a request; status and prefix are kept as raw enum numbers, so a number that the
     * Status or Payload enum does not define is stored and written back unchanged.
     */
    public static final class RequestEntry extends AbstractMessage<RequestEntry, RequestEntry.RequestEntryBuilder> implements MessageOrBuilder {
        /**
         * Built before the static block at the end of this class freezes it; getDefaultInstance,
         * the builders and parsing all share this one object.
         */
        private static final RequestEntry DEFAULT_INSTANCE = new RequestEntry();
        private int count;
        /**
         * Raw number from Status.getNumber or from the wire; writeTo omits it when it equals the
         * number of Status.UNKNOWN_STATUS.
         */
        private int statusValue;
        private int prefixValue;
        /**
         * Never null, because it starts empty and setName rejects null; an empty name is not
         * written.
         */
        private String name = "";
        /**
         * Created on the first GET_PARSER request; volatile makes the published parser visible to
         * threads that skip the lock.
         */
        private static volatile MessageParser<RequestEntry> PARSER;

        private RequestEntry() {
        }

        public static RequestEntryBuilder newBuilder() {
            // Asks dynamicMethod for a new RequestEntryBuilder through NEW_BUILDER, then merges
            // the default instance into it, so a fresh builder holds all-default fields.
            Builder builder = (Builder) DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
            builder.mergeFrom(DEFAULT_INSTANCE);
            return (RequestEntryBuilder) builder;
        }

        private void setCount(final int count) {
            this.count = count;
        }

        /**
         * Only the enum's number is stored; a null status throws before any field changes.
         */
        private void setStatus(final Status status) {
            if (status == null) {
                throw new NullPointerException();
            } else {
                this.statusValue = status.getNumber();
            }
        }

        private void setPrefix(final Payload payload) {
            if (payload == null) {
                throw new NullPointerException();
            } else {
                this.prefixValue = payload.getNumber();
            }
        }

        private void setName(final String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.name = value;
            }
        }

        public static RequestEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(final int methodToInvoke, final Object arg0, final Object arg1) {
            // The incoming constant is converted to a case number through RequestSwitchMap; a slot
            // that was never filled reads 0, matches no case and reaches default, which throws
            // UnsupportedOperationException.
            switch (RequestSwitchMap.ordinalMap[methodToInvoke - 1]) {
                case 1: // NEW_MUTABLE_INSTANCE
                    return new RequestEntry();

                case 2: // GET_DEFAULT_INSTANCE
                    return DEFAULT_INSTANCE;

                case 3: // MAKE_IMMUTABLE
                    // There is nothing to freeze, because every field is either a primitive or a
                    // String.
                    return null;

                case 4: // NEW_BUILDER
                    return new RequestEntryBuilder();

                case 5: // VISIT
                    final Visitor visitor = (Visitor) arg0;
                    final RequestEntry other = (RequestEntry) arg1;
                    // Each field goes to the visitor with a flag saying whether it differs from
                    // its default (non-empty or non-zero), so the visitor can tell set fields from
                    // unset ones; the visitor's result replaces this side's value.
                    this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                    this.statusValue = visitor.visitInt(this.statusValue != 0, this.statusValue, other.statusValue != 0, other.statusValue);
                    this.count = visitor.visitInt(this.count != 0, this.count, other.count != 0, other.count);
                    this.prefixValue = visitor.visitInt(this.prefixValue != 0, this.prefixValue, other.prefixValue != 0, other.prefixValue);
                    return this;

                case 6: // MERGE_FROM_STREAM
                    CodedInputStream cis = (CodedInputStream) arg0;
                    ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                    // A null registry is rejected before any bytes are read.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    boolean done = false;

                    while (!done) {
                        try {
                            // readTag returns 0 at the end of input, which ends the loop; any
                            // other tag is the field number shifted left by three, plus the wire
                            // type.
                            int tag = cis.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;

                                // 10 = (1 << 3) | 2: field 1, length-delimited, read as the name.
                                case 10:
                                    this.name = cis.readString();
                                    break;

                                // 16 = (2 << 3) | 0: field 2 as a varint, the status number,
                                // stored even when Status has no constant for it.
                                case 16:
                                    this.statusValue = cis.readEnum();
                                    break;

                                // 24 = (3 << 3) | 0: field 3, the count.
                                case 24:
                                    this.count = cis.readInt32();
                                    break;

                                // 32 = (4 << 3) | 0: field 4, the prefix number.
                                case 32:
                                    this.prefixValue = cis.readEnum();
                                    break;
                                default:
                                    // Tags not handled above go to parseUnknownField so they are
                                    // kept; a false return stops the loop as if the input had
                                    // ended.
                                    if (!parseUnknownField(tag, cis)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (ParseException e) {
                            // A parse failure is rethrown unchecked with this partly filled entry
                            // attached, so the fields read before the error reach whoever catches
                            // it.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // An I/O error is wrapped in a ParseException that carries its message
                            // and the partial entry, then rethrown unchecked in the same way.
                            throw new RuntimeException((new ParseException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    // falls through: parsing returns the default instance

                case 7: // GET_DEFAULT_INSTANCE_OF_TYPE
                    return DEFAULT_INSTANCE;

                case 8: // GET_PARSER
                    // Double-checked locking: the first test skips the lock once PARSER is set,
                    // and the second test inside the lock stops two racing threads from each
                    // creating a parser.
                    if (PARSER == null) {
                        synchronized (RequestEntry.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;

                case 9: // GET_MEMOIZED_IS_INITIALIZED
                    // Always answers 1, so an entry counts as initialized whatever its fields
                    // hold.
                    return (byte) 1;

                case 10: // SET_MEMOIZED_IS_INITIALIZED
                    // Nothing is stored, which matches the fixed answer in case 9.
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class RequestEntryBuilder extends Builder<RequestEntry, RequestEntryBuilder> implements MessageOrBuilder {
            private RequestEntryBuilder() {
                super(RequestEntry.DEFAULT_INSTANCE);
            }

            /**
             * Like the outer builder, every setter runs copyOnWrite first and returns this so that
             * calls can be chained.
             */
            public final RequestEntryBuilder setCount(final int count) {
                this.copyOnWrite();
                this.instance.setCount(count);
                return this;
            }

            /**
             * A null status or prefix is passed through to the entry's setter, which throws
             * NullPointerException.
             */
            public final RequestEntryBuilder setStatus(final Status status) {
                this.copyOnWrite();
                this.instance.setStatus(status);
                return this;
            }

            public final RequestEntryBuilder setPrefix(final Payload payload) {
                this.copyOnWrite();
                this.instance.setPrefix(payload);
                return this;
            }

            public final RequestEntryBuilder setName(final String value) {
                this.copyOnWrite();
                this.instance.setName(value);
                return this;
            }
        }

        static {
            // Runs after DEFAULT_INSTANCE is assigned and freezes both it and its unknown-field
            // set, so the shared default stays unchanged.
            DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
            DEFAULT_INSTANCE.unknownFields.makeImmutable();
        }

        @Override
        public final void writeTo(CodedOutputStream cos) throws CodedOutputStream.OutOfSpaceException, UninitializedException {
            // Fields are written in number order 1 to 4, and each is skipped at its default, so an
            // all-default entry writes only its unknown fields.
            if (!this.name.isEmpty()) {
                cos.writeString(1, this.name);
            }

            if (this.statusValue != Status.UNKNOWN_STATUS.getNumber()) {
                cos.writeEnum(2, this.statusValue);
            }

            if (this.count != 0) {
                cos.writeInt32(3, this.count);
            }

            if (this.prefixValue != Payload.UNKNOWN_PREFIX.getNumber()) {
                cos.writeEnum(4, this.prefixValue);
            }

            // Unknown fields kept during parsing are written last, after the known ones.
            this.unknownFields.writeTo(cos);
        }

        @Override
        public final int getSerializedSize() {
            // memoizedSerializedSize is -1 until it has been computed; after the first call, the
            // cached total is returned without measuring again.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;

            if (!this.name.isEmpty()) {
                // The size counts tag, length prefix and UTF-8 bytes; for example, a name "ab"
                // under field 1 gives 1 + 1 + 2 = 4 bytes.
                size += CodedOutputStream.computeStringSize(1, this.name);
            }

            if (this.statusValue != Status.UNKNOWN_STATUS.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, this.statusValue);
            }

            if (this.count != 0) {
                // A count of 5 under field 3 takes one tag byte plus one varint byte, 2 in all; a
                // negative count takes 10 varint bytes.
                size += CodedOutputStream.computeInt32Size(3, this.count);
            }

            if (this.prefixValue != Payload.UNKNOWN_PREFIX.getNumber()) {
                size += CodedOutputStream.computeEnumSize(4, this.prefixValue);
            }

            size += this.unknownFields.getSerializedSize();
            // Cached so that later calls skip the measuring above.
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Shared default for Request; the static block below freezes it together with its entries
     * list.
     */
    private static final Request DEFAULT_INSTANCE = new Request();
    /**
     * Only the merge branch of the VISIT case reads or writes this field.
     */
    private int bitField0;
    /**
     * Starts as the shared empty list, which cannot be modified; addEntries and parsing swap in a
     * mutable copy before the first add.
     */
    private EntryList<RequestEntry> entries = emptyProtobufList();
    private int count;
    private static volatile MessageParser<Request> PARSER;

    private Request() {
    }

    public static RequestBuilder newBuilder() {
        Builder builder = (Builder) DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
        builder.mergeFrom(DEFAULT_INSTANCE);
        return (RequestBuilder) builder;
    }

    private void setCount(final int count) {
        this.count = count;
    }

    /**
     * Null is rejected before the list is touched, so a failed call leaves entries unchanged.
     */
    private void addEntries(final RequestEntry entry) {
        if (entry == null) {
            throw new NullPointerException();
        }

        // The list is copied the first time it is written, including after MAKE_IMMUTABLE;
        // capacity is 10 when the list is empty and otherwise double its size, so a frozen list of
        // 4 entries becomes a mutable copy with room for 8.
        if (!this.entries.isModifiable()) {
            EntryList<RequestEntry> entries = this.entries;
            int size = entries.size();
            this.entries = entries.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
        }

        this.entries.add(entry);
    }

    static {
        // Freezes the default's entries list through MAKE_IMMUTABLE, then its unknown fields, so
        // the shared default keeps an empty, unmodifiable list.
        DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
        DEFAULT_INSTANCE.unknownFields.makeImmutable();
    }

    @Override
    protected final Object dynamicMethod(final int methodToInvoke, final Object arg0, final Object arg1) {
        switch (RequestSwitchMap.ordinalMap[methodToInvoke - 1]) {
            case 1: // NEW_MUTABLE_INSTANCE
                return new Request();

            case 2: // GET_DEFAULT_INSTANCE
                return DEFAULT_INSTANCE;

            case 3: // MAKE_IMMUTABLE
                // The entries list is the only field that needs freezing, because count is a
                // primitive.
                this.entries.makeImmutable();
                return null;

            case 4: // NEW_BUILDER
                return new RequestBuilder();

            case 5: // VISIT
                final Visitor visitor = (Visitor) arg0;
                final Request other = (Request) arg1;
                this.count = visitor.visitInt(this.count != 0, this.count, other.count != 0, other.count);
                // The visitor combines the two entries lists as whole objects, and the result
                // replaces this.entries.
                this.entries = visitor.visitObject(this.entries, other.entries);
                // The bits are OR-ed only when the visitor is the merge visitor, so a merge keeps
                // any bit that is set on either side.
                if (visitor == MergeVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;

            case 6: // MERGE_FROM_STREAM
                CodedInputStream cis = (CodedInputStream) arg0;
                ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                boolean done = false;

                while (!done) {
                    try {
                        int tag = cis.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;

                            // 8 = (1 << 3) | 0: field 1, the count, as a varint.
                            case 8:
                                this.count = cis.readInt32();
                                break;

                            // 18 = (2 << 3) | 2: field 2, one length-delimited RequestEntry per
                            // tag; repeated tags append their entries in stream order.
                            case 18:
                                // Same copy-before-write growth as in addEntries: capacity 10 from
                                // empty, otherwise double.
                                if (!this.entries.isModifiable()) {
                                    EntryList<RequestEntry> entries = this.entries;
                                    int size = entries.size();
                                    this.entries = entries.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
                                }
                                // Each entry is parsed starting from the entry default instance,
                                // with the same extension registry.
                                this.entries.add(cis.readMessage(RequestEntry.getDefaultInstance(), extensionRegistry));
                                break;

                            default:
                                if (!parseUnknownField(tag, cis)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (ParseException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException((new ParseException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
                // falls through: parsing returns the default instance
            case 7: // GET_DEFAULT_INSTANCE_OF_TYPE
                return DEFAULT_INSTANCE;

            case 8: // GET_PARSER
                if (PARSER == null) {
                    // Locks on the Request class, which is a separate lock from the one
                    // RequestEntry uses.
                    synchronized (Request.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;

            case 9: // GET_MEMOIZED_IS_INITIALIZED
                // Always answers 1, so a request counts as initialized whatever its entries hold.
                return (byte) 1;

            case 10: // SET_MEMOIZED_IS_INITIALIZED
                return null;

            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void writeTo(CodedOutputStream cos) throws CodedOutputStream.OutOfSpaceException, UninitializedException {
        // Writes count as field 1, then each entry as field 2 in list order, then the unknown
        // fields; this is the same numbering the MERGE_FROM_STREAM case reads.
        if (this.count != 0) {
            cos.writeInt32(1, this.count);
        }

        for (int i = 0; i < this.entries.size(); i++) {
            cos.writeMessage(2, this.entries.get(i));
        }

        this.unknownFields.writeTo(cos);
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached total when it is not -1, which is the same memo scheme RequestEntry
        // uses.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.count != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.count);
        }

        for (int i = 0; i < this.entries.size(); i++) {
            // Each entry adds its tag, its length prefix and its own serialized size; an empty
            // list adds nothing.
            size += CodedOutputStream.computeMessageSize(2, this.entries.get(i));
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }
}
