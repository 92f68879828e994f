package unnamed;

import java.io.IOException;

/**
 * Message with a string in field 1 and a Link in field 2. Empty text and an unset child are not
 * written.
 */
public final class Node extends dba<Node, Node.NodeBuilder> implements dcd {
    private static final Node DEFAULT_INSTANCE;
    private static volatile dch<Node> PARSER;
    /**
     * Stays null until parsed. getChild substitutes the Link default instance.
     */
    private Link child;
    /**
     * Starts empty, so text missing from the input reads as "".
     */
    private String text = "";

    /**
     * This builder declares no setters.
     */
    public static final class NodeBuilder extends dba.a<Node, NodeBuilder> implements dcd {
        private NodeBuilder() {
            super(Node.DEFAULT_INSTANCE);
        }
    }

    private Node() {
    }

    static {
        DEFAULT_INSTANCE = new Node();
        DEFAULT_INSTANCE.a(dba.g.f, null, null);
        DEFAULT_INSTANCE.a_5.a_4();
    }

    public static Node getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Node parseFrom(dac input) {
        return (Node) dba.a(DEFAULT_INSTANCE, input);
    }

    public final Link getChild() {
        // Never returns null. An unset child reads as the Link default instance.
        return this.child == null ? Link.getDefaultInstance() : this.child;
    }

    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
        int readTag;
        // A 1-based dba.g constant, mapped by NodeOrdinalMap. Unmapped values throw.
        switch (NodeOrdinalMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new Node();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new NodeBuilder();
            case 5:
                dba.h visitor = (dba.h) arg0;
                Node node = (Node) arg1;
                // The string counts as present only when non-empty. The child is passed as-is,
                // possibly null.
                this.text = visitor.a(!this.text.isEmpty(), this.text, !node.text.isEmpty(), node.text);
                this.child = (Link) visitor.a(this.child, node.child);
                return this;
            case 6:
                dal codedInputStream = (dal) arg0;
                das extensionRegistry = (das) arg1;
                // The registry must be non-null. It is handed on when the Link child is parsed.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                boolean done = false;
                while (!done) {
                    try {
                        // 10 = (1<<3)|2 for the text. 18 = (2<<3)|2 for the child. Tag 0 marks end
                        // of input.
                        readTag = codedInputStream.a();
                        switch (readTag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.text = codedInputStream.a_5();
                                break;
                            case 18:
                                Link.LinkBuilder toBuilder = null;
                                // A repeated field 2 is merged into the child read earlier rather
                                // than replacing it.
                                if (this.child != null) {
                                    dba childMessage = this.child;
                                    dba.a childBuilder = (dba.a) childMessage.a(dba.g.h, null, null);
                                    childBuilder.a(childMessage);
                                    toBuilder = (Link.LinkBuilder) childBuilder;
                                }
                                this.child = (Link) codedInputStream.a(Link.getDefaultInstance(), extensionRegistry);
                                if (toBuilder == null) {
                                    break;
                                }
                                toBuilder.a(this.child);
                                this.child = (Link) toBuilder.a();
                                break;
                            default:
                                // A false return from the inherited handler stops the loop.
                                if (a(readTag, codedInputStream)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (dbg e) {
                        // Failures surface as unchecked RuntimeException. IOException is wrapped
                        // in dbg first.
                        throw new RuntimeException(e.a(this));
                    } catch (IOException ioException) {
                        throw new RuntimeException(new dbg(ioException.getMessage()).a(this));
                    }
                }
                // Falls through: after parsing, the default instance is returned.
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Double-checked locking on the volatile field creates the parser once.
                if (PARSER == null) {
                    synchronized (Node.class) {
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

    public final String getText() {
        return this.text;
    }

    @Override
    public final void a(dao codedOutputStream) throws dao.b, dbh {
        // Order is text, child, then a_5. b() must account for exactly these.
        if (!this.text.isEmpty()) {
            codedOutputStream.a_13(1, this.text);
        }
        if (this.child != null) {
            codedOutputStream.a_12(2, this.child == null ? Link.getDefaultInstance() : this.child);
        }
        this.a_5.a(codedOutputStream);
    }

    @Override
    public final int b() {
        // -1 means not computed. The total is cached in b_3.
        int memoized = this.b_3;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (!this.text.isEmpty()) {
            size = dao.a(1, this.text) + 0;
        }
        if (this.child != null) {
            size += dao.a(2, this.child == null ? Link.getDefaultInstance() : this.child);
        }
        size += this.a_5.b_5();
        this.b_3 = size;
        return size;
    }
}
