// Stand-in for firebase-encoders-proto's encoder context (that library is not served): writes the
// protobuf wire format. Field numbers come from each FieldDescriptor's @ProtoTag property.
package encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ProtoWriter implements ObjectEncoderContext {
	private final OutputStream output;
	private final Map objectEncoders;
	private final Map valueEncoders;
	private final ObjectEncoder fallback;

	public ProtoWriter(OutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallback) {
		this.output = output;
		this.objectEncoders = objectEncoders;
		this.valueEncoders = valueEncoders;
		this.fallback = fallback;
	}

	/**
	 * Zero numbers, false and empty strings are still written here, whereas the library leaves
	 * these default values out of singular fields.
	 */
	@Override
	public ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
		if (value == null) {
			return this;
		}
		if (value instanceof CharSequence) {
			return addBytes(field, value.toString().getBytes(StandardCharsets.UTF_8));
		}
		if (value instanceof byte[]) {
			return addBytes(field, (byte[]) value);
		}
		if (value instanceof Iterable) {
			for (Object item : (Iterable) value) {
				add(field, item);
			}
			return this;
		}
		if (value instanceof Double) {
			return add(field, ((Double) value).doubleValue());
		}
		if (value instanceof Float) {
			return add(field, ((Float) value).floatValue());
		}
		if (value instanceof Number) {
			return add(field, ((Number) value).longValue());
		}
		if (value instanceof Boolean) {
			return add(field, ((Boolean) value).booleanValue());
		}
		// Maps and enums fall through to nested-message encoding here, whereas the library writes
		// map entries as key and value messages and enums by their ProtoEnum number.
		ByteArrayOutputStream message = new ByteArrayOutputStream();
		new ProtoWriter(message, objectEncoders, valueEncoders, fallback).inline(value);
		return addBytes(field, message.toByteArray());
	}

	@Override
	public ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
		writeTag(field, 5);
		writeFixed(Float.floatToRawIntBits(value), 4);
		return this;
	}

	@Override
	public ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
		writeTag(field, 1);
		writeFixed(Double.doubleToRawLongBits(value), 8);
		return this;
	}

	@Override
	public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
		return add(field, (long) value);
	}

	@Override
	public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
		writeTag(field, 0);
		writeVarint(value);
		return this;
	}

	@Override
	public ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
		return add(field, value ? 1L : 0L);
	}

	/** Writes the fields of value into this message, with its class's encoder or else the fallback. */
	@Override
	public ObjectEncoderContext inline(Object value) throws IOException {
		ObjectEncoder encoder = (ObjectEncoder) objectEncoders.get(value.getClass());
		if (encoder == null) {
			encoder = fallback;
		}
		if (encoder == null) {
			throw new EncodingException("No encoder for " + value.getClass());
		}
		encoder.encode(value, this);
		return this;
	}

	@Override
	public ObjectEncoderContext add(String name, Object value) {
		throw byName(name);
	}

	@Override
	public ObjectEncoderContext add(String name, double value) {
		throw byName(name);
	}

	@Override
	public ObjectEncoderContext add(String name, int value) {
		throw byName(name);
	}

	@Override
	public ObjectEncoderContext add(String name, long value) {
		throw byName(name);
	}

	@Override
	public ObjectEncoderContext add(String name, boolean value) {
		throw byName(name);
	}

	@Override
	public ObjectEncoderContext nested(String name) {
		throw byName(name);
	}

	@Override
	public ObjectEncoderContext nested(FieldDescriptor field) {
		throw new EncodingException("Nested contexts are not supported by the protobuf writer: " + field.getName());
	}

	private static EncodingException byName(String name) {
		return new EncodingException("Protobuf fields need a FieldDescriptor with a field number, not only the name " + name);
	}

	private ObjectEncoderContext addBytes(FieldDescriptor field, byte[] bytes) throws IOException {
		writeTag(field, 2);
		writeVarint(bytes.length);
		output.write(bytes);
		return this;
	}

	private void writeTag(FieldDescriptor field, int wireType) throws IOException {
		ProtoTag tag = field.getProperty(ProtoTag.class);
		if (tag == null) {
			throw new EncodingException("Field has no field number: " + field.getName());
		}
		writeVarint(((long) tag.value() << 3) | wireType);
	}

	private void writeVarint(long value) throws IOException {
		while ((value & ~0x7FL) != 0) {
			output.write((int) ((value & 0x7F) | 0x80));
			value >>>= 7;
		}
		output.write((int) value);
	}

	private void writeFixed(long value, int size) throws IOException {
		for (int i = 0; i < size; i++) {
			output.write((int) (value >>> (8 * i)) & 0xFF);
		}
	}
}
