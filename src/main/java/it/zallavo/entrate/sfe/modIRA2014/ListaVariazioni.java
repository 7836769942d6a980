/*
 * Sums a block of variation rows into the list total, as ListaComponenti does, but handles the
 * rows just above the total on their own and does not call the parent's summing. The row before
 * the total holds the other variations, in column 2 when accounting errors are filled in column 1.
 * When IAS variations are present, the row before that adds its column 2, which is checked against
 * its column 1. The computed total is written into the total field, and a different declared value
 * raises 1018.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class ListaVariazioni extends ListaComponenti {
/**
 * With verificaLimiteAltreVar set, maggioriRicavi is the minimum accepted for the other-variations
 * amount.
 */
boolean verificaLimiteAltreVar, presenzaVarIAS, erroriContabili;
    long maggioriRicavi;

    /**
     * @param d
     * @param doc
     * @param quadro
     * @param primaRiga
     * @param ultimaRiga
     * @param isPositivo
     * @param modulo
     * @param verificaLimiteAltreVar
     * @param maggioriRicavi
     */
    public ListaVariazioni(Trace d, ContenutoDocumento doc, String quadro,
            int primaRiga, int ultimaRiga, boolean isPositivo, String modulo,
            boolean verificaLimiteAltreVar, long maggioriRicavi, boolean presenzaVarIAS, boolean erroriContabili) {
        // presenzaQuote is always false here, so codiceTotaleLista points at column 001 of
        // ultimaRiga.
        super(d, doc, quadro, primaRiga, ultimaRiga, false, isPositivo, modulo);
        this.verificaLimiteAltreVar = verificaLimiteAltreVar;
        this.presenzaVarIAS = presenzaVarIAS;
        this.maggioriRicavi = maggioriRicavi;
        this.erroriContabili = erroriContabili;
        this.d = d;
    }

    public ListaVariazioni(Trace d, ContenutoDocumento doc, String quadro,
            int primaRiga, int ultimaRiga, boolean isPositivo, boolean presenzaVarIAS, boolean erroriContabili) {
        // Defaults: module "00000001", limit check on, maggioriRicavi 0. A negative
        // other-variations amount is therefore flagged with code 4680.
        this(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001",
                true, 0, presenzaVarIAS, erroriContabili);
    }

    public ListaVariazioni(Trace d, ContenutoDocumento doc, String quadro,
            int primaRiga, int ultimaRiga, boolean isPositivo,
            boolean verificaLimiteAltreVar, long maggioriRicavi, boolean presenzaVarIAS, boolean erroriContabili) {
        this(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001",
                verificaLimiteAltreVar, maggioriRicavi, presenzaVarIAS, erroriContabili);
    }

    @Override protected
    void liquidaComponente() {
        long totaleListaCalcolato = 0;

        // Example: with primaRiga 2 and ultimaRiga 10, column 1 of rows 2 to 7 is summed when IAS
        // variations are present (row 8 is IAS, row 9 other variations), and rows 2 to 8
        // otherwise.
        int limiteCol1 = presenzaVarIAS ? ultimaRiga - 2 : ultimaRiga - 1;

        for (int i = primaRiga; i < limiteCol1; i++)
            totaleListaCalcolato += L(quadro + Util.formNum(3, i) + "001" + modulo);

        int rigaAltreVariazioniInAumento = ultimaRiga - 1;
        String codiceAltreVar = quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + getColonnaAltreVariazioni() + modulo;
        long altreVariazioni = L(codiceAltreVar);
        // Only reached with erroriContabili true, so getColonnaErroriContabili returns "001" and
        // never null in the check.
        if(erroriContabili)
            controllaAltreVariazioniErroriContabili(rigaAltreVariazioniInAumento);

        
        totaleListaCalcolato += altreVariazioni;

        if(presenzaVarIAS) {
            String quadroRigaVarIAS = quadro+Util.formNum(3, ultimaRiga - 2);
        	String codiceVarIAS = quadroRigaVarIAS + "002" + modulo;
            long variazioniIAS = L(codiceVarIAS);
            totaleListaCalcolato += variazioniIAS;
            // Column 1 of the IAS row is the lower bound for its column 2.
            long limiteInf = L(quadroRigaVarIAS + "001" + modulo);
            if(variazioniIAS < limiteInf)
            	DIA(d.getInf().CONFERMA, "4733", codiceVarIAS, S(codiceVarIAS), limiteInf);
        }

        if (verificaLimiteAltreVar) {
            long limiteInf = maggioriRicavi;
            // 4677 reports falling below a positive maggioriRicavi. 4680 covers a zero or negative
            // bound.
            String codErr = maggioriRicavi > 0 ? "4677" : "4680";
            if (altreVariazioni < limiteInf)
                DIA(d.getInf().CONFERMA, codErr,codiceAltreVar, S(codiceAltreVar), limiteInf);
        }

        // The computed total is inserted before the declared value is reread, so the comparison
        // sees the stored field.
        inserisciCampo(codiceTotaleLista, totaleListaCalcolato);
        if (L(codiceTotaleLista) != totaleListaCalcolato)
            DIA(
                    d.getInf().BLOCCANTE_NO_BP,
                    "1018"
                    , codiceTotaleLista, S(codiceTotaleLista), totaleListaCalcolato);
    }

    private 
    void controllaAltreVariazioniErroriContabili(int rigaAltreVariazioni) {
        String colonnaVariazioni = getColonnaAltreVariazioni();
        String colonnaErroriContabili = getColonnaErroriContabili();

         // Uses the module this list was built with.
         String campoAltreVariazioni = quadro + Util.formNum(3, rigaAltreVariazioni) +
                 colonnaVariazioni + modulo;
         String campoErroriContabili = quadro + Util.formNum(3, rigaAltreVariazioni) +
                 colonnaErroriContabili + modulo;
       
        // gli errori contabili non possono superare le altre variazioni
        if(L(campoErroriContabili) > L(campoAltreVariazioni))
        	DIA(d.getInf().CONFERMA,   "1401", campoAltreVariazioni, S(campoAltreVariazioni),
        			S(campoErroriContabili));
    }

    private 
    String getColonnaErroriContabili() {
        if (erroriContabili)
            return  "001";
        else
            return null;
    }

    private 
    String getColonnaAltreVariazioni() {
        // The other-variations amount shifts to column 2 only when column 1 is taken by accounting
        // errors.
        if (erroriContabili)
            return "002";
        else
            return  "001";
    }
}
