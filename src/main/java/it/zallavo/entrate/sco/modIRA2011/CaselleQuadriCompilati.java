/*
 * Checks the boxes that mark which quadri are filled: for each row from primaRiga to ultimaRiga it
 * computes a value, writes it into field B<row>, reads that field back and raises diagnostics with
 * severity rc. While looping it also counts rows holding 1 up to rigaQuadriProduzione, notes any
 * row holding 2 or 3, and derives a type from the marked rows. Those three results feed the checks
 * after the loop.
 */
package it.zallavo.entrate.sco.modIRA2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * CaselleQuadriCompilati.
 *    
 */
public class CaselleQuadriCompilati extends Sezione {
  
  /**
   * progIntegrativa.
   */
  private int progIntegrativa;
  
  /**
   * progDicUnico.
   */
  private int progDicUnico;

  /**
   * quadriModello.
   */
  private String[] quadriModello;

  /**
   * rc.
   */
  private int rc;

  /**
   * Liquida tutte le caselle relative ai quadri compilati.
   * @param  doc ContenutoDocumento
   * @param  primaRiga int
   * @param  ultimaRiga int
   * @param  progIntegrativa int
   * @param  progDicUnico int
   * @param  quadriModello String[]
   * @param  rc int
   */
  public CaselleQuadriCompilati(ContenutoDocumento doc, 
                                int primaRiga,
                                int ultimaRiga,
                                int progIntegrativa,
                                int progDicUnico,
                                String[] quadriModello,
                                int rc) {
    super(doc, "AN", primaRiga, ultimaRiga);
    this.progIntegrativa = progIntegrativa;
    this.progDicUnico = progDicUnico;
    this.quadriModello = quadriModello;
    this.rc = rc;
  }
  
  /**
   * Liquida tutte le caselle relative ai quadri compilati.
   */
  protected void liquidaComponente() {
    boolean quadri_integrati = false;
    int tipoUnicoDichiarato = I("B" + progDicUnico);

    boolean isIntegrativa = I("B" + progIntegrativa) == 1;

    boolean quadroPresente = false;
    int calcolato = 0;
    int dichiarato = 0;

    int numCaselleAlternative = 0;
    int tipoUnicoCalcolato = 0;
    int rigaQuadriProduzione = ultimaRiga - 2;

    for (int i = primaRiga; i < ultimaRiga + 1; i++) {
      String codice = "B" + i;
      // quadriModello is indexed by the offset from primaRiga, so it needs ultimaRiga - primaRiga
      // + 1 names; Frontespizio passes rows 56 to 62 with seven names.
      quadroPresente = doc.esisteQuadro(quadriModello[i - primaRiga]);

      if (isIntegrativa) {
        // For an integrativa the value is read from the MX field keyed by the six-digit row
        // number; otherwise it is 1 when the quadro exists and 0 when it does not.
        calcolato = I("MX" + Util.formNum(6, i) + "00000001");
      } else {
        calcolato = quadroPresente ? 1 : 0;
      }

      inserisciCampo(codice, String.valueOf(calcolato));
      dichiarato = I(codice);

      if (dichiarato != 1 && dichiarato != 2 && quadroPresente) {
        DIA(rc, "1322", "XX" + codice, S(codice));
      }
      if (dichiarato == 1 || dichiarato == 2) {
        if (!quadroPresente) {
          DIA(rc, "1321", "XX" + codice, S(codice));
        }
        // The last row holding 1 or 2 sets the value, and rows after rigaQuadriProduzione never
        // change it. With rows 56 to 62 the production row is 60, so a mark on row 58 gives 3, and
        // a mark on row 59 or on row 60 gives 4.
        if (i < rigaQuadriProduzione) {
          tipoUnicoCalcolato = (i - primaRiga + 1);
        } else if (i == rigaQuadriProduzione) {
          tipoUnicoCalcolato = (i - primaRiga);
        }
      }

      if (!quadri_integrati && (dichiarato == 2 || dichiarato == 3)) {
          quadri_integrati = true;
      }

      if (i <= rigaQuadriProduzione && dichiarato == 1) {
          numCaselleAlternative++;
      }
    }
    
    //Controllo esistenza quadri produzione
    String codice = "XXB";
    // More than one row up to the production row holding exactly 1 is reported only when the
    // declaration is not an integrativa.
    if (!isIntegrativa && numCaselleAlternative > 1) {
      DIA(rc, "4629", codice, "");
    }

    //Controllo congruenza quadri integrativi
    codice = "B" + progIntegrativa;
    if (!isIntegrativa && quadri_integrati) {
      DIA(rc, "1443", "XX" + codice, S(codice));
    }

    if (isIntegrativa && !quadri_integrati) {
      DIA(rc, "1442", "XX" + codice, S(codice));
    }
    
    //Controllo congruenza dichiarazione unico
    codice = "B" + progDicUnico;
    if (tipoUnicoCalcolato != tipoUnicoDichiarato) {
      DIA(rc, "4630", "XX" + codice, S(codice), tipoUnicoCalcolato);
    }
  }
  
}
