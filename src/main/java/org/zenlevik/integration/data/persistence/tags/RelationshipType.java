/*
 * Writes a relationship annotation such as @<type>(...), with type, fetch, cascade list and
 * mappedBy all supplied by the relationship's IRelationshipEmitter. Clauses are pushed onto a
 * stack in fetch, cascade, mappedBy order and popped in reverse. With fetch F, cascade [A, B] and
 * mappedBy "m", the output is @<type>(mappedBy="m", cascade = {A, B}, fetch = F).
 */
package org.zenlevik.integration.data.persistence.tags;

import java.util.Stack;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.data.Relationship;
import org.zenlevik.integration.data.persistence.emitter.IRelationshipEmitter;

public class RelationshipType extends JPAEmitterTag {

	public RelationshipType() {
	}
		
	public void doAction( TagInfo tagInfo, JET2Context context, JET2Writer out ) throws JET2TagException {
		
		
		
		Relationship relationship = (Relationship) getElementFromXPath(getAttribute("select"), context);
		IRelationshipEmitter emitter = null;
		String relationshipType = null;
		String mappedBy = null;
		String cascade = null;
		String fetch = null;
		Stack<String> clauses = null;
		
		if (relationship == null) return;
		if (!hasDataStore(relationship.getParentDataType())) return;
		
		emitter = (IRelationshipEmitter) getEmitter(context, IRelationshipEmitter.class, relationship);
		if (emitter == null) return;
		
		relationshipType = emitter.getRelationshipType();
		mappedBy = emitter.getMappedBy();
		cascade = getCommaDelimitedString(emitter.getCascadeList());
		fetch = emitter.getFetch();
		
		out.write("@");
		// The relationship type string is written verbatim, so the emitter must return a bare
		// annotation name.
		out.write(relationshipType);
		
		// When all three values are null, only the bare annotation is written, with no
		// parentheses. An empty cascade array is not null: it becomes "" and still yields "cascade
		// = {}".
		if (cascade == null && mappedBy == null && fetch == null) return; // null annotation
		
		clauses = buildClauses(fetch, cascade, mappedBy);
		
		out.write("(");
		
		// Popping reverses push order. The separator is written only while clauses remain, so no
		// trailing comma appears.
		while (clauses.size() > 0) {
			String clause = clauses.pop();
			out.write(clause);
			if (clauses.size() > 0) {
				out.write(",");
				out.write(" ");
			}
		}
		
		out.write(")");
	}
	
	/**
	 * Push order fixes output order: mappedBy prints first and fetch last. Null values are left
	 * out of the stack.
	 */
	private Stack<String> buildClauses(String fetch, String cascade, String mappedBy){
		Stack<String> clauses = new Stack<String>();
		String clause = null;

		clause = buildFetchClause(fetch);
		if (clause != null) clauses.push(clause);
		
		clause = buildCascadeClause(cascade);
		if (clause != null) clauses.push(clause);
			
		clause = buildMappedByClause(mappedBy);
		if (clause != null) clauses.push(clause);
		
		return clauses;
	}
	
	private String buildMappedByClause(String mappedBy){
		StringBuilder buf = null;
		
		if (mappedBy == null) return null;
		
		buf = new StringBuilder();
		
		buf.append("mappedBy");
		buf.append("=");
		buf.append("\"");
		buf.append(mappedBy);
		buf.append("\"");
		
		return buf.toString();		
	}
	
	/**
	 * The cascade values go inside braces as an annotation array initializer.
	 */
	private String buildCascadeClause(String cascade){
		
		StringBuilder buf = null;
		
		if (cascade == null) return null;
		
		buf = new StringBuilder("cascade");
		buf.append(" ");
		buf.append("=");
		buf.append(" ");
		buf.append("{");
		buf.append(cascade);
		buf.append("}");
		
		return buf.toString();
	}
	
	private String buildFetchClause(String fetch){
		
		StringBuilder buf = null;
		
		if (fetch == null) return null;
		
		buf = new StringBuilder("fetch");
		buf.append(" ");
		buf.append("=");
		buf.append(" ");
		buf.append(fetch);
		
		return buf.toString();
	}
	
	/**
	 * Joins with ", ", for example ["A", "B", "C"] gives "A, B, C". A null array returns null, and
	 * that drops the cascade clause.
	 */
	private String getCommaDelimitedString(String[] sa)
	{
		if (sa == null) return null;
		
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i <sa.length; i++)
		{
			buf.append(sa[i]);
			if (i < sa.length - 1)
			{
				buf.append(",");
				buf.append(" ");
			}
		}
			return buf.toString();
	}
}
