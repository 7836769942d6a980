/*
 * Validates and derives the figures of quadro RQ for each module, using two rows. Row primaRiga
 * holds the computation, and row primaRiga+1 is cross-checked against its column 009. Within a
 * module the steps run in column order, because 009, 011 and the debit/credit split read columns
 * handled earlier. The 25% product and the final cross-row checks use CONFERMA instead of
 * BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImpostaDebitoCredito;

public class SezioneImpostaFondiComuniInvestimento extends Sezione {

  protected void liquidaComponente() {
    // Each module from 1 to getNumMaxMod() is checked only if either of its two rows is present in that module.
    for (int m = 1; m <= getNumMaxMod(); m++) {
      String modello = Util.formNum(8, m);
      if(doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3,primaRiga), modello) || doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3,primaRiga+1), modello)) {
        String riga = Util.formNum(3,primaRiga);

        // Columns 001 and 002 are required: a missing one raises 1016 with an empty value.
        String codice = quadro + riga + "001" + modello;
        if (!doc.esisteCampo(codice)) {
          DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
        }
        codice = quadro + riga + "002" + modello;
        if (!doc.esisteCampo(codice)) {
          DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
        }


        codice = quadro + riga + "006" + modello;
        // Column 006 = 003 + 004 − 005, e.g. 500 + 100 − 200 = 400.
        long calcolato = L(quadro + riga + "003" + modello) + L(quadro + riga + "004" + modello) -
              L(quadro + riga + "005" + modello);
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice,calcolato,Costanti.BLOCCANTE_NO_BP);

        codice = quadro + riga + "008" + modello;
        calcolato = L(quadro + riga + "006" + modello) + L(quadro + riga + "007" + modello);
        // Column 008 is capped at 006 + 007, floored at zero. With 006 = −50, 007 = 20 and 008 =
        // 10, both 5434 checks fire: first against −30, then against 0.
        if (L(codice) > 0 && calcolato < 0)
          DIA(Costanti.BLOCCANTE_NO_BP, "5434", codice, S(codice), calcolato);
        if (calcolato < 0)
          calcolato = 0;
        if (L(codice) > calcolato)
          DIA(Costanti.BLOCCANTE_NO_BP, "5434", codice, S(codice), calcolato);

        codice = quadro + riga + "010" + modello;
        calcolato = L(quadro + riga + "006" + modello);
        // When 006 is positive, column 010 must not be positive (5008). Otherwise it may not
        // exceed |006|: 006 = −40 allows at most 40 (4472).
        if (calcolato > 0) {
          if (L(codice) > 0)
            DIA(Costanti.BLOCCANTE_NO_BP, "5008", codice, S(codice));
        }
        else {
          if (L(codice) > Math.abs(calcolato))
            DIA(Costanti.BLOCCANTE_NO_BP, "4472", codice, S(codice), Math.abs(calcolato));
        }

        codice = quadro + riga + "009" + modello;
        // Columns 008 and 010 were only checked above, not inserted, so their declared values feed
        // this sum.
        calcolato = L(quadro + riga + "006" + modello) + L(quadro + riga + "007" + modello) - L(quadro + riga + "008" + modello) +
              L(quadro + riga + "010" + modello);
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);


        codice = quadro + riga + "011" + modello;
        calcolato = 0;
        // Only a positive 009 gets 25%, rounded: 1002 gives 250.5, stored as 251. Otherwise 011 is
        // 0.
        if (D(quadro + riga + "009" + modello) > 0.0d)
          calcolato = Math.round(D(quadro + riga + "009" + modello) * 0.25d);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);

        calcolato = L(quadro + riga + "011" + modello) - L(quadro + riga + "012" + modello);

        // The difference 011 − 012 goes, with the codes of columns 013 and 014, to
        // SezioneImpostaDebitoCredito, whose liquida runs at once for this module.
        Sezione sez = new SezioneImpostaDebitoCredito(doc, quadro, quadro + riga + "013" + modello, quadro + riga + "014" + modello, calcolato);
        sez.liquida();


        calcolato = L(quadro + riga + "009" + modello);
        // A positive 009 forbids a positive column 007 on row primaRiga+1. Zero or negative takes
        // the else branch: with |009| = 70, a positive column 007 there must equal 70, else column
        // 001 must reach 70.
        if (calcolato > 0) {
          codice = quadro + Util.formNum(3, primaRiga + 1) + "007" + modello;
          if (L(codice) > 0)
            DIA(Costanti.BLOCCANTE_NO_BP, "1017", codice, S(codice), 0L);
        }
        else {
          calcolato = Math.abs(calcolato);
          if (L(quadro + Util.formNum(3, primaRiga + 1) + "007" + modello) > 0) {
            codice = quadro + Util.formNum(3, primaRiga + 1) + "007" + modello;
            if (L(codice) != calcolato)
              DIA(Costanti.CONFERMA, "1017", codice, S(codice), calcolato);
          }
          else {
            codice = quadro + Util.formNum(3, primaRiga + 1) + "001" + modello;
            if (L(codice) < calcolato)
              DIA(Costanti.CONFERMA, "5515", codice, S(codice), calcolato);
          }
        }
      }
    }
  }

  public SezioneImpostaFondiComuniInvestimento(ContenutoDocumento doc, long numMaxmod, int primaRiga) {
    super(doc, "RQ",numMaxmod, primaRiga);
  }

}
