/*
 * Exposes two children of an XML complex value through the XMLBeans store: a repeated
 * EsitoDocumento element handled by index, and a single Riepilogo element. Each accessor looks up
 * its child by qualified name in get_store(). Most accessors first take the monitor() lock and
 * call check_orphaned(), so access to one document is serialized and fails once this value has
 * been detached. Children come back as live store objects, so edits made to them change the
 * document.
 */
package taldaRo.gov.telrelio.impl;

import taldaRo.gov.telrelio.EsitoControlloType;
import taldaRo.gov.telrelio.EsitoDocControlloType;
import taldaRo.gov.telrelio.RiepilogoType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML EsitoControlloType(@urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3).
 *
 * This is a complex type.
 */
public class EsitoControlloTypeImpl extends XmlComplexContentImpl implements EsitoControlloType {
	private static final long serialVersionUID = 1L;

	public EsitoControlloTypeImpl(SchemaType sType) {
		super(sType);
	}

	private static final QName ESITODOCUMENTO$0 = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "EsitoDocumento");
	private static final QName RIEPILOGO$2 = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3", "Riepilogo");

	/**
	 * Builds a new array holding every EsitoDocumento child in document order. With no children it
	 * returns a zero-length array, and later changes to the store do not resize an array already
	 * returned.
	 */
	public EsitoDocControlloType[] getEsitoDocumentoArray() {
		synchronized (monitor()) {
			check_orphaned();
			final List targetList = new ArrayList();
			get_store().find_all_element_users(ESITODOCUMENTO$0, targetList);
			final EsitoDocControlloType[] result = new EsitoDocControlloType[targetList.size()];
			targetList.toArray(result);
			return result;
		}
	}

	/**
	 * The store returns null for an index past the end, which is turned into
	 * IndexOutOfBoundsException. With two children, indexes 0 and 1 return live elements and index
	 * 2 throws.
	 */
	public EsitoDocControlloType getEsitoDocumentoArray(final int i) {
		synchronized (monitor()) {
			check_orphaned();
			EsitoDocControlloType target = null;
			target = (EsitoDocControlloType)get_store().find_element_user(ESITODOCUMENTO$0, i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			return target;
		}
	}

	public int sizeOfEsitoDocumentoArray() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(ESITODOCUMENTO$0);
		}
	}

	public void setEsitoDocumentoArray(final EsitoDocControlloType[] esitoDocumentoArray) {
		check_orphaned();
		arraySetterHelper(esitoDocumentoArray, ESITODOCUMENTO$0);
	}

	/**
	 * Overwrites an existing child in place and throws for an empty slot, so it cannot append;
	 * addNewEsitoDocumento does that.
	 */
	public void setEsitoDocumentoArray(final int i, final EsitoDocControlloType esitoDocumento) {
		synchronized (monitor()) {
			check_orphaned();
			EsitoDocControlloType target = null;
			target = (EsitoDocControlloType)get_store().find_element_user(ESITODOCUMENTO$0, i);
			if (target == null) {
				throw new IndexOutOfBoundsException();
			}
			target.set(esitoDocumento);
		}
	}

	/**
	 * Creates an empty child at i and shifts the old child at i and all later ones down by one.
	 * With children A and B, inserting at 1 gives A, new, B.
	 */
	public EsitoDocControlloType insertNewEsitoDocumento(final int i) {
		synchronized (monitor()) {
			check_orphaned();
			EsitoDocControlloType target = null;
			target = (EsitoDocControlloType)get_store().insert_element_user(ESITODOCUMENTO$0, i);
			return target;
		}
	}

	public EsitoDocControlloType addNewEsitoDocumento() {
		synchronized (monitor()) {
			check_orphaned();
			EsitoDocControlloType target = null;
			target = (EsitoDocControlloType)get_store().add_element_user(ESITODOCUMENTO$0);
			return target;
		}
	}

	public void removeEsitoDocumento(final int i) {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(ESITODOCUMENTO$0, i);
		}
	}

	public RiepilogoType getRiepilogo() {
		synchronized (monitor()) {
			check_orphaned();
			RiepilogoType target = null;
			target = (RiepilogoType)get_store().find_element_user(RIEPILOGO$2, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	public void setRiepilogo(final RiepilogoType riepilogo) {
		generatedSetterHelperImpl(riepilogo, RIEPILOGO$2, 0, (short)1);
	}

	/**
	 * Appends even when a Riepilogo already exists, so two calls leave two of them; getRiepilogo
	 * then returns the first.
	 */
	public RiepilogoType addNewRiepilogo() {
		synchronized (monitor()) {
			check_orphaned();
			RiepilogoType target = null;
			target = (RiepilogoType)get_store().add_element_user(RIEPILOGO$2);
			return target;
		}
	}
}
