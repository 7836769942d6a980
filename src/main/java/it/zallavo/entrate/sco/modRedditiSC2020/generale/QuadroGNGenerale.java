/*
 * Liquidates the GN quadro through QuadroLiquidazioneG. Taxable income and the related values come
 * from GN rows 1 to 6. Blocking diagnostics are raised when the declaration is not consolidated or
 * an RJ quadro exists. After liquidation, GN row 5 column 3 is checked against limits that depend
 * on operative status and RS fields. Then come the GN022 and GN016 checks, the credits section
 * and, last, RS post-liquidation. Preliquidation resets outputs and removes RN (conditionally), TN
 * and PN.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRS;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroGNGenerale extends QuadroLiquidazioneG {

  @Override
  protected void controllaPerditaRiportabile(long perdita) {
    // Diagnostic 5464 is the default and 5463 is used under ASSISTENZA. It is raised with CONFERMA
    // only when the PERDITE_ESERCIZIO field is non-zero.
    String diagn1 = "5464";
    if (((InfRedditi) d.getInf()).ASSISTENZA)
      diagn1 = "5463";
    if (L(PERDITE_ESERCIZIO) != 0)
      DIA(((InfRedditi) d.getInf()).CONFERMA, diagn1, PERDITE_ESERCIZIO, S(PERDITE_ESERCIZIO));
  }

  @Override
  protected void determinaREDDITO_IMP() {    
    // Row 1 column 2, minus row 2 column 1, plus row 3 column 1, minus row 4 column 3. For
    // example, 1000 - 200 + 50 - 300 gives 550.
    REDDITO_IMP = L("GN00100200000001") -L("GN00200100000001")+L("GN00300100000001")-L("GN00400300000001");
    PERDITE_NON_COMPENSATE=L("GN00500100000001");
    PROVENTI_ESENTI=L("GN00500200000001");
    REDDITO_MINIMO=L("GN00600100000001");
  }

  @Override
  protected void liquidaComponente() { }

  protected void liquidaCalcolati() {    
    // Blocking diagnostic 5073 is raised when CONSOLIDATO is false.
    if(!((InfRedditi) d.getInf()).CONSOLIDATO)
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5073", "GN", "", "");
    // Blocking diagnostic 5072 is raised when an RJ quadro is also present.
    if(doc.dich.esisteQuadro("RJ"))
      DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5072", "GN", "", "");
  }

  @Override
  public void postliquida() {

    // Cross-quadro consistency is checked here only when no RN quadro exists.
    if(!doc.esisteQuadro("RN"))
      coerenzaQuadri();
    
    // All four operative and non-operative blocks below check this same field.
    codiceCampo = "GN00500300000001"; 
    // A reads columns 3 of GN001 and GN003 and column 4 of GN004. REDDITO_IMP reads different
    // columns of the same rows.
    A= D("GN00100300000001") -D("GN00200100000001")+D("GN00300300000001")-D("GN00400400000001");

    // B is used only in the branches where A is negative.
    B= sePositivo(abs(seNegativo(A))-D("GN00500200000001"));
    
    // Operative entity with GN006 column 1 absent. If A >= 0, the field must equal the RS184
    // column 5 value. If A is negative, it must not exceed the computed limit, checked with
    // diagnostic 7015.
    if (isSoggettoOperativo()&&checkAssente(D("GN00600100000001"))) {//NP Soggetto operativo
      if(A>=0) {
        calcolato=round(sePositivo(D("RS18400500000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().CONFERMA);
      } else if(A<0) {
        calcolato=round(sePositivo(sePositivo(B+D("RS18400500000001"))));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7015", d.getInf().CONFERMA);
      } 
    }

    // Operative entity with GN006 column 1 present. The cap is GN005 column 1 minus column 2, plus
    // RS184 column 5.
    if (isSoggettoOperativo()&&checkPresente(D("GN00600100000001"))) {
      calcolato=round(sePositivo(sePositivo(D("GN00500100000001")-D("GN00500200000001"))+D("RS18400500000001")));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, null, d.getInf().CONFERMA);     
    }

    // Non-operative entity with RF058 column 3 absent and a negative RS125 column 1.
    if (!isSoggettoOperativo()&&checkAssente(D("RF05800300000001"))&&D("RS12500100000001")<0) {//NP soggetto non operativo
      if(A>=0) {
        calcolato=round(sePositivo(D("RS18400500000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().CONFERMA);
      } else if(A<0) {
        // Takes the smaller of two caps. For example, B 500 with RS184 column 3 at 100 gives 600.
        // RS125 at -400 with RS184 column 5 at 50 gives 450. The cap is therefore 450.
        calcolato=round(sePositivo(min(B+D("RS18400300000001"),abs(D("RS12500100000001"))+D("RS18400500000001"))));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, null, d.getInf().CONFERMA);          	 
      } 
    }

    // Remaining non-operative case, where RF058 column 3 is present or RS125 column 1 is not
    // negative. The field must equal RS184 column 5.
    if (!isSoggettoOperativo()&&(checkPresente(D("RF05800300000001"))||D("RS12500100000001")>=0)) {
      calcolato=round(sePositivo(D("RS18400500000001")));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,null, d.getInf().CONFERMA);
    }



    codiceCampo="GN02200300000001";//RGN22 NP
    // The smaller of TR002 column 2 and GN006 column 6, checked for equality with blocking
    // severity.
    calcolato=round(sePositivo(min(D("TR00200200000001"), D("GN00600600000001"))));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);

    codiceCampo = "GN016012";
    // GN016010 is the source field. GN016012, also left in codiceCampo, is the field checked.
    controlloSpesaVeicoliElettrici("GN", "GN016010", codiceCampo);

    // Same credit rows 23 to 26 as in GC, but this call takes no return-code argument.
    Sezione sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, getQuadro(), getNumMaxMod(), 23, 26, ((InfRedditi) d.getInf()).DATA_FINE);
    sez.liquida();

    // RS post-liquidation runs last, after every GN check above.
    if (doc.esisteQuadro("RS")) {
      QuadroRS q = new QuadroRS(d, doc, "RS", false);
      q.postliquida();
    }

  }

  protected void controllaAltriDatiStartUP_GN(String codiceCampo, String startUp, int tipoErrore ){

    // Example: RS173 column 4 at 1000 with startUp at 300 gives 300 here and 700 below. A startUp
    // of 1000 or more gives 0.
    long agev_deducibile =Math.min(L("RS17300400000001"),L(startUp));

    long calcolato=getValoreSePositivo(L("RS17300400000001")-agev_deducibile);    
    controllaMinoreUguale(codiceCampo, calcolato,tipoErrore);

  }


  public QuadroGNGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
    super(d, doc, "GN", quadroDaLiquidare);
    
  }

  @Override
  protected void setIsAggiungibile() {
    // GN can be added when CONSOLIDATO is set or a GN quadro already exists. Otherwise
    // isAggiungibile keeps its current value.
    if (((InfRedditi) d.getInf()).CONSOLIDATO || doc.esisteQuadro("GN"))
      isAggiungibile = true;
  }

  @Override
  protected void preliquidaComponente() {
    
    // Resetta i campi output da imputare
    inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    
    // Elimina il quadro RN se non ente non residente e B20 nullo
    if (!isEnteNonResPost() && L("B20") == 0) {
      doc.dich.eliminaQuadro("RN");
    }
    // TN and PN are always removed, whatever the RN condition.
    doc.dich.eliminaQuadro("TN");
    doc.dich.eliminaQuadro("PN");
  }


}
