/*
 * Liquidates the PN quadro for trusts through QuadroLiquidazioneG. It is meant for TRUST 2 or 3;
 * other values raise a blocking diagnostic. Preliquidation resets outputs and removes TN, GN and
 * GC. Post-liquidation runs these in order: credits on rows 15 to 18, foreign income on rows 22 to
 * 26, the PN010 check driven by B12, imputation to members on rows 27 to 30, and RS
 * post-liquidation.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneRedditiEsteriComma6DaImputare;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImputazioneSociTrust;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRS;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroPNGenerale extends QuadroLiquidazioneG {

  @Override
  protected void determinaREDDITO_IMP() {
    // Row 1 column 2 minus row 2 column 1 minus row 3 column 1. For example, 900 - 100 - 50 gives
    // 750.
    REDDITO_IMP = L("PN00100200000001")-L("PN00200100000001")-L("PN00300100000001");     
  }

  @Override
  protected void controllaPerditaRiportabile(long perdita) {
    // Diagnostic 5496 is the default and 5495 is used under ASSISTENZA. It is raised with CONFERMA
    // only when the PERDITE_ESERCIZIO field is non-zero.
    String diagn1 = "5496";
    if (((InfRedditi) d.getInf()).ASSISTENZA)
      diagn1 = "5495";
    if (L(PERDITE_ESERCIZIO) != 0)
      DIA(((InfRedditi) d.getInf()).CONFERMA, diagn1, PERDITE_ESERCIZIO, S(PERDITE_ESERCIZIO));
  }

  @Override
  protected void preliquidaComponente() {
    
    // Resetta i campi output da imputare
    inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    
    // TN, GN and GC are removed whenever PN is liquidated.
    doc.dich.eliminaQuadro("TN");
    doc.dich.eliminaQuadro("GN");
    doc.dich.eliminaQuadro("GC");

  }


  protected void liquidaCalcolati() { }

  @Override
  protected void liquidaComponente() { 
    double calcolato = 0;
    // Quadro ammesso solo per TRUST 2 o 3
    if (((InfRedditi) d.getInf()).TRUST != 2 && ((InfRedditi) d.getInf()).TRUST != 3) {
      // The blocking diagnostic does not stop the method: impostaREDDITO_PERDITA still runs.
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5070", "TN", "", "");
    }

    impostaREDDITO_PERDITA();

    if (((InfRedditi) d.getInf()).TRUST == 2 || ((InfRedditi) d.getInf()).TRUST == 3) {
      // Foreign tax credits are computed only for TRUST 2 or 3.
      calcolaCreditiImpostaEstere();
    }
  }
  @Override
  public void postliquida() {

    if(!doc.esisteQuadro("RN"))
      coerenzaQuadri();
    
    Sezione sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, getQuadro(), getNumMaxMod(), 15, 18, ((InfRedditi) d.getInf()).DATA_FINE);
    sez.liquida();

    sez = new SezioneRedditiEsteriComma6DaImputare(d, doc, getQuadro(), getNumMaxMod(), 22, 26);
    sez.liquida();

    // The return code is 0, or 4 under ASSISTENZA; unlike GC, CONFERMA is never used here.
    int rcAppo = 0;
    if (((InfRedditi) d.getInf()).ASSISTENZA)
      rcAppo = 4;

    SezioneImputazioneSociTrust imputazioneSoci = null;

    //	 PN010 rg. 10 Trust - RCNP
    codiceCampo = "PN01000300000001"; 
    // With B12 = 2, PN010 column 3 must equal the smaller of TR002 column 2 and PN004 column 5.
    // B12 = 3 only caps it. Any other B12 value skips the check.
    if (D("B12") == 2) {
      calcolato = round(sePositivo(min(D("TR00200200000001"), D("PN00400500000001"))));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
    }
    if (D("B12") == 3) {
      calcolato = round(sePositivo(min(D("TR00200200000001"), D("PN00400500000001"))));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
    }


    // PN004005 goes in a different argument position depending on its sign, and zero counts as
    // non-negative. Both calls cover rows 27 to 30.
    if (L("PN00400500000001") >= 0) {
      imputazioneSoci = new SezioneImputazioneSociTrust(d, doc, quadro, getNumMaxMod(), 27, 30, "PN004005", "004", rcAppo);
    } else {
      imputazioneSoci = new SezioneImputazioneSociTrust(d, doc, quadro, getNumMaxMod(), 27, 30, "", "PN004005", "", "004", rcAppo);
    }
    imputazioneSoci.liquida();

    // RS post-liquidation runs last, after the member imputation.
    if (doc.esisteQuadro("RS")) {
      QuadroRS q = new QuadroRS(d, doc, "RS", false);
      q.postliquida();
    }

  }


  public QuadroPNGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
    super(d, doc, "PN", quadroDaLiquidare);
    
  }

  @Override
  protected void setIsAggiungibile() {
    // PN can be added for TRUST 2 or 3, or when a PN quadro already exists.
    if (((InfRedditi) d.getInf()).TRUST == 2 || ((InfRedditi) d.getInf()).TRUST == 3 || doc.esisteQuadro("PN")) {
      isAggiungibile = true;
    }
  }
 

}
