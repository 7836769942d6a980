/*
 * Checks the boxes that say which quadri are filled in, rows B[primaRiga] to B[ultimaRiga]. For
 * each row it works out an expected value, from the presence of the quadro or, for integrative
 * returns, from an MX field, and stores it with inserisciCampo. It then reads the declared value
 * and raises diagnostics when a box and the presence of its quadro disagree or the integrative
 * rules are broken. After the loop it checks the count of alternative production quadri, the
 * integrative flags and the declared unico type in B[progDicUnico].
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class CaselleQuadriCompilati extends Sezione
{
  private int progIntegrativa;
  private int progIntegrativaArt2;
  private int progDicUnico;
  /**
   * Indexed by i - primaRiga, so it needs at least ultimaRiga - primaRiga + 1 entries, one quadro
   * code per row.
   */
  private String[] quadriModello;
  /**
   * Severity passed to every DIA call raised by this section.
   */
  private int rc;

  /* (non-Javadoc)
   * @see it.zallavo.entrate.sco.liquidatori2012.Sezione#Sezione(it.zallavo.entrate.sco.generale2012.Trace, it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento, java.lang.String, int, int)
   */
  public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc, int primaRiga, int ultimaRiga, int progIntegrativa, int progIntegrativaArt2, int progDicUnico, String[] quadriModello, int rc)
  {
    super(d, doc, "AN", primaRiga, ultimaRiga);
    this.d = d;
    this.progIntegrativa = progIntegrativa;
    this.progIntegrativaArt2 = progIntegrativaArt2;
    this.progDicUnico = progDicUnico;
    this.quadriModello = quadriModello;
    this.rc = rc;
  }

  /* (non-Javadoc)
   * @see it.zallavo.entrate.sco.liquidatori2012.Sezione#liquidaComponente()
   */
  @Override
  protected void liquidaComponente()
  {
    boolean quadri_integrati = false;
    int tipoUnicoDichiarato = I("B" + progDicUnico);

    boolean isIntegrativaArt2 = I("B" + progIntegrativaArt2) == 1; 
    boolean isIntegrativa = I("B" + progIntegrativa) == 1;
    boolean quadroPresente = false;
    int calcolato = 0;
    int dichiarato = 0;
    int numCaselleAlternative = 0;
    int tipoUnicoCalcolato = 0;
    
    // riga dei quadri di produzione
    int rigaQuadriProduzione = ultimaRiga - 2; 

    for(int i=primaRiga; i<ultimaRiga+1; i++) {
     
      // seleziona la casella da confrontare
      String codice = ("B" + i);

      // reperisce eventuale presenza del quadro
      quadroPresente = doc.esisteQuadro(quadriModello[i-primaRiga]);

      // Inserisce calcolato
      if(isIntegrativa || isIntegrativaArt2)
        calcolato = I("MX" + Util.formNum(6,i) + "00000001");
      else
        calcolato = (quadroPresente ? 1 : 0);

      // The expected value is stored under the box code before the declared value is read from the
      // same code.
      inserisciCampo(codice, String.valueOf(calcolato));

      // Confronta codici con dichiarato
      dichiarato = I(codice);

      /*
       * controlli generali sulle dichiarate:
       */
      if(dichiarato != 1 && dichiarato != 2)
        // sono state compilate le rispettive righe, ma sono indicate come non presenti
        if (quadroPresente)
          DIA(rc, "1322", "XX" + codice, S(codice));

      if(dichiarato == 1 || dichiarato == 2)
      {
        // e' stato segnato come presente un quadro ma il quadro non esiste
        if(!quadroPresente)
          DIA(rc, "1321", "XX" + codice, S(codice));
        // The last present row within the production range sets the type. With primaRiga 10 and
        // ultimaRiga 14, rigaQuadriProduzione is 12, so row 10 gives 1, row 11 gives 2 and row 12
        // also gives 2. Rows 13 and 14 leave the type unchanged.
        if (i < rigaQuadriProduzione) {
          tipoUnicoCalcolato = i - primaRiga + 1;
        } else if (i == rigaQuadriProduzione) {
          tipoUnicoCalcolato = i - primaRiga;
        }
        
      }

      // Any row declared 2 or 3 marks the return as having integrated quadri.
      if(dichiarato == 2 || dichiarato == 3)
      {
        if(!quadri_integrati)
          quadri_integrati = true;

        // dichiarazione integrativa Art. 2 con quadro integrato diverso da quello previsto
        if(isIntegrativaArt2 && i != (ultimaRiga - 1))
          DIA(rc, "1445", "XX" + codice, S(codice), "");
      }

      // For Art. 2 returns the expected row must be declared 2 or 3; 0 or 1 there raises 1444.
      if((dichiarato == 0 || dichiarato == 1) && isIntegrativaArt2 && i == (ultimaRiga - 1))
        DIA(rc, "1444", "XX" + codice, S(codice),"");
      
      // Only value 1 counts as an alternative, so a production row declared 2 is not counted.
      if (i <= rigaQuadriProduzione  && dichiarato == 1) {
        numCaselleAlternative ++;
      }

    }
    
    String codice = "XXB";

    // Ordinary returns may mark at most one production quadro with 1; two or more raise 4629.
    if(!isIntegrativa && !isIntegrativaArt2 && numCaselleAlternative > 1)
      DIA(rc, "4629", codice, "");

    codice = ("B" + progIntegrativa);
    
    // An ordinary return with integrated quadri raises 1443, and an integrative return without any
    // raises 1442, both on the integrative box.
    if(!isIntegrativa && !isIntegrativaArt2 && quadri_integrati)
      DIA(rc, "1443", "XX" + codice, S(codice));
    if((isIntegrativa || isIntegrativaArt2) && !quadri_integrati)
      DIA(rc, "1442", "XX" + codice, S(codice));

    codice = ("B" + progDicUnico);

    // If no production row is declared present the type stays 0, so B[progDicUnico] must then also
    // be 0.
    if (tipoUnicoCalcolato != tipoUnicoDichiarato)
      DIA(rc, "4630", "XX" + codice, S(codice), tipoUnicoCalcolato);

  }

}
