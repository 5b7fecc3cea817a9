/*
 * Each field goes out as a varint tag, made of the field number shifted left three bits and OR'd
 * with the wire type, followed by its payload. Integers and booleans use varints, floats and
 * doubles use little-endian fixed bytes, and strings, bytes and embedded messages carry a length
 * prefix. The generic add picks the encoding from the runtime type, then tries registered object
 * and value encoders, then enums, and last the fallback encoder. Embedded messages are encoded
 * twice and swap outputStream while doing so, so with the shared valueContext, one instance must
 * not serve two threads at once.
 */
package proto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Writes values into an OutputStream with the Protocol Buffer wire format.
 */
public final class ProtobufEncoder implements ObjectEncoderContext {

    /**
     * Keyed by exact runtime class, so a subclass of a registered class is not found by these
     * lookups.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * One context is reused for every value-encoder call, and the generic add resets its fields
     * before each use.
     */
    public final SingleValueEncoderContext valueContext = new SingleValueEncoderContext(this);
    /**
     * Not final because addEncodedMessageValue swaps in a counting stream while it measures a
     * message, then restores this one.
     */
    public OutputStream outputStream;

    public ProtobufEncoder(
            ByteArrayOutputStream outputStream,
            HashMap objectEncoders,
            HashMap valueEncoders,
            ObjectEncoder fallbackEncoder) {
        this.outputStream = outputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    // Encoder used for Map entries.
    public static final ObjectEncoder<Map.Entry> MAP_ENTRY_ENCODER;

    static {
        KEY_DESCRIPTOR = FieldDescriptor.builder("key").withProperty(AtProtobuf.builder().tag(1).build()).build();
        VALUE_DESCRIPTOR = FieldDescriptor.builder("value").withProperty(AtProtobuf.builder().tag(2).build()).build();
        MAP_ENTRY_ENCODER = (entry, context) -> {
            context.add(KEY_DESCRIPTOR, entry.getKey());
            context.add(VALUE_DESCRIPTOR, entry.getValue());
        };
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor field, boolean value) throws IOException {
        addIntValue(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor field, double value) throws IOException {
        addDoubleValue(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor field, Object obj) throws IOException {
        add(field, obj, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor field, long value) throws IOException {
        // Zero is the default and writes nothing, not even a tag.
        if (value != 0L) {
            // tag = varint field.
            writeVarint32(getFieldNumber(field) << 3);
            // A negative value fills all 64 bits and so takes ten bytes.
            writeVarint64(value);
        }
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor field, int value) throws IOException {
        addIntValue(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor field, float value) throws IOException {
        add(field, (Object) value, true);
        return this;
    }

    // A bare name carries no @Protobuf tag, so these fail in getFieldNumber unless nothing is
    // written.
    @Override
    public final ObjectEncoderContext add(String name, Object obj) throws IOException {
        return add(FieldDescriptor.of(name), obj);
    }

    @Override
    public final ObjectEncoderContext add(String name, double value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, int value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, long value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, boolean value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    /** Writes the object's fields straight into this message, with no tag or length of its own. */
    @Override
    public final ObjectEncoderContext inline(Object obj) throws IOException {
        // Unlike the generic add, inline has no fallback encoder, so an unregistered class is an
        // error.
        ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
        if (objectEncoder == null) {
            throw new EncodingException("No encoder for " + obj.getClass());
        }
        objectEncoder.encode(obj, this);
        return this;
    }

    @Override
    public final ObjectEncoderContext nested(String name) throws IOException {
        return nested(FieldDescriptor.of(name));
    }

    @Override
    public final ObjectEncoderContext nested(FieldDescriptor field) throws IOException {
        // Embedded messages go through addEncodedMessageValue instead, so both nested overloads
        // always throw.
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }

    /**
     * With ignoreDefault true, null, zero, empty and false values write nothing, so default values
     * cost no bytes. Collection elements and map entries pass false, so each one is kept.
     */
    public final void add(final FieldDescriptor field, Object obj, boolean ignoreDefault) throws IOException {
        if (obj == null) {
            return;
        }
        // Hijacking instanceof to do pattern matching for all know types.
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (ignoreDefault && charSequence.length() == 0) {
                return;
            }
            // tag = length-delimited field.
            writeVarint32((getFieldNumber(field) << 3) | 2);
            // Field 2 holding "hi" writes 0x12, 0x02 and then the two bytes. The length is the
            // UTF-8 byte count, so "é" counts as two.
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            outputStream.write(bytes);
        } else if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            // A list [0, 5] on field 3 writes both elements, each preceded by the tag 0x18,
            // because defaults are kept inside collections.
            for (Object elem : collection) {
                // write out every value with the same FieldDescriptor.
                add(field, elem, false);
            }
        } else if (obj instanceof Map) {
            final Map map = (Map) obj;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Each entry becomes its own embedded message under the map's field and is never
                // skipped. Inside an entry, a default key or value is still omitted, because the
                // entry encoder calls add with ignoreDefault true.
                addEncodedMessageValue(MAP_ENTRY_ENCODER, field, entry, false);
            }
        } else if (obj instanceof Double) {
            // Double is checked before the general Number branch, so it goes out as fixed 64 bits
            // instead of passing through longValue().
            addDoubleValue(field, (Double) obj, ignoreDefault);
        } else if (obj instanceof Float) {
            final float f = ((Float) obj).floatValue();
            if (ignoreDefault && f == 0) {
                return;
            }
            // tag = 32-bit field.
            writeVarint32((getFieldNumber(field) << 3) | 5);
            // Wire type 5 stores the float bits little-endian in exactly four bytes.
            outputStream.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());

        } else if (obj instanceof Number) {
            // Integer, Long, Short, Byte and any other Number land here and are written as the
            // varint of longValue(), so a negative Integer is sign-extended and takes ten bytes.
            final long longValue = ((Number) obj).longValue();
            if (ignoreDefault && longValue == 0) {
                return;
            }
            // tag = varint field.
            writeVarint32(getFieldNumber(field) << 3);
            writeVarint64(longValue);
        } else if (obj instanceof Boolean) {
            addIntValue(field, (Boolean) obj ? 1 : 0, ignoreDefault);
        } else if (obj instanceof byte[]) {
            final byte[] bytes = (byte[]) obj;
            if (ignoreDefault && bytes.length == 0) {
                return;
            }
            // tag = length-delimited field.
            writeVarint32((getFieldNumber(field) << 3) | 2);
            writeVarint32(bytes.length);
            outputStream.write(bytes);
        } else {
            // Because the built-in branches come first, a registered encoder for a string,
            // collection, map or number is never consulted.
            ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                addEncodedMessageValue(objectEncoder, field, obj, ignoreDefault);
                return;
            }
            ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                // Resetting the shared context per call lets its one-value check start fresh, with
                // this field and this default rule.
                valueContext.valueWritten = false;
                valueContext.fieldDescriptor = field;
                valueContext.ignoreDefault = ignoreDefault;
                valueEncoder.encode(obj, valueContext);
            } else if (obj instanceof ProtoEnum) {
                // A ProtoEnum writes its declared number and a plain enum writes its ordinal. Both
                // skip zero even inside a collection, because true is passed here.
                addIntValue(field, ((ProtoEnum) obj).getNumber(), true);
            } else if (obj instanceof Enum) {
                addIntValue(field, ((Enum) obj).ordinal(), true);
            } else {
                addEncodedMessageValue(fallbackEncoder, field, obj, ignoreDefault);
            }
        }
    }

    /**
     * Reads the tag number from the field's Protobuf property. A descriptor built from a name
     * alone has no such property, so this throws.
     */
    public static int getFieldNumber(final FieldDescriptor field) {
        // The field must carry a @Protobuf property.
        Protobuf protobuf = field.getProperty(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return protobuf.tag();
    }

    /** Appends an embedded object as a length-delimited field. */
    public final void addEncodedMessageValue(
            final ObjectEncoder objectEncoder,
            final FieldDescriptor field,
            Object obj,
            boolean ignoreDefault)
            throws IOException {
        // Need to measure size of message first, which could be an expensive operation (esp. for
        // nested messages). Instead of writing into a byte array output stream, then measuring the
        // stream length, we use a CountingOutputStream that simply counts bytes.
        final long fakeSize;
        // Pass one lets the encoder write into the counter. The finally restores the real stream
        // even if encoding throws, so later writes do not vanish into the counter.
        try (final CountingOutputStream cos = new CountingOutputStream()) {
            cos.byteCount = 0;
            final OutputStream previousOutputStream = outputStream;
            outputStream = cos;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                outputStream = previousOutputStream;
            }
            fakeSize = cos.byteCount;
        }
        // With ignoreDefault false, an empty message still gets a tag and a zero length.
        if (ignoreDefault && fakeSize == 0) {
            return;
        }
        // tag = length-delimited field.
        writeVarint32((getFieldNumber(field) << 3) | 2);
        // Pass two writes the same object again for real, so the encoder must produce identical
        // bytes both times or the length prefix will not match the payload.
        writeVarint64(fakeSize);
        objectEncoder.encode(obj, this);
    }

    public final void addDoubleValue(final FieldDescriptor field, double value, boolean ignoreDefault)
            throws IOException {
        if (ignoreDefault && value == 0) {
            return;
        }
        // tag = 64-bit field.
        writeVarint32((getFieldNumber(field) << 3) | 1);
        // Wire type 1 payload is eight little-endian bytes; for example, 1.0 writes 00 00 00 00 00
        // 00 F0 3F.
        outputStream.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    public final void addIntValue(final FieldDescriptor field, int value, boolean ignoreDefault) throws IOException {
        if (ignoreDefault && value == 0) {
            return;
        }
        // tag = varint field.
        writeVarint32(getFieldNumber(field) << 3);
        // Unlike add(field, long), a negative int goes through writeVarint32 and takes five bytes.
        writeVarint32(value);
    }

    /**
     * Writes a 32-bit integer as a variable-length encoded set of bytes.
     */
    public final void writeVarint32(int value) throws IOException {
        while (true) {
            // Each byte holds seven bits, low bits first, with the high bit set while more bytes
            // follow; 300 writes 0xAC and then 0x02.
            if ((value & ~0x7F) == 0) {
                outputStream.write(value & 0x7F);
                return;
            } else {
                outputStream.write((value & 0x7F) | 0x80);
                // The unsigned shift ends the loop for negative values too, so -1 takes five
                // bytes.
                value >>>= 7;
            }
        }
    }

    /**
     * Writes a 64-bit integer as a variable-length encoded set of bytes.
     */
    public final void writeVarint64(long value) throws IOException {
        while (true) {
            if ((value & ~0x7FL) == 0) {
                outputStream.write((int) value & 0x7F);
                return;
            } else {
                outputStream.write(((int) value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }
}
