package org.zenlevik.integration.data.persistence.tags;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.integration.data.persistence.emitter.JPAConstants;
import org.zenlevik.integration.java.generation.tags.java.JavaEmitterTag;

/**
 * Tag base class providing common features for jet tags involved in JPA/Hibernate flavor annotation. 
 *
 */
public class JPAEmitterTag extends JavaEmitterTag implements JPAConstants {

	/**
	 * No-op in the base class.
	 */
	public void doAction(TagInfo tagInfo, JET2Context context, JET2Writer out)
			throws JET2TagException {
		// no-op
	}
	
	/**
	 * Builds an XML-like attribute value assignment such as: name="blah"
	 * @param name		the name of the attribute as in XML attribute
	 * @param value		the value of the attribute as in XML value
	 * @return the built assignment or null if value == null
	 */
	public String buildQuotedAssignent(String name, String value){
		StringBuilder buf = null;
		
		if (value == null) return null;
		
		buf = new StringBuilder();
		buf.append(name);
		buf.append("=");
		buf.append("\"");
		buf.append(value);
		buf.append("\"");
		
		return buf.toString();
	}
	
	public boolean hasDataStore(DataType dataType){
		try {
			return dataType.getHasDataStore();
		} catch (PersistenceException e) {
			logger().log(e);
			 return false;
		}
	}
}
