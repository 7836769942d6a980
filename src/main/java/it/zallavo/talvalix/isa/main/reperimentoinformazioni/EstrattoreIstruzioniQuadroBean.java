/*
 * Walks every section of a form bean and collects each variable's non-null formula, section by
 * section and in variable order. The two methods traverse the same way. estrai appends to a list
 * kept on the instance, while estraiIsIncluso builds a new list on each call.
 */
package it.zallavo.talvalix.isa.main.reperimentoinformazioni;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;

import java.util.ArrayList;
import java.util.List;

public class EstrattoreIstruzioniQuadroBean {

    QuadroBean quadroBean;
    List<String> listaIstruzioni;

    public EstrattoreIstruzioniQuadroBean(QuadroBean quadroBean) {
        this.quadroBean = quadroBean;
        this.listaIstruzioni = new ArrayList<>();
    }

    /**
     * A second call appends the same formulas again to the list already returned.
     */
    public List<String> estrai() {

        for (SezioneBean sezioneBean : quadroBean.getListaSezioni()) {
            for (VariabileBean variabileBean : sezioneBean.getListaVariabili()) {
                if (variabileBean.getFormula() != null) {
                    listaIstruzioni.add(variabileBean.getFormula());
                }

            }
        }

        return listaIstruzioni;
    }

    /**
     * Same result as a first call to estrai, but repeated calls never pile up entries.
     */
    public List<String> estraiIsIncluso() {
        List<String> listaIstruzioniIsIncluso = new ArrayList<>();

        for (SezioneBean sezioneBean : quadroBean.getListaSezioni()) {
            for (VariabileBean variabileBean : sezioneBean.getListaVariabili()) {
                if (variabileBean.getFormula() != null) {
                    listaIstruzioniIsIncluso.add(variabileBean.getFormula());
                }

            }
        }

        return listaIstruzioniIsIncluso;
    }
}
