package unnamed;

import java.io.IOException;

/**
 * Message with one string in field 1. Empty text counts as absent and is never written.
 */
public final class Label extends dba<Label, Label.LabelBuilder> implements dcd {
    private static final Label DEFAULT_INSTANCE;
    private static volatile dch<Label> PARSER;
    /**
     * Starts empty, so a message that never sees tag 10 reads back as empty text.
     */
    private String text = "";

    /**
     * This builder declares no setters.
     */
    public static final class LabelBuilder extends dba.a<Label, LabelBuilder> implements dcd {
        private LabelBuilder() {
            super(Label.DEFAULT_INSTANCE);
        }
    }

    private Label() {
    }

    static {
        DEFAULT_INSTANCE = new Label();
        // Reaches case 3, which returns null. Only the call is needed, not the result.
        DEFAULT_INSTANCE.a(dba.g.f, null, null);
        DEFAULT_INSTANCE.a_5.a_4();
    }

    public static Label getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Label parseFrom(dac input) {
        return (Label) dba.a(DEFAULT_INSTANCE, input);
    }

    public final String getText() {
        return this.text;
    }

    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
        int readTag;
        switch (LabelOrdinalMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new Label();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new LabelBuilder();
            case 5:
                dba.h visitor = (dba.h) arg0;
                Label label = (Label) arg1;
                // Presence for the string means non-empty, so an explicit "" is treated as unset.
                this.text = visitor.a(!this.text.isEmpty(), this.text, !label.text.isEmpty(), label.text);
                return this;
            case 6:
                dal codedInputStream = (dal) arg0;
                // The registry must be non-null even though this message never uses it.
                if (((das) arg1) == null) {
                    throw new NullPointerException();
                }
                boolean done = false;
                while (!done) {
                    try {
                        // 10 = (1<<3)|2: field 1, length-delimited. Tag 0 marks end of input.
                        readTag = codedInputStream.a();
                        switch (readTag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.text = codedInputStream.a_5();
                                break;
                            default:
                                // A false return from the inherited handler ends the loop like end
                                // of input.
                                if (a(readTag, codedInputStream)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (dbg e) {
                        throw new RuntimeException(e.a(this));
                    } catch (IOException ioException) {
                        throw new RuntimeException(new dbg(ioException.getMessage()).a(this));
                    }
                }
                // Falls through: after parsing, the default instance is returned.
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Double-checked locking on the volatile field, so only one parser is ever stored.
                if (PARSER == null) {
                    synchronized (Label.class) {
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
        if (!this.text.isEmpty()) {
            codedOutputStream.a_13(1, this.text);
        }
        this.a_5.a(codedOutputStream);
    }

    @Override
    public final int b() {
        // -1 means not yet computed. The cached total must match what a() writes.
        int size = this.b_3;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.text.isEmpty()) {
            size = dao.a(1, this.text) + 0;
        }
        size += this.a_5.b_5();
        this.b_3 = size;
        return size;
    }
}
