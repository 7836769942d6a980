/*
 * Extends DatiF24 with a FileF77.Fornitura code that starts as F7726; all payment and supplier
 * data come from the parent.
 */
package zallavo.BQJCB102.strutture;

import zallavo.BQJCB102.f77.FileF77;

public class DatiF77 extends DatiF24
{
  private FileF77.Fornitura codiceFornitura = FileF77.Fornitura.F7726;

  public DatiF77()
  {
    super();
  }

  public FileF77.Fornitura getCodiceFornitura()
  {
    return codiceFornitura;
  }

  public void setCodiceFornitura(FileF77.Fornitura codiceFornitura)
  {
    this.codiceFornitura = codiceFornitura;
  }
}
