/*
 * Gathers the expression strings of an indicator detail bean. For each variable it first collects
 * the formulas of any nested detail bean, through a fresh extractor, and then the variable's own
 * formula. After all variables come the text-variable formulas of the alert, historical-detail and
 * suggestion conditional texts, in that order. Everything is appended to listaIstruzioni, and that
 * list is returned.
 */
package it.zallavo.talvalix.isa.main.reperimentoinformazioni;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.TestoCondizionaleBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileTestoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EstrattoreIstruzioniDettaglioIndicatoreBean {

    private static Logger logger = Logger.getLogger(EstrattoreIstruzioniDettaglioIndicatoreBean.class.getName());

    /**
     * Kept on the instance, so calling estrai twice on one extractor appends every formula again
     * and returns the same list.
     */
    List<String> listaIstruzioni;

    DettaglioIndicatoreBean dettaglioIndicatoreBean;

    public EstrattoreIstruzioniDettaglioIndicatoreBean(DettaglioIndicatoreBean dettaglioIndicatoreBean) {
        this.dettaglioIndicatoreBean = dettaglioIndicatoreBean;
        this.listaIstruzioni = new ArrayList<>();
    }

    public List<String> estrai() {

        for (VariabileBean variabileBean : dettaglioIndicatoreBean.getListaVariabili()) {
            listaIstruzioni.addAll(estraiFormuleVaribili(variabileBean));
        }

        listaIstruzioni.addAll(estraiFormuleTestiCondizionali());

        return listaIstruzioni;
    }

    private List<String> estraiFormuleVaribili(VariabileBean variabileBean) {
        List<String> out = new ArrayList<>();

        if (variabileBean.getDettaglioVariabile() != null) {
            // Each nested detail gets its own extractor, so its formulas arrive as a separate list
            // that is then appended here.
            EstrattoreIstruzioniDettaglioIndicatoreBean ei = new EstrattoreIstruzioniDettaglioIndicatoreBean(variabileBean.getDettaglioVariabile());
            out.addAll(ei.estrai());
        }

        // An empty formula is added like any other; only a null formula is skipped and logged.
        if (variabileBean.getFormula() != null) {
            out.add(variabileBean.getFormula());
        } else if ((variabileBean.getFormula() == null) || (variabileBean.getFormula().equals(""))) {
            logger.log(Level.SEVERE, "Formula dell'indicatore: " + variabileBean.getCodice() + " non presente.");
        }
        return out;
    }

    private List<String> estraiFormuleTestiCondizionali() {
        List<String> out = new ArrayList<>();

        // A null text adds nothing, and the order is always alert, then historical detail, then
        // suggestion.
        out.addAll(estraiFormuleTesto(dettaglioIndicatoreBean.getTestoAlert()));
        out.addAll(estraiFormuleTesto(dettaglioIndicatoreBean.getTestoDettaglioStorico()));
        out.addAll(estraiFormuleTesto(dettaglioIndicatoreBean.getTestoSuggerimento()));
        return out;
    }

    private List<String> estraiFormuleTesto(TestoCondizionaleBean testo) {
        List<String> out = new ArrayList<>();

        if (testo != null) {
            if (testo.getVariabileTesto() != null) {
                for (VariabileTestoBean variabileTesto : testo.getVariabileTesto()) {
                    // Text-variable formulas are added even when null, unlike the variable
                    // formulas above.
                    out.add(variabileTesto.getFormula());
                }
            }
        }

        return out;
    }
}
