/*
 * Writes a diagnostic file of fixed 100-character records: an 'A' header with the outcome, a 'B'
 * record for each error, and a 'Z' trailer with the error count. All three writers fill one shared
 * buffer, and each sets every position from 0 to 99, so nothing from an earlier record remains.
 * The recordA flag makes sure a header is written before the first error and, through close,
 * before the trailer. getStatus returns 0 when only a success header was written and 1 after any
 * error. After close, rewriteRecordA can reopen the finished file and patch the outcome and code
 * in the header.
 */
package it.zallavo.entrate.aru00.writer;

import it.zallavo.entrate.aru00.util.Campo;
import it.zallavo.entrate.aru00.util.ConversionUtils;
import it.zallavo.entrate.aru00.util.Costanti;
import it.zallavo.entrate.aru00.util.Variabili;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;

/**
 * The Class DiagnosticFileWriter.
 */

public class DiagnosticFileWriter implements DiagnosticWriter {
	
	/** The fname. */
	private String fname;
	
	/** The out. */
	private BufferedWriter out;
	
	/** The outbuffer. */
	private final char[] outbuffer = new char[100];
	
	/** The record a. */
	private boolean recordA = false;
	
	/** The result. */
	private int result = 0;
	
	/**
	 * Instantiates a new file writer.
	 *
	 * @param fname the fname
	 */
	public DiagnosticFileWriter(String fname) {
		// Nothing is opened here; open must be called before any record is written.
		this.fname = fname;
	}

	@Override
	public void close() throws WriterException {
		// Returns early when the file was never opened or is already closed, so a repeated close
		// writes no second trailer.
		if (out == null)
			return;
		try {
			// The trailer is written before closing, and it writes a success header first if none
			// exists yet, so even an empty run ends with an A and a Z record.
			outputRecordZ();
			if (out != null)
				out.close();
		} catch (IOException ioEx) {
			throw new WriterException(ioEx);
		}
		out = null;
	}

	@Override
	public void open() throws WriterException {
		try {
			// FileWriter creates the file or empties an existing one.
			out = new BufferedWriter(new FileWriter(fname));
		} catch (IOException e) {
			throw new WriterException(e);
		}
	}

	@Override
	public void writeScartoRecord(int recordNum, char tipoRecord, String errorCode, Campo campo) throws WriterException {
		// The first error writes a failure header with code "001" and sets result to 1; later
		// errors add only B records.
		if (recordA == false) {
			// Scrittura record di tipo A solo per scarti
			outputRecordA(2);
		}
		outputRecordB(recordNum,tipoRecord,errorCode,Costanti.getErrMsg(errorCode),campo);
	}
	
	@Override
	public void handleStructuralError(String errCode) throws WriterException {
		// Codes 001, 002, 003, 004, 006, 007 and 024 give a header with "003". Codes 012, 022, 030
		// to 041 and 900 give a header with "002". Each is followed by one B record for record 1,
		// type '0', with no field.
		result = 1;
		if ("001".equals(errCode)) {
			outputRecordA(2, "003");
			recordA = true;
			outputRecordB(1, '0', errCode, Costanti.getErrMsg(errCode),null);
		} else if ("002".equals(errCode)) {
			outputRecordA(2, "003");
			recordA = true;
			outputRecordB(1, '0', errCode, Costanti.getErrMsg(errCode),null);
		} else if ("003".equals(errCode)) {
			outputRecordA(2, "003");
			recordA = true;
			outputRecordB(1, '0', errCode, Costanti.getErrMsg(errCode),null);
		} else if ("007".equals(errCode)) {
			outputRecordA(2, "003");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);
		} else if ("006".equals(errCode)) {
			outputRecordA(2, "003");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);
		} else if ("004".equals(errCode)) {
			outputRecordA(2, "003");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);
		} else if ("900".equals(errCode)) {
			outputRecordA(2, "002");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);
		} else if ("024".equals(errCode)) {
			outputRecordA(2, "003");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);
		} else if ("022".equals(errCode)) {
			outputRecordA(2, "002");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);
		} else if ("030".equals(errCode)) {
			outputRecordA(2, "002");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);
		} else if ("034".equals(errCode)) {
			outputRecordA(2, "002");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);
		} else if ("032".equals(errCode)) {
			outputRecordA(2, "002");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);
		} else if ("031".equals(errCode)) {
			outputRecordA(2, "002");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);
		} else if ("033".equals(errCode)) {
			outputRecordA(2, "002");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);
		} else if ("035".equals(errCode)) {
			outputRecordA(2, "002");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);
		} else if ("036".equals(errCode)) {
			outputRecordA(2, "002");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);
		} else if ("038".equals(errCode)) {
			outputRecordA(2, "002");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);			
		} else if ("040".equals(errCode)) {
			outputRecordA(2, "002");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);			
		} else if ("037".equals(errCode)) {
			outputRecordA(2, "002");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);			
		} else if ("041".equals(errCode)) {
			outputRecordA(2, "002");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);			
		} else if ("012".equals(errCode)) {
			outputRecordA(2, "002");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);			
		} else if ("039".equals(errCode)) {
			outputRecordA(2, "002");
			recordA = true;
			outputRecordB(1,'0',errCode, Costanti.getErrMsg(errCode),null);			
		} else {
			// Unlisted codes are copied into the header itself and no B record is written.
			outputRecordA(2, errCode);
			recordA = true;
		}
	}


	/** 
	 * Scrive un record di tipo Errore
	 * 
	 * 
	 * @param recordNum numero del record 
	 * @param tipoRecord tipo del record
	 * @param errorCode codice di errore
	 * @param errorDesc descrizione dell'errore
	 * 
	 */
	private void outputRecordB(int recordNum, char tipoRecord, String errorCode, String errorDesc, Campo campo) throws WriterException {
		// The shared static counter counts B records; the trailer prints it as the record count.
		Variabili.numrecs++;
		ConversionUtils.setCharArray(outbuffer, 0, 'B'); // tipo
		ConversionUtils.setCharArray(outbuffer, 1, 9, recordNum); // posiz
		ConversionUtils.setCharArray(outbuffer, 10, tipoRecord);
		if(campo!=null){
			// The field start position is zero-padded to three digits: 7 becomes "007" and 42
			// becomes "042". A missing field gives "000".
			String posizionecampo = String.valueOf(campo.getPosizioneIniziale());
			if(posizionecampo.length()==1){
				posizionecampo = "00"  + posizionecampo;
			}else if(posizionecampo.length()==2){
				posizionecampo = "0"  + posizionecampo;
			}
			ConversionUtils.setCharArray(outbuffer, 11, 3, posizionecampo);
		}else{
			ConversionUtils.setCharArray(outbuffer, 11, 3, "000");
		}
		ConversionUtils.setCharArray(outbuffer, 14, 3, errorCode);
		// Layout: 0 type, 1-9 record number, 10 record type, 11-13 position, 14-16 code, 17-96
		// description, 97 fixed 'A', 98-99 CRLF.
		ConversionUtils.setCharArray(outbuffer, 17, 80, errorDesc);
		ConversionUtils.setCharArray(outbuffer, 97, 'A');
		ConversionUtils.setCharArray(outbuffer, 98, '\r');
		ConversionUtils.setCharArray(outbuffer, 99, '\n');

		int idx = 0;
		try {
			while (idx < outbuffer.length)
				out.write(outbuffer[idx++]);
		} catch (IOException e) {
			throw new WriterException(e);
		}
	}

	/**
	 * Scrive un record di tipo A
	 * 
	 * @param risultato
	 */
	private void outputRecordA(int risultato) throws WriterException {
		// risultato 1 gives code "000" and status 0. Any other value gives "001" and status 1.
		// result is set after the write, so a failed write leaves it unchanged.
		outputRecordA(risultato, (risultato==1) ? "000" : "001");
		result = (risultato==1 ? 0 : 1);
	}
	
	/**
	 * Scrive un record di tipo A.
	 *
	 * @param risultato the risultato
	 * @param errCode the err code
	 * @throws WriterException the writer exception
	 */
	private void outputRecordA(int risultato, String errCode) throws WriterException {
		ConversionUtils.setCharArray(outbuffer, 0, 'A'); // Tipo
		// Layout: 0 type, 1 constant 1, 2 outcome, 3-5 code, 6-29 filler, 30-79 input file name,
		// 80-87 current date, 88-96 filler, 97-99 'A' plus CRLF. rewriteRecordA patches offsets 2
		// to 5.
		ConversionUtils.setCharArray(outbuffer, 1, 1, 1); // Cod trascodifica
		ConversionUtils.setCharArray(outbuffer, 2, 1, risultato); // riuscita
		ConversionUtils.setCharArray(outbuffer, 3, 3, errCode);
		ConversionUtils.setCharArray(outbuffer, 6, 24, ""); // filler
		ConversionUtils.setCharArray(outbuffer, 30, 50, Variabili.fileInput);
		ConversionUtils.setCharArray(outbuffer, 80, 8, ConversionUtils.dateToString(new Date(), "ddMMyyyy")); // Data
																				
		ConversionUtils.setCharArray(outbuffer, 88, 9, ""); // Filler

		ConversionUtils.setCharArray(outbuffer, 97, 'A');
		ConversionUtils.setCharArray(outbuffer, 98, '\r');
		ConversionUtils.setCharArray(outbuffer, 99, '\n');

		int idx = 0;
		try {
			while (idx < outbuffer.length)
				out.write(outbuffer[idx++]);
		} catch (IOException e) {
			throw new WriterException(e);
		}

		// Setting the flag here covers every caller, so no later writeScartoRecord or trailer
		// writes a second header.
		recordA = true;
	}

	/**
	 * Scrive un record di tipo Z
	 */
	private void outputRecordZ() throws WriterException {
		
		if (recordA == false)
			outputRecordA(1);

		ConversionUtils.setCharArray(outbuffer, 0, 'Z'); // Tipo
		// Positions 1-9 hold the count of B records, and 10-96 are blank.
		ConversionUtils.setCharArray(outbuffer, 1, 9, Variabili.numrecs); // Numero
		ConversionUtils.setCharArray(outbuffer, 10, 87, ""); // Filler
		ConversionUtils.setCharArray(outbuffer, 97, 'A');
		ConversionUtils.setCharArray(outbuffer, 98, '\r');
		ConversionUtils.setCharArray(outbuffer, 99, '\n');

		int idx = 0;
		try {
			while (idx < outbuffer.length)
				out.write(outbuffer[idx++]);
		} catch (IOException e) {
			throw new WriterException(e);
		}
	}

	public void success(int conta, int conta1, int conta2, int conta3) throws WriterException {
	}

	@Override
	public void success(int conta, int conta1, int conta2, int conta3,
			int conta4) throws WriterException {
	}

	@Override
	public int getStatus() {
		return this.result;
	}

	@Override
	public void interrupted(Throwable t) {
		// An interruption marks the header as failed with code E03.
		this.rewriteRecordA("E03");
	}

	@Override
	public void discarded() {
		// A discarded run marks the header as failed with code E04.
		this.rewriteRecordA("E04");
	}

	@Override
	public void rewriteRecordA(String errCode) {
		try {
			// Closing first writes the trailer and flushes the file to disk, so the random-access
			// write changes finished content.
			this.close();
			RandomAccessFile raf = new RandomAccessFile(fname, "rw");
			// Byte 2 is the header's outcome field and bytes 3 onward its code, so errCode is
			// expected to be three characters; each char is written as one byte.
			raf.seek(2);
			raf.write('2');
			for (char c : errCode.toCharArray()) {
				raf.write((byte) c);
			}
			raf.close();
		} catch (WriterException ioEx) {
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}
	}
}
