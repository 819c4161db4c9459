/*
 * Maps a single Vietnamese accented vowel or đ to its plain Latin letter and leaves other
 * characters as they are. stripAccent searches allAccentedChars, the concatenated variant tables,
 * one character at a time. The base letter is then chosen from the index range in which the match
 * falls. stripAccentString lowers an uppercase input, strips it, restores the case and returns the
 * result as a one-character string.
 */
package com.aldevan.phoneasus.util;

public class AccentStripper {
	// Vietnamese letter variants table
	private static char[] aVariants = new char[] { 
		'à', 'á', 'ạ', 
		'ả', 'ã', 'â', 
		'ầ', 'ấ', 'ậ', 
		'ẩ', 'ẫ', 'ă', 
		'ằ', 'ắ', 'ặ', 
		'ẳ', 'ẵ' };
	private static char[] eVariants = new char[] { 
		'ê', 'ề', 'ế', 
		'ệ', 'ể', 'ễ', 
		'è', 'é', 'ẹ', 
		'ẻ', 'ẽ' };
	private static char[] iVariants = new char[] { 
			'ì', 'í', 'ị', 'ỉ', 'ĩ'
	};
	private static char[] oVariants = new char[] { 
		'ò', 'ó', 'ọ', 
		'ỏ', 'õ', 'ô', 
		'ồ', 'ố', 'ộ', 
		'ổ', 'ỗ', 'ơ', 
		'ờ', 'ớ', 'ợ', 
		'ở', 'ỡ' };
	private static char[] uVariants = new char[] { 
		'ù', 'ú', 'ụ', 
		'ủ', 'ũ', 'ư', 
		'ừ', 'ứ', 'ự', 
		'ử', 'ữ' };
	private static char[] yVariants = new char[] { 
			'ỳ', 'ý', 'ỵ', 'ỷ', 'ỹ'
	};
	/**
	 * Appended last, so đ sits at index 66 and the space at 67, the final index of the
	 * 68-character series.
	 */
	private static char[] dStrokeAndSpace = new char[] { 'đ', ' ' };

	// all variants in one series: a 0-16, e 17-27, i 28-32, o 33-49, u 50-60, y 61-65, d stroke 66, space 67
	 private static String allAccentedChars =
	 String.valueOf(aVariants, 0, aVariants.length) +
	 String.valueOf(eVariants, 0, eVariants.length) +
	 String.valueOf(iVariants, 0, iVariants.length) +
	 String.valueOf(oVariants, 0, oVariants.length) +
	 String.valueOf(uVariants, 0, uVariants.length) +
	 String.valueOf(yVariants, 0, yVariants.length) +
	 String.valueOf(dStrokeAndSpace, 0, dStrokeAndSpace.length) ;

	/**
	 * Handles lowercase input only; uppercase accented letters are not in the tables and come back
	 * unchanged.
	 */
	public static char stripAccent(char charInput) {
		// if input character is not an accent-mark
		// it's a latin character or not change-able
		char result = ' ';
		// A space returns before the search, as the space already held in result.
		if (charInput == ' ')
			return result;

		result = charInput;
		int index = -1;
		// The pre-increment scans from index 0 and stops at the first match or at 67, the last
		// index. An unmatched character therefore ends at 67, the space, which cannot equal it
		// because a space has already returned.
		while (index < allAccentedChars.length() - 1
				&& allAccentedChars.charAt(++index) != charInput)
			;

		if (index < 0 || index > 67)
			return result; // not available
		// đ at index 66 is checked on its own, ahead of the vowel ranges.
		if (index == 66)
			return 'd';
		// Ranges follow the table lengths. Example: 'ế' is third in eVariants, so its index is 17
		// + 2 = 19, which gives 'e'.
		if (index >= 0 && index <= 16)
			return 'a';
		if (index >= 17 && index <= 27)
			return 'e';
		if (index >= 28 && index <= 32)
			return  'i';
		if (index >= 33 && index <= 49)
			return  'o';
		if (index >= 50 && index <= 60)
			return 'u';
		if (index >= 61 && index <= 65)
			return  'y';

		// Reached by unmatched characters, which stop at index 67 and come back unchanged, e.g.
		// 'b' stays 'b'.
		return result;
	}

	/**
	 * Case is handled here because the tables hold only lowercase letters. Example: 'Á' becomes
	 * 'á', found at index 1, giving 'a' and then 'A'.
	 */
	public static String stripAccentString(char input){
		// convert to lowercase
		boolean isUpperCase = Character.isUpperCase(input);
		if (isUpperCase){
			input = Character.toLowerCase(input);
		}
		// strip accent
		input = stripAccent(input);
		// convert back to upper-case if needed
		if (isUpperCase){
			input = Character.toUpperCase(input);
		}
		// Always returns exactly one character, the stripped form or the input itself.
		return String.valueOf(input);
	}
}
