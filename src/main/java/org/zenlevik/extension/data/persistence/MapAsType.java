/*
 * Enumerates relationship multiplicities as an EMF Enumerator, each constant carrying an int value
 * plus a name and a literal that are the same string. Static lookups return a constant by literal,
 * by name or by int value, and return null when none matches.
 */
package org.zenlevik.extension.data.persistence;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum MapAsType implements Enumerator {

	ONE_TO_ONE(0, "ONE_TO_ONE", "ONE_TO_ONE"),

	ONE_TO_MANY(1, "ONE_TO_MANY", "ONE_TO_MANY"),

	MANY_TO_ONE(2, "MANY_TO_ONE", "MANY_TO_ONE"),

	MANY_TO_MANY(3, "MANY_TO_MANY", "MANY_TO_MANY"),

	/**
	 * UNSET takes -1, which keeps it outside the 0..3 range of the four multiplicities.
	 */
	UNSET(-1, "UNSET", "UNSET");

	public static final int ONE_TO_ONE_VALUE = 0;

	public static final int ONE_TO_MANY_VALUE = 1;

	public static final int MANY_TO_ONE_VALUE = 2;

	public static final int MANY_TO_MANY_VALUE = 3;

	public static final int UNSET_VALUE = -1;

	/**
	 * Both string lookups scan this array in declaration order.
	 */
	private static final MapAsType[] VALUES_ARRAY = new MapAsType[] { ONE_TO_ONE,
			ONE_TO_MANY, MANY_TO_ONE, MANY_TO_MANY, UNSET, };

	public static final List<MapAsType> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static MapAsType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			MapAsType result = VALUES_ARRAY[i];
			// toString returns the literal, so this compares literals; a null argument finds
			// nothing and the method returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static MapAsType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			MapAsType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static MapAsType get(int value) {
		// Keyed by the *_VALUE constants, so get(3) returns MANY_TO_MANY and get(4) falls through
		// to null.
		switch (value) {
		case UNSET_VALUE:
			return UNSET;
		case ONE_TO_ONE_VALUE:
			return ONE_TO_ONE;
		case ONE_TO_MANY_VALUE:
			return ONE_TO_MANY;
		case MANY_TO_ONE_VALUE:
			return MANY_TO_ONE;
		case MANY_TO_MANY_VALUE:
			return MANY_TO_MANY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private MapAsType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

}
