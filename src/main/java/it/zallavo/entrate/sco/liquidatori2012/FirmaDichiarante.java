/*
 * Stores "1" under the signature key given at construction, then raises confirmation diagnostic
 * 1310 when L of that key is zero.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;

public class FirmaDichiarante extends Sezione
{
  private String firma;

  public FirmaDichiarante(Trace dia, ContenutoDocumento dc, String qu, String fir)
  {
    super(dia, dc, qu);
    firma=fir;
  }

  @Override
  protected void liquidaComponente()
  {
   inserisciCampo(firma, "1");
    if (L(firma)==0)
      DIA(d.getInf().CONFERMA,"1310",restituisciCodiceCampo("XX"+firma),"");
  }
}
