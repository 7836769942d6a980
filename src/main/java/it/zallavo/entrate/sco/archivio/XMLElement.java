package it.zallavo.entrate.sco.archivio;

/**
 * Elemento dell'archivio XML dei diagnostici: produce il testo di apertura del proprio tag.
 */
public interface XMLElement {

	/**
	 * Returns only the opening text. For composite elements, XmlStrategy appends "</id>" or "/>"
	 * afterwards.
	 */
	StringBuffer createElement(String id, String descrizione, boolean hasChildNodes);
}
