/*
 * Checks the voluntary liquidation data of a section. It runs the Date section on the AN fields
 * for the start and end dates, then cross-checks that the start date and the status are filled in
 * together.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Date;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LiquidazioneVolontaria extends Sezione {
	private String casella_liquidazione_volontaria;
	private String stato;
	private String data_inizio;
	private String data_fine;
	
	public LiquidazioneVolontaria(Trace d, ContenutoDocumento doc, String quadro, String casella_liquidazione_volontaria, String stato, String data_inizio, String data_fine, String codice_carica) {
		super(d, doc, quadro);
		this.casella_liquidazione_volontaria=casella_liquidazione_volontaria;
		this.stato=stato;
		this.data_inizio=data_inizio;
		this.data_fine=data_fine;
	}
	protected void liquidaComponente() {
		String codice=casella_liquidazione_volontaria;
		Sezione sez=new Date(d, doc, "AN", data_inizio, data_fine);
		sez.liquida();
		codice=data_inizio;
		if (L(codice)==0 && L(stato)!=0) 
			DIA(16, "4121", restituisciCodiceCampo("XX"+codice), "");
		// codice now holds the status field, which the assistance-mode check 4123 also uses: any
		// non-zero status raises it there.
		codice=stato;
		if (L(codice)==0 && L(data_inizio)!=0) 
			DIA(16, "4122", restituisciCodiceCampo("XX"+codice), "");
		if (d.getInf().ASSISTENZA && L(codice)!=0)
			DIA(16, "4123", restituisciCodiceCampo("XX"+codice), "");
	}
}
