package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Fabbricati;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloCongruenzaQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class ControlloCongrQuadroB
  extends ControlloCongruenzaQuadro
  implements Fabbricati
{
  /**
   * Costruttore
   * @param trace tracciato
   * @param doc contenuto del documento
   * @param soggetto soggetto della dichiarazione
   * @param rcControllo grado di errore da segnalare in caso di mancata coerenza
   */
  public ControlloCongrQuadroB(Trace trace, ContenutoDocumento doc, Soggetto soggetto, int rcControllo)
  {
    super(trace, doc, QuadroContabile.QUADROB, soggetto, rcControllo);
  }
  
  /**
   * Esegue il controllo
   */
  @Override
  protected void liquidaComponente()
  {
    // The numeric arguments are passed straight to RicercaCanoniConvenzionali; their meaning is
    // defined there, and all modules up to numMaxMod are covered.
    int numMaxMod = doc.getMaxModulo(quadro);
    
    Sezione sez = new RicercaCanoniConvenzionali(d, doc, quadro, numMaxMod,
        1,
        6,   
        11,
        11,
        rcControllo
        );
    
    sez.liquida();
  }
}
