/*
 * Defines the cascade options as an EMF Enumerator, each constant carrying an int value plus a
 * name and a literal that are the same string. Three static lookups map back to a constant by
 * literal, by name or by int value, and each returns null instead of throwing when nothing
 * matches.
 */
package org.zenlevik.extension.data.persistence;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CascadeType implements Enumerator {

	ALL(0, "ALL", "ALL"),

	PERSIST(1, "PERSIST", "PERSIST"),

	MERGE(2, "MERGE", "MERGE"),

	REMOVE(3, "REMOVE", "REMOVE"),

	REFRESH(4, "REFRESH", "REFRESH"),

	/**
	 * UNSET takes -1, which keeps it outside the 0..4 range used by the real options.
	 */
	UNSET(-1, "UNSET", "UNSET");

	public static final int ALL_VALUE = 0;

	public static final int PERSIST_VALUE = 1;

	public static final int MERGE_VALUE = 2;

	public static final int REMOVE_VALUE = 3;

	public static final int REFRESH_VALUE = 4;

	public static final int UNSET_VALUE = -1;

	/**
	 * The declaration order here fixes the order in which both string lookups scan.
	 */
	private static final CascadeType[] VALUES_ARRAY = new CascadeType[] { ALL,
			PERSIST, MERGE, REMOVE, REFRESH, UNSET, };

	public static final List<CascadeType> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CascadeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			CascadeType result = VALUES_ARRAY[i];
			// toString returns the literal, so this compares literals; a null argument never
			// matches and the method returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CascadeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			CascadeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CascadeType get(int value) {
		// Keyed by the *_VALUE constants, so get(-1) gives UNSET and get(5) falls through to null.
		switch (value) {
		case UNSET_VALUE:
			return UNSET;
		case ALL_VALUE:
			return ALL;
		case PERSIST_VALUE:
			return PERSIST;
		case MERGE_VALUE:
			return MERGE;
		case REMOVE_VALUE:
			return REMOVE;
		case REFRESH_VALUE:
			return REFRESH;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CascadeType(int value, String name, String literal) {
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
