package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.common.v4.Util;

import java.io.File;
import java.io.FileInputStream;

/**
 *	Dichiarazione.
 */
public class Dcm {
	private String nomeDcm = "";

	private String codiceErrore = "";

	private java.io.FileOutputStream fileDcm;

	private java.util.Vector<byte[]> memoRec = new java.util.Vector<byte[]>();

	/**
	 * The record at recRif is rebuilt around the slice [posCampo, posCampo + lCampo), so posCampo
	 * + lCampo must not exceed the record length.
	 */
	public void aggiornaMemoRec(int recRif, int posCampo, int lCampo, String valore) {
		//*** Aggiornamento memoRec con il nuovo valore per la posizione posCampo per la lunghezza lCampo ***  
        //*** attraverso un codice interno 'R' che indica che deve mettere blank a sinistra includendo   ***
        //*** l'eventuale segno negativo nel calcolo della lunghezza del campo                            *** 
		String r = new String(memoRec.elementAt(recRif));
		// Util.formStr with 'R' pads the value to exactly lCampo characters, so the record keeps
		// its original length.
		String nuovoModulo = r.substring(0, posCampo) + Util.formStr(lCampo, valore, 'R') + r.substring(posCampo + lCampo);
		
		memoRec.setElementAt(nuovoModulo.getBytes(), recRif);		
	}

	public String getCodiceErrore() {
		if (codiceErrore == null) {
			try {
				codiceErrore = new String();
			} catch (java.lang.Throwable ivjExc) {
				System.err.println("Exception creating codiceErrore property.");
			}
		}
		return codiceErrore;
	}

	public java.io.FileOutputStream getFileDcm() {
		return fileDcm;
	}

	public java.util.Vector<byte[]> getMemoRec() {
		if (memoRec == null) {
			try {
				memoRec = new java.util.Vector<byte[]>();
			} catch (java.lang.Throwable ivjExc) {
				System.err.println("Exception creating memoRec property.");
			}
		}
		return memoRec;
	}

	public String getNomeDcm() {
		if (nomeDcm == null) {
			try {
				nomeDcm = new String();
			} catch (java.lang.Throwable ivjExc) {
				System.err.println("Exception creating nomeDcm property.");
			}
		}
		return nomeDcm;
	}

	public void riempiMemoRec(byte[] rigaByte) {
        //*** Carico il record di tipo qualsiasi ***
		memoRec.addElement(rigaByte);
	}

	public void scriviMemoRec() {
		try {
			// The records are written in the order they were loaded by riempiMemoRec; the stream
			// must already have been set with setFileDcm.
			for (byte[] mioRecord : memoRec) {
				this.getFileDcm().write(mioRecord);
			}
		} catch (java.io.IOException errore) {
			throw new RuntimeException(errore);
		}
	}

	public void setCodiceErrore(String newCodiceErrore) {
		codiceErrore = newCodiceErrore;
	}

	public void setFileDcm(java.io.FileOutputStream newFileDcm) {
		fileDcm = newFileDcm;
	}

	public void setMemoRec(java.util.Vector<byte[]> newMemoRec) {
		memoRec = newMemoRec;
	}

	public void setNomeDcm(String newNomeDcm) {
		nomeDcm = newNomeDcm;
	}

	/**
	 * Any failed check leaves codiceErrore at "1008", and the generated file is then deleted at
	 * the end.
	 */
	public void verificaDcm() throws Throwable  {
		//*** Apro l'archivio da verificare *** 		
		boolean fl_A = false;
		boolean fl_Z = false;
		int ctrRecB = 0;
		int rc = 0;
		int i = 0;
		String CF = "";
		FileInputStream arcdcm = null;

		arcdcm = new FileInputStream(nomeDcm);

		//*** Leggo il primo record dell'archivio da verificare ***
		byte[] rigabyte = new byte[1900];
		// Each record is read as exactly 1900 bytes, and the loop continues only while a full
		// 1900-byte record is read.
		i = arcdcm.read(rigabyte);
		String rigastring = new String(rigabyte);

		//*** Se il primo carattere è A, mi accingo a controllare l'intero archivio da verificare ***
		if (rigastring.charAt(0) == 'A') {
			// rc is never changed inside the loop, so only the record length ends the scan.
			while (i == 1900 && rc < 24) {
				//*** Controllo quale record sto elaborendo ***
				if (fl_Z) {
					codiceErrore = "1008";
				} else {
					switch (rigastring.charAt(0)) {
						//*** RECORD 'A' */
						case 'A':
							//*** controllo che sia unico */
							if (fl_A) {
								codiceErrore = "1008";
								break;
							}
							fl_A = true;
							break;

						//*** RECORD 'B' */
						case 'B':
							ctrRecB++;
							//*** memorizzo il codice fiscale del record 'B' per il confronto con i record successivi */
							CF = rigastring.substring(1, 17).trim();
							break;

						//*** RECORD 'Z' */
						case 'Z':
							fl_Z = true;
							break;

						//*** RECORD 'qualsiasi' */
						default :
							// A detail record must carry the same tax code as the last B record;
							// before any B record, CF is empty.
							if (!rigastring.substring(1, 17).trim().equals(CF)) {
								codiceErrore = "1008";
								break;
							}
							break;
					}
				}

				//*** leggo un altro record ***
				i = arcdcm.read(rigabyte);
				rigastring = null;
				rigastring = new String(rigabyte);
			}

			//*** Alla fine, verifico che esista il record di tipo 'Z' e che il numero dei flussi totali letti in ingresso*** 
			//*** sia uguale al numero dei flussi di ritorno                                                             ***
			if (this.getCodiceErrore().equals("")) {
				// The number of B records must equal the total of the four MainGen counters, so
				// those counters must be final before this call.
				int ctrSum = MainGen.ctrCorrette + MainGen.ctrSegnalate + MainGen.ctrConfermate + MainGen.ctrNoAssistenza;
				
				if (!fl_Z || ctrRecB != ctrSum) {
					codiceErrore = "1008";
				}
			}
		} else {
			//*** se il primo carattere non è A, segnalo l'errore ***
			codiceErrore = "1008";
		}

		//*** Chiusura file da verificare ***
		arcdcm.close();
		arcdcm = null;

		//***Cancello il DCM generato se ci sono stati errori*** 
		if (!this.getCodiceErrore().equals("")) {
			File y = new File(nomeDcm);
			y.delete();
			y = null;
		}
	}
}
