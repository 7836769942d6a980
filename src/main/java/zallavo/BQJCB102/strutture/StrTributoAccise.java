package zallavo.BQJCB102.strutture;

import zallavo.BQJCB102.utility.ValoreAmmesso;

/**
 * Struttura per la memorizzazione di un record della tabella dei tributi
 * accise.
 */
public class StrTributoAccise extends StrCfgRecord {

    /** Utilizzo di crediti PA ammesso */
    public static final String UTILIZZO_CREDITI_PA = "S";
    /** Utilizzo di crediti PA non ammesso */
    public static final String NON_UTILIZZO_CREDITI_PA = "N";

    /** Codice Ente */
    private String codiceEnte = null;
    /** Codice tributo */
    private String codTributo = null;
    /** Descrizione tributo */
    private String descrizTributo = null;
    /** Tipo di tributo */
    private String tipoTributo = null;
    /** Indica se e' necessario inserire la provincia */
    private boolean withProvincia = false;
    /** Formato identificativo */
    private String formatoIdent = null;
    /** Tipo periodo di riferimento */
    private String tipoPeriodo = null;
    /** Data iniziale di validita' del dato */
    private String dtIniVal = null;
    /** Data finale di validita' del dato */
    private String dtFinVal = null;
    /** Codice ufficio */
    private String codUff = null;
    /** Codice atto */
    private String codAtto = null;
    /** Indica se il tributo prevede la rateazione */
    private boolean withRateazione = false;
    /** Indica se e' possibile l'utilizzo di crediti PA in compensazione */
    private String creditiPA = null;
    /** Anno Riferimento */
    private String annoRif = null;

    /**
     * Costruttore
     * 
     * @param record
     */
    public StrTributoAccise(String record) {
        // Field order must match the column order of the table record; each getNextField call
        // reads the next field of the same record.
        super();
        
        codiceEnte = getNextField(record, true);
        codTributo = getNextField(record, true);
        descrizTributo = getNextField(record, true);
        tipoTributo = getNextField(record, true);
        // Only the exact text "1" counts as true; any other value, "0" included, gives false.
        withProvincia = getNextField(record, true).equals("1");
        formatoIdent = getNextField(record, true);
        tipoPeriodo = getNextField(record, true);
        dtIniVal = getNextField(record, true);
        dtFinVal = getNextField(record, true);
        codUff = getNextField(record, true);
        codAtto = getNextField(record, true);
        withRateazione = getNextField(record, true).equals("1");
        // The last two fields are read with false instead of true, unlike all the earlier ones.
        creditiPA = getNextField(record, false);
        annoRif = getNextField(record, false);
    }

    /**
     * @return Ritorna codiceEnte.
     */
    public String getCodiceEnte() {
        return codiceEnte;
    }
    
    /**
	 * @return Ritorna codTributo.
	 */
	public String getCodTributo() {
		return codTributo;
	}

	/**
	 * @return Ritorna descrizTributo.
	 */
	public String getDescrizTributo() {
		return descrizTributo;
	}

	/**
	 * @return Ritorna tipoTributo.
	 */
	public String getTipoTributo() {
		return tipoTributo;
	}
	
	/**
	 * @return Ritorna withProvincia.
	 */
	public boolean getProvinciaRichiesta() {
		return withProvincia;
	}
	
	/**
	 * @return Ritorna withProvincia.
	 */
	public boolean isWithProvincia() {
		return withProvincia;
	}	

	/**
	 * @return Ritorna formatoIdent.
	 */
	public String getFormatoIdent() {
		return formatoIdent;
	}

	/**
	 * @return Ritorna tipoPeriodo.
	 */
	public String getTipoPeriodo() {
		return tipoPeriodo;
	}

	/**
	 * @return Ritorna dtFinVal.
	 */
	public String getDtFinVal() {
		return dtFinVal;
	}

	/**
	 * @return Ritorna dtIniVal.
	 */
	public String getDtIniVal() {
		return dtIniVal;
	}
	
	/**
	 * @return Ritorna codAtto.
	 */
	public String getCodAtto() {
		return codAtto;
	}

	/**
	 * Vincoli sul codice atto
	 * 
	 * @return ValoreAmmesso 
	 */
	public ValoreAmmesso withCodAtto(){
		// getFromValue turns the raw code text into a ValoreAmmesso constraint, so an unexpected
		// code gives whatever that method returns for it.
		return ValoreAmmesso.getFromValue(codAtto);
	}
	
	/**
	 * @return Ritorna codUff.
	 */
	public String getCodUff() {
		return codUff;
	}
	
	/**
	 * Vincoli sul codice ufficio
	 * 
	 * @return ValoreAmmesso 
	 */
	public ValoreAmmesso withCodUfficio(){
		return ValoreAmmesso.getFromValue(codUff);
	}
	
	/**
	 * @return Ritorna withRateazione.
	 */
	public boolean getRateazioneRichiesta() {
		return withRateazione;
	}
	
	/**
	 * @return Ritorna withRateazione.
	 */
	public boolean isWithRateazione() {
		return withRateazione;
	}	

    /**
     * @return Ritorna creditiPA.
     */
    public String getCreditiPA() {
        return creditiPA;
    }
    
    /**
     * @return Ritorna annoRif.
     */
    public String getAnnoRif() {
        return annoRif;
    }
    
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Output uses the same order as the constructor, with each field closed by ';'; booleans
		// are written back as "1"/"0" and nulls as "null".
		return codiceEnte + ';' +
			codTributo + ';' +
			descrizTributo + ';' +
			tipoTributo + ';' +
			(withProvincia ? "1" : "0") + ';' +
			formatoIdent + ';' +
			tipoPeriodo + ';' +
			dtIniVal + ';' +
			dtFinVal + ';' +
			codUff + ';' +
			codAtto + ';' +
			(withRateazione ? "1" : "0") + ';' +
			creditiPA + ';' +
            annoRif + ';';
	}

}
