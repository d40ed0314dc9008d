/*
 * Writes the join-table text built by the relationship's IJoinTableEmitter. This happens only when
 * the parent data type has a data store, the emitter exists and does not ask for defaults, and
 * RelationshipEmitterUtils agrees that a join table applies. That decision depends on whether a
 * join table name is set.
 */
package org.zenlevik.integration.data.persistence.tags;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.integration.data.persistence.emitter.IJoinTableEmitter;
import org.zenlevik.integration.data.persistence.emitter.util.RelationshipEmitterUtils;

public class JoinTable extends JPAEmitterTag {

	public void doAction(TagInfo tagInfo, JET2Context context, JET2Writer out)
			throws JET2TagException {
		Relationship relationship = (Relationship) getElementFromXPath(getAttribute("select"), context);
		IJoinTableEmitter emitter = null;
		boolean hasJoinTableName = false;
		StringBuilder sb = null;
		
		if (relationship == null) return;
		if (!hasDataStore(relationship.getParentDataType())) return;
		
		emitter = (IJoinTableEmitter) getEmitter(context, IJoinTableEmitter.class, relationship);
		// useDefault means the provider's default mapping applies, so no explicit annotation is
		// emitted.
		if (emitter == null || emitter.useDefault()) return;
		
		// True only for a non-null, non-empty name, so "" behaves like no name.
		hasJoinTableName = (emitter.getJoinTableName() == null || emitter.getJoinTableName().length() == 0) ? false : true;
		
		if (!RelationshipEmitterUtils.emitJoinTable(relationship, hasJoinTableName))
			return;
		
		sb = emitter.buildJoinTable();
		
		// An empty builder produces no output, not an empty annotation.
		if (sb.length() > 0)
		{
			out.write(sb.toString());
		}
	}

}
