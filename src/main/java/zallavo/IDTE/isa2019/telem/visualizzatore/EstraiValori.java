/*
 * Turns a list of fixed-width text records into one readable text dump. Each record is routed by
 * its first character to the writer for type P, Q or R, and records of any other type are silently
 * skipped. The three writers are created once per call and reused for every record, all appending
 * to the same buffer.
 */
package zallavo.IDTE.isa2019.telem.visualizzatore;

import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;

import java.util.Vector;

public class EstraiValori {

	public StringBuffer visualizzaValori(Vector<String> vecRecord) throws Exception {

		StringBuffer output = new StringBuffer();
		String record;
		int indexRecord;
		String letteraRecord;

		ScritturaRecord scritturaRecordP = new ScritturaRecordP();
		ScritturaRecord scritturaRecordQ = new ScritturaRecordQ();
		ScritturaRecord scritturaRecordR = new ScritturaRecordR();

		for (indexRecord = 0; indexRecord < vecRecord.size(); indexRecord++) {
			record = vecRecord.get(indexRecord);
			// An empty record makes substring throw StringIndexOutOfBoundsException here, and that
			// exception leaves the method.
			letteraRecord = record.substring(0, 1);

			if (TipoRecord.TIPO_RECORD_P.getTipoRecord().equals(letteraRecord)) {
				scritturaRecordP.scrivi(output, record);
			} else if (TipoRecord.TIPO_RECORD_Q.getTipoRecord().equals(letteraRecord)) {
				scritturaRecordQ.scrivi(output, record);
			} else if (TipoRecord.TIPO_RECORD_R.getTipoRecord().equals(letteraRecord)) {
				scritturaRecordR.scrivi(output, record);
			}

		}

		return output;
	}

}
