// Stands in for the protobuf-lite runtime that the app's messages were generated against: the
// base class of every message, with its builder, parser, method constants, visitor and list.
// Only the members the messages call are here; the wire coding is protobuf-javalite's.
package unnamed;

import com.google.protobuf.ByteString;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;

public abstract class AbstractMessage<M extends AbstractMessage<M, B>, B extends AbstractMessage.Builder<M, B>> implements MessageOrBuilder {
    /**
     * Fields on the wire that this message does not know, written back after the known ones.
     */
    protected UnknownFields unknownFields = new UnknownFields();
    /**
     * -1 until getSerializedSize has counted the message.
     */
    protected int memoizedSerializedSize = -1;

    /**
     * The numbers the messages pass to dynamicMethod, 1 to 10.
     */
    public static final class MethodToInvoke {
        public static final int GET_DEFAULT_INSTANCE = 1;
        public static final int VISIT = 2;
        public static final int GET_MEMOIZED_IS_INITIALIZED = 3;
        public static final int SET_MEMOIZED_IS_INITIALIZED = 4;
        public static final int MERGE_FROM_STREAM = 5;
        public static final int MAKE_IMMUTABLE = 6;
        public static final int NEW_MUTABLE_INSTANCE = 7;
        public static final int NEW_BUILDER = 8;
        public static final int GET_DEFAULT_INSTANCE_OF_TYPE = 9;
        public static final int GET_PARSER = 10;

        private MethodToInvoke() {
        }

        public static int[] values() {
            return new int[] {GET_DEFAULT_INSTANCE, VISIT, GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED,
                    MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
                    GET_DEFAULT_INSTANCE_OF_TYPE, GET_PARSER};
        }
    }

    /**
     * Combines this message's field values with another's. The booleans tell whether a side holds
     * a value.
     */
    public interface Visitor {
        String visitString(boolean minePresent, String mine, boolean otherPresent, String other);

        int visitInt(boolean minePresent, int mine, boolean otherPresent, int other);

        <T> T visitObject(T mine, T other);
    }

    /**
     * Merges: a value the other side holds wins, child messages merge, lists are joined.
     */
    public static final class MergeVisitor implements Visitor {
        public static final MergeVisitor INSTANCE = new MergeVisitor();

        private MergeVisitor() {
        }

        @Override
        public String visitString(boolean minePresent, String mine, boolean otherPresent, String other) {
            return otherPresent ? other : mine;
        }

        @Override
        public int visitInt(boolean minePresent, int mine, boolean otherPresent, int other) {
            return otherPresent ? other : mine;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> T visitObject(T mine, T other) {
            if (mine == null) {
                return other;
            }
            if (other == null) {
                return mine;
            }
            if (mine instanceof EntryList) {
                EntryList mineList = (EntryList) mine;
                EntryList otherList = (EntryList) other;
                if (otherList.isEmpty()) {
                    return mine;
                }
                if (mineList.isEmpty()) {
                    return other;
                }
                if (!mineList.isModifiable()) {
                    mineList = mineList.mutableCopyWithCapacity(mineList.size() + otherList.size());
                }
                mineList.addAll(otherList);
                return (T) mineList;
            }
            AbstractMessage mineMessage = (AbstractMessage) mine;
            Builder builder = (Builder) mineMessage.dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
            builder.mergeFrom(mineMessage);
            builder.mergeFrom((AbstractMessage) other);
            return (T) builder.buildPartial();
        }
    }

    /**
     * The list behind a repeated field. Frozen lists refuse adds; mutableCopyWithCapacity gives
     * one that takes them.
     */
    public static final class EntryList<E> extends AbstractList<E> {
        private static final EntryList<Object> EMPTY = new EntryList<>(new ArrayList<>());
        private final ArrayList<E> items;
        private boolean isModifiable = true;

        static {
            EMPTY.makeImmutable();
        }

        private EntryList(ArrayList<E> items) {
            this.items = items;
        }

        public boolean isModifiable() {
            return this.isModifiable;
        }

        public void makeImmutable() {
            this.isModifiable = false;
        }

        public EntryList<E> mutableCopyWithCapacity(int capacity) {
            ArrayList<E> copy = new ArrayList<>(capacity);
            copy.addAll(this.items);
            return new EntryList<>(copy);
        }

        @Override
        public E get(int index) {
            return this.items.get(index);
        }

        @Override
        public int size() {
            return this.items.size();
        }

        @Override
        public void add(int index, E element) {
            if (!this.isModifiable) {
                throw new UnsupportedOperationException();
            }
            this.items.add(index, element);
        }
    }

    /**
     * Builds a message on a mutable instance, copied first if it was already handed out by build.
     */
    public abstract static class Builder<M extends AbstractMessage<M, B>, B extends Builder<M, B>> implements MessageOrBuilder {
        protected M instance;
        private boolean isBuilt;

        @SuppressWarnings("unchecked")
        protected Builder(M defaultInstance) {
            this.instance = (M) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        }

        @SuppressWarnings("unchecked")
        protected void copyOnWrite() {
            if (this.isBuilt) {
                M copy = (M) this.instance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
                copy.mergeFromInstance(this.instance);
                this.instance = copy;
                this.isBuilt = false;
            }
        }

        @SuppressWarnings("unchecked")
        public B mergeFrom(M message) {
            copyOnWrite();
            this.instance.mergeFromInstance(message);
            return (B) this;
        }

        public M buildPartial() {
            if (!this.isBuilt) {
                this.instance.makeImmutable();
                this.isBuilt = true;
            }
            return this.instance;
        }

        /**
         * The messages have no required fields, so this is buildPartial.
         */
        public M build() {
            return buildPartial();
        }
    }

    /**
     * The parser each message hands out for GET_PARSER.
     */
    public static class DefaultParser<T extends AbstractMessage<T, ?>> implements MessageParser<T> {
        private final T defaultInstance;

        public DefaultParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /**
     * MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, VISIT, MERGE_FROM_STREAM and the rest, each message's
     * own code.
     */
    protected abstract Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1);

    public abstract void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, UninitializedException;

    public abstract int getSerializedSize();

    public byte[] toByteArray() {
        byte[] result = new byte[getSerializedSize()];
        CodedOutputStream output = new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(result));
        try {
            writeTo(output);
        } catch (IOException e) {
            throw new RuntimeException("Writing to a byte array threw an IOException", e);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    protected static <E> EntryList<E> emptyProtobufList() {
        return (EntryList<E>) EntryList.EMPTY;
    }

    /**
     * Keeps an unknown field. False for an end-group tag, which ends the message being read.
     */
    protected boolean parseUnknownField(int tag, CodedInputStream input) throws IOException {
        if ((tag & 7) == com.google.protobuf.WireFormat.WIRETYPE_END_GROUP) {
            return false;
        }
        return this.unknownFields.mergeFieldFrom(tag, input);
    }

    protected static <T extends AbstractMessage<T, ?>> T parseFrom(T defaultInstance, byte[] data) throws ParseException {
        return parseFrom(defaultInstance, new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(data)));
    }

    protected static <T extends AbstractMessage<T, ?>> T parseFrom(T defaultInstance, ByteString data) throws ParseException {
        return parseFrom(defaultInstance, new CodedInputStream(data.newCodedInput()));
    }

    private static <T extends AbstractMessage<T, ?>> T parseFrom(T defaultInstance, CodedInputStream input) throws ParseException {
        T message = parsePartialFrom(defaultInstance, input, new ExtensionRegistry());
        try {
            input.checkLastTagWas(0);
        } catch (IOException e) {
            throw new ParseException(e.getMessage()).setUnfinishedMessage(message);
        }
        return message;
    }

    /**
     * Reads one message up to the end of input (or of the current limit). The messages report
     * failures as a RuntimeException around a ParseException: this hands the ParseException on.
     */
    @SuppressWarnings("unchecked")
    static <T extends AbstractMessage<T, ?>> T parsePartialFrom(T defaultInstance, CodedInputStream input, ExtensionRegistry registry) throws ParseException {
        T message = (T) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        try {
            message.dynamicMethod(MethodToInvoke.MERGE_FROM_STREAM, input, registry);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof ParseException) {
                throw (ParseException) e.getCause();
            }
            throw e;
        }
        message.makeImmutable();
        return message;
    }

    void makeImmutable() {
        dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
        this.unknownFields.makeImmutable();
    }

    void mergeFromInstance(M other) {
        dynamicMethod(MethodToInvoke.VISIT, MergeVisitor.INSTANCE, other);
        this.unknownFields = UnknownFields.concat(this.unknownFields, other.unknownFields);
    }
}
