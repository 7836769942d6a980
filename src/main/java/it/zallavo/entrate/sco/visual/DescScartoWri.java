package it.zallavo.entrate.sco.visual;

/**
 * Write: scrive la descrizione del motivo dello scarto della fornitura 
 *
 */
public class DescScartoWri implements WRIElement {

	/**
	 * Default constructor 
	 */
	public DescScartoWri(){
		// Empty
	}
	/**
	 * Write the message into the output stream	 
	 */
	public StringBuffer createElementWri(){
		// The fixed text tells the reader that the whole supply was rejected and no return was
		// checked.
		StringBuffer retString = new StringBuffer();
		String descrizioneScarto = "Presenza di segnalazioni relative alla fornitura.\n\n" +
			"Elaborazione interrotta, nessuna dichiarazione controllata\n\n\n";
		retString.append(descrizioneScarto);
		return retString;
	}

}
