/*
 * Base for the per-record-type sectioners. aggiorna cuts one field out of a record by its start
 * and end offsets and asks MapperPQR to validate it against the field's Model. On success it
 * stores the value converted according to the model's format.
 */
package it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.pqr;

import it.mef.talvalix.isa.a2019.lib.formati.TipoFormato;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ComponentePosizionaleRecord;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.util.numeri.NumeriUtil;

import java.util.Map;

public abstract class SezionaRecordPQR {

	private MapperPQR mMapper;

	public SezionaRecordPQR(MapperPQR mapper) throws Exception {
		mMapper = mapper;
	}

	public abstract void carica(String record, Chiave chiave, Map<String, Object> dati, Map<String, Object> bundle) throws Exception;

	MapperPQR getMapper() {
		return mMapper;
	}

	/**
	 * AN values become trimmed strings and N values become BigDecimal through NumeriUtil; any
	 * other format throws IllegalArgumentException.
	 */
	protected Object trasformaComeDaFormato(Model model, Object dato) throws Exception {
		TipoFormato tipoFormato = model.getFormato().getTipoFormato();
		switch (tipoFormato) {
		case AN:
			return dato.toString().trim();
		case N:
			return NumeriUtil.toBigDecimal(dato);
		default:
			throw new IllegalArgumentException("Impossibile trasformare il dato, il tipo formato non gestito: " + tipoFormato);
		}
	}

	protected boolean aggiorna(String record, Chiave chiave, ComponentePosizionaleRecord comp, Map<String, Model> mappaTuttiModel, Map<String, Object> dati) throws Exception {
		// valore
		String codiceCampo = comp.getIdentificativo();
		int beginIndex = comp.getInizio();
		int endIndex = comp.getFine();
		// Offsets follow String.substring with the end exclusive, so a component from 116 to 134
		// yields 18 characters; a record shorter than the end offset throws.
		String valore = record.substring(beginIndex, endIndex);
		// modello
		Model model = mappaTuttiModel.get(codiceCampo);
		// The type comes from the record's first character, so each P, Q or R line reports its own
		// type to validation.
		TipoRecord tipoRecord = TipoRecord.getTipoRecord(record.substring(0, 1));
		boolean valido = mMapper.validaCampo(tipoRecord, chiave, model, codiceCampo, valore);
		if(valido){
			Object objCodiceModello = trasformaComeDaFormato (model, valore);
			dati.put(codiceCampo, objCodiceModello);
		}
		return valido;
	}

}
