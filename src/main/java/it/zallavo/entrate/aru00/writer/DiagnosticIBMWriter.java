package it.zallavo.entrate.aru00.writer;

import com.ibm.jzos.ZFile;
import com.ibm.jzos.ZFileException;

import it.zallavo.entrate.aru00.controller.record.InterruptCheckException;
import it.zallavo.entrate.aru00.util.Campo;
import it.zallavo.entrate.aru00.util.ConversionUtils;
import it.zallavo.entrate.aru00.util.Costanti;

import java.io.IOException;

/**
 * The Class DiagnosticIBMWriter.
 */

public class DiagnosticIBMWriter implements DiagnosticWriter {

	/**
	 * The fname.
	 */
	private String fname;

	/**
	 * The zfile.
	 */
	private ZFile zfile;

	/**
	 * 0 means success, 1 a structural error, and 2 a discarded record.
	 */
	int status = 0; // stato dell'elaborazione restituito da getStatus()

	/**
	 * Instantiates a new IBM file writer.
	 * 
	 * @param fname
	 *            the fname
	 */
	public DiagnosticIBMWriter(String fname) {
		this.fname = fname;
	}

	@Override
	public void close() throws WriterException {
		if (zfile == null)
			return;
		try {
			System.out.println("Chiusura file");
			if (zfile != null)
				zfile.close();
			System.out.println("Chiusura file effettuata con successo");
		} catch (IOException ioEx) {
			throw new WriterException(ioEx);
		}
		zfile = null;
	}

	@Override
	public void discarded() {

	}

	@Override
	public int getStatus() {
		return status;
	}

	@Override
	public void handleStructuralError(String errCode) throws WriterException {
		try {
			// A single failure record with zero counts is written, then processing stops via
			// InterruptCheckException.
			output('1', 0, 0, 0, 0, 0);
			status = 1;
			System.out.println("IBM codice errore: " + errCode);
			throw new InterruptCheckException();
		} catch (ZFileException zfEx) {
			throw new WriterException(zfEx);
		}
	}

	@Override
	public void interrupted(Throwable t) {

	}

	@Override
	public void open() throws WriterException {
		try {
			System.out.println("Apertura del data set: " + fname);
			// The record length of 60 must match the 60-character buffer built in output.
			String cs = "wb,type=record,recfm=fb,lrecl=60,noseek";
			System.out.println("Parametri: " + cs);
			zfile = new ZFile(fname, cs);
			System.out.println("Apertura avvenuta con successo");
		} catch (ZFileException zfEx) {
			throw new WriterException(zfEx);
		}
	}

	@Override
	public void writeScartoRecord(int recordNum, char tipoRecord,
			String errorCode, Campo campo) throws WriterException {
		try {
			output('1', 0, 0, 0, 0, 0);
			status = 2;
			// campo is dereferenced here, so a null campo raises NullPointerException before
			// InterruptCheckException.
			System.out.println("Codice errore " + errorCode + " - " + Costanti.getErrMsg(errorCode) 
								+ " Campo " + campo.getDescrizione() + " Tipo record " + tipoRecord 
								+ " Numero riga " + recordNum);
			throw new InterruptCheckException();
		} catch (ZFileException zfEx) {
			throw new WriterException(zfEx);
		}
	}

	/**
	 * Output.
	 * 
	 * @param esito
	 *            the esito
	 * @param records1
	 *            the records1
	 * @param records2
	 *            the records2
	 * @param records3
	 *            the records3
	 * @param records4
	 *            the records4
	 * @param records5
	 *            the records5
	 * @throws ZFileException
	 *             the z file exception
	 */
	private void output(char esito, int records1, int records2, int records3,
			int records4, int records5) throws ZFileException {
		// Layout: outcome at 0, five 9-digit counters at 1 to 45, a 6-character user code at 46,
		// and a filler up to 59.
		char[] tempBuffer = new char[60];
		tempBuffer[0] = esito;
		// numero record presi in carico
		ConversionUtils.setCharArray(tempBuffer, 1, 9, records1);
		// numero record trascodificati
		ConversionUtils.setCharArray(tempBuffer, 10, 9, records2);
		// numero record scartati
		ConversionUtils.setCharArray(tempBuffer, 19, 9, records3);
		// numero record modulari
		ConversionUtils.setCharArray(tempBuffer, 28, 9, records4);
		// numero record non comuni
		ConversionUtils.setCharArray(tempBuffer, 37, 9, records5);
		// codice utente
		ConversionUtils.setCharArray(tempBuffer, 46, 6, "030002");
		// Filler.
		ConversionUtils.setCharArray(tempBuffer, 52, 8, "       ");
		output(tempBuffer);
	}

	/**
	 * Output.
	 * 
	 * @param buffer
	 *            the buffer
	 * @throws ZFileException
	 *             the z file exception
	 */
	private void output(char[] buffer) throws ZFileException {
		String s = String.valueOf(buffer);
		System.out.println("File di output: " + s);
		// getBytes uses the platform default charset, so the bytes written depend on the JVM
		// encoding.
		zfile.write(s.getBytes());
		System.out.println("Write eseguita con successo");
	}

	@Override
	public void success(int conta, int conta1, int conta2, int conta3,
			int conta4) throws WriterException {
		try {
			output('0', conta, conta1, conta2, conta3, conta4);
		} catch (ZFileException zfEx) {
			throw new WriterException(zfEx);
		}
	}

	@Override
	public void rewriteRecordA(String errCode) {
		// Non implementato
	}

}
