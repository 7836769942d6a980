package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class ControlloImposteCompensare
  extends ControlloQuadro
{
  /**
   * Costruttore
   * @param trace tracciato
   * @param doc catalogo dei campi
   * @param soggetto soggetto della dichiarazione
   */
  public ControlloImposteCompensare(Trace trace, ContenutoDocumento doc, Soggetto soggetto)
  {
    super(trace, doc, QuadroContabile.QUADROI, soggetto);
  }
  
  /**
   * Esegue il controllo.
   */
  @Override
  protected void liquidaComponente()
  {
    String codice = quadro + "001001" + "00000001";
    long calcola = new DatiProspettoSoggetto(doc, Soggetto.DIC, "PL").calcolaSaldoContabile(true);
    // A negative balance becomes zero, so any positive amount fails: a balance of -300 gives a
    // limit of 0, and an entered 10 is reported.
    if (calcola < 0) calcola = 0;
    
    if (L(codice) > calcola)
    {
      String valore = S(codice);
      DIA(d.getInf().BLOCCANTE_NO_BP, "2206", codice, valore, calcola);
    }
  }
}
