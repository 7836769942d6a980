package it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo;

/**
 * Classe che raccoglie le informazioni di diagnostica
 * durante il processo di controllo fornitura 
 *
 */
public class EsitoControllo {

    //indici di esito
    /** Indice del numero documenti elaborati. */
    public static final int DOC_ELABORATI = 0;

    /** Indice del numero documenti corretti. */
    public static final int DOC_CORRETTI = 1;

    /** Indice del numero di documenti scartati. */
    public static final int DOC_SCARTATI = 2;

    /** Indice del numero di documenti non rispondenti. */
    public static final int DOC_NO_RISP = 3;

    /** Indice del numero di documenti confermati. */
    public static final int DOC_CONFERMATI = 4;

    /** Indice del numero di documenti con segnalazione. */
    public static final int DOC_SEGNALATI = 5;

    /** Indice del numero di documenti senza assistenza. */
    public static final int DOC_NO_ASSIST = 6;

    /** Lunghezza del vettore che contiene lo stato dei documenti. */
    public static final int ESITO_LENGHT = 7;
    
    //stati di esito
    /** Stato del documento senza errori. */
    public static final int STATO_DOC_CORRETTO = 0;    //0000   //VERIFICATO
    /** Stato del documento non superato. */
    public static final int STATO_DOC_SEGNALATO = 4;   //0100   //DA_ASSISTERE
    /** Stato del documento con controllo di secondo livello superati. */
    public static final int STATO_DOC_CONFERMATO = 8;  //1000  //CONFERMATO
    /** Stato del documento con controlli di secondo livello non verificati. */
    public static final int STATO_DOC_NO_ASSIST = 12;  //1100  //NO_ASSISTENZA
    /** Stato del documento non rispondente. */
    public static final int STATO_DOC_NON_RISP = 14;   //1110  //NON_RISPONDENTE
    /** Stato del documento scartato. */
    public static final int STATO_DOC_SCARTATO = 16;   //10000 //SCARTATO
    /** Stato dello scarto della fornitura. */
    public static final int STATO_FOR_SCARTATA = 24; // 11000

    //indici di esito globale
    /** Indice dell'esito OK. */
    public static final int    ESITO_OK     = 0;

    /** Indice dell'esito che ha comportato lo scarto. */
    public static final int    ESITO_SCARTO = 1;

    /** Array contenente i valori di esito */
    protected int[] esito;
    /** Indicatore di fornitura corretta, settato dalla fase di controllo. */
    protected boolean fornituraCorretta;
    /** numero di diagnostici di fornitura generati dal controllo formale fornitura */
    int numeroDiagnosticiFornitura;
    
    /** Flag di validità. */
    private boolean valid;

    /** Flag di bene formattazione. */
    private boolean wellFormed;

    /**
     * Costruttore.
     * @param esitoTmp vettore degli esiti
     * @param forCor flag che indica se la fornitura è corretta o no
     */
    public EsitoControllo (int[] esitoTmp, boolean forCor)
    {
        // The array is kept, not copied, so later updates via aggregate methods and getEsito write
        // into the caller's array; it must hold at least ESITO_LENGHT (7) slots or aggregate
        // updates throw ArrayIndexOutOfBoundsException.
        this.esito = esitoTmp;
        this.fornituraCorretta = forCor;
        this.valid = true;
        this.wellFormed = true;
    }
    
    /**
     * Costruttore.
     * 
     */
    public EsitoControllo ()
    {
        // A fresh array of ESITO_LENGHT zeros, so every counter starts at 0 and the supply starts
        // as correct.
        this (new int [EsitoControllo.ESITO_LENGHT],true);
    }
    
    /**
     * @param fornituraCorretta the fornituraCorretta to set
     */
    public void setFornituraCorretta(boolean fornituraCorretta) {
        this.fornituraCorretta = fornituraCorretta;
    }

    /**
     * @return the fornituraCorretta
     */
    public boolean isFornituraCorretta() {
        return fornituraCorretta;
    }

    /**
     * @return the numeroDiagnosticiFornitura
     */
    public int getNumeroDiagnosticiFornitura() {
        return numeroDiagnosticiFornitura;
    }

    /**
     * @param numeroDiagnosticiFornitura the numeroDiagnosticiFornitura to set
     */
    public void setNumeroDiagnosticiFornitura(int numeroDiagnosticiFornitura) {
        this.numeroDiagnosticiFornitura = numeroDiagnosticiFornitura;
    }
    
    /**
     * Metodo per incrementare il numero di diagnosi di fornitura.
     * 
     * @return valore del numero errori
     */
    public int incDiagnosticiFornitura ()
    {
        // Pre-increment, so the returned value is the new count: from 0 the first call returns 1.
        return ++this.numeroDiagnosticiFornitura;
    }
    
    /**
     * Metodo per aggiornare lo stato dell'esito del controllo.
     * @param rc valore intero rappresentante lo stato
     */
    public void aggiornaEsito(int rc)
    {
        // Every call counts one processed document, even when rc matches no state below, so
        // DOC_ELABORATI can exceed the sum of the other counters.
        esito[DOC_ELABORATI] = esito[DOC_ELABORATI] + 1;

        // Only exact state values match; anything from 16 up, including 24 for a rejected supply,
        // counts as discarded, while other values such as 2 or 10 are counted only as processed.
        if (rc == STATO_DOC_CORRETTO) esito[DOC_CORRETTI] = esito[DOC_CORRETTI] + 1;
        else if (rc == STATO_DOC_SEGNALATO) esito[DOC_SEGNALATI] = esito[DOC_SEGNALATI] + 1;
        else if (rc == STATO_DOC_CONFERMATO) esito[DOC_CONFERMATI] = esito[DOC_CONFERMATI] + 1;
        else if (rc == STATO_DOC_NO_ASSIST) esito[DOC_NO_ASSIST] = esito[DOC_NO_ASSIST] + 1;
        else if (rc == STATO_DOC_NON_RISP) esito[DOC_NO_RISP] = esito[DOC_NO_RISP] + 1;
        else if (rc >= STATO_DOC_SCARTATO) esito[DOC_SCARTATI] = esito[DOC_SCARTATI] + 1;
    }

    /**
     * @return the valid
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * @param valid the valid to set
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * @return the wellFormed
     */
    public boolean isWellFormed() {
        return wellFormed;
    }

    /**
     * @param wellFormed the wellFormed to set
     */
    public void setWellFormed(boolean wellFormed) {
        this.wellFormed = wellFormed;
    }

    /**
     * @return stringa il riepilogo del controllo di analisi della fornitura
     */
    public String restituisciRiepilogo() {
        // DOC_NO_ASSIST is not printed, so the listed lines need not add up to the processed
        // total.
        StringBuilder riepilogo=new StringBuilder("Sono stati elaborati ");
        
        riepilogo.append(esito[EsitoControllo.DOC_ELABORATI])   
        .append(" documenti di cui:\n")
        .append("  scartati per errori bloccanti: ")
        .append(esito[EsitoControllo.DOC_SCARTATI])
        .append("\n")
        .append("  scartati per non rispondenza : ")
        .append(esito[EsitoControllo.DOC_NO_RISP])
        .append("\n")
        .append("  con errori confermati        : ")
        .append(esito[EsitoControllo.DOC_CONFERMATI])
        .append("\n")
        .append("  con segnalazioni di anomalia : ")
        .append(esito[EsitoControllo.DOC_SEGNALATI])
        .append("\n")
        .append("  senza segnalazioni           : ")
        .append(esito[EsitoControllo.DOC_CORRETTI])
        .append("\n");
        
        return riepilogo.toString();
    }
    
    /**
     * @return the esito
     */
    public int[] getEsito() {
        // Returns the internal array itself; writes through it change this object's counters.
        return esito;
    }

    
}
