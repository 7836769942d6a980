/*
 * Totals a block of rows of one section and module. It sums column 001 of each counted row, writes
 * the sum into the total field with inserisciCampo, and calls DIA with code 1018 when the total
 * field differs from that sum. getValore exposes the total for other components.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class ListaComponenti extends ComponenteProduzione
{
    protected String codiceTotaleLista;
    protected boolean presenzaQuote;

    public ListaComponenti(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean presenzaQuote, boolean positivo, String modulo){
        super(d, doc, quadro, primaRiga, ultimaRiga,  positivo, modulo);
        this.presenzaQuote = presenzaQuote;
        this.d = d;
        // The total sits on the last row, in column 002 when presenzaQuote is set and in column
        // 001 otherwise.
        codiceTotaleLista = quadro + Util.formNum(3, ultimaRiga) + (presenzaQuote ? "002" : "001") + modulo;
    }

    public ListaComponenti(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean presenzaQuote, boolean positivo){
        this(d, doc, quadro, primaRiga, ultimaRiga, presenzaQuote, positivo, "00000001");
    }

    protected void liquidaComponente(){
        super.liquidaComponente();

        long totaleListaCalcolato = 0;
        // For example, with rows 1 to 5 and presenzaQuote false, rows 1–4 are summed into row 5
        // column 001. With presenzaQuote true, rows 1–5 are summed into row 5 column 002.
        for (int i = primaRiga; i < (presenzaQuote ? ultimaRiga + 1 : ultimaRiga); i++)
        {
            totaleListaCalcolato += L(quadro + Util.formNum(3, i) + "001" + modulo);
        }
        inserisciCampo(codiceTotaleLista, totaleListaCalcolato);


        if (L(codiceTotaleLista) != totaleListaCalcolato)
        {  DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceTotaleLista, S(codiceTotaleLista), totaleListaCalcolato);  }
    }

    /**
     * Returns L on the total code. It is only consistent with the computed sum after
     * liquidaComponente has run inserisciCampo.
     */
    public long getValore()
     {   return L(codiceTotaleLista);   }
}
