/*
 * Liquidator bound to one quadro. The constructor records the quadro code and the maximum number
 * of modules the declaration allows for it, then decides whether the quadro is addable.
 */
package it.zallavo.entrate.dic.liquidatori.v5;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class Quadro extends Liquidatore {
	
	protected long numMaxMod;
	protected String quadro; 
	protected boolean usaWarning = true;
	
	public Quadro(Trace trace, ContenutoDocumento doc, String quadroAttuale, String quadroDaControllare) {
		super(trace, doc);
		this.quadro = quadroAttuale;
		this.numMaxMod = doc.dich.maxModuliDaQuadro(quadroAttuale);
		
		this.isAggiungibile = false;
		// An empty quadroDaControllare leaves the choice to setIsAggiungibile, which subclasses
		// can override; otherwise only a match with the quadro under check makes it addable.
		if (quadroDaControllare.equals("")) {
			// aggiungibile solo se quadro presente
			setIsAggiungibile();

		} else {
			if (quadroAttuale.equals(quadroDaControllare)) {
				this.isAggiungibile = true;
			}
		}
  	}

	protected void setIsAggiungibile() {
		if (doc.esisteQuadro(quadro)) {
			isAggiungibile = true;
		}
	}
	
  public long getNumMaxMod () {
    return numMaxMod;
  }
  
  public String getQuadro () {
    return quadro;
  }
  
  public boolean isUsaWarning () {
	  return this.usaWarning;
  }
  
  public void setUsaWarning (boolean usaWarning) {
	  this.usaWarning = usaWarning;
  }
}
