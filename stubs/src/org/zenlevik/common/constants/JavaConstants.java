/* Stand-in for the host designer's constants of generated Java code. */
package org.zenlevik.common.constants;

public interface JavaConstants {
}
