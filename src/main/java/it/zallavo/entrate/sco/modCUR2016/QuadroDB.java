/*
 * Runs the DB quadro's checks. It reads a confirmation flag and a tax code from the declaration
 * and derives one severity from the flag. It then builds a fixed series of section objects and
 * calls liquida on each in turn, ending with VerificaFlagConferma. The field codes it reads depend
 * on currentSystem, and the value 0 also enables an assistance-only check.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroDB extends Quadro implements ConstantCUR16{

  /**
   * Costruttore.
   */
  public QuadroDB(Trace t, ContenutoDocumento contenuto, String quadro) {
	  super(t, contenuto, "DB", quadro);
  }

  /**
   * Liquida il quadro delegando a ogni sottosezione la propria zona da liquidare.
   */
  protected void liquidaComponente() {
	// With currentSystem 1 the flag comes from a DA field, otherwise from DB's own field; the tax
	// code below switches in the same way.
	String flagConferma = doc.dich.prendiValoreCampo(d.getInf().currentSystem == 1 ? 
			"DA99900600000001" :
			"DB99900600000001");
	String valueCfPerc = doc.dich.prendiValoreCampo(d.getInf().currentSystem == 1 ? 
			"DA99900100000001" :
			"DA00200100000001").trim();
    Sezione sez;
    boolean assistenza = d.getInf().currentSystem == 0;
    // A flag of "1" gives severity 8, and any other value falls back to CONFERMA, so every section
    // that takes gravError gets the same level.
    int gravError = flagConferma.equals("1") ? 8:d.getInf().CONFERMA;
    
    if (assistenza && S("DA99900500000001").equals("A") && doc.dich.esisteQuadro(quadro) ) {
	  DIA(d.getInf().BLOCCANTE_NO_BP,"7024","","","","",valueCfPerc) ;
    }

    sez = new SezioneDBredditi(d, doc, valueCfPerc, gravError);
    sez.liquida();
    sez = new SezioneDBritenute(d, doc, valueCfPerc, gravError);
    sez.liquida();
    // The same section class runs twice, once with 61 and once with 261, and the number is passed
    // through unchanged.
    sez = new SezioneDBassistenzaFiscale730(d, doc, valueCfPerc, gravError,61);
    sez.liquida();
    sez = new SezioneDBassistenzaFiscale730(d, doc, valueCfPerc, gravError,261);
    sez.liquida();
    sez = new SezioneDBinteressi(d, doc, valueCfPerc, gravError);
    sez.liquida();
    // This section, the oneri detraibili section and the lsu section are built without gravError.
    sez = new SezioneDBAssistenzaSospesa(d, doc, valueCfPerc);
    sez.liquida();
    sez = new SezioneDBoneriDetraibili(d, doc, valueCfPerc);
    sez.liquida();
    sez = new SezioneDBdetrazioniCrediti(d, doc, valueCfPerc, gravError);
    sez.liquida();
    sez = new SezioneDBbonus(d, doc, valueCfPerc, gravError);
    sez.liquida();
    sez = new SezioneDBprevidenzaComplementare(d, doc, valueCfPerc, gravError);
    sez.liquida();
    sez = new SezioneDBoneriDeducibili(d, doc, valueCfPerc, gravError);
    sez.liquida();
    sez = new SezioneDBaltriDati(d, doc, valueCfPerc, gravError);
    sez.liquida();
    sez = new SezioneDBritenuteAtitoloImposta(d, doc, valueCfPerc, gravError);
    sez.liquida();
    sez = new SezioneDBlsu(d, doc, valueCfPerc);
    sez.liquida();
    sez = new SezioneDBtassazioneSeparata(d, doc, valueCfPerc, gravError);
    sez.liquida();
    sez = new SezioneDBconguagli(d, doc, valueCfPerc, gravError);
    sez.liquida();
    sez = new SezioneDBfamiliari(d, doc, valueCfPerc,gravError,601,610);
    sez.liquida();
    sez = new VerificaFlagConferma(d, doc, "DB");
    sez.liquida();
  }
}
