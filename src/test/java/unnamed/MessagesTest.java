package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.util.List;
import org.junit.Test;

/**
 * The messages against bytes written by protobuf-javalite's own CodedOutputStream.
 */
public class MessagesTest {

    private interface Fields {
        void writeTo(com.google.protobuf.CodedOutputStream out) throws IOException;
    }

    private static byte[] bytes(Fields fields) throws IOException {
        ByteString.Output buffer = ByteString.newOutput();
        com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(buffer);
        fields.writeTo(out);
        out.flush();
        return buffer.toByteString().toByteArray();
    }

    private static ByteString string(Fields fields) throws IOException {
        return ByteString.copyFrom(bytes(fields));
    }

    @Test
    public void parsesFieldsAndWritesUnknownFieldsBack() throws IOException {
        byte[] link = bytes(out -> {
            out.writeFixed32(7, 3);
            out.writeString(8, "x");
        });
        byte[] wrapperBytes = bytes(out -> {
            out.writeInt32(1, -5);
            out.writeByteArray(2, bytes(node -> {
                node.writeString(1, "node");
                node.writeByteArray(2, link);
                node.writeUInt64(9, 1L << 40);
            }));
            out.writeFixed64(15, 12345L);
        });
        Wrapper wrapper = Wrapper.parseFrom(ByteString.copyFrom(wrapperBytes));
        assertEquals(-5, wrapper.getValue());
        assertEquals("node", wrapper.getChild().getText());
        assertArrayEquals(link, wrapper.getChild().getChild().toByteArray());
        assertArrayEquals(wrapperBytes, wrapper.toByteArray());

        // A group among the unknown fields is kept whole.
        byte[] settingsBytes = bytes(out -> {
            out.writeInt32(1, 7);
            out.writeByteArray(2, bytes(label -> {
                label.writeString(1, "label");
                label.writeTag(3, WireFormat.WIRETYPE_START_GROUP);
                label.writeInt32(1, 2);
                label.writeTag(3, WireFormat.WIRETYPE_END_GROUP);
            }));
            out.writeString(4, "unknown");
        });
        Settings settings = Settings.parseFrom(ByteString.copyFrom(settingsBytes));
        assertEquals(7, settings.getValue());
        assertEquals("label", settings.getChild().getText());
        assertArrayEquals(settingsBytes, settings.toByteArray());

        // Status 5 has no constant: it reads as UNRECOGNIZED and is written back as 5.
        byte[] detail = bytes(out -> out.writeInt32(2, 9));
        byte[] snapshotBytes = bytes(out -> {
            out.writeInt32(1, 2);
            out.writeByteArray(2, bytes(entry -> {
                entry.writeByteArray(1, detail);
                entry.writeEnum(2, 5);
                entry.writeInt32(3, 4);
                entry.writeBool(6, true);
            }));
            out.writeByteArray(2, new byte[0]);
            out.writeInt32(3, 1);
        });
        Snapshot snapshot = Snapshot.parseFrom(snapshotBytes);
        assertEquals(2, snapshot.getCount());
        assertEquals(2, snapshot.getEntriesCount());
        List<Snapshot.SnapshotEntry> entries = snapshot.getEntries();
        assertTrue(entries.get(0).hasDetail());
        assertArrayEquals(detail, entries.get(0).getDetail().toByteArray());
        assertSame(Status.UNRECOGNIZED, entries.get(0).getStatus());
        assertEquals(4, entries.get(0).getCount());
        assertSame(Payload.UNKNOWN_PREFIX, entries.get(0).getPrefix());
        assertFalse(entries.get(1).hasDetail());
        assertSame(Status.UNKNOWN_STATUS, entries.get(1).getStatus());
        assertArrayEquals(snapshotBytes, snapshot.toByteArray());
    }

    @Test
    public void buildersWriteBytesThatParseBack() throws IOException {
        Request request = Request.newBuilder()
                .setCount(3)
                .addEntries(Request.RequestEntry.newBuilder().setName("a").setStatus(Status.UNKNOWN_STATUS)
                        .setCount(2).setPrefix(Payload.UNKNOWN_PREFIX).build())
                .addEntries(Request.RequestEntry.newBuilder().setName("b").build())
                .build();
        byte[] requestBytes = bytes(out -> {
            out.writeInt32(1, 3);
            out.writeByteArray(2, bytes(entry -> {
                entry.writeString(1, "a");
                entry.writeInt32(3, 2);
            }));
            out.writeByteArray(2, bytes(entry -> entry.writeString(1, "b")));
        });
        assertArrayEquals(requestBytes, request.toByteArray());
        // Request has no parseFrom of its own: the runtime's reads it from any instance.
        assertArrayEquals(requestBytes, AbstractMessage.parseFrom(request, requestBytes).toByteArray());

        Label label = Label.parseFrom(string(out -> out.writeString(1, "hi")));
        Settings.SettingsBuilder settingsBuilder = Settings.newBuilder().setValue(42).setChild(label);
        Settings settings = settingsBuilder.build();
        // A setter after build works on a copy: the built message stays as it was.
        settingsBuilder.setValue(43);
        Settings settingsBack = Settings.parseFrom(ByteString.copyFrom(settings.toByteArray()));
        assertEquals(42, settingsBack.getValue());
        assertEquals("hi", settingsBack.getChild().getText());
        assertEquals(43, settingsBuilder.build().getValue());

        Node node = Node.parseFrom(string(out -> out.writeString(1, "n")));
        Wrapper wrapper = Wrapper.newBuilder().setValue(-1).setChild(node).build();
        Wrapper wrapperBack = Wrapper.parseFrom(ByteString.copyFrom(wrapper.toByteArray()));
        assertEquals(-1, wrapperBack.getValue());
        assertEquals("n", wrapperBack.getChild().getText());
    }

    @Test
    public void aRepeatedChildRecordMergesIntoTheChildReadBefore() throws IOException {
        byte[] firstLink = bytes(out -> out.writeInt32(5, 1));
        byte[] secondLink = bytes(out -> out.writeInt32(6, 2));
        byte[] bothLinks = bytes(out -> {
            out.writeInt32(5, 1);
            out.writeInt32(6, 2);
        });
        Node node = Node.parseFrom(string(out -> {
            out.writeByteArray(2, firstLink);
            out.writeByteArray(2, secondLink);
        }));
        assertArrayEquals(bothLinks, node.getChild().toByteArray());

        // The second Node sets only a Link: the text of the first stays, the Links merge.
        Wrapper wrapper = Wrapper.parseFrom(string(out -> {
            out.writeByteArray(2, bytes(first -> {
                first.writeString(1, "first");
                first.writeByteArray(2, firstLink);
            }));
            out.writeByteArray(2, bytes(second -> second.writeByteArray(2, secondLink)));
        }));
        assertEquals("first", wrapper.getChild().getText());
        assertArrayEquals(bothLinks, wrapper.getChild().getChild().toByteArray());

        // The later text wins; the unknown field of the first Label stays.
        Settings settings = Settings.parseFrom(string(out -> {
            out.writeByteArray(2, bytes(first -> {
                first.writeString(1, "a");
                first.writeInt32(9, 1);
            }));
            out.writeByteArray(2, bytes(second -> second.writeString(1, "b")));
        }));
        assertEquals("b", settings.getChild().getText());
        assertArrayEquals(bytes(out -> {
            out.writeString(1, "b");
            out.writeInt32(9, 1);
        }), settings.getChild().toByteArray());

        Snapshot snapshot = Snapshot.parseFrom(bytes(out -> out.writeByteArray(2, bytes(entry -> {
            entry.writeByteArray(1, firstLink);
            entry.writeByteArray(1, secondLink);
        }))));
        assertArrayEquals(bothLinks, snapshot.getEntries().get(0).getDetail().toByteArray());
    }

    @Test
    public void malformedBytesThrowParseException() {
        // A string longer than the bytes left.
        assertThrows(ParseException.class, () -> Label.parseFrom(ByteString.copyFrom(new byte[] {10, 5, 'a'})));
        // The same inside a child message.
        assertThrows(ParseException.class, () -> Wrapper.parseFrom(ByteString.copyFrom(new byte[] {18, 3, 10, 5, 'a'})));
        // Wire type 7 does not exist.
        assertThrows(ParseException.class, () -> Snapshot.parseFrom(new byte[] {15}));
        // An end-group tag with no group open.
        assertThrows(ParseException.class, () -> Settings.parseFrom(ByteString.copyFrom(new byte[] {12})));
    }
}
