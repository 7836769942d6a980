package it.zallavo.entrate.sco.modIRA;

/**
 * Raccoglie gli esiti del controllo di una fornitura.
 */
public class EsitoControllo
{
    /**
     * Indexes into the esito vector; they must stay below ESITO_LENGHT.
     */
    public static final int DOC_ELABORATI = 0;
    public static final int DOC_CORRETTI = 1;
    public static final int DOC_SCARTATI = 2;
    public static final int DOC_NO_RISP = 3;
    public static final int DOC_CONFERMATI = 4;
    public static final int DOC_SEGNALATI = 5;
    public static final int DOC_NO_ASSIST = 6;
    /**
     * Lunghezza vettore esiti
     */
    public static final int ESITO_LENGHT = 7;
    
    // vettore in cui vengono segnati gli esiti dei vari controlli
    private int[] esito;

    // booleano che dice se la fornitura è corretta o meno
    private boolean fornituraCorretta;

    // Numero di diagnostici di fornitura
    int numeroDiagnosticiFornitura;
    
    private boolean valid;
    
    private boolean wellFormed;

    /**
     * Costruttore.
     * @param esito vettore in cui vengono segnati gli esiti dei vari controlli
     * @param fornituraCorretta booleano che dice se la fornitura è corretta o meno
     */
    public EsitoControllo(int[] esito, boolean fornituraCorretta)
    {
        // The array is kept, not copied, so the caller's array is updated in place and must have
        // at least ESITO_LENGHT cells.
        this.esito = esito;
        this.fornituraCorretta = fornituraCorretta;
        valid = true;
        wellFormed = true;
    }
    
    /**
     * Costruttore di default.
     */
    public EsitoControllo()
    {
        this(new int[ESITO_LENGHT], true);
        // Replaces the array already passed to this(); the end result is still a zeroed vector.
        esito = new int[ESITO_LENGHT];
    }
    
    /**
     * @return the esito
     */
    public int[] getEsito()
    {
        return esito;
    }

    /**
     * @param fornituraCorretta the fornituraCorretta to set
     */
    public void setFornituraCorretta(boolean fornituraCorretta)
    {
        this.fornituraCorretta = fornituraCorretta;
    }

    /**
     * @return the fornituraCorretta
     */
    public boolean isFornituraCorretta()
    {
        return fornituraCorretta;
    }

    /**
     * @return the numeroDiagnosticiFornitura
     */
    public int getNumeroDiagnosticiFornitura()
    {
        return numeroDiagnosticiFornitura;
    }
    
    /**
     * @param numeroDiagnosticiFornitura the numeroDiagnosticiFornitura to set
     */
    public void setNumeroDiagnosticiFornitura(int numeroDiagnosticiFornitura)
    {
        this.numeroDiagnosticiFornitura = numeroDiagnosticiFornitura;
    }
    
    /**
     * @return the numeroDiagnosticiFornitura
     */
    public int incDiagnosticiFornitura()
    {
        // Returns the count after incrementing.
        return ++numeroDiagnosticiFornitura;
    }
    
    /**
     * Modifica il vettore degli esiti e incrementa il totale
     * EsitoControllo.DOC_ELABORATI. Dato un intero lo assegna nel corrispondente valore
     * dell'array e incrementa il totale delle ricevute elaborate
     * 
     * @param rc
     *                RC
     */
    protected void aggiornaEsito(int rc)
    {
        // Every call counts one elaborated document, even when rc matches no category.
        esito[EsitoControllo.DOC_ELABORATI]++;
        if (rc == 0) // corretto
            esito[EsitoControllo.DOC_CORRETTI]++;
        else if (rc == 14) // senza risposta
            esito[EsitoControllo.DOC_NO_RISP]++;
        else if (rc == 4) // segnalazione
            esito[EsitoControllo.DOC_SEGNALATI]++;
        else if (rc == 8) // conferma
            esito[EsitoControllo.DOC_CONFERMATI]++;
        else if (rc == 12) // non assistito
            esito[EsitoControllo.DOC_NO_ASSIST]++;
        else if (rc >= 16) // scarto
            esito[EsitoControllo.DOC_SCARTATI]++;
    }

    /**
     * @return the valid
     */
    public boolean isValid()
    {
        return valid;
    }
    
    /**
     * @param valid the valid to set
     */
    public void setValid(boolean valid)
    {
        this.valid = valid;
    }
    
    /**
     * @return the wellFormed
     */
    public boolean isWellFormed()
    {
        return wellFormed;
    }

    /**
     * @param wellFormed the wellFormed to set
     */
    public void setWellFormed(boolean wellFormed)
    {
        this.wellFormed = wellFormed;
    }
}
