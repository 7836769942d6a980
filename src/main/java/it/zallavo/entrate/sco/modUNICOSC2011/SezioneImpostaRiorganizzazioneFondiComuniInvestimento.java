/*
 * For each module from 1 to getNumMaxMod() in which the section's first RQ row exists, requires
 * columns 001 and 002 and then recomputes columns 005, 006, 009, 010 and 013 of that row. Each
 * computed value is written with inserisciCampo and the declared value is checked with
 * controllaMoltiplicazione as blocking. Columns 006 and 010 read columns 005 and 009 after they
 * have been inserted, so each base column must be filled before its 40% follow-up.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneImpostaRiorganizzazioneFondiComuniInvestimento extends Sezione {

  protected void liquidaComponente() {
    for (int m = 1; m <= getNumMaxMod(); m++) {
      String modello = Util.formNum(8, m);

      // Only the first row decides whether a module is checked; a module without it is skipped
      // entirely.
      if(doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3,primaRiga), modello)) {
        String riga = Util.formNum(3,primaRiga);

        // A missing 001 or 002 raises 1016 with an empty value, but the computations below still
        // run.
        String codice = quadro + riga + "001" + modello;
        if (!doc.esisteCampo(codice)) {
          DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
        }
        codice = quadro + riga + "002" + modello;
        if (!doc.esisteCampo(codice)) {
          DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
        }

        codice = quadro + riga + "005" + modello;
        // Kept as double so inserisciCampo and the product check receive the unrounded value: 5%
        // of 003 minus 004.
        double calcolato = D(quadro + riga + "003" + modello) * 0.05d - L(quadro + riga + "004" + modello);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

        codice = quadro + riga + "006" + modello;
        calcolato = 0.0d;
        // 40% is applied only when 005 is positive, else the field is zero.
        if (L(quadro + riga + "005" + modello) > 0)
          calcolato = D(quadro + riga + "005" + modello) * 0.4d;
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

        codice = quadro + riga + "009" + modello;
        // Same pattern at 7%: 1000 in 007 with 30 in 008 gives 40.
        calcolato = D(quadro + riga + "007" + modello) * 0.07d - L(quadro + riga + "008" + modello);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

        codice = quadro + riga + "010" + modello;
        calcolato = 0.0d;
        // The sign test uses the long value of 009 and the product uses the double, e.g. 40 gives
        // 16.
        if (L(quadro + riga + "009" + modello) > 0)
          calcolato = D(quadro + riga + "009" + modello) * 0.4d;
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

        codice = quadro + riga + "013" + modello;
        // Column 013 has no 40% follow-up, unlike the two blocks above.
        calcolato = D(quadro + riga + "011" + modello) * 0.07d - L(quadro + riga + "012" + modello);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

      }
    }
  }

  /**
   * numMaxmod bounds the module loop; the form is always RQ.
   */
  public SezioneImpostaRiorganizzazioneFondiComuniInvestimento(ContenutoDocumento doc, long numMaxmod, int primaRiga) {
    super(doc, "RQ",numMaxmod, primaRiga);
  }

}
