package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroD;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloCongruenzaQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class ControlloCongrQuadroF
  extends ControlloCongruenzaQuadro
  implements Costanti730
{
  /**
   * Costruttore
   * @param trace tracciato
   * @param doc contenuto del documento
   * @param soggetto soggetto della dichiarazione
   * @param rcControllo grado di errore da segnalare in caso di mancata coerenza
   */
  public ControlloCongrQuadroF(Trace trace, ContenutoDocumento doc, Soggetto soggetto, int rcControllo)
  {
    super(trace, doc, QuadroContabile.QUADROF, soggetto, rcControllo);
  }

  /**
   * Verifica che le indicazioni legate a locazioni turistiche o a brevi periodi siano coerenti.
   * Il campo del rigo 8 non può essere presente se non esiste almeno un quadro B o un
   * rigo dei quadri D collegato a delle locazioni brevi.
   */
  @Override
  protected void liquidaComponente()
  {
    String quadroD = QuadroContabile.QUADROD.getValore(soggetto);
    String quadroB = QuadroContabile.QUADROB.getValore(soggetto);

    String codice = creaCodiceMod1(quadro, 8, 1);

    // Message 2101 is raised only when the row 8 field exists, no B section exists, and the D
    // section reports no short-term rentals; any one of these suppresses it.
    if (doc.esisteCampo(codice))
    {
      // Non esiste un quadro B
      
      if (!doc.esisteQuadro(quadroB))
      {
        // Nel quadro D non ci sono locazioni brevi
  
        if (!new DatiQuadroD(doc, quadroD).presenzaLocazioniBrevi())          
        {      
          DIA(rcControllo, "2101", codice, "", "");
        }
      }
    }
  }
}
