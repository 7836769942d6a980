package it.zallavo.entrate.sco.visual;

/**
 * Write: scrive i documenti della fornitura
 *
 */
public class DocumentWri implements WRIElement {
	private String _codFisc;

	/**
	 * Default constructor
	 */
	public DocumentWri() {
		//empty 
	}
	
	/**
	 * Takes the CF
	 * @param codFisc 
	 * Codice Fiscale
	 */
	public void setCodiceFiscale(String codFisc) {
		this._codFisc = codFisc;
	}
	
	/**
	 * Write the message into the output stream
	 */
	public StringBuffer createElementWri() {
		
		StringBuffer retString = new StringBuffer();
		retString.append("====================================================================\n");
		// The tax code is printed as set; if it was never set, "null" is printed.
		retString.append("              Dichiarazione relativa a: " + _codFisc+"\n");
		return retString;
	}
}
