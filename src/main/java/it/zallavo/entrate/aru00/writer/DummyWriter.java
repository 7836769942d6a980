/*
 * Implements the diagnostic writer contract by printing rejected records to standard output. The
 * other methods do nothing, except that getStatus returns zero and interrupted prints the stack
 * trace.
 */
package it.zallavo.entrate.aru00.writer;

import it.zallavo.entrate.aru00.util.Campo;
import it.zallavo.entrate.aru00.util.Costanti;

public class DummyWriter implements DiagnosticWriter {

	/**
	 * This overload is not part of the interface. It ignores its argument, prints a placeholder
	 * message and returns true.
	 */
	public boolean open(DiagnosticWriter w) {

		System.out.println("Qui andrebbe scritto il record A");
		return true;
	}
	
	public void open() throws WriterException
	{
	}

	public void writeRecordA(String errCode) throws WriterException {
		
	}

	/**
	 * The error description comes from Costanti.getErrMsg, and a null field prints as an empty
	 * campo value.
	 */
	public void writeScartoRecord(int numeroRecord, char tipoRecord, String errCode, Campo errCampo) {
		
		System.out.println(
				"Record n. " + numeroRecord +
				" tipo record: " + tipoRecord + 
				" errorCode: " + errCode + 
				" errorDesc: " + Costanti.getErrMsg(errCode) +
				" campo: " + ((errCampo != null) ? errCampo.getDescrizione() : "")  );
	}
	
	public void close() {
		System.out.println("Qui andrebbe scritto il record Z");
	}

	@Override
	public int getStatus()
	{
		return 0;
	}
	
	@Override
	public void interrupted(Throwable throwable)
	{
		throwable.printStackTrace();
	}


	@Override
	public void discarded()
	{
		
	}


	@Override
	public void handleStructuralError(String errCode) throws WriterException
	{
		
	}

	public void success(int totaleAcquisiti, int totaleScartati, int totaleTrattati, int totaleDaTrattare)
			throws WriterException
	{
		
	}

	@Override
	public void success(int totaleAcquisiti, int totaleScartati, int totaleTrattati, int totaleDaTrattare, int annoRiferimento) throws WriterException
	{
		
	}

	@Override
	public void rewriteRecordA(String errCode)
	{
		
	}
}
