/*
 * Runs the CE quadro as a fixed sequence of sections, each built over a row range and then run
 * with liquida. The comma 1 part covers rows 1 to 5 and runs before the comma 6 part, which covers
 * rows 6 to 23. The constructor only stores the incomes, taxes, rates, file names and flags that
 * those sections receive.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.dic.liquidatori2025.SezioneDeterminazioneCreditiRedditiEsteri;
import it.zallavo.entrate.dic.liquidatori2025.SezioneDeterminazioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.dic.liquidatori2025.SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti;
import it.zallavo.entrate.dic.liquidatori2025.SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteri;
import it.zallavo.entrate.dic.liquidatori2025.TabellaCreditiEsteriComma6;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroCE extends Quadro
{
  private String
                file_sezI;

  private long reddito_complessivo;
  private long imposta_lorda;
  private long imposta_netta;
  private double[] aliquote;
  private boolean effettuaControlloRedditoImposte;
  private String file_sezII;
  private boolean effettuaControlloNetta;
  private boolean PF;

  /**
   * Set to getQuadro() in the constructor; only the rows 4-5 section uses it in place of
   * getQuadro().
   */
  protected String quadroProspetto;


  protected QuadroCE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI, long reddito_complessivo,
                       long imposta_lorda, long imposta_netta, double[] aliquote, String file_sezII, boolean PF,
                        boolean effettuaControlloNetta, boolean effettuaControlloRedditoImposte)
  {
    super(d, doc, "CE", quadroDaLiquidare);
    this.file_sezI = file_sezI;
    this.reddito_complessivo = reddito_complessivo;
    this.imposta_lorda = imposta_lorda;
    this.imposta_netta = imposta_netta;
    this.aliquote = aliquote;
    this.effettuaControlloRedditoImposte = effettuaControlloRedditoImposte;
    this.file_sezII = file_sezII;
    this.effettuaControlloNetta = effettuaControlloNetta;
    this.PF = PF;
    this.quadroProspetto = getQuadro();
  }

  @Override
  protected void liquidaComponente( )
    {
    liquidaComma1();
    liquidaComma6();
    }


  protected void liquidaComma1()
  {
    Sezione sez;
    sez = new SezioneRedditiEsteri(d, doc, getQuadro(), getNumMaxMod(), 1, 3, this.file_sezI,
                reddito_complessivo, imposta_lorda, imposta_netta, aliquote, effettuaControlloRedditoImposte);
    sez.liquida();

    sez = new SezioneDeterminazioneCreditiRedditiEsteri(d, doc, quadroProspetto, getNumMaxMod(), 4, 5);
    sez.liquida();
  }

  protected void liquidaComma6()
  {
    // A fresh table on each call, shared by the next three sections, so state one section leaves
    // in it is visible to the following ones and nothing carries over between runs.
    TabellaCreditiEsteriComma6 tabellaCrediti = new TabellaCreditiEsteriComma6();

    Sezione sez;
    sez = new SezioneCreditiRedditiEsteriComma6(d, doc, getQuadro(), getNumMaxMod(), 6, 8, this.file_sezII,
                reddito_complessivo, imposta_lorda, tabellaCrediti, this.PF);
    sez.liquida();

    sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6(d, doc, getQuadro(), getNumMaxMod(), 9, 10, tabellaCrediti);
    sez.liquida();

    // Rows 11 and 17 are passed as an int array instead of as two separate arguments, as the other
    // sections take them.
    sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(d, doc, getQuadro(), getNumMaxMod(), new int[]{11,17},
                tabellaCrediti, imposta_lorda, effettuaControlloRedditoImposte);
    sez.liquida();

    // The summary at row 23 does not receive the shared table, only the net-tax flag.
    sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6Riepilogo(d, doc, getQuadro(), getNumMaxMod(), 23, this.effettuaControlloNetta);
    sez.liquida();
  }
}
