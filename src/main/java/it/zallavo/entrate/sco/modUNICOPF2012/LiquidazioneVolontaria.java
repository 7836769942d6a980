/*
 * Checks the voluntary-liquidation fields of a quadro. First the start and end dates are validated
 * through a Date section. Then diagnostics are reported when only one of the start date and stato
 * is filled, and in assistance mode whenever stato is filled.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Date;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class LiquidazioneVolontaria extends Sezione
{
  private String casella_liquidazione_volontaria;
	private String stato;
    private String data_inizio;
  private String data_fine;
  private String codice_carica;

  public LiquidazioneVolontaria( Trace d, ContenutoDocumento doc,String quadro,String casella_liquidazione_volontaria,String stato,String data_inizio,String data_fine,String codice_carica)
  {
		super(d, doc,quadro);

	  this.casella_liquidazione_volontaria= casella_liquidazione_volontaria;
	  this.stato = stato;
	  this.data_inizio= data_inizio;
    this.data_fine=data_fine;
    this.codice_carica=codice_carica;
  }
  @Override
  protected void liquidaComponente()
  {
    String codice;

    codice=casella_liquidazione_volontaria;
    // The Date check runs under the fixed code "AN", whatever quadro this section was built with.
    Sezione sez = new Date (d, doc,"AN",data_inizio, data_fine );
    sez.liquida();

    codice=data_inizio;
    if (L(codice)==0L && L(stato)!=0L)
        DIA(16, "4144",restituisciCodiceCampo("XX" + codice),"");
    codice=stato;
    if (L(codice)==0L && L(data_inizio)!=0L)
        DIA(16, "4145",restituisciCodiceCampo("XX" + codice),"");

    // codice still holds stato here, so this assistance diagnostic is reported against the stato
    // field.
    if (d.getInf().ASSISTENZA && L(codice)!=0L)
      DIA(16, "4085",restituisciCodiceCampo("XX" + codice),"");
  }
}
