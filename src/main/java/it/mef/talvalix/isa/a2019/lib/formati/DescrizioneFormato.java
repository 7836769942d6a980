/*
 * Maps each field format to a fixed description string and back. Each constant carries its
 * description, read through getDescrizione, and getDescrizioneFormato turns a description back
 * into its constant, so the two are inverses for the fourteen formats listed. TipoFormato relies
 * on the reverse lookup to class a format as numeric or alphanumeric.
 */
package it.mef.talvalix.isa.a2019.lib.formati;

public enum DescrizioneFormato {
	
	  NUMERICO("Numerico"),
	  
	  NUMERICO_VIRGOLA_MOBILE("NumericoVirgolaMobile"),
	  
	  IMPORTO("Importo"),
	  
	  IMPORTO_VIRGOLA_MOBILE("ImportoVirgolaMobile"),
	  
	  CASELLA("Casella"),
		  
	  PERCENTUALE("Percentuale"),
	  
	  LISTA("Lista"),
		  
	  ALFANUMERICO("Alfanumerico"),
	  
	  CODICE_FISCALE("CodiceFiscale"),
	  
	  CODICE_ATTIVITA("CodiceAttivita"),
	  
	  CODICE_MODELLO("CodiceModello"),
	  
	  CODICE_CATASTALE("CodiceCatastale"),
	  
	  PROVINCIA("Provincia"),
	  
	  REGIONE("Regione");
	  
	  /**
	   * The description string is set once by the constructor and compared by
	   * getDescrizioneFormato.
	   */
	  private String descrizione;
	  
	  private DescrizioneFormato(String descrizione) {
        this.descrizione = descrizione;
    }

    public String getDescrizione() {
        return descrizione;
    }
    
    /**
     * Finds the constant by an exact, case-sensitive comparison with each description in turn. The
     * constant name does not match, so "Importo" returns IMPORTO while "IMPORTO" or "importo"
     * throws. A null argument matches nothing and also ends in the exception.
     */
    public static DescrizioneFormato getDescrizioneFormato(String descrizioneFormato) {
    	if(NUMERICO.descrizione.equals(descrizioneFormato))
    		return NUMERICO;
    	if(NUMERICO_VIRGOLA_MOBILE.descrizione.equals(descrizioneFormato))
    		return NUMERICO_VIRGOLA_MOBILE;
    	if(IMPORTO.descrizione.equals(descrizioneFormato))
    		return IMPORTO;
    	if(IMPORTO_VIRGOLA_MOBILE.descrizione.equals(descrizioneFormato))
    		return IMPORTO_VIRGOLA_MOBILE;
    	if(CASELLA.descrizione.equals(descrizioneFormato))
    		return CASELLA;
    	if(PERCENTUALE.descrizione.equals(descrizioneFormato))
    		return PERCENTUALE;
    	if(LISTA.descrizione.equals(descrizioneFormato))
    		return LISTA;
    	if(ALFANUMERICO.descrizione.equals(descrizioneFormato))
    		return ALFANUMERICO;
    	if(CODICE_FISCALE.descrizione.equals(descrizioneFormato))
    		return CODICE_FISCALE;
    	if(CODICE_ATTIVITA.descrizione.equals(descrizioneFormato))
    		return CODICE_ATTIVITA;
    	if(CODICE_MODELLO.descrizione.equals(descrizioneFormato))
    		return CODICE_MODELLO;
    	if(CODICE_CATASTALE.descrizione.equals(descrizioneFormato))
    		return CODICE_CATASTALE;
    	if(PROVINCIA.descrizione.equals(descrizioneFormato))
    		return PROVINCIA;
    	if(REGIONE.descrizione.equals(descrizioneFormato))
    		return REGIONE;
    	throw new IllegalArgumentException("Descrizione formato non gestita: " + descrizioneFormato);
    }
}
