/*
 * Handles the RG section. The constructor passes the fixed code RG to Quadro, and
 * preliquidaComponente sets six RG field codes to 0.0.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

/**
 * La classe permette di liquidare il quadro RG
 */
public class QuadroRG extends Quadro
{

    /**
     * Only this preliminary hook is overridden. The six codes cover RG rows 010 to 032 in column
     * 1, except RG026, which is in column 2.
     */
    @Override
    protected void preliquidaComponente()
    {
        // Azzeramento preliminare dei campi del quadro
        inserisciCampo("RG01000100000001", 0.0);
        inserisciCampo("RG02200100000001", 0.0);
        inserisciCampo("RG02300100000001", 0.0);
        inserisciCampo("RG02600200000001", 0.0);
        inserisciCampo("RG02900100000001", 0.0);
        inserisciCampo("RG03200100000001", 0.0);
    }

    public QuadroRG(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
    {
        super(d, doc, "RG", quadroDaLiquidare);
    }

}
