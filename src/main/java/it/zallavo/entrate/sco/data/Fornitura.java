/*
 * Root map with the fixed id "Fornitura" that accepts only composite children; adding a field
 * throws IllegalArgumentException before the table changes.
 */
package it.zallavo.entrate.sco.data;

public class Fornitura extends MapDataElement{

	public Fornitura(String descrizione) {
		super("Fornitura", descrizione);
	}

	public Fornitura() {
		this("");
	}

	public DataElement add(DataElement element) {
		if (!(element instanceof CompositeDataElement)) {
			throw new IllegalArgumentException("impossibile aggiungere in Modello oggetti di tipo "+ element.getClass());
		}
		return super.add(element);
	}
}
