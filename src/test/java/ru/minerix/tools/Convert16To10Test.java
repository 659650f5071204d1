/*
 * Runs Convert16To10.main with standard output captured and compares the whole output with five
 * hexadecimal values and their decimal forms, one per line, the final empty element making the
 * expected text end in a line separator.
 */
package ru.minerix.tools;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class Convert16To10Test {

	@Test
	public void printsFiveNumbersInDecimal() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			Convert16To10.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		assertEquals(String.join(System.lineSeparator(),
				"01c20304d1930104030a8627 = 544030874814423124637550119",
				"01c20302cb8a0104030af6e8 = 544030837486056138200512232",
				"01c20306fea60104030fc2a6 = 544030914955851028321256102",
				"01c2030672f30108030109f2 = 544030904889461453396969970",
				"0ab36d6c = 179531116", ""), out.toString());
	}
}
