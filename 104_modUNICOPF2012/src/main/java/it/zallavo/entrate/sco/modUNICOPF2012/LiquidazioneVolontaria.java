/*
 * A section that runs a Date section on data_inizio and data_fine, then checks that stato and
 * data_inizio are set together. It reports 4144 or 4145 when only one of them has a non-zero
 * value. In assistance mode any non-zero stato also raises 4085.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Date;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class LiquidazioneVolontaria extends Sezione {
  private String casella_liquidazione_volontaria;
  private String stato;
  private String data_inizio;
  private String data_fine;
  private String codice_carica;
  
  public LiquidazioneVolontaria(Trace d,ContenutoDocumento doc,String quadro,String casella_liquidazione_volontaria,String stato,String data_inizio,String data_fine,String codice_carica) {
    super(d,doc, quadro);
    this.casella_liquidazione_volontaria = casella_liquidazione_volontaria;
    this.stato = stato;
    this.data_inizio = data_inizio;
    this.data_fine = data_fine;
    this.codice_carica = codice_carica;
  }
  
  /**
   * Date is built with "AN" and liquidated immediately, before the checks below.
   */
  protected void liquidaComponente() {
    String codice = casella_liquidazione_volontaria;
    Sezione sez;
    sez = new Date(d,doc, "AN", data_inizio, data_fine );
    sez.liquida();
    //Controllo 4144
      codice = data_inizio;
    // 4144 is reported against the data_inizio field. Example: stato non-zero and data_inizio zero
    // gives only 4144.
    if (L(codice)==0) {
      if (L(stato)!=0)
        DIA(16,"4144",restituisciCodiceCampo("XX"+codice),"");
    }
    codice = stato;
    //Controllo 4145
    if (L(codice)==0L) {
      if (L(data_inizio)!=0)
        DIA(16,"4145",restituisciCodiceCampo("XX"+codice),"");
    }
    // This check ignores data_inizio.
    if (d.getInf().ASSISTENZA) {
      if (L(codice)!=0)
        DIA(16,"4085",restituisciCodiceCampo("XX"+codice),"");
    }
  }
}
