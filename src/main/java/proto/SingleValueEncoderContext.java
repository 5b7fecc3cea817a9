/*
 * Lets a value encoder write exactly one value for the field the protobuf encoder picked. Before
 * each call, that encoder sets fieldDescriptor and ignoreDefault and clears valueWritten. Every
 * add here sets the flag and forwards to the matching writer, so a second add within the same call
 * throws.
 */
package proto;

import java.io.IOException;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

/**
 * Implementation of a {@link ValueEncoderContext} that encodes a single value into {@link
 * ProtobufEncoder}.
 */
public final class SingleValueEncoderContext implements ValueEncoderContext {
    public final ProtobufEncoder encoder;
    /**
     * Set before the value is written, so it stays true even when the write fails or writes
     * nothing.
     */
    public boolean valueWritten = false;
    /**
     * Must carry a Protobuf tag whenever a non-default value is written; otherwise the write
     * throws EncodingException.
     */
    public FieldDescriptor fieldDescriptor;
    public boolean ignoreDefault = false;

    public SingleValueEncoderContext(
            final ProtobufEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public final ValueEncoderContext add(final String value) throws IOException {
        if (valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueWritten = true;
        // A null string still counts as the one value but writes nothing, because the generic add
        // returns early on null.
        encoder.add(this.fieldDescriptor, value, ignoreDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        if (valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueWritten = true;
        encoder.addIntValue(this.fieldDescriptor, value ? 1 : 0, ignoreDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(float value) throws IOException {
        checkNotWritten();
        encoder.add(this.fieldDescriptor, (Object) value, ignoreDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(double value) throws IOException {
        checkNotWritten();
        encoder.addDoubleValue(this.fieldDescriptor, value, ignoreDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(int value) throws IOException {
        checkNotWritten();
        encoder.addIntValue(this.fieldDescriptor, value, ignoreDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(long value) throws IOException {
        checkNotWritten();
        // The boxed Long takes the Number branch, where zero is skipped only when ignoreDefault is
        // set, whereas add(field, long) always skips it.
        encoder.add(this.fieldDescriptor, (Object) value, ignoreDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte[] value) throws IOException {
        checkNotWritten();
        encoder.add(this.fieldDescriptor, value, ignoreDefault);
        return this;
    }

    private void checkNotWritten() {
        if (valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueWritten = true;
    }
}
