/*
 * Parses five fixed hexadecimal strings into BigInteger values and prints each next to its decimal
 * form.
 */
package ru.minerix.tools;

import java.math.BigInteger;

public class Convert16To10 {

	public static void main(String[] args) {
		String binary1 = "01c20304d1930104030a8627";
		String binary2 = "01c20302cb8a0104030af6e8";
		// Spaces are stripped first because BigInteger's radix-16 parser rejects any character
		// that is not a hex digit; strings without spaces pass through unchanged.
		String binary3 = "01 c2 03 06 fe a6 01 04 03 0f c2 a6".replace(" ", "");
		String binary4 = "01 c2 03 06 72 f3 01 08 03 01 09 f2 ".replace(" ", "");
		String binary5 = "0ab36d6c".replace(" ", "");
		
		BigInteger bi1 = new BigInteger(binary1, 16);
		BigInteger bi2 = new BigInteger(binary2, 16);
		BigInteger bi3 = new BigInteger(binary3, 16);
		BigInteger bi4 = new BigInteger(binary4, 16);
		BigInteger bi5 = new BigInteger(binary5, 16);
		
		System.out.println(binary1 + " = " + bi1);
		System.out.println(binary2 + " = " + bi2);
		System.out.println(binary3 + " = " + bi3);
		System.out.println(binary4 + " = " + bi4);
		System.out.println(binary5 + " = " + bi5);
	}

}
