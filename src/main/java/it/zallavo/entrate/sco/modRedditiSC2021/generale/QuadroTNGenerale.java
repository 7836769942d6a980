/*
 * Liquidates quadro TN over QuadroLiquidazioneG's flow. Preliquidation writes default output
 * fields and drops quadri RN, PN, GN and GC. Liquidation raises 5074 outside transparency and sets
 * the income figures. postliquida checks TN002004, liquidates the credit section and the
 * shareholder imputation, then RS if present. Most checks derive an expected amount from RS, RF
 * and TN fields and pass it to the inherited compare-and-insert checks.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroLiquidazioneG;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modRedditiSC2021.QuadroRS;
import it.zallavo.entrate.sco.modRedditiSC2020.SezioneImputazioneSoci;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTNGenerale extends QuadroLiquidazioneG {

  @Override
  protected void determinaREDDITO_IMP() {
		// The difference is floored at TN004001: TN001002 1000 less TN003003 300 gives 700, so a
		// TN004001 of 900 wins.
		long differenza= L("TN00100200000001") - L("TN00300300000001");  
		REDDITO_IMP= Math.max(differenza, L("TN00400100000001"));
  }

  @Override
  protected void preliquidaComponente() {
  	//inserisco stringa di default dei campi output non presenti
    inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    doc.dich.eliminaQuadro("RN");
    doc.dich.eliminaQuadro("PN");
    doc.dich.eliminaQuadro("GN");
    doc.dich.eliminaQuadro("GC");
  }

  protected void liquidaCalcolati() {
    
  }
  
  /** Indica se nel rigo RF31 è presente il cod.34 */
  private boolean esisteCodice34inRF31() {
    String colonna="";
    // Tries the odd positions 1 to 35, which is 18 columns, and stops at the first field holding
    // 34.
    for (int i=1; i<37; i+=2) {
      colonna=getColonna(i);
      if (L("RF031"+colonna+"00000001")==34L )
        return true;
    }
    return false;
  }
  
  @Override
  protected void liquidaComponente() {
    double calcolato=0d;    
    // Outside transparency, 5074 is raised but the income figures below are still set.
    if (!((InfRedditi)d.getInf()).TRASPARENZA)
        DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"5074","TN","","");
    impostaREDDITO_PERDITA();
    impostaTOT_REDDITO_DA_TRASPARENZA();
  }

  @Override
  public void postliquida() {
    coerenzaQuadri();
    codiceCampo="TN00200400000001";
    // Only one branch runs, chosen by the sign of TN002003. Here the ceiling is the smaller of
    // TN002002 and TN002003, each plus RS184005: 500, 300 and 100 give 400, checked with
    // controllaMinoreUguale.
    if (D("TN00200300000001")>=0d) {
      calcolato= round(sePositivo(min(D("TN00200200000001")+D("RS18400500000001"),
          D("TN00200300000001")+D("RS18400500000001"))));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, null, d.getInf().CONFERMA);
    }
    // With a negative TN002003 only RS184005 counts, and the field must match it and is inserted.
    if (D("TN00200300000001")<0d) {
      calcolato= round(sePositivo(D("RS18400500000001")));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().CONFERMA);
    }
    Sezione sez= new SezioneCreditiImpostaImpreseDaImputare(d, doc, getQuadro(), getNumMaxMod(), 18, 21,
        ((InfRedditi)d.getInf()).DATA_FINE);
    sez.liquida();
    // in assistenza gli errori dell'imputazione ai soci sono segnalati con codice 4
    int rcAppo= ((InfRedditi)d.getInf()).CONFERMA;
    if (((InfRedditi)d.getInf()).ASSISTENZA)
      rcAppo=4;
    SezioneImputazioneSoci imputazioneSoci= new SezioneImputazioneSoci(d, doc, quadro, getNumMaxMod(), 30, 33, rcAppo);
    imputazioneSoci.liquida();
    if (doc.esisteQuadro("RS")) {
      QuadroRS q= new QuadroRS(d, doc, "RS", false);
      q.postliquida();
    }
  }

  protected void controllaAltriDatiStartUP_TN(String codiceCampo, String redditoImponibile, int tipoErrore) {
    // Start-up relief RS173004 is capped by the income field less RS184001, and the expected value
    // is what remains of RS173004. Here redditoImponibile is a full field code. With 1000, 700 and
    // 100 the cap is 600 and the expected value is 400.
    long agev_deducibile= getValoreSePositivo(Math.min(L("RS17300400000001"),
        L(redditoImponibile) - L("RS18400100000001")));
    long calcolato= getValoreSePositivo(L("RS17300400000001") - agev_deducibile);
    controllaUguaglianzaEIns(codiceCampo, calcolato, tipoErrore);
  }

  protected void controllaACEImputabileTN(String codiceCampo, String reddito_imponibile, String StartUp) {
    // Here both arguments are prefixes that get the 00000001 suffix. Income 5000 less start-up
    // 1000 and RS184001 500 is 3500, which is under RS113012 4000, so the deductible ACE is 3500.
    long ace_deducibile= getValoreSePositivo(Math.min(L(reddito_imponibile+"00000001")
        - L(StartUp+"00000001") - L("RS18400100000001"),
        L("RS11301200000001")));
    String codice= codiceCampo+"00000001";
    long calcolato=0;
    // An RS113011 above the deductible ACE takes its place in the subtraction. Otherwise the
    // example leaves 4000 - 3500 = 500 before the zero floor.
    if (doc.dich.esisteCampo("RS11301100000001") && L("RS11301100000001")>ace_deducibile) {
      if (L("RS11301100000001")>ace_deducibile)
        calcolato= L("RS11301200000001") - L("RS11301100000001");
    } else
      calcolato= L("RS11301200000001") - ace_deducibile;
    calcolato= getValoreSePositivo(calcolato);
    controllaUguaglianzaEIns(codice, calcolato, ((InfRedditi)d.getInf()).CONFERMA);
  }
  
  private void calcolaPerditeDaAttribuire(String codice) {
  }

  public QuadroTNGenerale(Trace  d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
    super( d, doc, "TN", quadroDaLiquidare);
  }
  @Override
  protected void setIsAggiungibile() {
    // This only ever sets true; when neither condition holds, the flag keeps its prior value.
    if (((InfRedditi)d.getInf()).TRASPARENZA)
      isAggiungibile=true;
    else if (doc.esisteQuadro("TN"))
      isAggiungibile=true;
  }

  protected long determinaPerditaEsercizio() {
    String codiceCampo="";
    long perdita_esercizio=0;
    PERDITE_NON_COMPENSATE= L("RF06000100000001")-L("RF07200100000001");

    // Without RF the whole PERDITA counts. Otherwise TN002001 comes off PERDITA when the
    // participation minimum is zero, or else off RF060001 less RF072001, floored at zero.
    if (isSoggettoOperativo()) {
      inserisciCampo("MN00000000000001", "X");
      if (!doc.esisteQuadro("RF")) 
        perdita_esercizio=PERDITA;
      else 
        if (L(REDDITO_MINIMO_PARTECIPAZIONE)==0) 
          perdita_esercizio=Math.max(0, PERDITA-L("TN00200100000001"));
        else 
          perdita_esercizio=Math.max(0, PERDITE_NON_COMPENSATE-L("TN00200100000001"));
    } else {
      inserisciCampo("MN00000000000001", " ");
      // The loss is capped by the size of RS125001: PERDITA 1000, TN002001 200 and RS125001 -500
      // give 500.
      if (L(REDDITO_IMPONIBILE_MINIMO)<0 && L(REDDITO_MINIMO_PARTECIPAZIONE)==0 && PERDITA>0) 
        perdita_esercizio=Math.min(Math.max(0, PERDITA-L("TN00200100000001")), Math.abs(L("RS12500100000001")));
      else {
        // Otherwise TN002002 is zeroed, both TN002002 and TN002003 go through controllaAssenza,
        // and the method returns 0.
        codiceCampo="TN00200200000001";
        inserisciCampo(codiceCampo, 0d);
        controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);
        codiceCampo="TN00200300000001";
        controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP);
      }
    }
    return perdita_esercizio;
  }

  protected void controllaRicaricaVeicoliElettriciSpesaS_TN011012() {
    codiceCampo="TN011012";
    controlloSpesaVeicoliElettrici("TN","TN011010",codiceCampo, "TN011013");
  } 
  protected void controllaRedditiCampioneDItalia_TN017004() {
	codiceCampo="TN01700400000001";
	double ABBATTIMENTO_CI= getAbbattimentoCI("RS",410,"001");
	// The expected value is the sum of RS411001 to RS411003 less getAbbattimentoCI on RS, 410,
	// 001, passed through sePositivo and rounded. A mismatch in TN017004 raises 7544.
	double RED_CI= D("RS41100100000001") + D("RS41100200000001") + D("RS41100300000001") - ABBATTIMENTO_CI;
	calcolato= round(sePositivo(RED_CI));
	controllaUguaglianzaEIns(false, codiceCampo, "NP",  calcolato, "7544", d.getInf().BLOCCANTE_NO_BP);
  } 
}
