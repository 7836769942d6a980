/*
 * Tells whether a check description contains a fixed lowercase phrase.
 */
package zallavo.IDTE.isa2019.telem.cablature;

public final class CablaturaVerificaUlterioriComponentiPositivi {
	
	public static final String PROXY_DESCRIZIONE = "ulteriori componenti positivi da dichiarare per massimizzare il punteggio di affidabilit"; 
	
	/**
	 * Returns false on null; otherwise lowercases the input and matches the phrase anywhere in it.
	 */
	public static boolean verificaSeDescrizione (String descrizioneControllo) {
		
		if (descrizioneControllo == null) {
			return false;
		}
			
		descrizioneControllo = descrizioneControllo.toLowerCase();
		
		return descrizioneControllo.contains(PROXY_DESCRIZIONE);
		
	}

}
