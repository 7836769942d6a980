/*
 * Specialises the generic QuadroRX for this model: the constructor fixes the row numbers and list
 * passed up, and three hooks are overridden. controllaCongruenzeQuadri re-liquidates the other
 * quadri found in the document in a fixed order: RS, TN, GN, GC, RZ, RU, RN, PN, RM.
 * controllaWarningCompensazioniSup5000 raises a warning about compensations. controllaRiporti
 * hands the RX carry-overs to QuadroRXPrepara.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRX extends it.zallavo.entrate.sco.modRedditi2020.QuadroRX {

  public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isImpresaSociale)
  {
    super(d, doc, quadroDaLiquidare, 36, 40, 42, new int[] {1}, isImpresaSociale);
  }
  
  protected void controllaCongruenzeQuadri()
  {
  Quadro q = null;
  

  // RS and RM are looked up with doc.esisteQuadro, while the others go through doc.dich. For RS
  // only postliquida is run, not liquida.
  if (this.doc.esisteQuadro("RS")) {
	  QuadroRS qRS = new QuadroRS(this.d, this.doc, "RS", false);
	  qRS.postliquida();
  }

  if (this.doc.dich.esisteQuadro("TN")) {
      // The TN and GC sections are sized by the number of modules that quadro actually has in the
      // document.
      int numMaxMod = this.doc.dich.maxModuliDaQuadro("TN");      
      SezioneImputazioneSoci imputazioneSoci = new SezioneImputazioneSoci(this.d, this.doc, "TN", numMaxMod, 30, 33, 16);
      imputazioneSoci.liquida();
  }
  
  if (this.doc.dich.esisteQuadro("GN"))
  {
    q = new QuadroGN(this.d, this.doc, "GN", false);
    q.liquida();
  }
  
  if (this.doc.dich.esisteQuadro("GC"))
  {
    int numMaxMod = this.doc.dich.maxModuliDaQuadro("GC");

    Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(this.d, this.doc, "GC", numMaxMod, 12, 14, 16);
    sez.liquida();

    sez = new SezioneCreditiImpostaImpreseDaImputare(this.d, this.doc, "GC", numMaxMod, 23, 26, 16, ((InfRedditi)this.d.getInf()).DATA_FINE);
    sez.liquida();

    Sezione opStr = new OpStraordinarieGC(this.d, this.doc, "GC", 38, 40);
    opStr.liquida();
  }
  
  if (this.doc.dich.esisteQuadro("RZ"))
  {
	q = new QuadroRZ(this.d, this.doc, "RZ", false);
	q.liquida();
  }
  
  
  if (this.doc.dich.esisteQuadro("RU"))
  {
	// QuadroRU receives the first three characters of the model name, so the name must be at least
	// three characters long for substring(0,3) to succeed.
	q = new QuadroRU(this.d, this.doc, "RU", this.d.getInf().getNomeModello().substring(0,3), 16);
	q.liquida();
  }
  
  if (this.doc.dich.esisteQuadro("RN"))
  {
    q = new QuadroRN(this.d, this.doc, "RN", false);
    q.liquida();
  }
  
  if (this.doc.dich.esisteQuadro("PN"))
  {
    q = new QuadroPN(this.d, this.doc, "PN", false);
    q.liquida();
  }
  
  
  if (this.doc.esisteQuadro("RM"))
  {
    q = new QuadroRM(this.d, this.doc, "RM", false);
    q.liquida();
  }

  }

protected void controllaWarningCompensazioniSup5000(boolean compensazione5000, String codiceCampoCompensazione5000)
  {
    // The warning with code 3087 and level 4 fires only when compensazione5000 is true and none of
    // B210, B89, B93, B97, B101 or B105 exists. The numbers 89 to 105 are the same ones
    // QuadroRXPrepara passes to FirmaDichiarazione as listaCampiFirmaPerAtt.
    if ((!this.doc.esisteCampo("B210")) &&
      (!this.doc.esisteCampo("B89")) && 
      (!this.doc.esisteCampo("B93")) && 
      (!this.doc.esisteCampo("B97")) && 
      (!this.doc.esisteCampo("B101")) && 
      (!this.doc.esisteCampo("B105")) && 
      (compensazione5000))
    {
      DIA(4, "3087", codiceCampoCompensazione5000, "");
    }
  }
  
  protected void controllaRiporti()
  {
    Quadro RX = new QuadroRXPrepara(this.d, this.doc, "RX");
 	RX.liquida();
  }
}
