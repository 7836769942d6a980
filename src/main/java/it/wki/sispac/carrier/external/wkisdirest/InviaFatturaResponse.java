package it.wki.sispac.carrier.external.wkisdirest;


/**
 * Esito dell'invio di una fattura: nome del file inoltrato allo SdI e progressivo assegnato dall'hub.
 */
public class InviaFatturaResponse {

    protected String nomeFile;
    /**
     * Kept as text exactly as the hub assigns it.
     */
    protected String progressivoFile;

    public String getNomeFile() {
        return nomeFile;
    }

    public void setNomeFile(String value) {
        this.nomeFile = value;
    }

    public String getProgressivoFile() {
        return progressivoFile;
    }

    public void setProgressivoFile(String value) {
        this.progressivoFile = value;
    }
}
