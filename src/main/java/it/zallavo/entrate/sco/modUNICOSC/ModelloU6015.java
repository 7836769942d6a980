/*
 * Adapts the 2015 Unico SC model. It sets record B fields 8 and 160 to 162 for quadro RX, clears
 * them whenever the record is cleared, and rewrites the intermediary fields 201 to 213.
 * impostaCostanti fills InfUnico with model year 2015, consolidated and transparency flags, the
 * IRES surcharge code and rates, period dates and reference year. liquidaRXPrepara and
 * createModelloUnico build the RX preparer and the U60 liquidator over that state.
 */
package it.zallavo.entrate.sco.modUNICOSC;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico15;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICOSC2016.LiquidatoreU60;
import it.zallavo.entrate.sco.modUNICOSC2016.QuadroRXPrepara;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ModelloU6015 extends ModelloUnico15 implements Assistenza
{
  
  @Override
public void liquidaAssistenza(String quadro, String modulo) {
	  if (quadro.equals("RX")) {
	      // When the MZ field for module 1 is 1, fields 8 and 160 become "1". Otherwise 160
	      // becomes "0", and 8 becomes "0" only if fields 161 and 162 are both zero.
	      if (L("MZ000000"+mod(1))==1) { 
	        recordB.impostaValore("1",8);
	        recordB.impostaValore("1",160);
	      } else {
	        recordB.impostaValore("0",160);
	        if (BI(161)==0 && BI(162)==0)
	        	recordB.impostaValore("0",8);
	      }
	  }
	  // The base step runs for every quadro, after the RX fields are set.
	  super.liquidaAssistenza(quadro, modulo);
  }
  @Override
public int controllaFissaBAssistenza() throws FileNotFoundException, IOException {
    // The override clears fields 8 and 160 to 162 together with the base fields before the base
    // check runs.
    azzeraTRecB();  //azzero il tracciato assistenza!
    return super.controllaFissaBAssistenza();
  }
  /**
   * datiIntermediario needs at least three entries: index 0 is the code, and 1 and 2 go to fields
   * 201 and 202.
   */
  public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
	  recB.impostaValore(datiIntermediario[1], 201);
	  recB.impostaValore(datiIntermediario[2], 202);
	  recB.impostaValore("0", 203);
	  recB.impostaValore("0", 204);
	  recB.impostaValore("0", 205);
	  recB.impostaValore("", 206);
	  // With code "10", fields 207 to 213 keep their values.
	  if (!datiIntermediario[0].equals("10")) { //intermediario con codice diverso da 10: azzero i campi 207-213
		  for (int i = 207; i <= 213; i++) recB.impostaValore("", i);
	  }	  
  }
  
public int liquidaRXPrepara(boolean flagSett, boolean flagParametri) {
    // A new InfUnico must be in place first, because impostaCostanti casts d.getInf() to InfUnico.
    getDiagnostici().setInf(new InfUnico());
    impostaCostanti(true, flagSett, flagParametri);
    ContenutoDocumento doc = new ContenutoDocumento(recordB,dich);
    Quadro RX = new QuadroRXPrepara(d, doc, "RX");
    RX.liquida();
    // Always returns 0.
    return 0;
  } 
  
@Override
protected void azzeraTRecB() throws FileNotFoundException, IOException {
    super.azzeraTRecB();
    recordB.impostaValore("", 8);
    for (int i = 160; i <= 162; i++) recordB.impostaValore("", i);
  }    
    
  @Override
protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
    // The base constants are set first; the lines below overwrite the model-specific ones.
    super.impostaCostanti(assistenza,studi,parametri);
    ((InfUnico)d.getInf()).ANNO_MODELLO = 2015;
    // altri dati del modello
    if (BL(18)==1) ((InfUnico)d.getInf()).CONSOLIDATO = true; else ((InfUnico)d.getInf()).CONSOLIDATO = false;
    if (BL(19)==1) ((InfUnico)d.getInf()).TRASPARENZA = true; else ((InfUnico)d.getInf()).TRASPARENZA = false;
    if (BL(10)!=0) ((InfUnico)d.getInf()).ADDIZIONALE_IRES = true; else ((InfUnico)d.getInf()).ADDIZIONALE_IRES = false;
    // Any nonzero field 10 turns the surcharge on, but only values 1 and 2 set its code; other
    // values leave the code as it was.
    if (BL(10)==1) ((InfUnico)d.getInf()).CODICE_ADDIZIONALE_IRES = 1; else if (BL(10)==2) ((InfUnico)d.getInf()).CODICE_ADDIZIONALE_IRES = 2;
    ((InfUnico)d.getInf()).TRUST = BI(12);
    // With empty start or end fields the period defaults to the whole year before ANNO_MODELLO,
    // here 2014.
    if (BL(62)==0) ((InfUnico)d.getInf()).DATA_INIZIO = "0101"+(((InfUnico)d.getInf()).ANNO_MODELLO-1); else ((InfUnico)d.getInf()).DATA_INIZIO = BS(62);
    if (BL(63)==0) ((InfUnico)d.getInf()).DATA_FINE = "3112"+(((InfUnico)d.getInf()).ANNO_MODELLO-1); else ((InfUnico)d.getInf()).DATA_FINE = BS(63);
    ((InfUnico)d.getInf()).studi = studi; 
    ((InfUnico)d.getInf()).parametri = parametri;
    // gestione ANNO_RIFERIMENTO e ANNO_PRESENTAZIONE
    d.getInf().setAnnoRiferimento(Math.max(((InfUnico)d.getInf()).ANNO_MODELLO-1,Integer.parseInt(((InfUnico)d.getInf()).DATA_INIZIO.substring(4,8))));  //ANNO MODELLO U6014
    // The reference year is the larger of 2014 and the year in characters 4 to 7 of DATA_INIZIO. A
    // start in 2014 gives 2014 and presentation 2015, while a start in 2015 gives 2015 and 2016.
    d.getInf().setAnnoPresentazione(d.getInf().getAnnoRiferimento()+1);  //ANNO MODELLO U6015
    d.getInf().setNomeModello("U6015"); 
    // Code 1 or a present RQ row 062 picks the surcharge rates, code 2 picks the second set, and
    // otherwise the rates are left unchanged.
    if (((InfUnico)d.getInf()).CODICE_ADDIZIONALE_IRES==1 || dich.esisteQuadroRiga("RQ","062")) ((InfUnico)d.getInf()).aliquote = ((InfUnico)d.getInf()).aliquote_addizionale;
    else if (((InfUnico)d.getInf()).CODICE_ADDIZIONALE_IRES==2) ((InfUnico)d.getInf()).aliquote = ((InfUnico)d.getInf()).aliquote_addizionale_2;
  }

  protected String getVersione() {
    return "1.0.8";
  }

  protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
    return new LiquidatoreU60(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
  } 
 
}
