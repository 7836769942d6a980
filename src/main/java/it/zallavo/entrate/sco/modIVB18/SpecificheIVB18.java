/*
 * Specifiche subclass that keeps the parent's fissaB behaviour unchanged and returns a
 * ModelloIVB18 from getModello.
 */
package it.zallavo.entrate.sco.modIVB18;

import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.sco.modIVB.ModelloIVB18;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.compilazione.v4.Specifiche;

import java.io.FileNotFoundException;
import java.io.IOException;

public class SpecificheIVB18 extends Specifiche {

  public SpecificheIVB18(String nomeModulo, String codice01, char[] list_tipo_record) {
    super(nomeModulo, codice01, list_tipo_record);

  }
  
   


  @Override
  public void fissaB(StringBuffer b, RecordParser cod02)
      throws FileNotFoundException, IOException {
    super.fissaB(b, cod02);
  }
  
  @Override
  public Modello getModello() {
    // A new ModelloIVB18 is built on every call; nothing is cached.
    return new ModelloIVB18();
  }

}
