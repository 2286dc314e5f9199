/*
 * Obscures bytes by adding a key-derived shift to each one and restores them by subtracting the
 * same shift. The Serializable pair wraps Java serialization around that shift, so a MyMessage can
 * be sent as bytes and read back from the start of a buffer.
 */
package messageEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

public class Code {
	// 算术加密与解密
	public static byte[] code(byte[] message, String code) {
		if (message == null || code == null) {
			return null;
		}
		int[] codes = new int[code.length()];
		for (int i = 0; i < code.length(); i++) {
			codes[i] = code.charAt(i) % 3 + 1;
		}
		for (int i = 0; i < message.length; i++) {
			message[i] = (byte) (message[i] + codes[i % codes.length]);
		}
		return message;
	}

	/**
	 * Subtracting the same shifts undoes the wrap exactly, so -127 with key "a" comes back as 127.
	 */
	public static byte[] decode(byte[] message, String code) {
		if (message == null || code == null) {
			return null;
		}
		int[] codes = new int[code.length()];
		for (int i = 0; i < code.length(); i++) {
			codes[i] = code.charAt(i) % 3 + 1;
		}
		for (int i = 0; i < message.length; i++) {
			message[i] = (byte) (message[i] - codes[i % codes.length]);
		}
		return message;
	}

	// 按字节形式加密Serializable对象
	public static byte[] code(Serializable msg, String code) {
		if (msg == null || code == null) {
			return null;
		}
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		try {
			ObjectOutputStream objectOut = new ObjectOutputStream(byteOut);
			objectOut.writeObject(msg);
			byteOut.close();
			objectOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If serialization throws, whatever bytes were already written are still shifted and
		// returned.
		return code(byteOut.toByteArray(), code);
	}

	/**
	 * Only the first length bytes of source are read, so a larger receive buffer can be passed in.
	 * The result is null when the length is out of range or the read fails.
	 */
	public static Serializable decode(byte[] source, int length, String code) {
		if (source == null || code == null) {
			return null;
		}
		if (length < 1 || length > source.length) {
			return null;
		}
		// Working on a copy leaves the caller's buffer unshifted.
		byte[] part = new byte[length];
		for (int i = 0; i < part.length; i++) {
			part[i] = source[i];
		}
		int[] codes = new int[code.length()];
		for (int i = 0; i < code.length(); i++) {
			codes[i] = code.charAt(i) % 3 + 1;
		}
		for (int i = 0; i < part.length; i++) {
			part[i] = (byte) (part[i] - codes[i % codes.length]);
		}
		ByteArrayInputStream byteIn = new ByteArrayInputStream(part);
		MyMessage msg = null;
		try {
			ObjectInputStream objectIn = new ObjectInputStream(byteIn) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc)
						throws IOException, ClassNotFoundException {
					// Only MyMessage descriptors resolve; any other class in the stream makes the
					// read fail, and the catch turns that into a null result.
					if (!MyMessage.class.getName().equals(desc.getName())) {
						throw new InvalidClassException(desc.getName(), "Unsupported class");
					}
					return super.resolveClass(desc);
				}
			};
			msg = (MyMessage) objectIn.readObject();
			objectIn.close();
			byteIn.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msg;
	}

}
