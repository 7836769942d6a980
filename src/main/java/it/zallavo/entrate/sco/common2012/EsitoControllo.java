/*
 * Holds the counters and flags of one control run: a seven-slot array of document counts indexed
 * by the DOC_* constants, whether the supply as a whole is correct, a count of supply-level
 * diagnostics, and the schema validity and well-formedness flags. aggiornaEsito maps a
 * per-document state code (STATO_DOC_*) to its counter slot, and restituisciRiepilogo renders the
 * counts as a text summary.
 */
package it.zallavo.entrate.sco.common2012;

public class EsitoControllo {

	public static final int DOC_ELABORATI = 0;
	public static final int DOC_CORRETTI = 1;
	public static final int DOC_SCARTATI = 2;
	public static final int DOC_NO_RISP = 3;
	public static final int DOC_CONFERMATI = 4;
	public static final int DOC_SEGNALATI = 5;
	public static final int DOC_NO_ASSIST = 6;
	
	/**
	 * Size of the counter array, one slot for each DOC_* index from 0 to 6.
	 */
	public static final int ESITO_LENGHT = 7;

	/**
	 * The state codes are not contiguous, and aggiornaEsito matches them exactly except for the
	 * discard code, which it tests with >=.
	 */
	public static final int STATO_DOC_CORRETTO = 0;
	public static final int STATO_DOC_SEGNALATO = 4;
	public static final int STATO_DOC_CONFERMATO = 8;
	public static final int STATO_DOC_NO_ASSIST = 12;
	public static final int STATO_DOC_NON_RISP = 14;
	public static final int STATO_DOC_SCARTATO = 16;
	
	public static final int ESITO_OK = 0;
	public static final int ESITO_SCARTO = 1;

	protected int[] esito;
	protected boolean fornituraCorretta;
	int numeroDiagnosticiFornitura;
	private boolean valid;
	private boolean wellFormed;

	/**
	 * The array is stored as passed in, so it needs at least ESITO_LENGHT slots or aggiornaEsito
	 * fails with an index exception. Validity and well-formedness both start true.
	 */
	public EsitoControllo(int[] esito, boolean fornituraCorretta) {
		super();
		this.esito = esito;
		this.fornituraCorretta = fornituraCorretta;
		valid = true;
		wellFormed = true;
	}

	public EsitoControllo() {
		this(new int[ESITO_LENGHT], true);
	}
	
	public void setFornituraCorretta(boolean value) {
		this.fornituraCorretta = value;
	}

	public boolean isFornituraCorretta() {
		return fornituraCorretta;
	}

	public int getNumeroDiagnosticiFornitura() {
		return numeroDiagnosticiFornitura;
	}
	
    /**
     * Example: rc 14 adds one to DOC_ELABORATI and one to DOC_NO_RISP; rc 20 reaches the >= 16
     * branch and counts as discarded; rc 2 matches no branch, so it is counted only as processed.
     */
    public void aggiornaEsito(int rc) {
        //Incrementa i documenti elaborati e il contatore relativo allo stato rc
        esito[DOC_ELABORATI] = esito[DOC_ELABORATI] + 1;
        if (rc == STATO_DOC_CORRETTO)
        	esito[DOC_CORRETTI] = esito[DOC_CORRETTI] + 1;
        else if (rc == STATO_DOC_SEGNALATO)
        	esito[DOC_SEGNALATI] = esito[DOC_SEGNALATI] + 1;
        else if (rc == STATO_DOC_CONFERMATO)
        	esito[DOC_CONFERMATI] = esito[DOC_CONFERMATI] + 1;
        else if (rc == STATO_DOC_NO_ASSIST)
        	esito[DOC_NO_ASSIST] = esito[DOC_NO_ASSIST] + 1;
        else if (rc == STATO_DOC_NON_RISP)
        	esito[DOC_NO_RISP] = esito[DOC_NO_RISP] + 1;
        else if (rc >= STATO_DOC_SCARTATO) 
        	esito[DOC_SCARTATI] = esito[DOC_SCARTATI] + 1;
        return;
    }

	public void setNumeroDiagnosticiFornitura(int i) {
		numeroDiagnosticiFornitura = i;
	}

	/**
	 * Returns the count after the increment, so the first call returns 1 on a fresh object.
	 */
	public int incDiagnosticiFornitura() {
		numeroDiagnosticiFornitura++;
		return numeroDiagnosticiFornitura;
	}

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean b) {
		valid = b;
	}

	public boolean isWellFormed() {
		return wellFormed;
	}

	public void setWellFormed(boolean b) {
		wellFormed = b;
	}

	/**
	 * Builds one line per counter, with the label text padded so that the values line up in a
	 * column.
	 */
	public String restituisciRiepilogo() {
		String riepilogo = "Sono stati elaborati " + esito[DOC_ELABORATI] + " documenti di cui:\n";
		riepilogo = riepilogo + "  scartati per errori bloccanti: " + esito[DOC_SCARTATI] + "\n";
		riepilogo = riepilogo + "  scartati per non rispondenza : " + esito[DOC_NO_RISP] + "\n";
		riepilogo = riepilogo + "  con errori confermati        : " + esito[DOC_CONFERMATI] + "\n";
		riepilogo = riepilogo + "  con segnalazioni di anomalia : " + esito[DOC_SEGNALATI] + "\n";
		riepilogo = riepilogo + "  senza segnalazioni           : " + esito[DOC_CORRETTI] + "\n";
		return riepilogo;
	}

	/**
	 * Returns the live array, not a copy, so the caller's changes show up in later summaries.
	 */
	public int[] getEsito() {
		return esito;
	}

}
