/*
 * Checks one row of a section: column 2 may neither exceed column 1 nor fall below an amount the
 * caller passes in.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class IncentiviFiscali extends Riga
{
    
    int rc;
    
    String codice;
    long somma_importi_quadri_impresa;

    public IncentiviFiscali(Trace d, ContenutoDocumento doc, String quadro, int _nRiga, long somma_importi_quadri_impresa, int rc) 
    {
        super(d, doc, quadro, _nRiga);
        this.rc = rc;
        // The checked cell is fixed at construction: row nRiga, column 2, module 1.
        codice = quadro + Util.formNum(3, nRiga) + "002" + "00000001";
        this.somma_importi_quadri_impresa = somma_importi_quadri_impresa;
    }

    @Override
    protected void liquidaComponente()
    {
        double calcolato = D(quadro + Util.formNum(3, nRiga) + "001" + "00000001");
        if (L(codice) > calcolato)
        {
            // Reported under the code without its eight-digit module part when quadro has two
            // characters.
            DIA(d.getInf().BLOCCANTE_NO_BP, "1415", codice.substring(0, 8), S(codice), calcolato);
        }
        
        String diagn = "4268";
        // The shortfall uses the caller's rc severity, with 4269 instead of 4268 when ASSISTENZA
        // is set and rc is 16.
        if (d.getInf().ASSISTENZA && rc == 16)
            diagn = "4269";
        if (L(codice) < somma_importi_quadri_impresa)
        {
            DIA(rc, diagn, codice.substring(0, 8), S(codice), somma_importi_quadri_impresa);
        }
    }
}
