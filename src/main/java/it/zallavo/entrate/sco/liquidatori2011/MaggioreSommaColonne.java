/*
 * For each module, checks that the value in one column of a row is not smaller than the sum of a
 * range of other columns in the same row, reporting with severity rc otherwise. The shorter
 * constructors default the range to columns 1 through colonna-1 and the severity to
 * Costanti.CONFERMA.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class MaggioreSommaColonne extends Riga {
  private int colonna;

  private int primaColonna;

  private int rc;

  private int ultimaColonna;

  public MaggioreSommaColonne(ContenutoDocumento doc, String quadro, 
                              int nRiga,int colonna) {
    this(doc, quadro, nRiga, colonna, 1, colonna-1,Costanti.CONFERMA);
  }

  public MaggioreSommaColonne(ContenutoDocumento doc, String quadro, 
                              int nRiga,int colonna,int rc) {
    this(doc, quadro, nRiga, colonna, 1, colonna-1,rc);
  }

  public MaggioreSommaColonne(ContenutoDocumento doc, String quadro, 
                              int nRiga, int colonna, int primaColonna, 
                              int ultimaColonna) {
    this(doc, quadro, nRiga, colonna, primaColonna, ultimaColonna,
         Costanti.CONFERMA);
  }

  public MaggioreSommaColonne(ContenutoDocumento doc, String quadro, 
                              int nRiga, int colonna, int primaColonna, 
                              int ultimaColonna, int rc) {
    super(doc, quadro, nRiga);
    this.colonna = colonna;
    this.primaColonna = primaColonna;
    this.ultimaColonna = ultimaColonna;
    this.rc = rc;
  }

  protected void liquidaComponente() {

    long calcolato = 0;
    for (int indMod = 1; indMod <= nMod; indMod++) {
      calcolato = 0;
      // il codice errore arriva al massimo a 1405
      int appoggio = ultimaColonna;
      // Error codes are capped at 1405, so last column 3 gives "1403" and last column 7 gives
      // "1405".
      if ( appoggio > 5 ) 
        appoggio = 5;
      String codiceErrore="140"+appoggio;
      // Each pass of the loop checks its own module.
      String codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, colonna)                             + Util.formNum(8, indMod);
      for (int indcol = primaColonna; indcol <= ultimaColonna; indcol++) 
        calcolato += L(quadro + Util.formNum(3, nRiga) + Util.formNum(3, indcol) + Util.formNum(8, indMod));
      // Only a value strictly below the sum is reported; equality passes.
      if (L(codice) < calcolato)
        DIA(rc,codiceErrore, codice, S(codice), calcolato);
    }
  }
}
