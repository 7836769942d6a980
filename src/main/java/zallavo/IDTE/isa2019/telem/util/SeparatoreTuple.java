/*
 * Groups flat record strings into tuples, one for each P-type record. Each tuple holds the P
 * record followed by every remaining record whose key matches it. The input list is changed in
 * place: P records and matched records are removed, so the caller keeps only the records that no P
 * record claimed.
 */
package zallavo.IDTE.isa2019.telem.util;

import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ChiaveIsaSvc;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ComponentePosizionaleRecord;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.ChiaveRecord;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.Tupla;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SeparatoreTuple {
	public List<Tupla> separa(List<String> records) {
		List<Tupla> listaTuple = new ArrayList<>();
		Iterator<String> records_Iterator = records.iterator();
		List<String> records_P = new ArrayList<>();
		while (records_Iterator.hasNext()) {
			String record = records_Iterator.next();
			// P records are pulled out first so the key-matching pass below scans only the non-P
			// records.
			if (record.startsWith(TipoRecord.TIPO_RECORD_P.getTipoRecord())) {
				records_P.add(record);
				records_Iterator.remove();
			}
		}
		ChiaveIsaSvc chiaveIsaSvc = new ChiaveIsaSvc();
		List<ComponentePosizionaleRecord> listaComponentiChiave = chiaveIsaSvc.getListaComponentePosizionaleRecord();
		Iterator<String> records_P_Iterator = records_P.iterator();
		while (records_P_Iterator.hasNext()) {
			List<String> listaRecordTupla = new ArrayList<String>();
			String recordP = records_P_Iterator.next();
			recordP = eliminaFineRiga(recordP);
			listaRecordTupla.add(recordP);
			ChiaveRecord chiaveRecord = new ChiaveRecord(listaComponentiChiave, recordP);
			records_Iterator = records.iterator();
			while (records_Iterator.hasNext()) {
				String recordTemp = records_Iterator.next();
				ChiaveRecord chiaveRecordTemp = new ChiaveRecord(listaComponentiChiave, recordTemp);
				if (chiaveRecordTemp.uguale(chiaveRecord)) {
					recordTemp = eliminaFineRiga(recordTemp);
					listaRecordTupla.add(recordTemp);
					// Removing the match means a record joins at most one tuple, the one for the
					// first P record in input order whose key it matches.
					records_Iterator.remove();
				}
			}
			listaTuple.add(new Tupla(chiaveRecord, listaRecordTupla));
		}
		return listaTuple;
	}
	
	private String eliminaFineRiga(String recordP) {
		// Only the CR LF pair is stripped, wherever it appears; a lone CR or LF stays.
		return recordP.replace("\r\n", "");
	}

}
