/*
 * Liquidator for one row of a quadro in a given module, defaulting to module 1. It keeps the row
 * number as an int and as the three-character string built by Util.formNum.
 */
package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class Riga extends Liquidatore {
  
  protected String quadro; 
  
  protected int nRiga;
  
  protected long nMod;
  
  protected String riga; //numero della riga a 3 caratteri e senza quadro   
  
  public Riga(Trace trace, ContenutoDocumento doc, String quadro, int nRiga) {
	  this(trace, doc, quadro, nRiga, 1L);
  }
  
  public Riga(Trace trace, ContenutoDocumento doc, String quadro, int nRiga, long nMod_) {
    super(trace, doc);
    this.quadro = quadro;
    this.nRiga = nRiga;
    this.nMod = nMod_;    
    
    this.riga = Util.formNum(3,nRiga);    
  }
}
