/*
 * Resolves the "select" XPath to a connection profile name and builds that profile with the
 * registry's connection profile factory. It then stores the result in the context variable named
 * by the "name" attribute for later tags to read. It throws a JET2TagException when the XPath
 * yields null or when no profile exists for that name.
 */
package org.zenlevik.integration.data.persistence.tags;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.persistence.tools.ConnectionProfileFactoryRegistry;
import org.zenlevik.core.persistence.tools.IConnectionProfileAdapter;
import org.zenlevik.integration.java.generation.tags.java.JavaEmitterTag;

public class SetDataSource extends JavaEmitterTag {

	public SetDataSource() {
	}

	public void doAction(TagInfo tagInfo, JET2Context context, JET2Writer out) 
		throws JET2TagException {

		String profileName = getStringFromXPath(getAttribute("select"), context);
		
		if ( profileName == null )
			throw new JET2TagException("Must provide a 'select' attribute that resolves to a string containing a data source's profile name");
		
		String name = getAttribute("name");
		
		ConnectionProfileFactoryRegistry registry = ConnectionProfileFactoryRegistry.getInstance();

		
		// The factory is fetched from the singleton registry on each call, not cached by the tag.
		IConnectionProfileAdapter profile = registry.getConnectionProfileFactory().buildConnectionProfile(profileName);
		if ( profile == null )
			throw new JET2TagException("No database connection profile exists for the name: " + profileName);
		
		// The variable holds the adapter object itself, not a string.
		context.setVariable(name, profile);
	}
}
