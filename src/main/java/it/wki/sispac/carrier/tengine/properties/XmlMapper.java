package it.wki.sispac.carrier.tengine.properties;

import it.wki.sispac.carrier.telemimport.properties.PJField;

/**
 * Riga della mappatura di un adempimento: il campo del job di stampa e il percorso dell'elemento
 * XML che valorizza (elementi separati da '.', il primo e' la radice).
 */
public class XmlMapper {

	private final PJField field;
	private final String[] elements;

	public XmlMapper(String row) {
		field = new PJField(row);
		// A row without xmlId gets no elements, so isLast(-1) is true and getElement throws for
		// any index.
		elements = field.xmlId == null ? new String[0] : field.xmlId.split("\\.");
	}

	public PJField getField() {
		return field;
	}

	public String getElement(int index) {
		return elements[index];
	}

	/** Percorso fino all'elemento index compreso. */
	public String getPath(int index) {
		StringBuilder sb = new StringBuilder();
		// Indexes past the end are cut off: for "a.b.c", getPath(5) gives "a.b.c" and getPath(-1)
		// gives "".
		for (int i = 0; i <= index && i < elements.length; i++) {
			if (i > 0) {
				sb.append('.');
			}
			sb.append(elements[i]);
		}
		return sb.toString();
	}

	public boolean isLast(int index) {
		return index == elements.length - 1;
	}
}
