/* Stand-in for the host designer's marker of model methods that the designer calls by reflection. */
package org.zenlevik.core.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ZenlevikInjectedMethod {
}
