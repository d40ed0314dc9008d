/*
 * Ties a data type to its table and keeps its field and relationship bindings in EMF lists, with
 * add overloads for field bindings.
 */
package org.zenlevik.extension.data.persistence;

import org.eclipse.emf.common.util.EList;
import org.zenlevik.core.model.extension.CoreExtension;

public interface DataTypeBinding extends CoreExtension {

	public EList<FieldBinding> getFieldBindings();

	public EList<RelationshipBinding> getRelationshipBindings();

	public Table getTable();

	public void setTable(Table table);

	public void add(FieldBinding fieldBinding);

	public void add(int index, FieldBinding fieldBinding);

}
