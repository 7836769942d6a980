/*
 * Checks each DC module in turn for required companion fields, then runs the shared
 * VerificaFlagConferma pass once. The confirmation flag sets both a severity and an offset for
 * message codes; both apply to the four required-field checks inside the loop, while the length
 * check is always a warning. Field keys are built by joining quadro, row, column and module, for
 * example "DC"+"001"+"015"+"00000001".
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroDC extends Quadro implements ConstantCUR16{

  /**
   * Costruttore.
   */
  public QuadroDC(Trace t, ContenutoDocumento contenuto, String quadro) {
	  super(t, contenuto, "DC", quadro);
  }


  protected void preliquidaComponente() {
  }

  protected void liquidaComponente() {
    String flagConferma = doc.dich.prendiValoreCampo(d.getInf().currentSystem == 1 ? 
        "DA99900600000001" :
        "DC99900600000001");
    int gravError = flagConferma.equals("1") ? 8:d.getInf().CONFERMA;
    // When the severity differs from CONFERMA, message codes shift by 100, so 5099 is sent as
    // "5199" and 6054 as "6154"; when it equals CONFERMA they are sent as written.
    int codMessErr = gravError == d.getInf().CONFERMA ? 0:100;
	String valueCfPerc = doc.dich.prendiValoreCampo(d.getInf().currentSystem == 1 ? 
			"DA99900100000001" :
			"DA00200100000001").trim();
    boolean assistenza = d.getInf().currentSystem == 0;

    if (assistenza && S("DA99900500000001").equals("A") && doc.dich.esisteQuadro(quadro) ) {
	  DIA(d.getInf().BLOCCANTE_NO_BP,"7024","","","","",valueCfPerc) ;
    }

    //gestione moduli
    String riga = "001";
    // Module numbers run from 1 up to the highest one for this quadro, and numbers with no module
    // are skipped, so they raise nothing.
    int max = doc.dich.maxModuliDaQuadro(quadro);
    for(int indmod = 1; indmod<=max; indmod++) {
      String modulo = Util.formNum(8, indmod);
      if (!doc.dich.esisteModulo(modulo)) { continue; }
      // When column 001 is present it must be exactly 10 characters long after trimming; any other
      // length raises warning 5062.
      if (doc.dich.esisteCampo(quadro,riga,"001",modulo) && S(quadro+riga+"001"+modulo).trim().length()!=10) {
        DIA(d.getInf().WARNING_CONTROLLI,"5062",quadro+riga+"001"+modulo,"","","",valueCfPerc);
      }
      // This check and the three after it follow one rule: if any dependent column in the module
      // is filled, its head column (001, 015, 051 or 072) must be filled too, and the message
      // points at the missing head column.
      if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"002","003","004","005","006","007","008"},modulo) 
          &&  !doc.dich.esisteCampo(quadro,riga,"001",modulo)) {
        DIA(gravError,Integer.toString(5099+codMessErr),quadro+riga+"001"+modulo,"","","",valueCfPerc);
      }
      if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"016","017","018","019","020","021","022","023","024","025","026","027","028","029","030","031","032","033","034"},modulo) 
          &&  !doc.dich.esisteCampo(quadro,riga,"015",modulo)) {
        DIA(gravError,Integer.toString(6054+codMessErr),quadro+riga+"015"+modulo,"","","",valueCfPerc);
      }
      if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"049","050","052","053","054","055","056","057","058","059"},modulo) 
          &&  !doc.dich.esisteCampo(quadro,riga,"051",modulo)) {
        DIA(gravError,Integer.toString(6055+codMessErr),quadro+riga+"051"+modulo,"","","",valueCfPerc);
      }
      if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"071","073","074","075","076"},modulo) 
          && !doc.dich.esisteCampo( quadro,riga,"072",modulo)) {
        DIA(gravError,Integer.toString(6056+codMessErr),quadro+riga+"072"+modulo,"","","",valueCfPerc);
      }
    }
    // Runs once, after every module.
    Sezione sez = new VerificaFlagConferma(d, doc, "DC");
    sez.liquida();
  }

}
