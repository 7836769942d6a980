package zallavo.BQJCB102.strutture;

import zallavo.BQJCB102.utility.ValoreAmmesso;

/**
 * Struttura per la memorizzazione di un record della tabella dei tributi
 * di tipo "enti locali".
 */
public class StrTributoEntiLoc extends StrCfgRecord {
	
	/** Non compensabile */
	public static final String NON_COMPENSABILE = "0";
	/** Compensabile */
	public static final String COMPENSABILE = "1";
	/** Solo compensabile */
	public static final String SOLO_COMPENSABILE = "2";
	
	/** Utilizzo di crediti PA ammesso */
	public static final String UTILIZZO_CREDITI_PA = "S";
	/** Utilizzo di crediti PA non ammesso */
	public static final String NON_UTILIZZO_CREDITI_PA = "N";
	
	/** Codice tributo */
	private String codTributo = null;
	/** Codice macro tributo */
	private String codMacroTributo = null;
	/** Descrizione tributo */
	private String descrizTributo = null;
	/** Tipo di tributo */
	private String tipoTributo = null;
	/** Tipo periodo di riferimento */
	private String tipoPeriodo = null;
	/** Data iniziale di validità del dato */
	private String dtIniVal = null;
	/** Data finale di validità del dato */
	private String dtFinVal = null;
	/** Flag di compensazione */
	private String flagCompen = null;
	/** Gruppo di appartenenza */
	private String gruppo = null;
	/** Agevolazione */
	private String agevolazione = null;
	/** Indica se è possibile l'utilizzo di crediti PA in compensazione */
	private String creditiPA = null;
	/** Flag ID Operazione */
	private String flagIdOperazione = null;
	/** Tabella enti 1*/
	private String tabellaEnti1 = null;
    /** Tabella enti 2*/
    private String tabellaEnti2 = null;
    /** Tabella enti 3*/
    private String tabellaEnti3 = null;
    /** Gruppo di appartenenza ai fini della compensazione*/
    private String gruppoCompensaz = null;    

	/**
	 * Costruttore
	 * 
	 * @param record
	 */
	public StrTributoEntiLoc(String record) {
		super();
		
		// Reading order sets the column layout; the optional fields (macro code, group, operation
		// flag, entity tables, compensation group) are read with false.
		codTributo = getNextField(record, true);
		codMacroTributo = getNextField(record, false);
		descrizTributo = getNextField(record, true);
		tipoTributo = getNextField(record, true);
		tipoPeriodo = getNextField(record, true);
		dtIniVal = getNextField(record, true);
		dtFinVal = getNextField(record, true);
		flagCompen = getNextField(record, true);
		gruppo = getNextField(record, false);
		agevolazione = getNextField(record, true);
		creditiPA = getNextField(record, true);
		flagIdOperazione = getNextField(record, false);
		tabellaEnti1 = getNextField(record, false);
        tabellaEnti2 = getNextField(record, false);
        tabellaEnti3 = getNextField(record, false);
        // The field is still read so the columns after it keep their place, then cleared.
        gruppoCompensaz = getNextField(record, false);
        
        // Il campo non e' piu' gestito: viene sempre svuotato
        gruppoCompensaz = "";
	}
	
	/**
	 * @return Ritorna codTributo.
	 */
	public String getCodTributo() {
		return codTributo;
	}
	/**
	 * @return Ritorna codMacroTributo.
	 */
	public String getCodMacroTributo() {
		return codMacroTributo;
	}
	/**
	 * @param codMacroTributo The codMacroTributo to set.
	 */
	public void setCodMacroTributo(String codMacroTributo) {
		this.codMacroTributo = codMacroTributo;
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
	 * @return Ritorna flagCompen.
	 */
	public String getFlagCompen() {
		return flagCompen;
	}

	/**
	 * @return Ritorna gruppo.
	 */
	public String getGruppo() {
		return gruppo;
	}

	/**
	 * @return Ritorna agevolazione.
	 */
	public String getAgevolazione() {
		return agevolazione;
	}

    /**
     * @return Ritorna creditiPA.
     */
    public String getCreditiPA() {
        return creditiPA;
    }
    
	/**
	 * "SI" -> SI
	 * "FA" -> Facoltativo
	 * Tutti gli altri casi (compreso il caso "NO") -> NO
	 * 
	 * @return Ritorna flagIdOperazione.
	 */
	public ValoreAmmesso withIdOperazione() {
		// Matching is exact and case-sensitive, so "si" maps to NO; a null flag throws
		// NullPointerException.
		if(flagIdOperazione.equals("SI")){
			return ValoreAmmesso.SI;
		} else if(flagIdOperazione.equals("FA")) {
			return ValoreAmmesso.Facoltativo;
		}
		return ValoreAmmesso.NO;
	}

	/**
	 * @return Ritorna tabellaEnti1.
	 */
	public String getTabellaEnti1() {
		return tabellaEnti1;
	}
	
	/**
     * @return Ritorna tabellaEnti2.
     */
    public String getTabellaEnti2() {
        return tabellaEnti2;
    }
    
    /**
     * @return Ritorna tabellaEnti3.
     */
    public String getTabellaEnti3() {
        return tabellaEnti3;
    }
    
    /**
     * @return Ritorna gruppoCompensaz.
     */
    public String getGruppoCompensaz() {
        return gruppoCompensaz;
    }

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The compensation group always comes out as an empty field, because the constructor
		// clears it.
		return codTributo + ';' +
			codMacroTributo + ';' +
			descrizTributo + ';' +
			tipoTributo + ';' +
			tipoPeriodo + ';' +
			dtIniVal + ';' +
			dtFinVal + ';' +
			flagCompen + ';' +
			gruppo + ';' +
			agevolazione + ';' +
			creditiPA + ';' +
			flagIdOperazione + ';' +
			tabellaEnti1 + ';' +
			tabellaEnti2 + ';' +
			tabellaEnti3 + ';' +
			gruppoCompensaz + ';';
	}

}
