/*
 * Marked deprecated. It checks that the selected element is a DataStore and throws a
 * JET2TagException naming the actual class when it is not; a null selection is ignored.
 */
package org.zenlevik.integration.data.persistence.tags;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.JET2TagException;
import org.eclipse.jet.taglib.TagInfo;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.data.DataStore;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.extension.data.persistence.DataStoreBinding;
import org.zenlevik.integration.java.generation.adapter.IPersistenceUnitEmitter;
import org.zenlevik.integration.java.generation.tags.java.JavaEmitterTag;

@Deprecated
public class PersistenceUnitType extends JavaEmitterTag {

	public void doAction( TagInfo tagInfo, JET2Context context, JET2Writer out ) throws JET2TagException {
		
		IZenlevikElement element = getElementFromXPath(getAttribute("select"), context);
		String puDetail = getAttribute("puDetail");
		String puName = getAttribute("puName");
		
		if (element != null) {	
			
			// The message reports the runtime class of the wrong element to help locate the
			// template error.
			if (!(element instanceof DataStore)) 
				throw new JET2TagException("PersistenceUnitTag expects a DataStore but received a " + element.getClass().getName());
			
			DataStore ds = (DataStore) element;
			DataStoreBinding dsBinding = getDataStoreBinding(ds);
			
			IPersistenceUnitEmitter emitter = (IPersistenceUnitEmitter) getEmitter(context, IPersistenceUnitEmitter.class, element);
		}
	}
	
	/**
	 * Fetches the DataStoreBinding extension registered for the data store through the shared
	 * model extension manager, cast to the binding type.
	 */
	private DataStoreBinding getDataStoreBinding(DataStore ds) {
		return (DataStoreBinding) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(ds, DataStoreBinding.class);
	}
	
}
