/*
 * For each loaded data type, prints a class outline built from JPA tags: one line of type
 * annotations, then one line per field and one per relationship. A single JET2 context is kept per
 * type and changed as it goes. "dataType" is set once, while "field" and "relationship" are
 * overwritten for each member. The "$dataType", "$field" and "$relationship" attributes therefore
 * always point at the member being printed. After a relationship's tags run, the line also prints
 * whatever the context holds under "owner", the variable those tags are given through "var".
 */
package org.zenlevik.example;


import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagLibraryManager;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.data.Field;
import org.zenlevik.core.model.data.Relationship;

/**
 * generate: the designer's code generator runs the JPA tag library over each data type, field and relationship
 * and prints the annotations where a generated entity carries them (a failing tag prints its message instead).
 */
final class Annotations {

    private Annotations() {
    }

    static void run(Main.Model model, String arg) throws Exception {
        for (DataType type : model.dataTypes) {
            JET2Context context = new JET2Context();
            context.setVariable("dataType", type);
            System.out.println("Annotations of " + type.getName() + ":");
            // The type-level tags get only "select" and "package", so "package" travels with every
            // one of the three tags.
            System.out.println("  " + tags(context, new String[] { "entity", "table", "idClass" }, "select", "$dataType", "package", "true"));
            System.out.println("  class " + type.getName() + " {");
            for (Field field : type.getFields()) {
                context.setVariable("field", field);
                System.out.println("    " + tags(context, new String[] { "id", "column", "basic", "lob", "temporal", "transient" },
                        "select", "$field", "dataType", "$dataType") + " " + field.getName() + ";");
            }
            for (Relationship relationship : type.getRelationships()) {
                context.setVariable("relationship", relationship);
                String annotations = tags(context, new String[] { "relationshipType", "joinColumns", "joinTable", "isRelationshipOwner" },
                        "select", "$relationship", "var", "owner");
                // The owner value is read after the tags ran, so it reflects what they stored for
                // this relationship.
                System.out.println("    " + annotations + " " + relationship.getName() + "; // owner: " + context.getVariable("owner"));
            }
            System.out.println("  }");
        }
    }

    private static String tags(JET2Context context, String[] names, String... attributes) {
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            JET2Writer out = new JET2Writer();
            try {
                TagLibraryManager.run(context, out, "jpa:" + name, attributes);
            } catch (JET2TagException e) {
                out.write("<" + name + ": " + e.getMessage() + ">");
            }
            // Empty outputs are skipped, so tags that print nothing leave no doubled spaces.
            if (out.toString().length() > 0) text.append(text.length() > 0 ? " " : "").append(out);
        }
        return text.toString();
    }
}
