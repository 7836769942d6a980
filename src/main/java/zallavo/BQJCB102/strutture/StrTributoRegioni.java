package zallavo.BQJCB102.strutture;

public class StrTributoRegioni extends StrCfgRecord {

	private String codTributo = null;
	private String codMacroTributo = null;
	private String descrizTributo = null;
	private String tipoTributo = null;
	private String tipoPeriodo = null;
	private String dtIniVal = null;
	private String dtFinVal = null;
	private String flagCompen = null;
	private String agevolazione = null;
	private String creditiPA = null;
	private String gruppoCompensaz = null;
	private String annoRif = null;

	
	/**
	 * Values compared against the flagCompen field read from the record.
	 */
	public static final String NON_COMPENSABILE = "0";
	public static final String COMPENSABILE = "1";
	public static final String SOLO_COMPENSABILE = "2";
	
	/**
	 * Values compared against the creditiPA field read from the record.
	 */
	public static final String UTILIZZO_CREDITI_PA = "S";
	public static final String NON_UTILIZZO_CREDITI_PA = "N";
	/**
	 * @param record the configuration record to parse
	 */
	public StrTributoRegioni(String record){
		// Fields are read in a fixed order, each call taking the next field of the record, so
		// reordering or removing any of these calls shifts every later field onto the wrong value.
		this.codTributo = getNextField(record, true);
		this.codMacroTributo = getNextField(record, false);
		this.descrizTributo = getNextField(record, true);
		this.tipoTributo = getNextField(record, true);
		this.tipoPeriodo = getNextField(record, true);
		this.dtIniVal = getNextField(record, true);
		this.dtFinVal = getNextField(record, true);
		this.flagCompen = getNextField(record, true);
		this.agevolazione = getNextField(record, true);
		this.creditiPA = getNextField(record, false);
		// il campo viene letto per avanzare al successivo, ma il valore non viene usato
		this.gruppoCompensaz = getNextField(record, false);
		// Whatever the record holds in this position, the stored group is always the empty string,
		// so getGruppoCompensaz and toString never show the read value.
		this.gruppoCompensaz ="";

		// Read after the ignored group field, so the record must still carry that field for this
		// one to line up.
		this.annoRif = getNextField(record, false);
	}

	/**
	 * @return the codTributo
	 */
	public String getCodTributo() {
		return codTributo;
	}

	/**
	 * @return the codMacroTributo
	 */
	public String getCodMacroTributo() {
		return codMacroTributo;
	}

	/**
	 * @param codMacroTributo the codMacroTributo to set
	 */
	public void setCodMacroTributo(String codMacroTributo) {
		this.codMacroTributo = codMacroTributo;
	}

	/**
	 * @return the descrizTributo
	 */
	public String getDescrizTributo() {
		return descrizTributo;
	}

	/**
	 * @return the tipoTributo
	 */
	public String getTipoTributo() {
		return tipoTributo;
	}

	/**
	 * @return the tipoPeriodo
	 */
	public String getTipoPeriodo() {
		return tipoPeriodo;
	}

	/**
	 * @return the dtIniVal
	 */
	public String getDtIniVal() {
		return dtIniVal;
	}

	/**
	 * @return the dtFinVal
	 */
	public String getDtFinVal() {
		return dtFinVal;
	}

	/**
	 * @return the flagCompen
	 */
	public String getFlagCompen() {
		return flagCompen;
	}

	/**
	 * @return the agevolazione
	 */
	public String getAgevolazione() {
		return agevolazione;
	}

	/**
	 * @return the creditiPA
	 */
	public String getCreditiPA() {
		return creditiPA;
	}

	/**
	 * @return the gruppoCompensaz
	 */
	public String getGruppoCompensaz() {
		return gruppoCompensaz;
	}

	/**
	 * @return the annoRif
	 */
	public String getAnnoRif() {
		return annoRif;
	}

	/**
	 * @param annoRif the annoRif to set
	 */
	public void setAnnoRif(String annoRif) {
		this.annoRif = annoRif;
	}

	/**
	 * Fields joined with ";" in constructor order, with a trailing ";" and "null" for any field
	 * never set.
	 */
	public String toString() {
		return this.codTributo + ";" + this.codMacroTributo + ";" + this.descrizTributo +  ";" + this.tipoTributo +  ";" + this.tipoPeriodo +  ";" + this.dtIniVal +  ";" + this.dtFinVal + 
		";" + this.flagCompen + ";" + this.agevolazione + ";" + this.creditiPA +  ";" + this.gruppoCompensaz + ";" + this.annoRif + ";";
	}
}
