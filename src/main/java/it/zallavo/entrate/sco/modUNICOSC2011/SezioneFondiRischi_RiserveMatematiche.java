/*
 * Computes and checks derived amounts on four consecutive rows of quadro RQ, starting at
 * primaRiga, all in module 00000001. Each field code is made of quadro, the row from Util.formNum,
 * a three-digit column and the module. Every computed value goes to inserisciCampo and is then
 * checked against the declared one. Row primaRiga+2 reads codes of the first two rows, so it must
 * stay after them.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneFondiRischi_RiserveMatematiche extends Sezione {

  protected void liquidaComponente(){
    String riga = Util.formNum(3, primaRiga);
    String codice = quadro + riga + "003" +"00000001";
    // Column 003 is 19% of column 002, rounded: 1000 gives 190.
    long calcolato = Math.round(D(quadro + riga + "002" +"00000001") * 19.0d / 100.0d);
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

    riga = Util.formNum(3, primaRiga+1);
    codice = quadro + riga + "003" + "00000001";
    calcolato = Math.round(D(quadro + riga + "002" + "00000001") * 19.0d / 100.0d);
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

    riga = Util.formNum(3, primaRiga+2);
    codice = quadro + riga + "003" + "00000001";
    // This adds the column 003 codes of the two rows above, so it is checked for equality rather
    // than as a product.
    calcolato = L(quadro + Util.formNum(3, primaRiga) + "003" + "00000001") + L(quadro + Util.formNum(3, primaRiga+1) + "003" + "00000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

    codice = quadro + riga + "004" + "00000001";
    // Column 004 is a third of that total, rounded: 380 gives 126.67, stored as 127.
    calcolato = Math.round(D(quadro + riga + "003" + "00000001") / 3.0d);
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

    riga = Util.formNum(3, primaRiga+3);
    codice = quadro + riga + "002" + "00000001";
    // The fourth row applies 0.35% to column 001: 10000 gives 35.
    calcolato = Math.round(D(quadro + riga + "001" +"00000001") * 0.0035d);
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
  }

  public SezioneFondiRischi_RiserveMatematiche(ContenutoDocumento doc, int primaRiga) {
    super(doc, "RQ", primaRiga);
  }

}
