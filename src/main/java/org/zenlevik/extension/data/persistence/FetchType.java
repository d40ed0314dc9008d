/*
 * EMF enumerator with three constants, each carrying an int value plus a name and a literal that
 * are the same text. Lookups by literal, by name or by value return null when nothing matches.
 */
package org.zenlevik.extension.data.persistence;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum FetchType implements Enumerator {

	LAZY(0, "LAZY", "LAZY"),

	EAGER(1, "EAGER", "EAGER"),

	UNSET(-1, "UNSET", "UNSET");

	public static final int LAZY_VALUE = 0;

	public static final int EAGER_VALUE = 1;

	public static final int UNSET_VALUE = -1;

	/**
	 * The lookups scan this array in order LAZY, EAGER, UNSET; VALUES gives callers an
	 * unmodifiable list view of it.
	 */
	private static final FetchType[] VALUES_ARRAY = new FetchType[] { LAZY,
			EAGER, UNSET, };

	public static final List<FetchType> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString, which returns the literal. A null or unknown literal matches
	 * nothing and returns null.
	 */
	public static FetchType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			FetchType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static FetchType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			FetchType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * For example, -1 gives UNSET, 1 gives EAGER, and 2 falls through to null.
	 */
	public static FetchType get(int value) {
		switch (value) {
		case UNSET_VALUE:
			return UNSET;
		case LAZY_VALUE:
			return LAZY;
		case EAGER_VALUE:
			return EAGER;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FetchType(int value, String name, String literal) {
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
