package it.zallavo.entrate.dic.modF772026;

/** 
 * registra i codici campo del modello F77
 */
public interface Costanti {
	public final static String DOC_MOD = "F77";
	public final static String DOC_ANNO = "26";
	/**
	 * Evaluates to "F7726".
	 */
	public final static String DOC_ID = DOC_MOD + DOC_ANNO;
	
	/** Codice Fiscale al Personale */
	public static final int CF					= 2;	
	
	/** Tipo di fornitore */
	public static final int TIPO_FORNITORE		= 4;	
	/** Codice fiscale del fornitore */
	public static final int CF_FORNITORE		= 5;	

	/** Tipo di domanda */
	public static final int TIPO				= 10;	
	/** Numero protocollo */
	public static final int NUMERO_PROTOCOLLO	= 11;	
	/** Progressivo protocollo */
	public static final int PROG_PROTOCOLLO		= 12;	
	/** Cognome */
	public static final int COGNOME				= 13;	

	/** Nome */
	public static final int NOME				= 14;	
	/** Denominazione */
	public static final int DENOMINAZIONE		= 15;	

	/** Comune di nascita */
	public static final int COM_NASC			= 16;	

	/** Provincia di nascita */
	public static final int PR_NASC				= 17;	

	/** Data di nascita */
	public static final int DATA_NASC			= 18;
	/** Sesso */
	public static final int SESSO				= 19;
	
	/** Mail */
	public static final int MAIL				= 21;
	/** Telefono */
	public static final int TELEFONO			= 22;

	/** Codice Fiscale rappresentante persona giuridica */
	public static final int CF_RAPPRESENTANTE	= 28;	

}
