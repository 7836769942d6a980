/*
 * Validates the voluntary-liquidation dates and the state field. It first runs a Date check on the
 * start and end fields directly. It then reports a state without a start date (4121 on the start
 * field) and a start date without a state (4122 on the state field). In assistance mode it also
 * flags any non-zero state (4123).
 */
package it.zallavo.entrate.sco.modRPF2020.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Date;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LiquidazioneVolontaria extends Sezione {

  private String casella_liquidazione_volontaria, stato, data_inizio, data_fine;

  public LiquidazioneVolontaria(Trace d, ContenutoDocumento doc, String quadro,
      String casella_liquidazione_volontaria, String stato, String data_inizio, String data_fine,
      String codice_carica) {
    super(d, doc, quadro);
    this.casella_liquidazione_volontaria = casella_liquidazione_volontaria;
    this.stato = stato;
    this.data_inizio = data_inizio;
    this.data_fine = data_fine;

  }

  @Override
  protected void liquidaComponente() {
    String codice = casella_liquidazione_volontaria;

    // The Date section is built and run here on each pass, not added as a child, so it runs every
    // time this section runs.
    Sezione sez = new Date(d, doc, "AN", data_inizio, data_fine);
    sez.liquida();

    // Reassigning codice makes 4121 point at the start-date field, not the liquidation box.
    codice = data_inizio;

    if (L(codice) == 0 && L(stato) != 0) {
      DIA(16, "4121", restituisciCodiceCampo("XX" + codice), "");
    }

    codice = stato;
    if (L(codice) == 0 && L(data_inizio) != 0) {
      DIA(16, "4122", restituisciCodiceCampo("XX" + codice), "");
    }

    if (d.getInf().ASSISTENZA&&(L(codice)!=0))
      DIA(16,"4123",restituisciCodiceCampo("XX"+codice),"");

  }

}
