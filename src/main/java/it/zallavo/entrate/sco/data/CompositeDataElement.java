/*
 * Base for elements that hold children; the value is passed as null. write serializes the subtree
 * in order: an opening call to the archive strategy, each child's write in the order dataElements
 * yields them, then a closing call.
 */
package it.zallavo.entrate.sco.data;

import it.zallavo.entrate.sco.archivio.ArchivioStrategy;

import java.util.Enumeration;

public abstract class CompositeDataElement extends DataElement {

	protected CompositeDataElement(String id) {
		this(id, "");
	}

	protected CompositeDataElement(String id, String descrizione) {
		this(id, descrizione, null);
	}

	protected CompositeDataElement(String id, String descrizione, CompositeDataElement parent) {
		super(id, descrizione, null, parent);
	}

	public abstract DataElement remove(DataElement de); 

	public abstract DataElement remove(int ind);
	
	public abstract DataElement remove(String tag);

	public abstract DataElement add(DataElement element);

	public abstract Enumeration<DataElement> dataElements(); 

	public abstract DataElement get(int ind);

	public abstract DataElement get(String identificativo);

	public void write(ArchivioStrategy as) {
		// Depends on subclasses overriding size, since the DataElement default of 0 would report
		// no children; the same flag goes to both the opening and the closing call.
		boolean hasSubElements = size() > 0;
		as.initCompositeElement(getId(), getDescrizione(), getValore(), hasSubElements);
		Enumeration<DataElement> e = dataElements();
		while (e.hasMoreElements()) {
			e.nextElement().write(as);
		}
		as.closeCompositeElement(getId(), getDescrizione(), getValore(), hasSubElements);

	}


}
