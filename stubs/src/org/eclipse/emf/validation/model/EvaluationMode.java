/* Stand-in for EMF Validation (not served by Maven Central): the mode a constraint is declared for (plugin.xml "mode"). */
package org.eclipse.emf.validation.model;

public enum EvaluationMode {
    LIVE, BATCH
}
