package talvalix.BQJAA000.models;

/**
 * <P>
 * Questa classe e' preposta alla definizione dei dati attributi dei campi delle stringe *
 * <P>
 */
public class StrField {
	/**
	 * Describes one fixed-width field: code, start, length, type, range, error kind, section,
	 * description and print settings.
	 */
	private String Codice;
	private int Inizio;
	private int Lunghezza;
	private String Tipologia;
	private String Range;
	private char TipoErroreFormale;
	private String Sezione;
	private String Descrizione;
	private int PrintY;
	private int PrintX;
	private int PrintFontSize;
	private String PrintFormat;

	//---------------------------------------------------------------
	//CONSTRUCTOR
	//---------------------------------------------------------------

	/*
	 * Costruttore dei dati
	 */
	public StrField(String codice, int inizio, int lunghezza, String tipologia, String range, char tipoErroreFormale, String sezione, String descrizione,int printY, int printX, int printFontSize, String printFormat) {
		super();
		this.Codice=codice;
		this.Inizio=inizio;
		this.Lunghezza=lunghezza;
		this.Tipologia=tipologia;
		this.Range=range;
		this.TipoErroreFormale=tipoErroreFormale;
		this.Sezione=sezione;
		this.Descrizione=descrizione;
		this.PrintY=printY;
		this.PrintX=printX;
		this.PrintFontSize=printFontSize;
		this.PrintFormat=printFormat;
	}

	/**
	 * Start, print position and font size default to 0, and the print format to an empty string.
	 */
	public StrField(String codice, int lunghezza, String tipologia, String range, char tipoErroreFormale, String sezione, String descrizione) {
		this(codice, 0, lunghezza, tipologia, range, tipoErroreFormale, sezione, descrizione, 0, 0, 0, "");
	}
	
	//---------------------------------------------------------------
	//OTHER METHOD
	//---------------------------------------------------------------
	/*
	 * Restituisce Codice
	 */
	public String getCodice() {
		return Codice;
	}
	
	/*
	 * Restituisce Inizio
	 */
	public int getInizio() {
		return Inizio;
	}

	/*
	 * Setta Inizio
	 */
	public void setInizio(int inizio) {
		Inizio = inizio;
	}

	/*
	 * Restituisce Lunghezza
	 */
	public int getLunghezza() {
		return Lunghezza;
	}

	/*
	 * Restituisce Range
	 */
	public String getRange() {
		return Range;
	}

	/*
	 * Setta il Range
	 */
	public void setRange(String newRange) {
		// A null range is stored as an empty string.
		Range = (newRange == null ? "" : newRange);
	}

	/*
	 * Restituisce Tipologia
	 */
	public String getTipologia() {
		return Tipologia;
	}

	public void setTipologia(String newTipologia) {
		Tipologia = newTipologia; // setta il nuovo valore
	}

	public char getTipoErroreFormale() {
		return TipoErroreFormale;
	}

	public void setTipoErroreFormale(char newTipoErroreFormale) {
		// Only 'W' and ' ' are kept; any other value becomes 'E'. The constructor stores its
		// argument directly, without this mapping.
		TipoErroreFormale =  ((newTipoErroreFormale == 'W') || (newTipoErroreFormale == ' ') ? newTipoErroreFormale : 'E');
	}

	/*
	 * Restituisce Sezione
	 */
	public String getSezione() {
		return Sezione;
	}

	/*
	 * Restituisce Descrizione
	 */
	public String getDescrizione() {
		return Descrizione;
	}

	/*
	 * Setta la Descrizione
	 */
	public void setDescrizione(String newDescrizione) {
		Descrizione = (newDescrizione == null ? "" : newDescrizione);
	}

	/*
	 * Restituisce PrintX
	 */
	public int getPrintX() {
		return PrintX;
	}
	
	/*
	 * Setta la coordinata PrintX
	 */
	public void setPrintX(int newX) {
		PrintX = newX; 
	}
	
	/*
	 * Restituisce PrintY
	 */
	public int getPrintY() {
		return PrintY;
	}
	
	/*
	 * Setta la coordinata PrintY
	 */
	public void setPrintY(int newY) {
		PrintY = newY; 
	}
	
	/*
	 * Restituisce PrintFontSize
	 */
	public int getPrintFontSize() {
		return PrintFontSize;
	}

	/*
	 * Restituisce PrintFormat
	 */
	public String getPrintFormat() {
		return PrintFormat;
	}
	
	/*
	 * Restituisce Valore di default in base al tipo campo:
	 * Se il Range specifica un valore di default, questo viene restituito
	 * Se il Range non specifica un valore di default, viene restituito lo 0 con formato corretto per i NU
	 * Se il Range non specifica un valore di default, viene restituita 
	 * una stringa del formato corretto composta da spazi.
	 */
	public String getDefaultValue() {
		String defValue = null;
		// The range is used as the default only when it is exactly the field length wrapped in
		// single quotes. Example: length 3 and range "'ABC'" (5 chars) give "ABC".
		if (getRange().length() == getLunghezza() + 2 &&
		    getRange().charAt(0) == '\'' &&
		    getRange().charAt(getRange().length() - 1) == '\'')
			defValue = getRange().substring(1, getRange().length() - 1);
		else {
			// NU fields default to zeros of the field length (for example, 4 gives "0000"). Other
			// types default to spaces of that length (for example, 3 gives "   ").
			if (getTipologia().equals("NU")) 
				defValue = String.format("%0".concat(Integer.toString(getLunghezza())).concat("d"), 0);
			else
				defValue = String.format("%".concat(Integer.toString(getLunghezza())).concat("s"), " ");
			
		}
		return defValue;
	}
	
}
