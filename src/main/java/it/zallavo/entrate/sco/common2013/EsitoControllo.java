/*
 * Counts the outcome of each checked document. Callers pass a state code to aggiornaEsito, which
 * adds to the DOC_ counters in the esito array, and restituisciRiepilogo turns these counters into
 * a text summary. Flags record whether the supply is correct, valid and well formed, and a
 * separate counter tracks supply diagnostics.
 */
package it.zallavo.entrate.sco.common2013;

/***
 * 
 * Contiene le informazioni relative all'esito del controllo di un documento.
 * 
 */
public class EsitoControllo{
	/**
	 * The DOC_ constants are indexes into esito, and ESITO_LENGHT is the array size. The STATO_
	 * constants are the state codes that aggiornaEsito maps onto these indexes.
	 */
	public static final int DOC_ELABORATI=0;
	public static final int DOC_CORRETTI=1;
	public static final int DOC_SCARTATI=2;
	public static final int DOC_NO_RISP=3 ;
	public static final int DOC_CONFERMATI=4;
	public static final int DOC_SEGNALATI=5;
	public static final int DOC_NO_ASSIST=6;
	public static final int ESITO_LENGHT=7;

	public static final int STATO_DOC_CORRETTO=0;
	public static final int STATO_DOC_SEGNALATO=4;
	public static final int STATO_DOC_CONFERMATO=8;
	public static final int STATO_DOC_NO_ASSIST=12;
	public static final int STATO_DOC_NON_RISP=14;	
	public static final int STATO_DOC_SCARTATO=16;
	public static final int STATO_FOR_SCARTATA=24;
	
	public static final int ESITO_OK = 0;
	public static final int ESITO_SCARTO = 1;


	protected int[] esito;
	protected boolean fornituraCorretta;
	int numeroDiagnosticiFornitura;
	private boolean valid;
	private boolean wellFormed;
	

	public EsitoControllo(int[] esito,boolean fornituraCorretta) {
		super();
		// The array is stored as given, not copied, so getEsito and the caller see the same
		// counters. It needs at least ESITO_LENGHT entries.
		this.esito = esito;
		this.fornituraCorretta = fornituraCorretta;
		this.valid= true;
		this.wellFormed=true;
	}
	
	public EsitoControllo() {
		this(new int[ESITO_LENGHT], true);
	}
	/**
	 * @param fornituraCorretta The fornituraCorretta to set.
	 */
	public void setFornituraCorretta(boolean fornituraCorretta) {
		this.fornituraCorretta = fornituraCorretta;
	}
	/**
	 * @return Returns the fornituraCorretta.
	 */
	public boolean isFornituraCorretta() {
		return fornituraCorretta;
	}
	/**
	 * @return Returns the numeroDiagnosticiFornitura.
	 */
	public int getNumeroDiagnosticiFornitura() {
		return numeroDiagnosticiFornitura;
	}
	/**
	 * @param numeroDiagnosticiFornitura The numeroDiagnosticiFornitura to set.
	 */
	public void setNumeroDiagnosticiFornitura(int numeroDiagnosticiFornitura) {
		this.numeroDiagnosticiFornitura = numeroDiagnosticiFornitura;
	}
	public int incDiagnosticiFornitura(){
		this.numeroDiagnosticiFornitura++;
		return numeroDiagnosticiFornitura;
	}
	
	public void aggiornaEsito(int rc){
		// Every call counts one processed document. The other counters are chosen by exact state
		// match, so rc 4 adds to DOC_SEGNALATI, rc 16 or 24 adds to DOC_SCARTATI, and an unlisted
		// value such as 2 is counted only as processed.
		esito[DOC_ELABORATI]= esito[DOC_ELABORATI]+1;
		if (rc==STATO_DOC_CORRETTO) esito[DOC_CORRETTI]=esito[DOC_CORRETTI]+1;
		else{
			if (rc==STATO_DOC_SEGNALATO) esito[DOC_SEGNALATI]=esito[DOC_SEGNALATI]+1;
			else{
				if (rc==STATO_DOC_CONFERMATO) esito[DOC_CONFERMATI]=esito[DOC_CONFERMATI]+1;
				else{
					if (rc==STATO_DOC_NO_ASSIST) esito[DOC_NO_ASSIST]=esito[DOC_NO_ASSIST]+1;
					else{
						if (rc==STATO_DOC_NON_RISP) esito[DOC_NO_RISP]=esito[DOC_NO_RISP]+1;
						else{
							if (rc>=STATO_DOC_SCARTATO) esito[DOC_SCARTATI]=esito[DOC_SCARTATI]+1;
						}
					}
				}
			}
		}
		
	}
	public boolean isValid() {
		return valid;
	}
	public void setValid(boolean valid) {
		this.valid = valid;
	}
	public boolean isWellFormed() {
		return wellFormed;
	}
	public void setWellFormed(boolean wellFormed) {
		this.wellFormed = wellFormed;
	}
	
	/**
	 * The DOC_NO_ASSIST count is not part of the summary text.
	 */
	public String restituisciRiepilogo() {
		String riepilogo = "Sono stati elaborati " + esito[DOC_ELABORATI] + " documenti di cui:\n" +
                   "  scartati per errori bloccanti: " + esito[DOC_SCARTATI] + "\n" +
                   "  scartati per non rispondenza : " + esito[DOC_NO_RISP] + "\n" +
                   "  con errori confermati        : " + esito[DOC_CONFERMATI] + "\n" +
                   "  con segnalazioni di anomalia : " + esito[DOC_SEGNALATI] + "\n" +
                   "  senza segnalazioni           : " + esito[DOC_CORRETTI] + "\n";
		return riepilogo;
	}
	public int[] getEsito() {
		return esito;
	}
	
}
