/*
 * Leaf field of the data tree: it carries a string value, exposes it through S(), and refuses
 * every child operation by throwing IllegalArgumentException, while dataElements() yields an empty
 * enumeration so tree walks simply skip it. Its write hands id, description and value to the
 * archive strategy in a single call.
 */
package it.zallavo.entrate.sco.data;

import it.zallavo.entrate.sco.archivio.ArchivioStrategy;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class CampoDataElement extends DataElement {

	public String S() {
		return getValore();
	}

	/**
	 * Shorter constructors chain down, defaulting description and value to "" and parent to null.
	 */
	public CampoDataElement(String id) {
		this(id, "");
	}

	public CampoDataElement(String id, String descrizione) {
		this(id, descrizione, "");
	}


	public CampoDataElement(String id,String descrizione, String valore)  {
		this(id, descrizione, valore, null);
	}

	public CampoDataElement(String id, String descrizione, String valore, CompositeDataElement parent) {
		super(id, descrizione, valore, parent);

	}

	public DataElement add(DataElement element) {
		throw new IllegalArgumentException("Impossibile aggiungere element.");
	}

	public DataElement remove(DataElement de) {
		throw new IllegalArgumentException("Impossibile rimuovere element.");
	}

	public Enumeration<DataElement> dataElements() {
		// hasMoreElements is always false, so the child loops in CompositeDataElement.write and
		// CompositeDAO visit nothing here.
		return new Enumeration<DataElement>() {

			public boolean hasMoreElements() {
				return false;
			}

			public DataElement nextElement() {
				throw new NoSuchElementException("OrderedHashtable Enumeration");
			}

		};
	}

	public DataElement getElement(DataElement element) {
		throw new IllegalArgumentException("Impossibile aggiungere element.");
	}

	public DataElement remove(int ind) {
		throw new IllegalArgumentException("Impossibile rimuovere element.");
	}

	public DataElement remove(String tag) {
		throw new IllegalArgumentException("Impossibile rimuovere element.");
	}

	public DataElement get(int ind) {
		throw new IllegalArgumentException("Impossibile prendere element.");
	}

	public DataElement get(String tag) {
		throw new IllegalArgumentException("Impossibile prendere element.");
	}

	public void write(ArchivioStrategy as) {
		// A field is emitted as one createCampoElement call, with no opening and closing pair as
		// composites use.
		as.createCampoElement(getId(), getDescrizione(), getValore());

	}

}
