/*
 * Handles an element with four children: an IdentificativoFornitura string, an EsitoXsd block, an
 * optional boolean EsitoHash and an optional EsitoControllo block. Simple children get a
 * Java-valued and an XML-typed accessor pair whose writes find the element or add it. Complex
 * children are returned as live objects and are written through generatedSetterHelperImpl or
 * created with addNew. The two optional children also have isSet and unset methods built on
 * count_elements and on remove_element at index 0.
 */
package taldaRo.gov.telrelio.impl;

import taldaRo.gov.telrelio.EsitoControlloType;
import taldaRo.gov.telrelio.EsitoFornituraType;
import taldaRo.gov.telrelio.EsitoXsdType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML EsitoFornituraType(@urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3).
 *
 * This is a complex type.
 */
public class EsitoFornituraTypeImpl extends XmlComplexContentImpl implements EsitoFornituraType {
	private static final long serialVersionUID = 1L;

	public EsitoFornituraTypeImpl(SchemaType sType) {
		super(sType);
	}

	private static final QName IDENTIFICATIVOFORNITURA$0 = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "IdentificativoFornitura");
	private static final QName ESITOXSD$2 = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "EsitoXsd");
	private static final QName ESITOHASH$4 = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "EsitoHash");
	private static final QName ESITOCONTROLLO$6 = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "EsitoControllo");

	/**
	 * Returns null when IdentificativoFornitura is absent, otherwise its text.
	 */
	public String getIdentificativoFornitura() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(IDENTIFICATIVOFORNITURA$0, 0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	public XmlString xgetIdentificativoFornitura() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString)get_store().find_element_user(IDENTIFICATIVOFORNITURA$0, 0);
			return target;
		}
	}

	/**
	 * Updates the existing element's text and adds the element only when none exists, so this call
	 * never gives the document a second IdentificativoFornitura.
	 */
	public void setIdentificativoFornitura(final String identificativoFornitura) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(IDENTIFICATIVOFORNITURA$0, 0);
			if (target == null) {
				target = (SimpleValue)get_store().add_element_user(IDENTIFICATIVOFORNITURA$0);
			}
			target.setStringValue(identificativoFornitura);
		}
	}

	public void xsetIdentificativoFornitura(final XmlString identificativoFornitura) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString)get_store().find_element_user(IDENTIFICATIVOFORNITURA$0, 0);
			if (target == null) {
				target = (XmlString)get_store().add_element_user(IDENTIFICATIVOFORNITURA$0);
			}
			target.set(identificativoFornitura);
		}
	}

	/**
	 * Unlike EsitoHash and EsitoControllo, EsitoXsd has no isSet or unset method, so its absence
	 * shows only as null here.
	 */
	public EsitoXsdType getEsitoXsd() {
		synchronized (monitor()) {
			check_orphaned();
			EsitoXsdType target = null;
			target = (EsitoXsdType)get_store().find_element_user(ESITOXSD$2, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	public void setEsitoXsd(final EsitoXsdType esitoXsd) {
		generatedSetterHelperImpl(esitoXsd, ESITOXSD$2, 0, (short)1);
	}

	/**
	 * Appends a new EsitoXsd even when one already exists. With one present, a second call leaves
	 * two, and getEsitoXsd still returns the first.
	 */
	public EsitoXsdType addNewEsitoXsd() {
		synchronized (monitor()) {
			check_orphaned();
			EsitoXsdType target = null;
			target = (EsitoXsdType)get_store().add_element_user(ESITOXSD$2);
			return target;
		}
	}

	/**
	 * An absent EsitoHash reads as false, the same as a stored false. After setEsitoHash(false),
	 * this still returns false, but isSetEsitoHash changes from false to true.
	 */
	public boolean getEsitoHash() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(ESITOHASH$4, 0);
			if (target == null) {
				return false;
			}
			return target.getBooleanValue();
		}
	}

	public XmlBoolean xgetEsitoHash() {
		synchronized (monitor()) {
			check_orphaned();
			XmlBoolean target = null;
			target = (XmlBoolean)get_store().find_element_user(ESITOHASH$4, 0);
			return target;
		}
	}

	/**
	 * True when at least one EsitoHash child exists, counted by qualified name.
	 */
	public boolean isSetEsitoHash() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(ESITOHASH$4) != 0;
		}
	}

	public void setEsitoHash(final boolean esitoHash) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(ESITOHASH$4, 0);
			if (target == null) {
				target = (SimpleValue)get_store().add_element_user(ESITOHASH$4);
			}
			target.setBooleanValue(esitoHash);
		}
	}

	public void xsetEsitoHash(final XmlBoolean esitoHash) {
		synchronized (monitor()) {
			check_orphaned();
			XmlBoolean target = null;
			target = (XmlBoolean)get_store().find_element_user(ESITOHASH$4, 0);
			if (target == null) {
				target = (XmlBoolean)get_store().add_element_user(ESITOHASH$4);
			}
			target.set(esitoHash);
		}
	}

	/**
	 * Removes the first EsitoHash; afterwards getEsitoHash falls back to false and xgetEsitoHash
	 * to null.
	 */
	public void unsetEsitoHash() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(ESITOHASH$4, 0);
		}
	}

	public EsitoControlloType getEsitoControllo() {
		synchronized (monitor()) {
			check_orphaned();
			EsitoControlloType target = null;
			target = (EsitoControlloType)get_store().find_element_user(ESITOCONTROLLO$6, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * Presence is found by counting EsitoControllo children, so this is true as soon as
	 * addNewEsitoControllo has run, even while the new block is still empty.
	 */
	public boolean isSetEsitoControllo() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(ESITOCONTROLLO$6) != 0;
		}
	}

	/**
	 * Writes the given block into index 0, creating EsitoControllo when it is absent, which makes
	 * isSetEsitoControllo true.
	 */
	public void setEsitoControllo(final EsitoControlloType esitoControllo) {
		generatedSetterHelperImpl(esitoControllo, ESITOCONTROLLO$6, 0, (short)1);
	}

	public EsitoControlloType addNewEsitoControllo() {
		synchronized (monitor()) {
			check_orphaned();
			EsitoControlloType target = null;
			target = (EsitoControlloType)get_store().add_element_user(ESITOCONTROLLO$6);
			return target;
		}
	}

	/**
	 * Removes the EsitoControllo at index 0. If only one was present, getEsitoControllo then
	 * returns null and isSetEsitoControllo returns false.
	 */
	public void unsetEsitoControllo() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(ESITOCONTROLLO$6, 0);
		}
	}
}
