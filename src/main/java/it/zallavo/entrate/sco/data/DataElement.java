/*
 * Root type of the data tree: each node has an id, a description, a string value and a parent
 * link, plus abstract child operations and typed readers. B, F, I, L and S throw
 * IllegalArgumentException here and are overridden only by field subclasses that can convert their
 * value, so asking for an unsupported type fails at once.
 */
package it.zallavo.entrate.sco.data;

import it.zallavo.entrate.sco.archivio.ArchivioStrategy;

import java.util.Enumeration;

public abstract class DataElement {

	private String _descrizione;
	private String _id;
	/**
	 * Set by the constructor and again by MapDataElement.add or ListDataElement.add when the node
	 * is attached; Explorer.getParents follows it upward.
	 */
	private DataElement _parent;
	private String _valore;

	protected DataElement(String id, String descrizione, String valore, DataElement parent) {
		_id = id;
		_descrizione = descrizione;
		_valore = valore;
		_parent = parent;
	}
	
	public abstract DataElement add(DataElement element);

	public boolean B()  {
		throw new IllegalArgumentException("Impossibile restituire boolean.");
	}

	public abstract Enumeration<DataElement> dataElements(); 

	public float F()  {
		throw new IllegalArgumentException("Impossibile restituire float.");
	}

	public abstract DataElement get(int ind);

	public abstract DataElement get(String identificativo);

	public String getDescrizione() {
		return _descrizione;
	}

	public String getId(){
		return _id;
	}

	public DataElement getParent(){
		return _parent;
	}

	public String getValore(){
		return _valore;
	}

	public int I()  {
		throw new IllegalArgumentException("Impossibile restituire int.");
	}

	public long L()  {
		throw new IllegalArgumentException("Impossibile restituire long.");
	}

	public abstract DataElement remove(DataElement de); 
	
	public abstract DataElement remove(int ind);

	public abstract DataElement remove(String identificativo);

	public abstract void write(ArchivioStrategy as);

	public String S()  {
		throw new IllegalArgumentException("Impossibile restituire String.");
	}

	public void setDescrizione(String descrizione){
		_descrizione = descrizione;
	}

	public void setId(String id){
		_id = id;
	}

	public void setParent(DataElement parent){
		_parent = parent;
	}

	public void setValore(String valore){
		_valore = valore;
	}

	/**
	 * Map and list composites return their real count; CompositeDataElement.write uses it to
	 * decide hasSubElements.
	 */
	public int size() {
		return 0;
	}

}//end DataElement
