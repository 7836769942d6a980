package it.zallavo.entrate.sco.modIRA2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;

/**
 * ListaComponenti.
 *    
 */
public class ListaComponenti extends ComponenteProduzione {
  
  /**
   * codiceTotaleLista.
   */
  protected String codiceTotaleLista;
  
  /**
   * presenzaQuote.
   */
  protected boolean presenzaQuote;

  /**
   * Istanzia un oggetto ListaComponenti.
   * @param  doc ContenutoDocumento
   * @param  quadro String
   * @param  primaRiga int
   * @param  ultimaRiga int
   * @param  presenzaQuote boolean
   * @param  positivo boolean
   * @param  modulo String
   */
  public ListaComponenti(ContenutoDocumento doc, 
                         String quadro,
                         int primaRiga, 
                         int ultimaRiga,
                         boolean presenzaQuote, 
                         boolean positivo,
                         String modulo) {
    super(doc, quadro, primaRiga, ultimaRiga, positivo, modulo);
    this.presenzaQuote = presenzaQuote;
    // With quotas the total sits in column 002 of the last row and all rows through ultimaRiga are
    // summed; without, the total is column 001 of the last row and that row is excluded from the
    // sum.
    codiceTotaleLista = quadro 
        + Util.formNum(3, ultimaRiga) 
        + (presenzaQuote ? coord2 : coord1)
        + modulo;
  }
  
  /**
   * Istanzia un oggetto ListaComponenti.
   * @param  doc ContenutoDocumento
   * @param  quadro String
   * @param  primaRiga int
   * @param  ultimaRiga int
   * @param  presenzaQuote boolean
   * @param  positivo boolean
   */
  public ListaComponenti(ContenutoDocumento doc, 
                         String quadro,
                         int primaRiga, 
                         int ultimaRiga,
                         boolean presenzaQuote, 
                         boolean positivo) {
	    this(doc, quadro, primaRiga, ultimaRiga, presenzaQuote, positivo, "00000001");
  }

  /**
   * Liquida la componente.
   */
  protected void liquidaComponente() {
    super.liquidaComponente();
    long totaleListaCalcolato = 0;

    for (int i = primaRiga; i < (presenzaQuote ? ultimaRiga + 1 : ultimaRiga); i++) {
    	totaleListaCalcolato += L(quadro 
                             + Util.formNum(3, i) 
                             + coord1
                             + modulo);
    }
    // The computed total is inserted before comparison, so the check only fails if insertion keeps
    // a different declared value.
    inserisciCampo(codiceTotaleLista, totaleListaCalcolato);

    if (L(codiceTotaleLista) != totaleListaCalcolato) {
      DIA(Costanti.BLOCCANTE_NO_BP, "1018", 
          codiceTotaleLista, 
          S(codiceTotaleLista), 
          totaleListaCalcolato);
    }
  }
  
  /**
   * Ritorna il valore totale calcolato della lista.
   * @return long
   */
  public long getValore() {
    // Unlike the parent, this returns the list total field rather than column 001 of the last row.
    return L(codiceTotaleLista);
  }
}
