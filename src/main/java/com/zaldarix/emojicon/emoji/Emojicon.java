/*
 * Value object for one emoji that is compared and hashed only by its string value. It travels
 * through a Parcel as code point, character and string, in that order.
 */
package com.zaldarix.emojicon.emoji;

import android.os.Parcel;
import android.os.Parcelable;

public class Emojicon implements Parcelable {

	public static final Parcelable.Creator<Emojicon> CREATOR = new EmojiconCreator();

	private int codePoint;
	private char character;

	private String value;

	private Emojicon() {

	}

	public Emojicon(int codePoint, char character, String value) {
		this.codePoint = codePoint;
		this.character = character;
		this.value = value;
	}

	/**
	 * Reads the fields in the same order that writeToParcel writes them; the character travels as
	 * an int and is narrowed back to a char here.
	 */
	public Emojicon(Parcel source) {
		codePoint = source.readInt();
		character = (char) source.readInt();
		value = source.readString();
	}

	/**
	 * Both factory methods set only value, so codePoint stays 0 and character stays '\0', and
	 * getCodePoint returns 0 for such instances.
	 */
	public static Emojicon fromCodePoint(int codePoint) {
		Emojicon emoji = new Emojicon();
		emoji.value = codePointToString(codePoint);
		return emoji;
	}

	public static Emojicon fromChar(char ch) {
		Emojicon emoji = new Emojicon();
		emoji.value = Character.toString(ch);
		return emoji;
	}

	public static final String codePointToString(int codePoint) {
		// Example: 0x263A needs one char and is cast directly, while 0x1F600 needs two, so toChars
		// yields a surrogate pair.
		if (Character.charCount(codePoint) == 1)
			return String.valueOf((char) codePoint);
		else
			return new String(Character.toChars(codePoint));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(codePoint);
		dest.writeInt(character);
		dest.writeString(value);
	}

	public int getCodePoint() {
		return codePoint;
	}

	public String getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		// Two instances with the same value are equal even if their codePoint differs, such as one
		// built by a constructor and one from fromCodePoint.
		return o instanceof Emojicon && value.equals(((Emojicon) o).value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}
}
