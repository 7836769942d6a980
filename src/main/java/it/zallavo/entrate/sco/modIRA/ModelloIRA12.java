/*
 * Drives the checks of one declaration in two modes: liquida for an ordinary submission and
 * liquidaAssistenza for an assistance run on one quadro. Each mode first sets the severity and
 * mode flags on d.getInf(), then builds a LiquidatoreIRAP, which registers the front page and the
 * quadri in a fixed order, and calls liquida on it. updateAnno derives the two year fields from
 * ANNO. resetSezioneIntermediario rewrites the intermediary fields of record B.
 */
package it.zallavo.entrate.sco.modIRA;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.modIRA2012.Frontespizio;
import it.zallavo.entrate.sco.modIRA2012.QuadroIC;
import it.zallavo.entrate.sco.modIRA2012.QuadroIE;
import it.zallavo.entrate.sco.modIRA2012.QuadroIK;
import it.zallavo.entrate.sco.modIRA2012.QuadroIP;
import it.zallavo.entrate.sco.modIRA2012.QuadroIQ;
import it.zallavo.entrate.sco.modIRA2012.QuadroIR;
import it.zallavo.entrate.sco.modIRA2012.QuadroIS;
import it.zallavo.entrate.sco.modIRA2012.QuadroIX;
import it.zallavo.entrate.sco.resources.RecordParser;

public class ModelloIRA12 extends ModelloLiquidazione implements Assistenza
{
  /**
   * Code of the summary quadro for assistance runs; it matches QuadroIX, which is registered only
   * when ASSISTENZA is true.
   */
  public final static String riepilogoAssistenza = "IX";

  public void updateAnno()
  {
    // ANNO holds two digits, so "12" gives presentation year 2012 and reference year 2011; a
    // non-numeric ANNO throws NumberFormatException.
    d.getInf().ANNO_PRESENTAZIONE = 2000 + Integer.parseInt(ANNO);
    d.getInf().ANNO_RIFERIMENTO = d.getInf().ANNO_PRESENTAZIONE - 1;
  }

  @Override
  protected String getVersione() {
    return "1.0.0";
  }

  @Override
  public void liquidaAssistenza(String quadroAssistenza,String row)
  {
    // Replaces the Inf held by d, so the flags set below apply to a new instance and not to one
    // left by an earlier run.
    d.newIstance(new Inf());
    d.getInf().ASSISTENZA = true;
    d.getInf().WARNING_CONTROLLI = 16;
    d.getInf().CONFERMA = 16;
    d.getInf().BLOCCANTE_NO_BP = 16;
    LiquidatoreIRAP li = new LiquidatoreIRAP(d, quadroAssistenza, 1, "XXXXXXXXXXX");
    li.liquida();
  }

  @Override
  public int liquida()
  {
    d.getInf().ASSISTENZA = false;
    // CONFERMA is 8 when BI(8) equals 1, and 14 for any other value.
    d.getInf().CONFERMA = (BI(8) == 1 ? 8 : 14);
    int tipoFornitore = 0;
    String cfFornitore = "";

    // BLOCCANTE_NO_BP becomes 4 only when tipoFornitore is 7 and BI(151) equals 1; otherwise it is
    // 16.
    d.getInf().BLOCCANTE_NO_BP = tipoFornitore == 7 && BI(151) == 1 ? 4 : 16;

    LiquidatoreIRAP li = new LiquidatoreIRAP(d, "", tipoFornitore, cfFornitore);
    li.liquida();

    // Returns the return code that d collected while the registered components were liquidated.
    return d.restituisciRC();
  }

  // azzera i dati dell'intermediario nel record B
  @Override
  public void resetSezioneIntermediario(RecordParser recordB, String[] datiIntermediario) {
    // datiIntermediario needs at least three entries: index 1 goes to field 131, index 2 to field
    // 132, and index 0 selects the date case below.
    recordB.impostaValore(datiIntermediario[1], 131);
    recordB.impostaValore(datiIntermediario[2], 132);
    recordB.impostaValore("0", 133);
    recordB.impostaValore("0", 135);
    recordB.impostaValore("1", 136);
    recordB.impostaValore("", 137);
    recordB.impostaValore("", 138);
    recordB.impostaValore("", 139);
    recordB.impostaValore("0", 140);
    recordB.impostaValore("0", 63);
    recordB.impostaValore("0", 134);
    // This runs after field 135 has been set to "0", so for code "13" the current date overwrites
    // that value; moving it earlier would lose the date.
    if (datiIntermediario[0].equals("13")) {
      recordB.impostaValore(Util.getDataCorrente(), 135); 
    }
  }

  /**
   * Descrizione: Liquidatore che permette di seguire il giusto
   * flusso di esecuzione per le forniture ordinarie e di assistenza
   */
  private class LiquidatoreIRAP extends Liquidatore
  {
    /**
     * Non-static inner class, so recordB and dich come from the enclosing model; components run in
     * the order they are added.
     */
    public LiquidatoreIRAP(Trace d, String quadroDaLiquidare, int tipoFornitore, String cfFornitore)
    {
      super(d, new ContenutoDocumento(recordB, dich));
      this.d = d;
      aggiungi(new Frontespizio(d, doc, quadroDaLiquidare, tipoFornitore, cfFornitore));
      aggiungi(new QuadroIQ(d, doc, quadroDaLiquidare));
      aggiungi(new QuadroIP(d, doc, quadroDaLiquidare));
      aggiungi(new QuadroIC(d, doc, quadroDaLiquidare));
      aggiungi(new QuadroIE(d, doc, quadroDaLiquidare));
      aggiungi(new QuadroIK(d, doc, quadroDaLiquidare));
      aggiungi(new QuadroIR(d, doc, quadroDaLiquidare));
      aggiungi(new QuadroIS(d, doc, quadroDaLiquidare));
      // ASSISTENZA is set true only by liquidaAssistenza and false by liquida, so the IX summary
      // is checked only in assistance mode.
      if (d.getInf().ASSISTENZA) {
        aggiungi(new QuadroIX(d, doc, quadroDaLiquidare));
      }
      // svuota eventuale return code interno
      d.azzeraRC();
    }
  }

}
