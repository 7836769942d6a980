/*
 * Wraps a document whose root is one EsitoFornitura element and gives get, set and add access to
 * that root through the store. The root's own children come from EsitoFornituraImpl. That class
 * adds nothing to EsitoFornituraTypeImpl, so the root element has exactly that type's accessors.
 */
package taldaRo.gov.telrelio.impl;

import taldaRo.gov.telrelio.EsitoFornituraDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one EsitoFornitura(@urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3) element.
 *
 * This is a complex type.
 */
public class EsitoFornituraDocumentImpl extends XmlComplexContentImpl implements EsitoFornituraDocument {
	private static final long serialVersionUID = 1L;

	public EsitoFornituraDocumentImpl(SchemaType sType) {
		super(sType);
	}

	private static final QName ESITOFORNITURA$0 = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "EsitoFornitura");

	/**
	 * Returns null for a document that has no root yet; addNewEsitoFornitura can then create it.
	 */
	public EsitoFornitura getEsitoFornitura() {
		synchronized (monitor()) {
			check_orphaned();
			EsitoFornitura target = null;
			target = (EsitoFornitura)get_store().find_element_user(ESITOFORNITURA$0, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	public void setEsitoFornitura(final EsitoFornitura esitoFornitura) {
		generatedSetterHelperImpl(esitoFornitura, ESITOFORNITURA$0, 0, (short)1);
	}

	/**
	 * Appends without checking for an existing root. setEsitoFornitura instead reuses index 0 when
	 * a root is already present.
	 */
	public EsitoFornitura addNewEsitoFornitura() {
		synchronized (monitor()) {
			check_orphaned();
			EsitoFornitura target = null;
			target = (EsitoFornitura)get_store().add_element_user(ESITOFORNITURA$0);
			return target;
		}
	}
	/**
	 * An XML EsitoFornitura(@urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3).
	 *
	 * This is a complex type.
	 */
	public static class EsitoFornituraImpl extends EsitoFornituraTypeImpl implements EsitoFornitura {
		private static final long serialVersionUID = 1L;

		public EsitoFornituraImpl(SchemaType sType) {
			super(sType);
		}
	}
}
