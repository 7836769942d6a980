package it.zallavo.entrate.sco.modIRA2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * ComponenteProduzione.
 *    
 */
public class ComponenteProduzione extends Sezione implements CostantiIRAP {
  
  /**
   * positivo.
   */
  protected boolean positivo;
  
  /**
   * modulo.
   */
  protected String modulo;

  /**
   * Istanzia un oggetto ComponenteProduzione
   * @param  doc ContenutoDocumento
   * @param  quadro String
   * @param  primaRiga int
   * @param  ultimaRiga int
   * @param  positivo boolean
   * @param  modulo String
   */
  public ComponenteProduzione(ContenutoDocumento doc, 
                              String quadro, 
                              int primaRiga, 
                              int ultimaRiga,
                              boolean positivo,
                              String modulo) {
    super(doc, quadro, primaRiga, ultimaRiga);
    this.positivo = positivo;
    this.modulo = modulo;
  }

  /**
   * Istanzia un oggetto ComponenteProduzione
   * @param  doc ContenutoDocumento
   * @param  quadro String
   * @param  riga int
   * @param  positivo boolean
   * @param  modulo String
   */
  public ComponenteProduzione(ContenutoDocumento doc, 
                              String quadro, 
                              int riga,
                              boolean positivo,
                              String modulo) {
    this(doc, quadro, riga, riga, positivo, modulo);
  }
  
  /**
   * Istanzia un oggetto ComponenteProduzione
   * @param  doc ContenutoDocumento
   * @param  quadro String
   * @param  riga int
   * @param  positivo boolean
   */
  public ComponenteProduzione(ContenutoDocumento doc, 
                              String quadro, 
                              int riga,
                              boolean positivo) {
	    // The default module is the first one, "00000001".
	    this(doc, quadro, riga, positivo, "00000001");
  }
  

  /**
   * Ritorna il valore calcolato della componente.
   * @return long
   */
  public long getValore() {
    // The field code is quadro, ultimaRiga padded to three digits, column 001 and the module, e.g.
    // "IQ" with row 13 gives "IQ013001" followed by the module.
    return L(quadro + Util.formNum(3, ultimaRiga) + 
    		      "001" +
    		      modulo);
   }
  
  /**
   * Ritorna vero se la componente è positiva.
   * @return boolean
   */
  public boolean isPositivo() {
    return positivo;
  }
  
}
