/*
 * Keeps running counts of checked documents per outcome in an int array indexed by the DOC_
 * constants, alongside three supply-level flags and a counter of supply diagnostics. aggiornaEsito
 * maps each document's state code to one counter slot, and restituisciRiepilogo turns the counters
 * into a text summary. The no-argument constructor starts from a zeroed array. The other
 * constructor keeps the caller's array itself, so updates land in that array and getEsito hands
 * back the same array.
 */
package it.zallavo.entrate.talvalix.sfe.xml.esito.v1.controllo;

public class EsitoControllo {

	public static final int	DOC_ELABORATI	= 0;	// Documenti Elaborati

	public static final int	DOC_CORRETTI	= 1;	// Documenti Senza errori
	public static final int	DOC_SCARTATI	= 2;	// Documenti Scartati

	public static final int	DOC_NO_RISP		= 3;	// Documenti Non rispondenti alle regole della Fornitura
	public static final int	DOC_CONFERMATI	= 4;	// Documenti con ERRORI confermati
	public static final int	DOC_SEGNALATI	= 5;	// Documenti con segnalazioni

	public static final int	DOC_NO_ASSIST	= 6;	// Documenti  non assistiti

	/**
	 * Equals the highest index, DOC_NO_ASSIST, plus one. An array given to the constructor needs
	 * at least this many slots, or aggiornaEsito can throw ArrayIndexOutOfBoundsException.
	 */
	public static final int	ESITO_LENGHT	= 7;	// Lunghezza array Esito

	/**
	 * State codes rise with severity. aggiornaEsito matches them exactly, except that any code at
	 * or above STATO_DOC_SCARTATO, STATO_FOR_SCARTATA included, counts as scartato.
	 */
	public static final int STATO_DOC_CORRETTO = 0;
	public static final int STATO_DOC_SEGNALATO = 4;
	public static final int STATO_DOC_CONFERMATO = 8;
	public static final int STATO_DOC_NO_ASSIST = 12;
	public static final int STATO_DOC_NON_RISP	= 14;
	public static final int STATO_DOC_SCARTATO = 16;
	public static final int STATO_FOR_SCARTATA = 24;

	public static final int	ESITO_OK		= 0;
	public static final int	ESITO_SCARTO	= 1;


	protected int[] esito;
	protected boolean fornituraCorretta;

	int numeroDiagnosticiFornitura;
	private boolean valid;
	private boolean wellFormed;

	/**
	 * Both valid and wellFormed start true and only change through their setters.
	 */
	public EsitoControllo(int[] esito, boolean fornitura) {
		this.esito = esito;
		fornituraCorretta = fornitura;
		valid = true;
		wellFormed = true;
	}

	public EsitoControllo() {
		this(new int[ESITO_LENGHT], true);
	}

	public void setFornituraCorretta(final boolean fornitura) {
		fornituraCorretta = fornitura;
	}

	public boolean isFornituraCorretta() {
		return fornituraCorretta;
	}

	public int getNumeroDiagnosticiFornitura() {
		return numeroDiagnosticiFornitura;
	}

	public void setNumeroDiagnosticiFornitura(int numero) {
		numeroDiagnosticiFornitura = numero;
	}

	public int incDiagnosticiFornitura() {
		numeroDiagnosticiFornitura++;
		return numeroDiagnosticiFornitura;
	}

	/**
	 * The processed count always goes up. For example, rc 8 also bumps DOC_CONFERMATI and rc 24
	 * bumps DOC_SCARTATI, but rc 2 matches no branch and bumps only DOC_ELABORATI.
	 */
	public void aggiornaEsito(final int rc) {
		esito[DOC_ELABORATI]++;
		if (rc == STATO_DOC_CORRETTO) {
			esito[DOC_CORRETTI]++;
		}else if (rc == STATO_DOC_SEGNALATO) {
				esito[DOC_SEGNALATI]++;
		}else if (rc == STATO_DOC_CONFERMATO) {
				esito[DOC_CONFERMATI]++;
		}else if (rc == STATO_DOC_NO_ASSIST) {
			esito[DOC_NO_ASSIST]++;
		}else if (rc == STATO_DOC_NON_RISP) {
			esito[DOC_NO_RISP]++;
		}else {
			if (rc >= STATO_DOC_SCARTATO)
				esito[DOC_SCARTATI]++;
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
     * Prints five category counters under the processed total. DOC_NO_ASSIST is not among them.
     */
    public String restituisciRiepilogo() {

        String riepilogo = "Sono stati elaborati "+esito[DOC_ELABORATI]+" documenti di cui:\n"
        		   + "  scartati per errori bloccanti: "+esito[DOC_SCARTATI]  + "\n"
        		   + "  scartati per non rispondenza : "+esito[DOC_NO_RISP]   + "\n"
        		   + "  con errori confermati        : "+esito[DOC_CONFERMATI]+ "\n"
        		   + "  con segnalazioni di anomalia : "+esito[DOC_SEGNALATI] + "\n"
        		   + "  senza segnalazioni           : "+esito[DOC_CORRETTI]  + "\n";

        return riepilogo;
    }

    public int[] getEsito() {
		return esito;
	}
}
