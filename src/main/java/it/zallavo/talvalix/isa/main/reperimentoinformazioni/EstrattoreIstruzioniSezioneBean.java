/*
 * Collects the non-null formulas of one section's variables, in list order.
 */
package it.zallavo.talvalix.isa.main.reperimentoinformazioni;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;

import java.util.ArrayList;
import java.util.List;

public class EstrattoreIstruzioniSezioneBean {

    List<String> listaIstruzioni = new ArrayList<>();

    SezioneBean sezioneBean;

    public EstrattoreIstruzioniSezioneBean(SezioneBean sezioneBean) {
        this.sezioneBean = sezioneBean;
    }

    /**
     * Appends to the instance list, so a second call repeats every entry and returns that same
     * list.
     */
    public List<String> estrai() {

        for (VariabileBean variabileBean : sezioneBean.getListaVariabili()) {
            if (variabileBean.getFormula() != null) {
                listaIstruzioni.add(variabileBean.getFormula());
            }

        }

        return listaIstruzioni;
    }
}
