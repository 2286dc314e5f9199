/*
 * Ciphers and deciphers a command-line string as raw bytes. It then packs a MyMessage with the
 * same key, copies it into a larger buffer and unpacks it, printing each stage.
 */
import java.nio.charset.StandardCharsets;

import messageEntity.Code;
import messageEntity.MyMessage;

public class Example {
	public static void main(String[] args) {
		// Needs two arguments, key first, or the array access throws.
		String key = args[0], text = args[1];
		byte[] bytes = Code.code(text.getBytes(StandardCharsets.UTF_8), key);
		System.out.println("ciphered: " + new String(bytes, StandardCharsets.UTF_8));
		System.out.println("deciphered: " + new String(Code.decode(bytes, key), StandardCharsets.UTF_8));

		MyMessage msg = new MyMessage();
		msg.message = text;
		msg.number = text.length();
		byte[] packed = Code.code(msg, key);
		// Because of the 1024 spare bytes, decode must take its end from packed.length, not from
		// the buffer size.
		byte[] buffer = new byte[packed.length + 1024];
		System.arraycopy(packed, 0, buffer, 0, packed.length);
		MyMessage back = (MyMessage) Code.decode(buffer, packed.length, key);
		System.out.println("packed " + packed.length + " bytes, unpacked: message=" + back.message + " number=" + back.number);
	}
}
