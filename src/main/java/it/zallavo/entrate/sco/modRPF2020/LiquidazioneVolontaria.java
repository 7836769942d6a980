/*
 * Checks a voluntary-liquidation entry in a given section: the start and end dates go through the
 * AN date checks, then messages tie the state field to the start date. Message 4121 is raised when
 * the start date is empty but the state is filled. Message 4122 is raised in the opposite case.
 * Message 4123 is raised whenever the state is filled in assistance mode. All four fields hold
 * field codes, and L reads them.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Date;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LiquidazioneVolontaria extends Sezione {

	private String casella_liquidazione_volontaria;
	private String stato;
	private String data_inizio;
	private String data_fine;

	public LiquidazioneVolontaria(
			Trace d,
			ContenutoDocumento doc,
			String quadro,
			String casella_liquidazione_volontaria,
			String stato,
			String data_inizio,
			String data_fine,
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
		
		// The date section is liquidated at once, so its messages come before the consistency
		// checks below.
		Sezione sez = new Date(d, doc, "AN", data_inizio, data_fine);
		sez.liquida();
		
		// codice now holds the start-date code, so message 4121 is attached to the start-date
		// field.
		codice = data_inizio;
		if(L(codice) == 0 && L(stato) != 0) {
			DIA(16, "4121", restituisciCodiceCampo("XX"+codice), "");
		}

		// From here on codice holds the state code, so messages 4122 and 4123 point at the state
		// field.
		codice = stato;
		if(L(codice) == 0 && L(data_inizio) != 0) {
			DIA(16, "4122", restituisciCodiceCampo("XX"+codice), "");
		}
		
		if(d.getInf().ASSISTENZA && L(codice) != 0) {
			DIA(16, "4123", restituisciCodiceCampo("XX"+codice), "");
		}
		
	}
}
