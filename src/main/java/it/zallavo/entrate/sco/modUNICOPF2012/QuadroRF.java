/*
 * Handles the RF section. The constructor hands the fixed code RF to Quadro, and
 * preliquidaComponente sets eleven RF field codes to 0.0, leaving every other step to the
 * inherited Quadro logic.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

/**
 * La classe permette di liquidare il quadro RF
 */
public class QuadroRF extends Quadro
{
    public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
    {
        super(d, doc, "RF", quadroDaLiquidare);
    }

    /**
     * Among the zeroed fields is RF04900100000001, which QuadroRH reads when it caps RH010 against
     * the RF and RD losses.
     */
    @Override
    protected void preliquidaComponente()
    {
        // Azzeramento preliminare dei campi del quadro
        inserisciCampo("RF02500100000001", 0.0);
        inserisciCampo("RF04000100000001", 0.0);
        inserisciCampo("RF04100100000001", 0.0);
        inserisciCampo("RF04400200000001", 0.0);
        inserisciCampo("RF04700100000001", 0.0);
        inserisciCampo("RF04900100000001", 0.0);
        inserisciCampo("RF05100100000001", 0.0);
        inserisciCampo("RF06200100000001", 0.0);
        inserisciCampo("RF07100100000001", 0.0);
        inserisciCampo("RF07600100000001", 0.0);
        inserisciCampo("RF07600200000001", 0.0);
    }
}
