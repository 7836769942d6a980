/*
 * Runs the check of one file: the subclass supplies the reader and the diagnostic writer, the
 * reader is opened against the writer, and each record read goes to the controller chosen for it,
 * while a per-type count is kept in the static Variabili. Structural failures write an error code
 * and return 1, a discard returns 1, and read failures are rethrown unchecked. When the writer's
 * status is 0, success is recorded with the record count and the reference year.
 */
package it.zallavo.entrate.aru00.controller;

import it.zallavo.entrate.aru00.controller.record.DiscardFileException;
import it.zallavo.entrate.aru00.controller.record.InterruptCheckException;
import it.zallavo.entrate.aru00.controller.record.RecordController;
import it.zallavo.entrate.aru00.controller.record.RecordControllerFactory;
import it.zallavo.entrate.aru00.reader.AbstractReader;
import it.zallavo.entrate.aru00.reader.InvalidRecordLenException;
import it.zallavo.entrate.aru00.reader.ReaderException;
import it.zallavo.entrate.aru00.util.Variabili;
import it.zallavo.entrate.aru00.writer.DiagnosticWriter;
import it.zallavo.entrate.aru00.writer.WriterException;

/**
 * Controllo di un file ARU00: dopo il controllo strutturale del lettore, ogni record passa al
 * controller del suo tipo; i totali per tipo servono al controllo del record di coda.
 */
public abstract class AbstractController {

	protected abstract AbstractReader getReader();

	protected abstract DiagnosticWriter getWriter();

	/**
	 * @return 0 se il file e' corretto, altrimenti un valore diverso da 0
	 */
	public int eseguiControllo() throws WriterException, ReaderException {
		AbstractReader reader = getReader();
		DiagnosticWriter writer = getWriter();
		writer.open();
		// If open fails, 1 is returned after closing the writer; the reader is not closed, because
		// the try block has not started yet.
		if (!reader.open(writer)) {
			writer.close();
			return 1;
		}
		int recordNum = 0;
		try {
			char[] record;
			while ((record = reader.readRecord()) != null) {
				recordNum++;
				// A record type with no controller is structural error 007 and ends the check at
				// once.
				RecordController controller = RecordControllerFactory.getController(record);
				if (controller == null) {
					writer.handleStructuralError("007");
					writer.close();
					return 1;
				}
				// The count is incremented before checkRecord, so a record whose check then throws
				// is still counted.
				contaRecord(record[0]);
				controller.checkRecord(recordNum, record, writer);
			}
		} catch (InvalidRecordLenException e) {
			writer.handleStructuralError("006");
			writer.close();
			return 1;
		} catch (DiscardFileException e) {
			writer.discarded();
			return 1;
		} catch (ReaderException e) {
			writer.interrupted(e);
			throw new InterruptCheckException(e);
		} finally {
			reader.close();
		}
		// The status comes from the writer, which has gathered the errors reported by the record
		// controllers. success receives recordNum as its first and third arguments and 0 as its
		// second and fourth, so 5 records give (5, 0, 5, 0, anno).
		int status = writer.getStatus();
		if (status == 0) {
			int anno = Variabili.annoRif;
			writer.success(recordNum, 0, recordNum, 0, anno);
		}
		writer.close();
		return status;
	}

	/**
	 * Types other than 0-4 and 9 are not counted; the counters are static fields of Variabili,
	 * shared by every controller instance.
	 */
	private static void contaRecord(char tipo) {
		switch (tipo) {
		case '0': Variabili.ctrTotRec_0++; break;
		case '1': Variabili.ctrTotRec_1++; break;
		case '2': Variabili.ctrTotRec_2++; break;
		case '3': Variabili.ctrTotRec_3++; break;
		case '4': Variabili.ctrTotRec_4++; break;
		case '9': Variabili.ctrTotRec_9++; break;
		default:
		}
	}
}
