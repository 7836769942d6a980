/*
 * Fills riporti slots 1, 2, 3, 5, 10, 11 and 16 with amounts read from other quadri. It also sets
 * B11 from whether quadro VA exists and then runs CaselleQuadriCompilati.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.sco.modUNICOSE2015.CaselleQuadriCompilati;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidatore di preparazione del quadro RX
 */
public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2016.QuadroRXPrepara
{
    
    protected void impostaRiporti()
    {
        // Slot 1 comes from PN01300100000001 when B17 is 2, and from RN03800100000001 for any
        // other value.
        int trust = I("B17");
        if (trust != 2)
        {
            riporti[1] = L("RN03800100000001");
        }
        else
        if (trust == 2)
        {
            riporti[1] = L("PN01300100000001");
        }
        riporti[2] = L("RK02200100000001");
        riporti[3] = L("RT10300300000001");
        riporti[5] = L("RM01000600000001");
        riporti[10] = L("RQ04900700000001");
        riporti[11] = L("RQ06202200000001");
        
        // Slot 16 adds RI002022 and RI003022 across all RI modules and stores the absolute value:
        // totals of -150 and 40 give 110. With no modules the result is 0.
        long comodo = 0;
        for (int mm = 1; mm <= doc.dich.maxModuliDaQuadro("RI"); mm++)
        {
            String nMod = Util.formNum(8, mm);
            comodo += L("RI002022" + nMod);
            comodo += L("RI003022" + nMod);
        }
        comodo = Math.abs(comodo);
        riporti[16] = comodo;
        
    }
    
    
    protected void liquidaIntegrativa()
    {
        // B11 is set to 0 without VA. With VA it is set to 1 only if it reads 0; otherwise it is
        // left as is.
        if (!doc.dich.esisteQuadro("VA"))
        {
            inserisciCampo("B11", "0");
        }
        else if (L("B11") == 0)
        {
            inserisciCampo("B11", "1");
        }
        Sezione sez = new CaselleQuadriCompilati(d, doc);
        sez.liquida();
    }
    

    public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, quadroDaLiquidare, 16, new int[] {1}, 41);
	}
}
