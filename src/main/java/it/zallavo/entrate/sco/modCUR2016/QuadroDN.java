/*
 * Checks the DN quadro module by module. Each of its 43 columns is tested against a fixed list of
 * annotation codes, which may appear only in the first module. In assistance mode, further rules
 * tie the later modules to the first one. The closing VerificaFlagConferma pass runs once, after
 * the loop.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroDN extends Quadro implements ConstantCUR16{

  /**
   * Costruttore.
   */
  public QuadroDN(Trace t, ContenutoDocumento contenuto, String quadro) {
	  super(t, contenuto, "DN", quadro);
  }

  protected void liquidaComponente() {
	String valueCfPerc = doc.dich.prendiValoreCampo(d.getInf().currentSystem == 1 ? 
			"DA99900100000001" :
			"DA00200100000001").trim();
    boolean assistenza = d.getInf().currentSystem == 0;
    // Lists columns 001 to 043, the same range the column loop covers; it is used to test whether
    // the first module is empty.
    final String[] colCodCampoDN = {"001","002","003","004", "005","006","007","008","009","010",
        "011","012","013","014", "015","016","017","018","019","020",
        "021","022","023","024", "025","026","027","028","029","030",
        "031","032","033","034", "035","036","037","038","039","040",
        "041","042","043"};
    
    if (assistenza && S("DA99900500000001").equals("A") && doc.dich.esisteQuadro(quadro) ) {
      DIA(d.getInf().BLOCCANTE_NO_BP,"7024","","","","",valueCfPerc) ;
      }

    //gestione moduli
    String riga = "001";
    String colonna;
    int max = doc.dich.maxModuliDaQuadro(quadro);
    for(int indmod = 1; indmod<=max; indmod++) {
      String modulo = Util.formNum(8, indmod);
      if (!doc.dich.esisteModulo(modulo)) { continue; }
      //colonne
      for(int indcol = 1; indcol<=43; indcol++) {
        colonna = Util.formNum(3, indcol);
        // Annotation codes are allowed only in module 00000001, so a matching value in any later
        // module raises blocking code 5008.
        if (!modulo.equals("00000001") &&
        		doc.dich.esisteCampo(quadro+riga+colonna+modulo) && 
            isCodiceAnnotazioni(S(quadro+riga+colonna+modulo))) {
          DIA(d.getInf().BLOCCANTE_NO_BP,"5008",quadro+riga+colonna+modulo,"","","",valueCfPerc);
        }        
        // This test always reads the first module's column, whatever module the outer loop is on.
        // It raises 6022 for the value "AA" when column 009 of DA row 002 is absent.
        if (assistenza && 
    		!doc.dich.esisteCampo("DA","002","009","00000001") &&
            S(quadro+riga+colonna+"00000001").equals("AA") ) {
          DIA(d.getInf().WARNING_CONTROLLI,"6022",quadro+riga+colonna+"00000001","","","",valueCfPerc);
        }     
      }
      // Applies to modules after the first, in assistance mode: a filled column 100 gives 8032,
      // and a first module with none of the 43 columns filled gives 8033.
      if (assistenza && indmod > 1) {
    	  if (doc.dich.esisteCampo("DN"+"001"+"100"+modulo)) { 
              DIA(d.getInf().BLOCCANTE_NO_BP,"8032",quadro+"001"+"100"+modulo,"","","",valueCfPerc);
          }
          if (!doc.dich.esisteAlmenoUnCampo(quadro,riga,colCodCampoDN,"00000001")) {
              DIA(d.getInf().BLOCCANTE_NO_BP,"8033","","","","",valueCfPerc);
          } 
      }
    }
    Sezione sez = new VerificaFlagConferma(d, doc, "DN");
    sez.liquida();
  }

  /**
   * Returns true only on an exact, case-sensitive match found by a linear scan of the fixed list,
   * so "aa" and " AA" both return false.
   */
  private boolean isCodiceAnnotazioni(String codAnn) {
    final String[] codiciAnnotazioni= { "AA", "AB", "AC",
        "AF", "AG", "AH", "AJ",
        "AK", "AL", "AN", "AO", "AP", "AR", 
        "AU", "AV", "AW",
        "BB", "BC", "BG", "BH",
        "BI", "BL", "BN", "BP", "BR", "BS", "BT",
        "BV", "BW", "BY", "BZ", "CF", "CG", "GI",
        "GL", "ZZ"};
      for (int i=0; i<codiciAnnotazioni.length;i++) {
          if (codAnn.equals(codiciAnnotazioni[i])) { return true; }
      }
          return false;
  }

}
