package it.zallavo.entrate.controllo;

/**
 * Versione estesa della classe diagnostica in quanto contiene dei campi aggiuntivi
 * per poter gestire al meglio le informazioni del controllo
 */

public class DgnControllo implements IDiagnostico {

	private String cf;
	private String messageKey;
	private int returnCode;
	// questi 3 campi sono utilizzati nel caso di controllo sui rendimenti (in fase di default ad esempio)
	private String fieldName;
	private String fieldValue;
	private String fieldCalcValue;
	// questi 2 campi sono utilizzati nel caso di controllo in fase di default (ad esempio durante 
	// il controllo sulle ritenute applicate su valori contenuti nella tabella di debito del contribuente)
	private String fieldCalcValueMax;
	private String fieldPercipiente;
	
	/**
	 * Builds a diagnostic with no cf; max value and percipiente left empty.
	 */
	public DgnControllo(String messageKey, int returnCode, String fieldName, String fieldValue, String fieldCalcValue) {
		this(null, messageKey, returnCode, fieldName, fieldValue, fieldCalcValue, null, null);
	}

	public DgnControllo(String cf, String messageKey, int returnCode, String fieldName, String fieldValue, String fieldCalcValue) {
		this(cf, messageKey, returnCode, fieldName, fieldValue, fieldCalcValue, null, null);
	}

	public DgnControllo(String cf, String messageKey, int returnCode, String fieldName, String fieldValue, 
			String fieldCalcValue, String fieldCalcValueMax, String fieldPercipiente) {
		
		// messageKey is required and returnCode must not be 0; both are checked before any field
		// is set.
		if(messageKey==null)
		   throw new UnsupportedOperationException("Errore nella generazione del diagnostico: codice errore non specificato");
		if(returnCode==0)
		   throw new UnsupportedOperationException("Errore nella generazione del diagnostico: rc non specificato");

		// Null text fields are stored as empty strings, so getters never return null.
		this.cf=cf==null?"":cf;
		this.messageKey=messageKey;
		this.returnCode=returnCode;
		this.fieldName=fieldName==null?"":fieldName;
		this.fieldValue=fieldValue==null?"":fieldValue;
		this.fieldCalcValue=fieldCalcValue==null?"":fieldCalcValue;
		this.fieldCalcValueMax=fieldCalcValueMax==null?"":fieldCalcValueMax;
		this.fieldPercipiente=fieldPercipiente==null?"":fieldPercipiente;
	}
	
	
	@Override
	public String getMessageKey() {
		return messageKey;
	}
	
	@Override
	public int getReturnCode() {
		return returnCode;
	}

	
	public String getFieldName() {
		return fieldName;
	}

	public String getFieldValue() {
		return fieldValue;
	}


	public String getFieldCalcValue() {
		return fieldCalcValue;
	}

	public String getFieldCalcValueMax() {
		return fieldCalcValueMax;
	}


	public String getFieldPercipiente() {
		return fieldPercipiente;
	}


	@Override
	public String getMessage() {
		// Always null; the message is identified by getMessageKey.
		return null;
	}
 
	
	public String getCf() {
	   return cf;
	}

}
