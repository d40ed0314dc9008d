/*
 * Holds the localized message strings of the persistence validation constraints; NLS fills each
 * public static field from the bundle named by BUNDLE_NAME when the class loads.
 */
package org.zenlevik.integration.data.persistence.validation;

import org.eclipse.osgi.util.NLS;

/**
 * Localized messages of the persistence validation constraints.
 */
@SuppressWarnings("javadoc")
public class Messages extends NLS {
  private static final String BUNDLE_NAME = "org.zenlevik.integration.data.persistence.validation.messages"; //$NON-NLS-1$

  /**
   * NLS binds these fields to bundle keys by name, so each field name must match a key in that
   * bundle.
   */
  public static String DataStoreHasValidConnection_invalidConnectionMessage;
  public static String DataStoreHasValidConnection_noConnectionMessage;
  public static String RelatedDataTypesUseSameDatabase_errorMessage;
  public static String RelationshipMappedAsMustBeSelectedConstraint_message;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * The private constructor keeps the class from being instantiated; it only holds static fields.
   */
  private Messages() {
  }
}
