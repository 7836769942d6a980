package zallavo.BQJCB102.strutture;

import zallavo.BQJCB102.utility.ValoreAmmesso;

/**
 * Struttura per la memorizzazione di un record della tabella dei tributi
 * IVA/UE
 */
public class StrTributoIvaUe extends StrCfgRecord {
    
    /** Utilizzo di crediti PA ammesso */
    public static final String UTILIZZO_CREDITI_PA = "S";
    /** Utilizzo di crediti PA non ammesso */
    public static final String NON_UTILIZZO_CREDITI_PA = "N";
    
    /** Codice tributo */
    private String codTributo = null;
	/** Descrizione tributo */
	private String descrizTributo = null;
	/** Tipo di tributo */
	private String tipoTributo = null;
	/** Tipo periodo di riferimento */
    private String tipoPeriodo = null;
	/** Data iniziale di validita' del dato */
    private String dtIniVal = null;
    /** Data finale di validita' del dato */
    private String dtFinVal = null;
    /** Tipo identificazione cod riferimento */
    private String tipoIdentificativo = null;
    /** Indica se e' possibile l'utilizzo di crediti PA in compensazione */
    private String creditiPA = null;
    /** Codice ufficio */
    private String codUff = null;
    /** Codice atto */
    private String codAtto = null;
    /** Anno Riferimento */
    private String annoRif = null;

	/**
	 * Costruttore
	 * 
	 * @param record
	 */
	public StrTributoIvaUe(String record) {
		super();
		
		// Reading order must match the record layout; the last four fields (credits PA, office,
		// act, year) are read with false, unlike the ones before.
		codTributo = getNextField(record, true);
		descrizTributo = getNextField(record, true);
		tipoTributo = getNextField(record, true);
		tipoPeriodo = getNextField(record, true);
		dtIniVal = getNextField(record, true);
		dtFinVal = getNextField(record, true);
		tipoIdentificativo = getNextField(record, true);
        creditiPA = getNextField(record, false);
        codUff = getNextField(record, false);
        codAtto = getNextField(record, false);
        annoRif = getNextField(record, false);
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
	 * @return Ritorna tipoPeriodo.
	 */
	public String getTipoPeriodo() {
		return tipoPeriodo;
	}

	/**
	 * @return Ritorna dtIniVal.
	 */
	public String getDtIniVal() {
		return dtIniVal;
	}

	/**
	 * @return Ritorna dtFinVal.
	 */
	public String getDtFinVal() {
		return dtFinVal;
	}
	
	/**
	 * @return Ritorna tipoIdentificativo.
	 */
	public String getTipoIdentificativo() {
		return tipoIdentificativo;
	}
    
    /**
     * @return Ritorna creditiPA.
     */
    public String getCreditiPA() {
        return creditiPA;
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
        // Converts the raw office code into its constraint through ValoreAmmesso.getFromValue.
        return ValoreAmmesso.getFromValue(codUff);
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
        return ValoreAmmesso.getFromValue(codAtto);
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
		// Output repeats the constructor order, with ';' after every field, the last one included.
		return codTributo + ';' +
			descrizTributo + ';' +
			tipoTributo + ';' +
			tipoPeriodo + ';' +
			dtIniVal + ';' +
			dtFinVal + ';' +
			tipoIdentificativo + ';' +
            creditiPA + ';' +
            codUff + ';' +
            codAtto + ';' +
            annoRif + ';';
	}

}
