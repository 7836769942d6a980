/*
 * Adds one text child, Identificativo, to what ValidazioneXsdTypeImpl provides. It has a String
 * accessor pair and an XmlString accessor pair, and all four take the monitor() lock and check for
 * detachment first.
 */
package taldaRo.gov.telrelio.impl;

import taldaRo.gov.telrelio.EsitoDocXsdType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;

/**
 * An XML EsitoDocXsdType(@urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3).
 *
 * This is a complex type.
 */
public class EsitoDocXsdTypeImpl extends ValidazioneXsdTypeImpl implements EsitoDocXsdType {
	private static final long serialVersionUID = 1L;

	public EsitoDocXsdTypeImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * EsitoDocControlloTypeImpl types this same qualified name as IdentificativoType, but here it
	 * is handled as a plain XmlString.
	 */
	private static final QName IDENTIFICATIVO$0 = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "Identificativo");

	public String getIdentificativo() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(IDENTIFICATIVO$0, 0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Returns the live XmlString, or null when the element is absent; unlike getIdentificativo, it
	 * does no conversion to String.
	 */
	public XmlString xgetIdentificativo() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString)get_store().find_element_user(IDENTIFICATIVO$0, 0);
			return target;
		}
	}

	/**
	 * Adds the element only when it is missing, so the first call creates it and later calls
	 * overwrite its text.
	 */
	public void setIdentificativo(final String identificativo) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(IDENTIFICATIVO$0, 0);
			if (target == null) {
				target = (SimpleValue)get_store().add_element_user(IDENTIFICATIVO$0);
			}
			target.setStringValue(identificativo);
		}
	}

	public void xsetIdentificativo(final XmlString identificativo) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString)get_store().find_element_user(IDENTIFICATIVO$0, 0);
			if (target == null) {
				target = (XmlString)get_store().add_element_user(IDENTIFICATIVO$0);
			}
			target.set(identificativo);
		}
	}
}
