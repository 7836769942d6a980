/*
 * Reads and writes two single-valued children, Identificativo as text and Stato as an int, on top
 * of what ControlloTypeImpl provides. Each child has a plain accessor that converts to a Java
 * value and an x-accessor that works on the typed XML object. All of them take the monitor() lock
 * and call check_orphaned() before touching the store.
 */
package taldaRo.gov.telrelio.impl;

import velneDor.gov.telrelio.IdentificativoType;

import taldaRo.gov.telrelio.EsitoDocControlloType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlInt;

/**
 * An XML EsitoDocControlloType(@urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3).
 *
 * This is a complex type.
 */
public class EsitoDocControlloTypeImpl extends ControlloTypeImpl implements EsitoDocControlloType {
	private static final long serialVersionUID = 1L;

	public EsitoDocControlloTypeImpl(SchemaType sType) {
		super(sType);
	}

	private static final QName IDENTIFICATIVO$0 = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "Identificativo");
	private static final QName STATO$2 = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "Stato");

	/**
	 * Returns null when Identificativo is absent, otherwise its text content.
	 */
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

	public IdentificativoType xgetIdentificativo() {
		synchronized (monitor()) {
			check_orphaned();
			IdentificativoType target = null;
			target = (IdentificativoType)get_store().find_element_user(IDENTIFICATIVO$0, 0);
			return target;
		}
	}

	/**
	 * Reuses the existing Identificativo when one is present and adds one only when none exists,
	 * so repeated calls never create a second element.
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

	public void xsetIdentificativo(final IdentificativoType identificativo) {
		synchronized (monitor()) {
			check_orphaned();
			IdentificativoType target = null;
			target = (IdentificativoType)get_store().find_element_user(IDENTIFICATIVO$0, 0);
			if (target == null) {
				target = (IdentificativoType)get_store().add_element_user(IDENTIFICATIVO$0);
			}
			target.set(identificativo);
		}
	}

	/**
	 * An absent Stato reads as 0, the same as a stored 0. xgetStato returns null in the absent
	 * case and so tells the two apart.
	 */
	public int getStato() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(STATO$2, 0);
			if (target == null) {
				return 0;
			}
			return target.getIntValue();
		}
	}

	public XmlInt xgetStato() {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt)get_store().find_element_user(STATO$2, 0);
			return target;
		}
	}

	/**
	 * Writes through SimpleValue, which stores the int as element text. For example, setStato(3)
	 * on an element without Stato first adds the Stato child and then sets it to 3.
	 */
	public void setStato(final int stato) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(STATO$2, 0);
			if (target == null) {
				target = (SimpleValue)get_store().add_element_user(STATO$2);
			}
			target.setIntValue(stato);
		}
	}

	/**
	 * Uses the same find-or-add step as setStato but takes the typed XML value; a fresh Stato is
	 * appended only when none exists.
	 */
	public void xsetStato(final XmlInt stato) {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt)get_store().find_element_user(STATO$2, 0);
			if (target == null) {
				target = (XmlInt)get_store().add_element_user(STATO$2);
			}
			target.set(stato);
		}
	}
}
