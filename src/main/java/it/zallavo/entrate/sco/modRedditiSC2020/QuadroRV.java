/*
 * Liquidates quadro RV across every module. A reconciliation section over rows 1 to 9 runs once,
 * then each module m from 1 to getNumMaxMod() is handled in turn through sections I, II and III.
 * Each section opens with a SezioneAggiungibile whose isAggiungibile flag decides whether the
 * sub-sections built on the same rows are liquidated. When a section is not compiled, its
 * sub-section objects are still created but not liquidated. Diagnostics go through DIA: code 1016
 * for module 1 of section I, and code 3797 on rows 070 and 074 of section III.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2020.SezioneAggiungibile;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RV.Agevolazioni;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modRedditi2020.RV.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modRedditi2020.RV.SezioneRiconciliazione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;


/**
 * Liquidatore del quadro RV.
 */
public class QuadroRV extends Quadro 
{
  public QuadroRV(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String modello)
  {
    super(d, doc, "RV", quadroDaLiquidare);
  }

  /**
   * Runs before liquidaComponente and initialises this quadro's output fields for all
   * getNumMaxMod() modules.
   */
  protected void preliquidaComponente()
  {
    inizializzaCampiOutput(this.getQuadro(), getNumMaxMod());
  }

  protected void liquidaComponente()
  {
  // Built once with the total module count rather than once per module, covering rows 1 to 9.
  Sezione sez = new SezioneRiconciliazione(d, doc, getNumMaxMod(), 1, 9);
  sez.liquida();
  
  Sezione sezI = null;
  Sezione sezII = null;
  Sezione sezIII = null;
  
  // Modules are numbered from 1, so the loop bound is inclusive.
  for (int m = 1; m <= getNumMaxMod(); m++)
  {
    //SEZ I
  	sezI = new SezioneAggiungibile(d, doc, this.getQuadro(), m, 10, 34);
  	if (sezI.isAggiungibile) sezI.liquida();
  	
  	if ((m == 1) && (sezI.isAggiungibile))
  	{
      if (L("RV01000100000001") == 0) {
        DIA((((InfRedditi)d.getInf()).BLOCCANTE_NO_BP), "1016", "RV01000100000001", S("RV01000100000001")); 
      }
  	}
  	
  	sez = new OpStraordinarieDatiSocieta(d, doc, this.getQuadro(), m, 10, 1);
  	if (sezI.isAggiungibile) sez.liquida();

  	sez = new OpStraordinarieDatiOperazione(d, doc, this.getQuadro(), m, 10, sezI.isAggiungibile);
  	if (sezI.isAggiungibile) sez.liquida();
  	
  	sez = new OpStraordinariePatrimonioNetto_CapitaleSociale(d, doc, this.getQuadro(), m, 18, sezI.isAggiungibile);
  	if (sezI.isAggiungibile) sez.liquida();
  	
  	// The same two sub-section classes are reused in section II with rows 58 to 60 and 61 to 65;
  	// only the row bounds differ.
  	sez = new OpStraordinariePerditeFiscali(d, doc, this.getQuadro(), m, 27, 29);
  	if (sezI.isAggiungibile) sez.liquida();
  	
  	sez = new OpStraordinarieRetrodatazioneInteressiPassivi(d, doc, this.getQuadro(), m, 30, 34);
  	if (sezI.isAggiungibile) sez.liquida();
  	
    //SEZ II
  	sezII = new SezioneAggiungibile(d, doc, this.getQuadro(), m, 35, 68, new int[0]);
  	if (sezII.isAggiungibile) sezII.liquida();
  
  	sez = new OpStraordinarieDatiSocieta_SC(d, doc, this.getQuadro(), m, 35, 2, sezII.isAggiungibile);
  	if (sezII.isAggiungibile) sez.liquida();
  	
  	sez = new OpStraordinarieDisavanzo(d, doc, this.getQuadro(), m, 38, 43, 35);
  	if (sezII.isAggiungibile) sez.liquida();
  	
  	sez = new OpStraordinarieAvanzo(d, doc, this.getQuadro(), m, 44, 48, 35); 
  	if (sezII.isAggiungibile) sez.liquida();
  	
  	sez = new OpStraordinarieRiserveFondiAltriDati(d, doc, this.getQuadro(), m, 49);
  	if (sezII.isAggiungibile) sez.liquida();
  	
  	sez = new OpStraordinariePerditeFiscali(d, doc, this.getQuadro(), m, 58, 60);
  	if (sezII.isAggiungibile) sez.liquida();
  	
  	sez = new OpStraordinarieRetrodatazioneInteressiPassivi(d, doc, this.getQuadro(), m, 61, 65);
  	if (sezII.isAggiungibile) sez.liquida();
  	
  	// Unlike the other sub-sections, Agevolazioni is liquidated regardless of any section flag.
  	sez = new Agevolazioni(d, doc, this.getQuadro(), m, 67);
  	sez.liquida();
  	
  	// presenza_errata vale false se RV010001 e' 1, oppure se RV010001 e RV033001 sono entrambi nulli
  	boolean presenza_errata = true;
    // Field keys are the row-and-column prefix followed by Util.formNum(8, m), so each module
    // tests its own values. The flag is computed before section III because the checks on rows 070
    // and 074 both read it.
    if (L("RV010001" + Util.formNum(8, m)) == 1 || 
    	    (L("RV010001" + Util.formNum(8, m)) == 0 && L("RV033001" + Util.formNum(8, m)) == 0))
        {
    		presenza_errata = false;
        }
    
    //SEZ III
  	sezIII = new SezioneAggiungibile(d, doc, this.getQuadro(), m, 70, 73);
  	if (sezIII.isAggiungibile) sezIII.liquida();
  
  	sez = new OpStraordinarieDatiSocieta(d, doc, this.getQuadro(), m, 70, 3, sezIII.isAggiungibile);
  	if (sezIII.isAggiungibile)
  	{
  	  sez.liquida();
  	}
       
    // Segnalazione sul rigo RV070 se la sezione e' compilata e presenza_errata e' vera
    if (presenza_errata && sezIII.isAggiungibile) {
        DIA(((InfRedditi)d.getInf()).CONFERMA, "3797", "RV070001" + Util.formNum(8, m), S("RV070001" + Util.formNum(8, m)));
    	}
  	
  	// Because sezIII is reassigned here, the row 074 check below uses only the flag of this second
  	// block, not that of rows 70 to 73.
  	sezIII = new SezioneAggiungibile(d, doc, this.getQuadro(), m, 74, 76);
    if (sezIII.isAggiungibile) sezIII.liquida();
    
    sez = new OpStraordinarieDatiSocieta(d, doc, this.getQuadro(), m, 74, 3, sezIII.isAggiungibile);
    if (sezIII.isAggiungibile) sez.liquida();
    
    // Segnalazione sul rigo RV074 se la sezione e' compilata e presenza_errata e' vera
    if (presenza_errata && sezIII.isAggiungibile) {
        DIA(((InfRedditi)d.getInf()).CONFERMA, "3797", "RV074001" + Util.formNum(8, m), S("RV074001" + Util.formNum(8, m)));
    	}
  	
 }
  }
}
