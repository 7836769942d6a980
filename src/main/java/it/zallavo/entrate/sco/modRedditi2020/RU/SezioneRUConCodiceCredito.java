/*
 * Base for RU sections tied to a single credit code: it keeps the code given at construction,
 * binds it into the received-credit checks, and decides in handleSezione whether the subclass's
 * liquidaComponente runs.
 */
package it.zallavo.entrate.sco.modRedditi2020.RU;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public abstract class SezioneRUConCodiceCredito extends SezioneRU {

    public String CODICE_CREDITO;
    public SezioneRUConCodiceCredito(
            Hashtable<String, String> codiciRic,
            Hashtable<String, String> codiciSezioniPresenti,
            int confermaRC,
            Trace d,
            ContenutoDocumento doc,
            String quadro,
            long numMaxMod,
            int primaRiga,
            int ultimaRiga,
            String tipoMod,
            String codiceCredito) {
        super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
        this.CODICE_CREDITO = codiceCredito;
    }

    /**
     * These two overloads pass the section's CODICE_CREDITO to the four-argument versions
     * inherited from SezioneRU.
     */
    protected void liquidaCIRicevuto(long valore_campo, String campoFocus, String codiceErrore) {
        this.liquidaCIRicevuto(valore_campo, campoFocus, codiceErrore, this.CODICE_CREDITO);
    }

    protected void controllaCIRicevuto(long valore_campo, String campoFocus, String codiceErrore) {
        this.controllaCIRicevuto(valore_campo, campoFocus, codiceErrore, this.CODICE_CREDITO);
    }

    /**
     * The section runs when it exists in the document or when codiciRic lists its code, so
     * received credits are checked even without rows of its own. The code is recorded in
     * codiciSezioniPresenti only when the section itself exists. A non-null codiciRic requires a
     * non-null CODICE_CREDITO, because Hashtable rejects null keys.
     */
    @Override
    public void handleSezione() {
        boolean esisteSezione = esisteSezione();
        boolean isCodiceRicevuti = codiciRic != null && codiciRic.containsKey(CODICE_CREDITO);
        if (esisteSezione || isCodiceRicevuti) {
            liquidaComponente();
            if (esisteSezione && codiciSezioniPresenti != null)
                codiciSezioniPresenti.put(CODICE_CREDITO, CODICE_CREDITO);
        }
    }
}
