/* Stand-in for the host designer's Java helpers: LOB types, widening casts between primitive types, Java identifiers. */
package org.zenlevik.core.util;

import java.util.EnumSet;
import java.util.Map;

import org.zenlevik.core.model.type.PrimitiveType;

public final class JavaUtils {

    /** Types whose values a wider type holds as well (a text fits in a large text, ...). */
    private static final Map<PrimitiveType, EnumSet<PrimitiveType>> WIDER = Map.of(
            PrimitiveType.TEXT, EnumSet.of(PrimitiveType.LARGETEXT),
            PrimitiveType.INTEGER, EnumSet.of(PrimitiveType.DECIMAL),
            PrimitiveType.DATE, EnumSet.of(PrimitiveType.DATETIME),
            PrimitiveType.TIME, EnumSet.of(PrimitiveType.DATETIME),
            PrimitiveType.PICTURE, EnumSet.of(PrimitiveType.LARGEDATA));

    private JavaUtils() {
    }

    /** Large text, large data and pictures are stored as LOBs, and so is any collection field (serialized). */
    public static boolean isLobType(PrimitiveType type, boolean isCollection) {
        return isCollection || type == PrimitiveType.LARGETEXT || type == PrimitiveType.LARGEDATA || type == PrimitiveType.PICTURE;
    }

    /** Whether a value of the first type can be held by the second without loss. */
    public static boolean isCastableTo(PrimitiveType from, PrimitiveType to) {
        return from == to || (from != null && WIDER.containsKey(from) && WIDER.get(from).contains(to));
    }

    /** The text with every character that a Java identifier can't hold replaced by '_' (and '_' first before a digit). */
    public static String toJavaIdentifier(String text) {
        if (text == null) return null;
        StringBuilder identifier = new StringBuilder();
        for (char c : text.toCharArray()) identifier.append(Character.isJavaIdentifierPart(c) ? c : '_');
        if (identifier.length() == 0 || !Character.isJavaIdentifierStart(identifier.charAt(0))) identifier.insert(0, '_');
        return identifier.toString();
    }
}
