package it.zallavo.entrate.sco.liquidatori2011;


/**
 * La versione 2011 di liquidatori2012.FirmaDichiarante: i diagnostici vanno con Diagnostici (2011), le gravita' da Costanti.
 */
public class FirmaDichiarante extends Sezione
{
  private String firma;

  public FirmaDichiarante(ContenutoDocumento dc, String qu, String fir)
  {
    super(dc, qu);
    firma=fir;
  }

  @Override
  protected void liquidaComponente()
  {
   // Puts "1" into the signature field before the check, so the length test below sees the field
   // as written.
   inserisciCampo(firma, "1");
    if (L(firma)==0)
      DIA(Costanti.CONFERMA,"1310",restituisciCodiceCampo("XX"+firma),"");
  }
}
