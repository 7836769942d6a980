package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/** Sezione CONSORZI
*
*/

public class SezioneConsorzi extends Sezione {
  
  /**
   * For every module, if the first row of the section is present, the consortium fiscal code must
   * be present too.
   */
  protected void liquidaComponente(){
    
    String modello = "";
    String riga = "";
    
    for (int indmod =1; indmod <= this.getNumMaxMod(); indmod++){
      modello = Util.formNum(8, indmod);
      // Only primaRiga is checked; the section's other rows are not examined.
      riga = Util.formNum(3, this.primaRiga);
      if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)){
        //codice fiscale consorzio - campo 001
        if (doc.dich.esisteCampo(quadro + riga + "001" + modello) == false){
          DIA(Costanti.BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modello ,"");
        }
      }
    }
    
  }
  /**
   * 
   * @param doc document - documento da liquidare
   * @param numMod numero di moduli
   * @param primaRiga prima riga presente nella sezione
   * 
   */
  
  public SezioneConsorzi(ContenutoDocumento doc, long numMod, int primaRiga)
  {
    // The section is always built on quadro RS, whatever the caller passes.
    super(doc, "RS", numMod, primaRiga);
  }
  
}
