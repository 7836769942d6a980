/*
 * Loads an R record, which contributes a single field, H0100101, at the fixed position declared in
 * Costanti; the field is validated and stored through aggiorna.
 */
package it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.pqr;

import it.mef.talvalix.isa.a2019.lib.costanti.Costanti;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;

import java.util.Map;

public class SezionaRecordR extends SezionaRecordPosizionale {

	public SezionaRecordR(MapperPQR mapper) throws Exception {
		super(mapper);
	}

	@Override
	public void carica(String record, Chiave chiave, Map<String, Object> dati, Map<String, Object> bundle) throws Exception {

		// Mappa dei modelli
		Map<String, Model> mappaTuttiModel = getMapper().getModelloIsa().getMappaTuttiModel();

		// The validity result is not checked; an invalid value simply leaves H0100101 absent from
		// dati.
		aggiorna(record, chiave, Costanti.COMP_H0100101,		mappaTuttiModel, dati);
	}
}
