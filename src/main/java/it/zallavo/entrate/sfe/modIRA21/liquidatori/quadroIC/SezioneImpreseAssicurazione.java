package it.zallavo.entrate.sfe.modIRA21.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.CostantiIRAP;

/**
 * Sezione imprese di assicurazione del quadro IC
 */
public class SezioneImpreseAssicurazione extends Sezione implements CostantiIRAP 
{
  /**
   * Costruttore.
   * @param _d
   * @param _doc
   * @param quadro
   */
  public SezioneImpreseAssicurazione(Trace _d, ContenutoDocumento _doc, String quadro) 
  {
    super(_d, _doc, quadro);
  }
  
  @Override
  protected void liquidaComponente() 
  {
    // nessun controllo per questa sezione
  }
  
  public long getTotaleProduzione()
  {
    // Rows 39 and 41 are subtracted from the sum of rows 37, 38, 40 and 42.
    return
        L("IC03700100000001")
      + L("IC03800100000001")
      + L("IC04000100000001")
      + L("IC04200100000001")
      - ( L("IC03900100000001")
        + L("IC04100100000001") );
  }
}
