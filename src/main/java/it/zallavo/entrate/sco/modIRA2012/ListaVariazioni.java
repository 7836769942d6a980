/*
 * Totals a list of variations, where the last two rows before the total are special. The "other
 * variations" row, and the IAS row when present, contribute column 002 instead of column 001. Each
 * of those rows also checks column 002 against a lower bound taken from column 001. The total goes
 * into column 001 of the last row, through the inherited codiceTotaleLista built with
 * presenzaQuote false.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class ListaVariazioni extends ListaComponenti
{
    /**
     * This enables the lower-bound check on the "other variations" row.
     */
    boolean verificaLimiteAltreVar;
    boolean presenzaVarIAS;
    /**
     * Added to the "other variations" lower bound, and it also selects error code 4677 instead of
     * 4680.
     */
    long maggioriRicavi;    

    public ListaVariazioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo, String modulo, boolean verificaLimiteAltreVar, long maggioriRicavi, boolean presenzaVarIAS){
        super(d, doc, quadro, primaRiga, ultimaRiga, false, isPositivo, modulo);
        this.verificaLimiteAltreVar = verificaLimiteAltreVar;
        this.presenzaVarIAS = presenzaVarIAS;
        this.maggioriRicavi = maggioriRicavi;
        this.d = d;
    }

    /**
     * Shorthand for module "00000001", the other-variations check enabled and maggioriRicavi set
     * to zero.
     */
    public ListaVariazioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo, boolean presenzaVarIAS){
        this(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", true, 0, presenzaVarIAS);
    }

    public ListaVariazioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo, boolean verificaLimiteAltreVar, long maggioriRicavi,  boolean presenzaVarIAS){
        this(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, presenzaVarIAS);
    }

    /**
     * This override never calls super.liquidaComponente, so neither parent's liquidation runs
     * here.
     */
    protected void liquidaComponente()
    {
        long totaleListaCalcolato = 0;
        // For example, with rows 1 to 10 and the IAS row present, rows 1–7 give column 001, row 8
        // (IAS) and row 9 (other) give column 002, and the total goes to row 10. Without the IAS
        // row, rows 1–8 are summed and row 9 gives column 002.
        int limiteCol1 = presenzaVarIAS ? ultimaRiga - 2 : ultimaRiga - 1;
        for (int i = primaRiga; i < limiteCol1; i++)
        {   totaleListaCalcolato += L(quadro + Util.formNum(3, i) + "001" + modulo);
        }

        String quadroRigaAltreVar = quadro + Util.formNum(3, ultimaRiga - 1);
        String codiceAltreVar = quadroRigaAltreVar + "002" + modulo;
        long altreVariazioni = L(codiceAltreVar);
        totaleListaCalcolato += altreVariazioni;

        if (presenzaVarIAS)
        {
            String quadroRigaVarIAS = quadro + Util.formNum(3, ultimaRiga - 2);
            String codiceVarIAS = quadroRigaVarIAS + "002" + modulo;
            long variazioniIAS = L(codiceVarIAS);
            totaleListaCalcolato += variazioniIAS;

            long limiteInf = L(quadroRigaVarIAS + "001" + modulo);
            // If the IAS column 002 is below its own column 001, this raises only a confirmation
            // (4733). The value is still included in the total.
            if (variazioniIAS < limiteInf)
            {  DIA(d.getInf().CONFERMA, "4733", codiceVarIAS, S(codiceVarIAS), limiteInf);  }
        }

        if (verificaLimiteAltreVar)
        {
            // For example, with column 001 at 100 and maggioriRicavi at 50, the bound is 150. A
            // value of 120 then triggers 4677, while with maggioriRicavi at 0 the bound would be
            // 100 and the code 4680.
            long limiteInf = L(quadroRigaAltreVar + "001" + modulo) + maggioriRicavi;
            String codErr = maggioriRicavi > 0 ? "4677" : "4680";
            if (altreVariazioni < limiteInf)
            {  DIA(d.getInf().CONFERMA, codErr, codiceAltreVar, S(codiceAltreVar), limiteInf);  }
        }

        // The write and the comparison use the same 1018 blocking check as in ListaComponenti.
        inserisciCampo(codiceTotaleLista, totaleListaCalcolato);
        if (L(codiceTotaleLista) != totaleListaCalcolato)
        {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceTotaleLista, S(codiceTotaleLista), totaleListaCalcolato);
        }
    }
}
