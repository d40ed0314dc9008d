/* Stand-in for the host designer's data model package (nsURI "model.data"). */
package org.zenlevik.core.model.data;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface DataPackage extends EPackage {

    String eNS_URI = "model.data";

    EClass getDataStore();

    EClass getDataType();

    EClass getField();

    EClass getFieldType();

    EClass getRelationship();
}
