package it.zallavo.entrate.sco.archivio;

/**
 * Scrive l'archivio dei diagnostici come documento XML: un tag per elemento composto (con i figli
 * all'interno) e un tag con il valore per ogni campo.
 */
public class XmlStrategy extends ArchivioStrategy {

	private StringBuffer sb = new StringBuffer();

	public void initXmlFile() {
		// Replaces the buffer, discarding anything written before, so it must come before the
		// first element.
		sb = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
	}

	public void initCompositeElement(String id, String descrizione, String valore, boolean hasChildNodes) {
		// A null description is passed on as an empty string.
		sb.append(new CompositeXml().createElement(id, descrizione == null ? "" : descrizione, hasChildNodes));
	}

	public void closeCompositeElement(String id, String descrizione, String valore, boolean hasChildNodes) {
		// With children, the end tag repeats id. Without children, "/>" closes the tag left open.
		// valore and descrizione are not used here.
		sb.append(hasChildNodes ? "</" + id + ">" : "/>");
	}

	public void createCampoElement(String id, String descrizione, String valore) {
		CampoXml campo = new CampoXml();
		// A null value is written as an empty one.
		campo.setValore(valore == null ? "" : valore);
		sb.append(campo.createElement(id, descrizione == null ? "" : descrizione, false));
	}

	public StringBuffer getStringBuffer() {
		return sb;
	}
}
