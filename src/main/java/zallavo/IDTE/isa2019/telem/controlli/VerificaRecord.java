package zallavo.IDTE.isa2019.telem.controlli;

import zallavo.IDTE.isa2019.telem.util.SeparatoreTuple;

import it.zallavo.entrate.sco.modRedditi2020.ColloquioRedditi;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ChiaveIsaSvc;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ComponentePosizionaleRecord;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.ChiaveRecord;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.Tupla;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;
import it.mef.talvalix.isa.a2019.services.validation.validators.records.TuplaValidation;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Verifica la validita' dei record
 */
public class VerificaRecord {

	/**
	 * Verifica le Tuple valide
	 * 
	 * @param validationService service di validazione
	 * @param AC_Redditi redditi RT
	 * @return lista tuple valide
	 * 
	 * @throws Exception
	 */
	public List<Tupla> verificaTupleValide(final ValidationService validationService, final ColloquioRedditi AC_Redditi) throws Exception {

		// Invalid tuples are recorded through the same validation service passed in.
		TuplaValidation tuplaValidation = new TuplaValidation(validationService);
		
		// Clonazione per non modificare i record originali
		Vector<String> recordsDaRedditi = AC_Redditi.getRecords();
		// The separator is expected to remove the records it assigns to tuples from this copy, so
		// what is left counts as invalid.
		Vector<String> records = clona(recordsDaRedditi);
		
		// Separazione dei record in Tuple
		SeparatoreTuple separatoreTuple = new SeparatoreTuple();
		List<Tupla> listaTuple = separatoreTuple.separa(records);
		
		// Inizio - Verifica dei record non validi
		ChiaveIsaSvc chiaveIsaSvc = new ChiaveIsaSvc();
		List<ComponentePosizionaleRecord> listaComponentiChiave = chiaveIsaSvc.getListaComponentePosizionaleRecord();
		
		// Every record still in the copy after separation is reported as invalid.
		if (!records.isEmpty()) {
			for (String record : records) {
				// Creazione della chiave del record non valido ricavata con un record non valido
				ChiaveRecord chiaveRecord = new ChiaveRecord(listaComponentiChiave, record);
				// Si riporta nel messaggio di anomalia i primi 17 caratteri
				String inizioRecord = record.substring(0, 17);
				// Record type is null because an unrecognised record has no known type; each
				// record needs at least 17 characters or substring throws.
				validationService.addValidationResul(chiaveRecord, null, CodiceErroreValidazione.RECORD_NON_VALIDO, new String[][] { { inizioRecord } });
			}
		}

		// Inizio - Verifica del numero di record per tupla
		Iterator<Tupla> tupleIterator = listaTuple.iterator();
		Tupla tupla;
		ChiaveRecord chiaveTupla;
		List<String> recordsTupla;
		boolean tuplaValidata;

		while (tupleIterator.hasNext()) {
			tupla = tupleIterator.next();
			chiaveTupla = tupla.getChiaveRecord();
			recordsTupla = tupla.getRecords();

			tuplaValidata = tuplaValidation.valida(chiaveTupla, recordsTupla);
			if (!tuplaValidata) {
				// Removing through the iterator avoids ConcurrentModificationException; only valid
				// tuples are returned.
				tupleIterator.remove();
			}
		}
		
		return listaTuple;
	}
	
	private Vector<String> clona(Vector<String> recordsDaRedditi) {

		Vector<String> recordsClone = new Vector<String>();

		// Shallow copy: the strings are shared, only the list is new.
		for (String record : recordsDaRedditi) {
			recordsClone.add(record);
		}

		return recordsClone;
	}
	
}
