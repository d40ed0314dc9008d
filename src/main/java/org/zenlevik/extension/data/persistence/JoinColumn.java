/*
 * Extends Column with the name of the column it references.
 */
package org.zenlevik.extension.data.persistence;

public interface JoinColumn extends Column {

	public String getReferencedColumnName();

	public void setReferencedColumnName(String referencedColumnName);

}
