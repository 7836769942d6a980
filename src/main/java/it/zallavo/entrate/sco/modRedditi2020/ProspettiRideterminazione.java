/*
 * Recomputes and checks a block of consecutive rows in each module of a quadro. The checks are a
 * minimum of two columns in one relevant row, capped amounts in the three rows after it and, for a
 * seven-row block, a row total. The constructor fixes the relevant row from the block size, and
 * liquidaComponente repeats the checks for every module.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ProspettiRideterminazione extends Sezione
{
  int rigaRilevante;
  boolean trasparenza = false;

  public ProspettiRideterminazione(Trace d, ContenutoDocumento doc, String quadro,
              long numMaxMod, int primaRiga, int ultimaRiga)
  {
    super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
    // A span of 6, meaning seven rows such as 10 to 16, marks the transparency layout; it moves
    // the relevant row from primaRiga+1 to primaRiga+2, which is 12 in that example.
    if(ultimaRiga - primaRiga == 6) trasparenza = true;
    if(trasparenza)
      rigaRilevante = primaRiga + 2;
    else
      rigaRilevante = primaRiga + 1;
  }

  @Override
  protected void liquidaComponente( )
  {
    String codice;
    double calcolato = 0.0;
    long totale;

    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
    {
      String modello = Util.formNum(8, indmod);
      codice = quadro + Util.formNum(3, primaRiga) + "001" + modello;
      boolean esisteSezione = false;
      // If any row of the block exists in this module, column 001 of the first row must be
      // non-zero.
      for (int r = primaRiga; r <= ultimaRiga && !esisteSezione; r++)
        if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, r), modello))
          esisteSezione = true;
      if (esisteSezione && L(codice) == 0)
        DIA(d.getInf().CONFERMA, "1016", codice, "", "");

      codice = quadro + Util.formNum(3, rigaRilevante) + "004" + modello;
      calcolato  = Math.min(D(quadro + Util.formNum(3, rigaRilevante) + "002" + modello),
                              D(quadro + Util.formNum(3, rigaRilevante) + "003" + modello));
      inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
      controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

      totale = 0;
      // Each of the three following rows may declare in column 005 at most the smaller of columns
      // 003 and 004; the declared values, not the capped ones, are summed.
      for (int r = rigaRilevante + 1; r <= rigaRilevante + 3; r++)
      {
        String riga = Util.formNum(3, r);
        codice = quadro + riga + "005" + modello;
        calcolato  = Math.min(D(quadro + riga + "003" + modello),
                                D(quadro + riga + "004" + modello));
        if (L(codice) > calcolato)
          DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);
        totale += L(quadro + riga + "005" + modello);
      }
      // Only the seven-row layout has a total row, at primaRiga+6, which is set to that sum plus
      // column 001 of primaRiga+1.
      if(trasparenza)
      {
        codice = quadro + Util.formNum(3, primaRiga + 6) + "001" + modello;
        totale = totale + L(quadro + Util.formNum(3, primaRiga + 1) + "001" + modello);
        inserisciCampo(codice, totale, d.getInf().CONFERMA);
        controllaUguaglianza(codice, totale, d.getInf().CONFERMA);
      }
    }
  }
}
