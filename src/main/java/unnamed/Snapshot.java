/*
 * Models a snapshot message holding an int count and a list of entries, where each entry carries
 * an optional Detail message, a status, a count and a prefix, and reads and writes them in the
 * tagged binary wire format. parseFrom passes the bytes, with DEFAULT_INSTANCE, to the inherited
 * parseFrom, and the MERGE_FROM_STREAM case of dynamicMethod fills fields tag by tag. Callers then
 * read through the getters, and the entry getters map raw enum numbers back to constants. Neither
 * builder declares a setter, so field values come from parsing or merging. writeTo and
 * getSerializedSize emit and measure the fields, skipping defaults, and dynamicMethod finds its
 * case through SnapshotSwitchMap.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Outer message: field 1 is count and field 2 is the repeated SnapshotEntry list.
 */
public final class Snapshot extends AbstractMessage<Snapshot, Snapshot.SnapshotBuilder> implements MessageOrBuilder {

    /**
     * Declares only a constructor that starts from DEFAULT_INSTANCE; this builder is what the
     * NEW_BUILDER case returns.
     */
    public static final class SnapshotBuilder extends Builder<Snapshot, SnapshotBuilder> implements MessageOrBuilder {
        private SnapshotBuilder() {
            super(Snapshot.DEFAULT_INSTANCE);
        }
    }

    /**
     * One entry of a snapshot; detail stays null until parsing or a merge sets it, and hasDetail
     * reports whether it is present.
     */
    public static final class SnapshotEntry extends AbstractMessage<SnapshotEntry, SnapshotEntry.SnapshotEntryBuilder> implements MessageOrBuilder {
        private static final SnapshotEntry DEFAULT_INSTANCE = new SnapshotEntry();
        private int count;
        /**
         * null means the detail is absent; getDetail then returns Detail's default instance
         * instead of null.
         */
        private Detail detail;
        /**
         * Raw numbers, as read from the wire, are kept even when the enum has no constant for
         * them; the getters map them back.
         */
        private int statusValue;
        private int prefixValue;
        private static volatile MessageParser<SnapshotEntry> PARSER;

        private SnapshotEntry() {
        }

        public static SnapshotEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final void writeTo(CodedOutputStream cos) throws CodedOutputStream.OutOfSpaceException, UninitializedException {
            // Detail is written as field 1 only when it is present, so an absent detail writes
            // nothing, while an empty one writes a tag and a zero length.
            if (this.detail != null) {
                cos.writeMessage(1, this.detail == null ? Detail.getDefaultInstance() : this.detail);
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

            this.unknownFields.writeTo(cos);
        }

        /**
         * Tells an absent detail apart from one equal to the default instance, which getDetail
         * alone cannot do.
         */
        public final boolean hasDetail() {
            return this.detail != null;
        }

        public final Detail getDetail() {
            return this.detail == null ? Detail.getDefaultInstance() : this.detail;
        }

        /**
         * Maps the stored number through Status.forNumber; a number with no matching constant
         * yields UNRECOGNIZED, never null.
         */
        public final Status getStatus() {
            Status result = Status.forNumber(this.statusValue);
            return result == null ? Status.UNRECOGNIZED : result;
        }

        public final int getCount() {
            return this.count;
        }

        /**
         * Same mapping for prefix: a number that Payload does not define gives UNRECOGNIZED.
         */
        public final Payload getPrefix() {
            Payload result = Payload.forNumber(this.prefixValue);
            return result == null ? Payload.UNRECOGNIZED : result;
        }

        @Override
        protected final Object dynamicMethod(final int methodToInvoke, final Object arg0, final Object arg1) {
            // The case number comes from SnapshotSwitchMap; an unfilled slot reads 0 and ends in
            // UnsupportedOperationException.
            switch (SnapshotSwitchMap.ordinalMap[methodToInvoke - 1]) {
                case 1: // NEW_MUTABLE_INSTANCE
                    return new SnapshotEntry();

                case 2: // GET_DEFAULT_INSTANCE
                    return DEFAULT_INSTANCE;

                case 3: // MAKE_IMMUTABLE
                    return null;

                case 4: // NEW_BUILDER
                    return new SnapshotEntryBuilder();

                case 5: // VISIT
                    final Visitor visitor = (Visitor) arg0;
                    final SnapshotEntry other = (SnapshotEntry) arg1;

                    // Detail is passed as an object without a presence flag; the visitor's result,
                    // which may be null, replaces this.detail.
                    this.detail = visitor.visitObject(this.detail, other.detail);

                    // The int fields carry non-zero flags, so the visitor can tell set values from
                    // defaults.
                    this.statusValue = visitor.visitInt(this.statusValue != 0, this.statusValue, other.statusValue != 0, other.statusValue);

                    this.count = visitor.visitInt(this.count != 0, this.count, other.count != 0, other.count);

                    this.prefixValue = visitor.visitInt(this.prefixValue != 0, this.prefixValue, other.prefixValue != 0, other.prefixValue);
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

                            // Declared outside the switch, but only the field 1 case uses it.
                            Builder subBuilder;
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;

                                // 10 = (1 << 3) | 2: field 1, the length-delimited Detail.
                                case 10:
                                    subBuilder = null;
                                    // When a detail is already present, a builder holding a copy
                                    // of it is prepared first, so a repeated field 1 is merged
                                    // into the earlier detail instead of replacing it.
                                    if (this.detail != null) {
                                        subBuilder = (Builder) this.detail.dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
                                        subBuilder.mergeFrom(this.detail);
                                    }
                                    // The incoming detail is parsed on its own, starting from
                                    // Detail's default instance.
                                    this.detail = cis.readMessage(Detail.getDefaultInstance(), extensionRegistry);

                                    if (subBuilder != null) {
                                        // The new detail is merged over the earlier copy, and
                                        // buildPartial yields the result, so two field 1 records
                                        // combine into one detail.
                                        subBuilder.mergeFrom(this.detail);
                                        this.detail = (Detail) subBuilder.buildPartial();
                                    }
                                    break;

                                // 16 = (2 << 3) | 0: field 2, the status number, as a varint.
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
                                    // Unrecognised tags are kept through parseUnknownField; a
                                    // false return ends the loop as if the input had run out.
                                    if (!parseUnknownField(tag, cis)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (ParseException e) {
                            // Rethrown unchecked with the partly filled entry attached, so the
                            // fields read so far reach the catcher.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // An I/O error becomes a ParseException with the same message and the
                            // partial entry attached.
                            throw new RuntimeException((new ParseException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    // falls through: parsing returns the default instance

                case 7: // GET_DEFAULT_INSTANCE_OF_TYPE
                    return DEFAULT_INSTANCE;

                case 8: // GET_PARSER
                    // Double-checked locking on SnapshotEntry.class makes sure only one parser is
                    // ever stored, even when threads race.
                    if (PARSER == null) {
                        synchronized (SnapshotEntry.class) {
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
                    return null;

                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class SnapshotEntryBuilder extends Builder<SnapshotEntry, SnapshotEntryBuilder> implements MessageOrBuilder {
            private SnapshotEntryBuilder() {
                super(SnapshotEntry.DEFAULT_INSTANCE);
            }
        }

        static {
            // Freezes the shared default and its unknown-field set once the instance has been
            // assigned.
            DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
            DEFAULT_INSTANCE.unknownFields.makeImmutable();
        }

        @Override
        public final int getSerializedSize() {
            // -1 marks a size not yet computed; otherwise the cached total is returned as it is.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.detail != null) {
                // Mirrors writeTo: an absent detail adds nothing to the size.
                size += CodedOutputStream.computeMessageSize(1, this.detail == null ? Detail.getDefaultInstance() : this.detail);
            }

            if (this.statusValue != Status.UNKNOWN_STATUS.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, this.statusValue);
            }

            if (this.count != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.count);
            }

            if (this.prefixValue != Payload.UNKNOWN_PREFIX.getNumber()) {
                size += CodedOutputStream.computeEnumSize(4, this.prefixValue);
            }

            // Unknown fields are counted last, after the known ones, just as writeTo emits them.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Shared default for Snapshot; parseFrom passes it in, and the static block freezes it.
     */
    private static final Snapshot DEFAULT_INSTANCE = new Snapshot();
    /**
     * Starts as the shared empty list, which cannot be modified; parsing makes a mutable copy
     * before the first add.
     */
    private EntryList<SnapshotEntry> entries = emptyProtobufList();
    private int count;
    /**
     * Only the merge branch of the VISIT case reads or writes this field.
     */
    private int bitField0;
    private static volatile MessageParser<Snapshot> PARSER;

    private Snapshot() {
    }

    /**
     * For an empty array, the stream loop ends at the first readTag, so every field stays at its
     * default.
     */
    public static Snapshot parseFrom(byte[] data) throws ParseException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        // Freezes the default's entries list through MAKE_IMMUTABLE, then its unknown fields.
        DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
        DEFAULT_INSTANCE.unknownFields.makeImmutable();
    }

    @Override
    public final void writeTo(CodedOutputStream cos) throws CodedOutputStream.OutOfSpaceException, UninitializedException {
        // Writes count as field 1, then each entry as field 2 in list order, then the unknown
        // fields.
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
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.count != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.count);
        }

        // Each entry adds its tag, its length prefix and its own serialized size; an empty list
        // adds nothing.
        for (int i = 0; i < this.entries.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, this.entries.get(i));
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * Counts the entries without exposing the list itself.
     */
    public final int getEntriesCount() {
        return this.entries.size();
    }

    /**
     * Returns the stored list rather than a copy; for DEFAULT_INSTANCE, the static block has made
     * that list unmodifiable.
     */
    public final List<SnapshotEntry> getEntries() {
        return this.entries;
    }

    @Override
    protected final Object dynamicMethod(final int methodToInvoke, final Object arg0, final Object arg1) {
        // Case numbers come from SnapshotSwitchMap, the same scheme that SnapshotEntry uses.
        switch (SnapshotSwitchMap.ordinalMap[methodToInvoke - 1]) {
            case 1: // NEW_MUTABLE_INSTANCE
                return new Snapshot();

            case 2: // GET_DEFAULT_INSTANCE
                return DEFAULT_INSTANCE;

            case 3: // MAKE_IMMUTABLE
                // The entries list is the only field that needs freezing, because count is a
                // primitive.
                this.entries.makeImmutable();
                return null;

            case 4: // NEW_BUILDER
                return new SnapshotBuilder();

            case 5: // VISIT
                final Visitor visitor = (Visitor) arg0;
                final Snapshot other = (Snapshot) arg1;
                this.count = visitor.visitInt(this.count != 0, this.count, other.count != 0, other.count);
                this.entries = visitor.visitObject(this.entries, other.entries);

                // The bits are OR-ed only for the merge visitor, so a merge keeps bits that are
                // set on either side.
                if (visitor == MergeVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }

                return this;

            case 6: // MERGE_FROM_STREAM
                final CodedInputStream cis = (CodedInputStream) arg0;
                final ExtensionRegistry extensionRegistry = (ExtensionRegistry) arg1;
                // A null registry throws before any input is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                } else {
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = cis.readTag();

                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;

                                case 8:
                                    // 8 = (1 << 3) | 0: field 1, the count, as a varint.
                                    this.count = cis.readInt32();
                                    break;

                                // 18 = (2 << 3) | 2: field 2, with one length-delimited
                                // SnapshotEntry per tag, appended in stream order.
                                case 18:
                                    // Copy before writing: capacity is 10 from an empty list and
                                    // otherwise double the size, so a frozen list of 3 entries
                                    // becomes a mutable copy with room for 6.
                                    if (!this.entries.isModifiable()) {
                                        EntryList<SnapshotEntry> entries = this.entries;
                                        int size = entries.size();
                                        this.entries = entries.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
                                    }

                                    // Each entry is parsed starting from the entry default
                                    // instance, using the same registry.
                                    this.entries.add(cis.readMessage(SnapshotEntry.getDefaultInstance(), extensionRegistry));
                                    break;

                                default:
                                    if (!parseUnknownField(tag, cis)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (ParseException parseException) {
                            // A parse failure is rethrown unchecked with the partly filled
                            // snapshot attached.
                            throw new RuntimeException(parseException.setUnfinishedMessage(this));
                        } catch (IOException ioException) {
                            throw new RuntimeException((new ParseException(ioException.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    // falls through: parsing returns the default instance
                }

            case 7: // GET_DEFAULT_INSTANCE_OF_TYPE
                return DEFAULT_INSTANCE;

            case 8: // GET_PARSER
                if (PARSER == null) {
                    // Locks on Snapshot.class, which is separate from the SnapshotEntry lock.
                    synchronized (Snapshot.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;

            case 9: // GET_MEMOIZED_IS_INITIALIZED
                // Always answers 1, so a snapshot counts as initialized whatever its entries hold.
                return (byte) 1;

            case 10: // SET_MEMOIZED_IS_INITIALIZED
                return null;

            default:
                throw new UnsupportedOperationException();
        }
    }
}
