package it.zallavo.entrate.sco.archivio;

/**
 * Modo di scrittura dell'archivio dei diagnostici: gli elementi dati (DataElement) lo percorrono
 * aprendo e chiudendo gli elementi composti e creando i campi; il risultato e' nello
 * StringBuffer.
 */
public abstract class ArchivioStrategy {

	/**
	 * Called before any element is written.
	 */
	public abstract void initXmlFile();

	public abstract void initCompositeElement(String id, String descrizione, String valore, boolean hasChildNodes);

	/**
	 * Must receive the same hasChildNodes as the matching initCompositeElement. XmlStrategy closes
	 * with a full end tag or with "/>" accordingly.
	 */
	public abstract void closeCompositeElement(String id, String descrizione, String valore, boolean hasChildNodes);

	public abstract void createCampoElement(String id, String descrizione, String valore);

	public abstract StringBuffer getStringBuffer();
}
