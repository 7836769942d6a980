/*
 * Leaf of the DataElement tree that carries only a string value. Every child operation throws
 * IllegalArgumentException and dataElements yields nothing, so code that walks the tree stops
 * here; write hands id, description and value to the ArchivioStrategy.
 */
package it.zallavo.entrate.sco.data;

import it.zallavo.entrate.sco.archivio.ArchivioStrategy;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class CampoDataElement extends DataElement {

	@Override
	public String S() {
		return getValore();
	}
	
	/**
	 * Shorter constructors fill in an empty descrizione, an empty valore and a null parent.
	 */
	public CampoDataElement(String id) {
		this(id,"");
	}

	public CampoDataElement(String id, String descrizione) {
		this(id,descrizione,"");
	}
	
	public CampoDataElement(String id, String descrizione, String valore) {
		this(id,descrizione,valore,null);
	}

	public CampoDataElement(String id, String descrizione, String valore,
			CompositeDataElement parent) {
		super(id,descrizione,valore,parent);
	}

	public DataElement add(DataElement element) {
		throw new IllegalArgumentException("Impossibile aggiungere element.");
	}

	public DataElement remove(DataElement element) {
		throw new IllegalArgumentException("Impossibile rimuovere element.");
	}

	/**
	 * Returns a new empty enumeration on each call, so loops over a field's children run zero
	 * times.
	 */
	public Enumeration<DataElement> dataElements() {
		return new Enumeration<DataElement>(){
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


	/**
	 * A leaf writes itself with one createCampoElement call and has no children to write.
	 */
	public void write(ArchivioStrategy strategy) {
		strategy.createCampoElement(getId(), getDescrizione(), getValore());
	}


}
