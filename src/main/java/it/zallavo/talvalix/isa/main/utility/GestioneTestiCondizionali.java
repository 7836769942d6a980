/*
 * Copies into the shared dati map the code/value pairs attached to conditional texts in an outcome
 * bean. elabora visits each indicator detail and handles its alert, historical-detail and
 * suggestion texts when present. It then descends into the nested details of the indicator's
 * variables. Each text writes its main datum, plus a second value datum when present, keyed by
 * code. A later write with the same code replaces an earlier one, so the visiting order decides
 * which value remains.
 */
package it.zallavo.talvalix.isa.main.utility;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.DettaglioIndicatoreOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.TestoCondizionaleOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.VariabileDettaglioIndicatoreOutputBean;

import java.math.BigDecimal;
import java.util.Map;

public class GestioneTestiCondizionali {

    EsitoOutputBean esitoOutputBean;
    /**
     * Changed in place, so the entries added here end up in the caller's map.
     */
    Map<String, Object> dati;

    public GestioneTestiCondizionali(EsitoOutputBean esitoOutputBean, Map<String, Object> dati) {
        this.esitoOutputBean = esitoOutputBean;
        this.dati = dati;
    }

    public void elabora() {
        for (DettaglioIndicatoreOutputBean dettaglioIndicatoreOutputBean : esitoOutputBean.getListaDettaglioIndicatori()) {
            processaDettaglioIndicatore(dettaglioIndicatoreOutputBean);
        }
    }

    /**
     * Depth-first: an indicator's own texts are written before those of its variables' nested
     * details.
     */
    private void processaDettaglioIndicatore(DettaglioIndicatoreOutputBean dettaglioIndicatoreOutputBean) {

        /**
         * Viene fatto solo se il testo condizionale e presente.
         */
        if (dettaglioIndicatoreOutputBean.getTestoAlert() != null) {
            processaTestoCondizionale(dettaglioIndicatoreOutputBean.getTestoAlert());
        }
        if (dettaglioIndicatoreOutputBean.getTestoDettaglioStorico() != null) {
            processaTestoCondizionale(dettaglioIndicatoreOutputBean.getTestoDettaglioStorico());
        }

        if (dettaglioIndicatoreOutputBean.getSuggerimento() != null) {
            processaTestoCondizionale(dettaglioIndicatoreOutputBean.getSuggerimento());
        }

        for (VariabileDettaglioIndicatoreOutputBean variabile : dettaglioIndicatoreOutputBean.getListaVariabileDettaglioIndicatore()) {
            if (variabile.getDettaglioVariabile() != null) {
                processaDettaglioIndicatore(variabile.getDettaglioVariabile());
            }
        }
    }

    private void processaTestoCondizionale(TestoCondizionaleOutputBean testoCondizionaleOutputBean) {

        // The main datum's code becomes the key and its BigDecimal value the entry.
        String chiave = testoCondizionaleOutputBean.getDatiTelematico().getCodice();
        BigDecimal valore = testoCondizionaleOutputBean.getDatiTelematico().getValore();
        dati.put(chiave, valore);

        // The value datum is optional; if its code equals the main datum's code, its value
        // overwrites the one just stored.
        if (testoCondizionaleOutputBean.getDatiTelematicoValore() != null) {
            chiave = testoCondizionaleOutputBean.getDatiTelematicoValore().getCodice();
            valore = testoCondizionaleOutputBean.getDatiTelematicoValore().getValore();
            dati.put(chiave, valore);
        }
    }
}
