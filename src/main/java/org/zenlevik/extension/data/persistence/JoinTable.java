/*
 * A Table that also holds two lists of join columns, one direct and one inverse.
 */
package org.zenlevik.extension.data.persistence;

import org.eclipse.emf.common.util.EList;

public interface JoinTable extends Table {

	public EList<JoinColumn> getJoinColumns();

	public EList<JoinColumn> getInverseJoinColumns();

}
