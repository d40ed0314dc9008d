/*
 * Writes @Table(...) for a data type that has a data store. It uses the table, schema and catalog
 * names from the data type's ITableEmitter and leaves out any that are null.
 */
package org.zenlevik.integration.data.persistence.tags;

import java.util.Stack;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.integration.data.persistence.emitter.ITableEmitter;

public class Table extends JPAEmitterTag {

	public Table() {
	}
	
	public void doAction(TagInfo tagInfo, JET2Context context, JET2Writer out) 
			throws JET2TagException {
		
		DataType dataType = (DataType) getElementFromXPath(getAttribute("select"), context);
		ITableEmitter emitter = null;
		Stack<String> attributes = null;

		if (dataType == null) return;
		if (!super.hasDataStore(dataType)) return;
		
		emitter = (ITableEmitter) getEmitter(context, ITableEmitter.class, dataType);
		
		if (emitter == null) return;
		
		out.write("@");
		out.write("Table");
		// Once an emitter exists, the parentheses are always written, so three null names give
		// "@Table()".
		out.write("(");
		
		attributes = new Stack<String>();
		
		addAttribute(attributes, buildQuotedAssignent("name", emitter.getTableName()));
		addAttribute(attributes, buildQuotedAssignent("schema", emitter.getSchemaName()));
		addAttribute(attributes, buildQuotedAssignent("catalog", emitter.getCatalogName()));
		
		// The stack pops in reverse of insertion: catalog, schema, then name, separated by " ,".
		// With name "ORDERS", schema "APP" and no catalog, the output is @Table(schema="APP"
		// ,name="ORDERS").
		while (attributes.size() > 0)
		{
			out.write(attributes.pop());
			if (attributes.size() > 0) out.write(" ,");
		}
		out.write(")");
	}
	
	/**
	 * Null attributes are skipped, so buildQuotedAssignent's null result for a missing value adds
	 * nothing. Stack.add places the item on top like push.
	 */
	public void addAttribute(Stack<String> stack, String attribute)
	{
		if (attribute == null) return;
		
		stack.add(attribute);
	}
}
