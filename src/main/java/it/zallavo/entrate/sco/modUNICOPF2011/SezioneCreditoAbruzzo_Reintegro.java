/*
 * Works out two earthquake-area credits from the CR quadro: building credits and main-home credits
 * are summed over every CR module, then the amounts already taken in earlier sections are
 * subtracted. Each result is floored at zero, capped and written into its field. Diagnostics are
 * raised when a declared value goes over a cap or differs from the computed one. The first
 * credit's written value then shrinks the cap that the second credit may use.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneCreditoAbruzzo_Reintegro extends Sezione{
  private String creditoAbruzzoAltriImmob ;
  private String creditoAbruzzoAbPrinc ;
  private long creditoAltriImmob_altro_quadro ;  //crediti sezioni precedenti
  private long creditoAbPrinc_altro_quadro ;  //crediti sezioni precedenti
  /**
   * Overall cap for both credits; liquidaComponente reassigns it to the part left after the first
   * credit, so a later run starts from the reduced cap.
   */
  private long tetto ;
  private int rc ;
	
  public SezioneCreditoAbruzzo_Reintegro(ContenutoDocumento doc, String quadro, String creditoAbruzzoAltriImmob, String creditoAbruzzoAbPrinc, long creditoAltriImmob_altro_quadro, long creditoAbPrinc_altro_quadro, long tetto, int rc) {
    super(doc, quadro) ;
    this.creditoAbruzzoAltriImmob = creditoAbruzzoAltriImmob ;
    this.creditoAbruzzoAbPrinc = creditoAbruzzoAbPrinc ;
    this.creditoAltriImmob_altro_quadro = creditoAltriImmob_altro_quadro ;	
    this.creditoAbPrinc_altro_quadro = creditoAbPrinc_altro_quadro ;	
    this.tetto = tetto ;
    this.rc = rc ;
  }
  	
  protected void liquidaComponente() {
    long creditoAltriImmobili = 0 ;
    long creditoAbitazionePrincipale = 0 ; 
    long creditoReintegroPensione = 0 ;
    String mioModello ;
    int indmod ;
    long calcolato ;
    String codice ;
    long tetto1, tetto2 ;
    // Counts modules with a positive CR011006 value and serves as the allowed difference for code
    // 1018; with three such modules, a gap of up to 3 passes.
    int tolleranza = 0 ;
	
    //Lettura elementi provenienti dai diversi moduli
    int numMaxMod = doc.dich.maxModuliDaQuadro("CR") ;
    for (indmod = 1; indmod <= numMaxMod; indmod++) {
      // The module suffix is appended to each CR field code so that this module's value is read.
      mioModello = Util.formNum(8, indmod) ;
      if (L("CR011006"+mioModello)>0)  {
        creditoAltriImmobili += L("CR011006"+mioModello) ;
        tolleranza++ ;
      }
      creditoAbitazionePrincipale = creditoAbitazionePrincipale + L("CR010004"+mioModello) + L("CR010005"+mioModello) ; 				  
      creditoReintegroPensione = creditoReintegroPensione + L("CR012004"+mioModello) - L("CR012005"+mioModello) ;
    }
	
    //creditoAltriImmob
    codice = creditoAbruzzoAltriImmob ;
    // Example: 20000 summed and 5000 already used gives 15000; tetto2 is 16000-5000=11000, so the
    // minimum is 11000.
    calcolato = creditoAltriImmobili -  creditoAltriImmob_altro_quadro  ;
    tetto1 = calcolato ;
    tetto2 = 16000-creditoAltriImmob_altro_quadro ;
    calcolato = Math.min(tetto1, tetto2) ;
	
    if (calcolato < 0) calcolato = 0 ;
    // Outside assistance mode, a declared value above the overall cap is blocking.
    if (!Costanti.ASSISTENZA && D(codice)>tetto) DIA(Costanti.BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice),calcolato) ;
    if (calcolato > tetto) calcolato = tetto ;
    inserisciCampo(codice, calcolato) ;
    // Going over tetto2 reports code 1027 with tetto2; otherwise a gap larger than tolleranza
    // reports code 1018 with the computed value.
    if (L(codice)> tetto2) DIA(rc, "1027", codice.substring(0,8), S(codice), tetto2) ;
    else if (Math.abs(L(codice)-calcolato) > tolleranza) DIA(rc, "1018", codice.substring(0,8), S(codice),calcolato) ;

    //creditoAbPrinc
    codice = creditoAbruzzoAbPrinc ;
    calcolato = creditoAbitazionePrincipale -  creditoAbPrinc_altro_quadro ;
    if (calcolato < 0) calcolato = 0 ;
    // Cap left after the first credit, floored at zero; tetto 20000 with 11000 already written
    // leaves 9000.
    tetto = Math.max(0, tetto-L(creditoAbruzzoAltriImmob)) ;
	
    if (!Costanti.ASSISTENZA && D(codice)>tetto) DIA(Costanti.BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice),calcolato) ;
    if (calcolato > tetto) calcolato = tetto ;
    inserisciCampo(codice, calcolato) ;
    if (L(codice)>calcolato) DIA(rc, "1027", codice.substring(0,8), S(codice),calcolato) ;
  }
}
