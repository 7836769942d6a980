package talvalix.BQJAA000.models;

/**
 * <P>
 * Questa classe e' preposta alla definizione dei dati attributi dei campi delle stringe *
 * <P>
 */
public class StrProps {
	/**
	 * Holds the same kind of field attributes as StrField, set through plain setters with no
	 * defaults or checks.
	 */
	private String fieldCodice;
	private int fieldInizio;
	private int fieldLunghezza;
	private String fieldFormato;
	private String fieldValoriAmmessi;
	private char fieldTipoErrore;
	private String fieldSezione;
	private String fieldDescCampo;
	private int fieldYPrint;
	private int fieldXPrint;
	private int fieldFontsizePrint;
	private String fieldFormatPrint;
	
	//---------------------------------------------------------------
	//CONSTRUCTOR
	//---------------------------------------------------------------

	/*
	 * Costruttore dei dati
	 */
	public StrProps() {
		super();
		// The no-argument constructor gives empty strings, zeros and a space error type, so no
		// getter returns null until a setter stores one.
		this.fieldCodice=new String("");
		this.fieldInizio=0;
		this.fieldLunghezza=0;
		this.fieldFormato=new String("");
		this.fieldValoriAmmessi=new String("");
		this.fieldTipoErrore=' ';
		this.fieldSezione=new String("");
		this.fieldDescCampo=new String("");
		this.fieldYPrint=0;
		this.fieldXPrint=0;
		this.fieldFontsizePrint=0;
		this.fieldFormatPrint=new String("");
	}
	
	/*
	 * Costruttore dei dati
	 */
	public StrProps(String nCodice, int nIni, int nLung, String nFormat, String nValori, char nTipoErr, String nSez, String nDescr, int nY, int nX, int nFS, String nFP) {
		// Every value goes through its setter, and nulls are stored as given.
		super();
		this.setCodice(nCodice);
		this.setInizio(nIni);
		this.setLunghezza(nLung);
		this.setFormato(nFormat);
		this.setValoriAmmessi(nValori);
		this.setTipoErrore(nTipoErr);
		this.setSezione(nSez);
		this.setDescCampo(nDescr);
		this.setYPrint(nY);
		this.setXPrint(nX);
		this.setFontsizePrint(nFS);
		this.setFormatPrint(nFP);
	}
	
	//---------------------------------------------------------------
	//GETTER METHOD
	//---------------------------------------------------------------
	/**
	 * Restituisce il <code>codice</code> del campo.
	 * @return Il valore del campo <code>codice</code>
	 */
	public String getCodice() {
		return this.fieldCodice;
	}

	/**
	 * Restituisce la <code>descrizione</code> del campo.
	 * @return Il valore della  descrizione del campo
	 */
	public String getDescCampo() {
		return this.fieldDescCampo;
	}

	/**
	 * Restituisce <code>fontsizePrint</code>.
	 * @return Il valore del fontsize of print field
	 */
	public int getFontsizePrint() {
		return this.fieldFontsizePrint;
	}

	/**
	 * @return Returns the formato.
	 */
	public String getFormato() {
		return this.fieldFormato;
	}

	/**
	 * @return Returns the formatPrint.
	 */
	public String getFormatPrint() {
		return this.fieldFormatPrint;
	}

	/**
	 * @return Returns the inizio.
	 */
	public int getInizio() {
		return this.fieldInizio;
	}

	/**
	 * @return Returns the Lunghezza.
	 */
	public int getLunghezza() {
		return this.fieldLunghezza;
	}

	/**
	 * @return the sezione of field
	 */
	public String getSezione() {
		return this.fieldSezione;
	}

	/**
	 * @return Returns the tipoErrore.
	 */
	public char getTipoErrore() {
		return this.fieldTipoErrore;
	}

	/**
	 * @return Returns the valoriAmmessi.
	 */
	public String getValoriAmmessi() {
		return this.fieldValoriAmmessi;
	}

	/**
	 * @return Returns the XPrint.
	 */
	public int getXPrint() {
		return this.fieldXPrint;
	}

	/**
	 * @return Returns the YPrint.
	 */
	public int getYPrint() {
		return this.fieldYPrint;
	}

	/**
	 * Setta il valore del campo <code>codice</code>.<br>
	 * @param newCodice Il nuovo valore del campo <code>codice</code>
	 */
	public void setCodice(String newCodice) {
		this.fieldCodice = newCodice;
	}

	
	/**
	 * Setta il valore del campo <code>descrizione</code>.<br>
	 * @param newDescCampo Il nuovo valore del campo <code>descrizione</code>
	 */
	public void setDescCampo(String newDescCampo) {
		this.fieldDescCampo = newDescCampo;
	}

	/**
	 * Setta il valore del campo <code>fontsizePrint</code>.<br>
	 * @param fontsizePrint Il nuovo valore del campo<code>fontsizePrint</code>
	 */
	public void setFontsizePrint(int fontsizePrint) {
		this.fieldFontsizePrint = fontsizePrint;
	}

	/**
	 * @param formato The Formato to set.
	 */
	public void setFormato(String formato) {
		this.fieldFormato = formato;
	}

	/**
	 * @param formatPrint The formatPrint to set.
	 */
	public void setFormatPrint(String formatPrint) {
		this.fieldFormatPrint = formatPrint;
	}

	/**
	 * @param inizio The Inizio to set.
	 */
	public void setInizio(int inizio) {
		this.fieldInizio = inizio;
	}

	/**
	 * @param lunghezza The Lunghezza to set.
	 */
	public void setLunghezza(int lunghezza) {
		this.fieldLunghezza = lunghezza;
	}

	/**
	 * @param newSezione of field
	 */
	public void setSezione(String newSezione) {
		this.fieldSezione = newSezione;
	}

	/**
	 * @param newTipoErrore The tipoErrore to set.
	 */
	public void setTipoErrore(char newTipoErrore) {
		// Stored as given, unlike StrField, which maps unknown values to 'E'.
		this.fieldTipoErrore = newTipoErrore;
	}

	/**
	 * @param valoriAmmessi The valoriAmmessi to set.
	 */
	public void setValoriAmmessi(String valoriAmmessi) {

		// Stored as given, null included.
		this.fieldValoriAmmessi = valoriAmmessi;
	}

	/**
	 * @param xPrint The XPrint to set.
	 */
	public void setXPrint(int xPrint) {
		this.fieldXPrint = xPrint;
	}

	/**
	 * @param yPrint The YPrint to set.
	 */
	public void setYPrint(int yPrint) {
		this.fieldYPrint = yPrint;
	}

}
