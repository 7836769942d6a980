/*
 * Runs the AU fiscal-data checks by reading the recipient fiscal code and the confirmation flag
 * from the declaration and deriving one error severity from that flag. Five AU sections are then
 * built and run in a fixed order, each receiving that code and severity, and a confirmation-flag
 * check runs last. Field codes depend on the mode: control (currentSystem 1) reads DA999 fields,
 * while other modes read AU and DA002 fields.
 */
package it.zallavo.entrate.dic.modCUR2022;

import it.zallavo.entrate.sco.modCUR2020.SezioneAUdatiFiscali;
import it.zallavo.entrate.sco.modCUR2020.SezioneAUfallimento;
import it.zallavo.entrate.sco.modCUR2020.SezioneAUopStraordinarie;
import it.zallavo.entrate.sco.modCUR2020.SezioneAUpignoramento;
import it.zallavo.entrate.sco.modCUR2020.SezioneAUredditiErogatiAltri;
import it.zallavo.entrate.sco.modCUR2020.VerificaFlagConferma;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 *    Quadro AU. Dati fiscali
 * 
 */

public class QuadroAU extends Quadro implements ConstantCUR22 {

  protected void liquidaComponente() {
    String valueCfPerc;

    String flagConferma = doc.dich.prendiValoreCampo((d.getInf().currentSystem == 1) ? "DA99900600000001" : "AU99900600000001");

    // A flag of "1" sets the severity to 8; any other value, including empty, uses the CONFERMA
    // level configured for the run.
    int gravError = flagConferma.equals("1") ? 8 : d.getInf().CONFERMA;

    valueCfPerc = doc.dich.prendiValoreCampo((d.getInf().currentSystem == 1) ? "DA99900100000001" : "DA00200100000001").trim();

    boolean assistenza = d.getInf().currentSystem == 0;
    // In assistance, an A in DA99900500000001 together with an existing AU quadro is blocking, and
    // the recipient fiscal code is attached to the diagnostic.
    if(assistenza && S("DA99900500000001").trim().equals("A") && doc.dich.esisteQuadro(quadro)) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "7024", "", "", "", "", valueCfPerc);  
    }

    Sezione sez;

    // Every section gets the same recipient code and severity, so a change to gravError affects
    // all five.
    sez = new SezioneAUdatiFiscali(d, doc, valueCfPerc, gravError);
    sez.liquida();

    sez = new SezioneAUfallimento(d, doc, valueCfPerc, gravError);
    sez.liquida();

    sez = new SezioneAUredditiErogatiAltri(d, doc, valueCfPerc, gravError);
    sez.liquida();

    sez = new SezioneAUpignoramento(d, doc, valueCfPerc, gravError);
    sez.liquida();

    sez = new SezioneAUopStraordinarie(d, doc, valueCfPerc, gravError);
    sez.liquida();

    sez = new VerificaFlagConferma(d, doc, "AU");
    sez.liquida();
  }


  public QuadroAU(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    super(d, doc, "AU", quadroDaLiquidare);
  }

}
