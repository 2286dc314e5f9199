/*
 * Checks Code with JUnit: a byte-cipher round trip with a known output, a MyMessage round trip
 * through an oversized buffer, and the null results that bad input gives.
 */
package messageEntity;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.Test;

public class CodeTest {
	@Test
	public void ciphersBytesWithKeySteps() {
		byte[] bytes = Code.code("Hello".getBytes(StandardCharsets.US_ASCII), "ab");
		// With key "ab" the bytes shift by 2 and 3 in turn: H to J, e to h, l to n, l to o, o to
		// q.
		assertEquals("Jhnoq", new String(bytes, StandardCharsets.US_ASCII));
		assertEquals("Hello", new String(Code.decode(bytes, "ab"), StandardCharsets.US_ASCII));
	}

	@Test
	public void packsMessageThroughReceiveBuffer() {
		MyMessage msg = new MyMessage();
		msg.ip = "127.0.0.1";
		// Non-ASCII text checks that the string survives packing unchanged.
		msg.message = "你好";
		msg.recType = 2;
		msg.number = 7;
		msg.replyed = true;
		byte[] packed = Code.code(msg, "key");
		byte[] buffer = new byte[packed.length + 100];
		System.arraycopy(packed, 0, buffer, 0, packed.length);
		MyMessage back = (MyMessage) Code.decode(buffer, packed.length, "key");
		assertEquals("127.0.0.1", back.ip);
		assertEquals("你好", back.message);
		// Fields never set come back at their defaults: path null, canceled false.
		assertNull(back.path);
		assertEquals(2, back.recType);
		assertEquals(7, back.number);
		assertTrue(back.replyed);
		assertFalse(back.canceled);
	}

	@Test
	public void givesNullOnBadInput() {
		byte[] packed = Code.code(new MyMessage(), "ab");
		assertNull(Code.code((byte[]) null, "ab"));
		assertNull(Code.decode(new byte[1], null));
		assertNull(Code.code(new MyMessage(), null));
		assertNull(Code.decode(null, 1, "ab"));
		// A length below zero or beyond the array gives null rather than throwing.
		assertNull(Code.decode(packed, -1, "ab"));
		assertNull(Code.decode(packed, packed.length + 1, "ab"));
		// Decoding with a key other than the one used to pack also gives null.
		assertNull(Code.decode(packed, packed.length, "b"));
		// A packed Date, not a MyMessage, decodes to null.
		byte[] date = Code.code(new Date(), "ab");
		assertNull(Code.decode(date, date.length, "ab"));
	}
}
