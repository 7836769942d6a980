/*
 * Derives column 004 of one CR row in module 1 from columns 001 to 003, stores it, and checks it
 * at confirm level only.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCREuroritenuta extends Sezione {
  /**
   * Costruttore.
   */
  public SezioneCREuroritenuta(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga) {
    super(d, doc, "CR", numMaxMod, primaRiga);
  }
  
  protected void liquidaComponente() {
    // The row number is padded to three digits, for example 5 becomes "005", to match the field
    // code layout.
    String riga = Util.formNum(3, primaRiga);
    long calcolato = 0;
    // Works on module 1 only; without that row nothing is written.
    if (doc.dich.esisteQuadroRigaModello(quadro, riga, "00000001")) {
      String codice = quadro + riga + "004" + "00000001";
  
      // Column 004 = 001 + 002 - 003, floored at 0, e.g. 100 + 50 - 200 gives 0.
      calcolato = L(quadro + riga + "001" + "00000001") + 
        L(quadro + riga + "002" + "00000001") - L(quadro + riga + "003" + "00000001");
  
      if (calcolato < 0)
        calcolato = 0;
        
      inserisciCampo(codice, calcolato);
      // A mismatch raises a confirm-level diagnostic rather than a blocking one.
      controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
    }
  }
}
