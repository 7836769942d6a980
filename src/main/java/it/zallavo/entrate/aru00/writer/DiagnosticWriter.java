/*
 * Declares what a diagnostic writer must do: open and close its output, record each rejected
 * record with its error code and field, handle structural errors, and report how the run ended.
 */
package it.zallavo.entrate.aru00.writer;

import it.zallavo.entrate.aru00.util.Campo;

public interface DiagnosticWriter {

	void open() throws WriterException;
	void writeScartoRecord(int numeroRecord, char tipoRecord, String errCode, Campo errCampo) throws WriterException;
	void handleStructuralError(String errCode) throws WriterException;
	void close() throws WriterException;
	int getStatus();
	void discarded();
	void interrupted(Throwable throwable);
	void success(int totaleAcquisiti, int totaleScartati, int totaleTrattati, int totaleDaTrattare, int annoInLavorazione) throws WriterException;
	void rewriteRecordA(String errCode);

}
