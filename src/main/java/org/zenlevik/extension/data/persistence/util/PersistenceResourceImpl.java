package org.zenlevik.extension.data.persistence.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see org.zenlevik.extension.data.persistence.util.PersistenceResourceFactoryImpl
 * @generated
 */
public class PersistenceResourceImpl extends XMLResourceImpl {
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public PersistenceResourceImpl(URI uri) {
		super(uri);
	}

} //PersistenceResourceImpl
