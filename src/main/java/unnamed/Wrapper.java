package unnamed;

import java.io.IOException;

/**
 * Message with an int in field 1 and a Node in field 2. Zero and an unset child are both omitted
 * on output.
 */
public final class Wrapper extends dba<Wrapper, Wrapper.WrapperBuilder> implements dcd {
    private static final Wrapper DEFAULT_INSTANCE;
    private static volatile dch<Wrapper> PARSER;
    /**
     * Stays null until set or parsed. getChild substitutes the Node default instance.
     */
    private Node child;
    private int value;

    public static final class WrapperBuilder extends dba.a<Wrapper, WrapperBuilder> implements dcd {
        private WrapperBuilder() {
            super(Wrapper.DEFAULT_INSTANCE);
        }

        public final WrapperBuilder setValue(int value) {
            // Both setters call a_5() before writing through a_9. Keep that order in new setters.
            a_5();
            // The argument is ignored; the field is always reset to 0.
            ((Wrapper) this.a_9).setValue(0);
            return this;
        }

        public final WrapperBuilder setChild(Node child) {
            a_5();
            ((Wrapper) this.a_9).setChild(child);
            return this;
        }
    }

    private Wrapper() {
    }

    static {
        // Must be assigned before any WrapperBuilder exists, since its constructor passes it to
        // super.
        DEFAULT_INSTANCE = new Wrapper();
        DEFAULT_INSTANCE.a(dba.g.f, null, null);
        DEFAULT_INSTANCE.a_5.a_4();
    }

    public static WrapperBuilder newBuilder() {
        dba defaultInstance = DEFAULT_INSTANCE;
        // Case 4 builds an empty WrapperBuilder, which is then handed the default instance.
        dba.a builder = (dba.a) defaultInstance.a(dba.g.h, null, null);
        builder.a(defaultInstance);
        return (WrapperBuilder) ((dba.a) builder);
    }

    public static Wrapper parseFrom(dac input) {
        return (Wrapper) dba.a(DEFAULT_INSTANCE, input);
    }

    private final void setValue(int value) {
        this.value = value;
    }

    private final void setChild(Node child) {
        // Null is rejected. Leave field 2 unset by not calling setChild.
        if (child == null) {
            throw new NullPointerException();
        }
        this.child = child;
    }

    public final int getValue() {
        return this.value;
    }

    public final Node getChild() {
        // Never returns null. An unset child reads as Node's default instance.
        return this.child == null ? Node.getDefaultInstance() : this.child;
    }

    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
        int readTag;
        // method is a 1-based dba.g constant, translated by WrapperOrdinalMap. Unmapped values
        // throw.
        switch (WrapperOrdinalMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new Wrapper();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new WrapperBuilder();
            case 5:
                dba.h visitor = (dba.h) arg0;
                Wrapper wrapper = (Wrapper) arg1;
                // Non-zero stands for present, so an explicit 0 is indistinguishable from unset.
                this.value = visitor.a(this.value != 0, this.value, wrapper.value != 0, wrapper.value);
                this.child = (Node) visitor.a(this.child, wrapper.child);
                return this;
            case 6:
                dal codedInputStream = (dal) arg0;
                das extensionRegistry = (das) arg1;
                // The registry is required and is passed on when field 2 is parsed.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                boolean done = false;
                while (!done) {
                    try {
                        // 8 = (1<<3)|0 is field 1 varint. 18 = (2<<3)|2 is field 2
                        // length-delimited. 0 stops.
                        readTag = codedInputStream.a();
                        switch (readTag) {
                            case 0:
                                done = true;
                                // continue and break behave alike here, since the switch is the
                                // last thing in the loop body.
                                continue;
                            case 8:
                                this.value = codedInputStream.c();
                                continue;
                            case 18:
                                Node.NodeBuilder toBuilder = null;
                                // A second field 2 on the wire is merged into the existing child,
                                // not swapped in.
                                if (this.child != null) {
                                    dba childMessage = this.child;
                                    dba.a childBuilder = (dba.a) childMessage.a(dba.g.h, null, null);
                                    childBuilder.a(childMessage);
                                    toBuilder = (Node.NodeBuilder) childBuilder;
                                }
                                this.child = (Node) codedInputStream.a(Node.getDefaultInstance(), extensionRegistry);
                                if (toBuilder == null) {
                                    break;
                                }
                                toBuilder.a(this.child);
                                this.child = (Node) toBuilder.a();
                                break;
                            default:
                                // Unrecognized tags go to the inherited handler. A false result
                                // ends parsing.
                                if (a(readTag, codedInputStream)) {
                                    break;
                                }
                                done = true;
                                continue;
                        }
                    } catch (dbg e) {
                        // Errors leave as unchecked RuntimeException. IOException is wrapped in
                        // dbg first.
                        throw new RuntimeException(e.a(this));
                    } catch (IOException ioException) {
                        throw new RuntimeException(new dbg(ioException.getMessage()).a(this));
                    }
                }
                // Falls through: after parsing, the default instance is returned.
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Double-checked locking on the volatile field, so one parser is shared.
                if (PARSER == null) {
                    synchronized (Wrapper.class) {
                        if (PARSER == null) {
                            PARSER = new dba.b<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 9:
                return Byte.valueOf((byte) 1);
            case 10:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void a(dao codedOutputStream) throws dao.b, dbh {
        // Write order is field 1, field 2, then a_5. b() must sum the same parts.
        if (this.value != 0) {
            codedOutputStream.c_3(1, this.value);
        }
        if (this.child != null) {
            codedOutputStream.a_12(2, this.child == null ? Node.getDefaultInstance() : this.child);
        }
        this.a_5.a(codedOutputStream);
    }

    @Override
    public final int b() {
        // -1 flags an uncomputed size. The value is cached in b_3 after the first call.
        int memoized = this.b_3;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (this.value != 0) {
            size = dao.a(1, this.value) + 0;
        }
        if (this.child != null) {
            size += dao.a(2, this.child == null ? Node.getDefaultInstance() : this.child);
        }
        size += this.a_5.b_5();
        this.b_3 = size;
        return size;
    }
}
