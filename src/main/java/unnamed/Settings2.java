package unnamed;

import java.io.IOException;

/**
 * Message with an int in field 1 and a Label in field 2. A zero value and an unset child both
 * count as absent and are not written.
 */
public final class Settings2 extends dba<Settings2, Settings2.SettingsBuilder> implements dcd {
    private static final Settings2 DEFAULT_INSTANCE;
    private static volatile dch<Settings2> PARSER;
    /**
     * Stays null until set or parsed. getChild hides this behind the Label default instance.
     */
    private Label child;
    private int value;

    public static final class SettingsBuilder extends dba.a<Settings2, SettingsBuilder> implements dcd {
        private SettingsBuilder() {
            super(Settings2.DEFAULT_INSTANCE);
        }

        public final SettingsBuilder setValue(int value) {
            // Both setters call a_5() before writing through a_9. New setters should keep that
            // order.
            a_5();
            // The argument is ignored; the field is always reset to 0.
            ((Settings2) this.a_9).setValue(0);
            return this;
        }

        public final SettingsBuilder setChild(Label child) {
            a_5();
            ((Settings2) this.a_9).setChild(child);
            return this;
        }
    }

    private Settings2() {
    }

    static {
        // DEFAULT_INSTANCE must be assigned first, because every SettingsBuilder passes it to
        // super.
        DEFAULT_INSTANCE = new Settings2();
        // Through SettingsOrdinalMap this reaches case 3, which returns null. The result is not
        // used.
        DEFAULT_INSTANCE.a(dba.g.f, null, null);
        DEFAULT_INSTANCE.a_5.a_4();
    }

    public static SettingsBuilder newBuilder() {
        dba defaultInstance = DEFAULT_INSTANCE;
        // Case 4 makes a fresh SettingsBuilder, which is then handed the default instance, so it
        // starts from all defaults.
        dba.a builder = (dba.a) defaultInstance.a(dba.g.h, null, null);
        builder.a(defaultInstance);
        return (SettingsBuilder) ((dba.a) builder);
    }

    public static Settings2 parseFrom(dac input) {
        return (Settings2) dba.a(DEFAULT_INSTANCE, input);
    }

    private final void setValue(int value) {
        this.value = value;
    }

    private final void setChild(Label child) {
        // Null is rejected. To leave field 2 unset, do not call setChild at all.
        if (child == null) {
            throw new NullPointerException();
        }
        this.child = child;
    }

    public final int getValue() {
        return this.value;
    }

    public final Label getChild() {
        // Never returns null. An unset child reads as the shared Label default instance.
        return this.child == null ? Label.getDefaultInstance() : this.child;
    }

    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
        int readTag;
        // method is a 1-based dba.g constant that SettingsOrdinalMap turns into a case number.
        // Unmapped values throw in default.
        switch (SettingsOrdinalMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new Settings2();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new SettingsBuilder();
            case 5:
                dba.h visitor = (dba.h) arg0;
                Settings2 settings2 = (Settings2) arg1;
                // Presence for the int means non-zero, so an explicit 0 cannot be told apart from
                // unset.
                this.value = visitor.a(this.value != 0, this.value, settings2.value != 0, settings2.value);
                this.child = (Label) visitor.a(this.child, settings2.child);
                return this;
            case 6:
                dal codedInputStream = (dal) arg0;
                das extensionRegistry = (das) arg1;
                // A registry is required even though only the field 2 read passes it on.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left 3, ORed with the wire type: 8 =
                        // (1<<3)|0 is field 1 varint, and 18 = (2<<3)|2 is field 2
                        // length-delimited. 0 ends input.
                        readTag = codedInputStream.a();
                        switch (readTag) {
                            case 0:
                                done = true;
                                // Here continue and break both just start the next read, since
                                // nothing follows the switch inside the loop.
                                continue;
                            case 8:
                                this.value = codedInputStream.c();
                                continue;
                            case 18:
                                Label.LabelBuilder toBuilder = null;
                                // A repeated field 2 is merged into the child already read instead
                                // of replacing it.
                                if (this.child != null) {
                                    dba childMessage = this.child;
                                    dba.a childBuilder = (dba.a) childMessage.a(dba.g.h, null, null);
                                    childBuilder.a(childMessage);
                                    toBuilder = (Label.LabelBuilder) childBuilder;
                                }
                                this.child = (Label) codedInputStream.a(Label.getDefaultInstance(), extensionRegistry);
                                if (toBuilder == null) {
                                    break;
                                }
                                toBuilder.a(this.child);
                                this.child = (Label) toBuilder.a();
                                break;
                            default:
                                // A false return from the inherited handler stops parsing as if
                                // input had ended.
                                if (a(readTag, codedInputStream)) {
                                    break;
                                }
                                done = true;
                                continue;
                        }
                    } catch (dbg e) {
                        // Failures escape as unchecked RuntimeException. IOException is wrapped in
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
                // Double-checked locking on the volatile field creates exactly one parser.
                if (PARSER == null) {
                    synchronized (Settings2.class) {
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
        // Fields are written in order 1, 2, then a_5 last. b() must count exactly these parts.
        if (this.value != 0) {
            codedOutputStream.c_3(1, this.value);
        }
        if (this.child != null) {
            codedOutputStream.a_12(2, this.child == null ? Label.getDefaultInstance() : this.child);
        }
        this.a_5.a(codedOutputStream);
    }

    @Override
    public final int b() {
        // -1 means the size is not computed yet. The result is cached in b_3.
        int memoized = this.b_3;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (this.value != 0) {
            size = dao.a(1, this.value) + 0;
        }
        if (this.child != null) {
            size += dao.a(2, this.child == null ? Label.getDefaultInstance() : this.child);
        }
        size += this.a_5.b_5();
        this.b_3 = size;
        return size;
    }
}
