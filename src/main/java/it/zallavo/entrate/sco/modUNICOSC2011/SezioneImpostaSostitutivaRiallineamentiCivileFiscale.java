/*
 * Computes a 6% amount on each of three consecutive rows of quadro RQ in module 00000001, and
 * their total on the fourth row. Every result is inserted and then checked against the declared
 * value.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneImpostaSostitutivaRiallineamentiCivileFiscale extends Sezione {

  protected void liquidaComponente() {
    String riga = Util.formNum(3,primaRiga);

    String codice = quadro + riga + "002" +"00000001";
    // Column 002 = round(column 001 × 0.06): 12345 gives 740.7, stored as 741.
    long calcolato = Math.round(L(quadro + riga + "001" +"00000001") * 0.06d);
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

    riga = Util.formNum(3,primaRiga+1);

    codice = quadro + riga + "002" +"00000001";
    calcolato = Math.round(L(quadro + riga + "001" +"00000001") * 0.06d);
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

    riga = Util.formNum(3,primaRiga+2);

    codice = quadro + riga + "002" +"00000001";
    calcolato = Math.round(L(quadro + riga + "001" +"00000001") * 0.06d);
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

    riga = Util.formNum(3,primaRiga+3);

    codice = quadro + riga + "002" +"00000001";
    // Row primaRiga+3 sums the column 002 codes of the three rows above, e.g. 741 + 60 + 0 = 801.
    calcolato = L(quadro + Util.formNum(3, primaRiga) + "002" +"00000001") +
        L(quadro + Util.formNum(3,primaRiga+1) + "002" +"00000001") +
        L(quadro + Util.formNum(3,primaRiga+2) + "002" +"00000001");
    inserisciCampo(codice, calcolato);
    // The total is compared directly rather than through controllaUguaglianza. A mismatch raises
    // 1018 with the expected sum.
    if (L(codice) != calcolato)
      DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
  }

  public SezioneImpostaSostitutivaRiallineamentiCivileFiscale(ContenutoDocumento doc, int primaRiga) {
    super(doc, "RQ", primaRiga);
  }

}
