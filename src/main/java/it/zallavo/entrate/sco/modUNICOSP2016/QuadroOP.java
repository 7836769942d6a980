/*
 * Checks the OP quadro: the constructor fixes the quadro code to "OP", and liquidaComponente tests
 * the two row-1 fields, reporting through DIA with the blocking code taken from InfUnico.
 */
package it.zallavo.entrate.sco.modUNICOSP2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * OP requires exactly one of its two first-row fields.
 */
public class QuadroOP extends Quadro
{

  protected void liquidaComponente() 
  {
    // Both present gives 5231, neither gives 1016.
    if(doc.esisteCampo("OP00100100000001") && doc.esisteCampo("OP00100200000001"))
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5231", "OP00100100000001", S("OP00100100000001"), "");
    
    
    // The two conditions exclude each other, so a call raises at most one diagnostic.
    if((!doc.esisteCampo("OP00100100000001") && !doc.esisteCampo("OP00100200000001")))
        DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "OP00100100000001", S("OP00100100000001"), "");
    
    
  }
	
  public QuadroOP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
  {
	  // quadroDaLiquidare is passed to Quadro unchanged.
	  super(d, doc, "OP", quadroDaLiquidare);
  }
	

}
