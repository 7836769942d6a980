/*
 * Loads a Q record, which carries a variable list of fields as code-value pairs rather than at
 * fixed positions. Each pair is validated and stored through aggiorna. Comuni fields then get
 * their province added, and meeting IFU00101 sets the flag that MapperPQR checks afterwards.
 */
package it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.pqr;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ComponentePosizionaleRecord;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.utility.PosizioneHelper;

import java.util.Map;

public class SezionaRecordQ extends SezionaRecordPQR {

	public SezionaRecordQ(MapperPQR mapper) throws Exception {
		super(mapper);
	}

	// IFU00101 deve essere valorizzato a TRUE

	@Override
	public void carica(String record, Chiave chiave, Map<String, Object> dati, Map<String, Object> bundle) throws Exception {

		// Modello ISA
		ModelloIsa modelloIsa = getMapper().getModelloIsa();
		// Mappa dei modelli
		Map<String, Model> mappaTuttiModel = modelloIsa.getMappaTuttiModel();

		// coppie codice campo (8 caratteri) + valore (18 caratteri)
		int index = 108;
		String codiceCampo = "";
		// Each pair takes 26 characters: the first code sits at 108–116 and its value at 116–134,
		// and the next pair starts at 134. The area up to 1876 therefore holds at most 68 pairs.
		while(index < 1876){
			codiceCampo = record.substring(index, index+8);
			if(codiceCampo.trim().length() == 0){
				// codice vuoto: fine dei campi
				break;
			}
			if(CodiceCampo.IFU00101.name().equals(codiceCampo)){
				// The flag is set whenever the code appears, before its model or value is checked.
				bundle.put(CodiceCampo.IFU00101.name(), Boolean.TRUE);
			}
			Model model = mappaTuttiModel.get(codiceCampo);
			if(model == null){
				boolean validationResultAggiunto = getMapper().addRecordsValidationResul(chiave, TipoRecord.TIPO_RECORD_Q, CodiceErroreValidazione.CODICE_CAMPO_NON_VALIDO_SCARTO, new String[][]{{codiceCampo}});
				if(validationResultAggiunto){
					// prossimo campo
					index += 8;
					index += 18;
					continue;
				} else {
					throw new Exception("Model null per il codice " + codiceCampo);
				}
			}
			index += 8;
			ComponentePosizionaleRecord comp = new ComponentePosizionaleRecord (codiceCampo, index, index + 18);
			boolean valido = aggiorna(record, chiave, comp, mappaTuttiModel, dati);
			index += 18;
			if(valido){
				// Only values that passed validation and were stored in dati reach the province
				// step.
				PosizioneHelper.aggiungiProvinciaAlComune(getMapper().getComuniService(), dati, codiceCampo, model);
			}
		}
	}
}
