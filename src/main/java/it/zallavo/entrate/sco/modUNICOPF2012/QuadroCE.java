/*
 * Adapts the general QuadroCE constructor for this return: every argument passes through
 * unchanged, and the parent's three extra booleans around effettuaControlloNetta are fixed at
 * true.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class QuadroCE  extends it.zallavo.entrate.sco.modUNICO2012.QuadroCE
{
    public QuadroCE ( Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI, long reddito_complessivo, long imposta_lorda, long imposta_netta,float[]aliquote,String file_sezII,boolean effettuaControlloNetta  )
    {
        super (d,doc,quadroDaLiquidare,file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote, file_sezII, true, effettuaControlloNetta,true);
    }
}
