/*
 * Validates voluntary-liquidation data. It first liquidates the start and end dates on quadro AN
 * through a Date section, then checks that the start date and the status are filled together,
 * emitting level-16 diagnostics.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Date;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class LiquidazioneVolontaria extends Sezione{

	private String casella_liquidazione_volontaria;
	private String stato;
	private String data_inizio;
	private String data_fine;
	
	public LiquidazioneVolontaria(Trace d,ContenutoDocumento doc,String quadro,
							      String casella_liquidazione_volontaria,
							      String stato,
							      String data_inizio,
							      String data_fine,
							      String codice_carica){
		super(d,doc,quadro);
		this.casella_liquidazione_volontaria = casella_liquidazione_volontaria;
		this.stato = stato;
		this.data_inizio = data_inizio;
		this.data_fine = data_fine;
	}
	
	protected void liquidaComponente(){
		String codice = casella_liquidazione_volontaria;
		Sezione sez = new Date(d,doc,"AN",data_inizio,data_fine);
		sez.liquida();
		codice = data_inizio;
		// A status without a start date raises 4144 on the start-date field. The reverse case, a
		// start date without a status, raises 4145 on the status field.
		if(L(codice) == 0 && L(stato)!= 0){
			DIA(16,"4144",restituisciCodiceCampo("XX" + codice),"");
		}
		codice = stato;
		if(L(codice) == 0 && L(data_inizio)!= 0){
			DIA(16,"4145",restituisciCodiceCampo("XX" + codice),"");
		}
		// codice still holds the status field here, so in assistance mode any non-zero status also
		// raises 4085.
		if(d.getInf().ASSISTENZA && L(codice) != 0){
			DIA(16,"4085",restituisciCodiceCampo("XX" + codice),"");
		}

	}

}
