/*
 * Builds a readable report from a diagnostic archive in two passes. The first pass copies type 0
 * and 9 records to a .tmp file and, for each run of detail records sharing a tax code, keeps those
 * at or above the requested severity, sorting runs under 1000 records. The second pass reads that
 * file back and writes the .wri report through the inherited writing and decoding helpers. Both
 * passes share rigaString, the current record, with those helpers.
 */
package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.sco.generale2013.MainException;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * The viewer of the flat-record programs (the 2012/2013 windows and GestoreClasse name it): turns a
 * diagnostic archive of 106-byte records into a readable .wri beside it, as
 * <code>applet.VisualOldNoUnico</code> does on the v4 framework. args[0] is the .dgn; an optional
 * args[1] (2 or 3) keeps only the excluded or the rejected declarations.
 */
public class VisualOld extends Visual {

	protected void elaboraFile(String[] args) throws MainException {
		FileInputStream fileInput = null;
		try {
			int i = 0;
			int fl_CF = 1;
			boolean fl_0 = true;
			String CFbianco = "";
			Vector<String> dich = new Vector<String>();
			String campoUtente = new String();

			File input = new File(args[0]);
			if (input.length() % IN_LENGTH > 0)
				throw new RuntimeException("Errore nella struttura del file diagnostico");
			String dataS = Util.mills2Date(input.lastModified());
			String titoloElenco = "Elenco completo dei diagnostici relativi alla procedura di controllo dell'archivio";
			int errore = 0;
			if (args.length == 2) {
				errore = Integer.parseInt(args[1]);
				if (errore == 2)
					titoloElenco = "Elenco dei diagnostici relativi alle dichiarazioni escluse dall'assistenza fiscale contenute nell'archivio";
				else if (errore == 3)
					titoloElenco = "Elenco dei diagnostici relativi alle sole dichiarazioni scartate contenute nell'archivio";
				// errore becomes what impostaTipoErrore returns, and the first pass compares it
				// with each record's severity. Without args[1] it stays 0.
				errore = impostaTipoErrore(errore);
			}
			// First pass: the records of each tax code, filtered by severity and sorted, to temp.dgn.
			File tempFile = new File(Util.cambiaEstensione(args[0], "tmp"));
			fileInput = new FileInputStream(input);
			FileOutputStream tempOutput = new FileOutputStream(tempFile);
			byte[] rigaByteIn = new byte[IN_LENGTH];
			i = fileInput.read(rigaByteIn);
			rigaString = new String(rigaByteIn);
			modello = rigaString.substring(2, 7);
			System.out.print("Esecuzione ");
			// The loop ends at the first read that returns less than a full record, end of file
			// included.
			while (i == IN_LENGTH) {
				switch (rigaString.charAt(0)) {
				case '1':
					String CF = rigaString.substring(1, 17);
					String CFmem = CF;
					int tipoErrore = 0;
					// At end of file, read returns -1 and leaves the buffer unchanged, so the tax
					// code still matches; only the i != -1 test ends the run.
					while (CF.equals(CFmem) && i != -1) {
						String campo = rigaString.substring(23, 26);
						if (campo.equals("XXA") || campo.equals("XXZ")) {
							// The test reads as (730 model and errore 12) or errore 16. Otherwise
							// an XXA or XXZ record keeps the previous record's severity, or 0 if
							// it comes first in the run.
							if ("730".equals(modello.substring(0, 3)) && errore == 12 || errore == 16)
								tipoErrore = -1;
						} else {
							tipoErrore = Integer.parseInt(rigaString.substring(17, 19));
						}
						if (errore <= tipoErrore)
							dich.addElement(rigaString);
						i = fileInput.read(rigaByteIn);
						rigaString = new String(rigaByteIn);
						CF = rigaString.substring(1, 17);
					}
					if (dich.size() < 1000)
						dich = sort(dich);
					for (String record : dich)
						tempOutput.write(record.getBytes());
					dich = new Vector<String>();
					// continue skips the read at the bottom, because the inner loop has already
					// read the record after the run.
					continue;
				// Records of any type other than 0, 1 and 9 are dropped.
				case '0':
				case '9':
					tempOutput.write(rigaByteIn);
					break;
				}
				i = fileInput.read(rigaByteIn);
				rigaString = new String(rigaByteIn);
			}
			fileInput.close();
			tempOutput.close();

			// Second pass: the report.
			bufferedOutput = new BufferedWriter(new FileWriter(Util.cambiaEstensione(args[0], "wri")));
			fileInput = new FileInputStream(tempFile);
			String CFmem = Util.formStr(16, "", 'L');
			i = fileInput.read(rigaByteIn);
			rigaString = new String(rigaByteIn);
			writeRecLine(Util.formStr(80, "Data: " + dataS, 'L'));
			writeRecLine(trovaModello());
			writeRecLine("Versione " + rigaString.substring(59, 67).trim() + " del " + rigaString.substring(67, 77));
			writeRecLine("\n");
			while (i == IN_LENGTH) {
				switch (rigaString.charAt(0)) {
				case '0':
					switch (rigaString.charAt(1)) {
					case 'U':
						writeRecLine(campoUtente + rigaString.substring(9, 59).trim());
						break;
					case 'N':
						// N records accumulate text that the next U record prints before its own.
						campoUtente = campoUtente + rigaString.substring(9, 59);
						break;
					case '*':
						writeRecLine("\n" + titoloElenco + ": \n" + "<<"
								+ rigaString.substring(17, rigaString.length() - 1).trim() + ">>");
						break;
					}
					break;
				case '9':
					coda();
					break;
				case '1':
					String CF = rigaString.substring(1, 17);
					if (fl_0)
						addLegendaErrori();
					fl_0 = false;
					// addTitolo receives the previous run's tax code and blank-code text, before
					// CFbianco is cleared. A return of 2 skips decoding for this run, and only 1
					// prints its highest severity.
					fl_CF = addTitolo(CFmem, CFbianco);
					CFbianco = "";
					if (fl_CF == 2)
						CFbianco = rigaString.substring(55, 71);
					CFmem = CF;
					int maxErr = 0;
					System.out.print(".");
					while (CF.equals(CFmem) && i != -1) {
						if (fl_CF != 2)
							decodificaDiagnostico();
						int err = Integer.parseInt(rigaString.substring(17, 19));
						if (err > maxErr)
							maxErr = err;
						i = fileInput.read(rigaByteIn);
						rigaString = new String(rigaByteIn);
						CF = rigaString.substring(1, 17);
					}
					if (fl_CF == 1)
						scriviTipoErrore(maxErr);
					continue;
				}
				i = fileInput.read(rigaByteIn);
				rigaString = new String(rigaByteIn);
			}
			fileInput.close();
			bufferedOutput.close();
			tempFile.delete();
			System.out.println("Fine");
		} catch (Throwable trw) {
			try {
				if (fileInput != null)
					fileInput.close();
				if (bufferedOutput != null)
					bufferedOutput.close();
			} catch (IOException ioe) {
			}
			CharArrayWriter os = new CharArrayWriter();
			trw.printStackTrace(new PrintWriter(os));
			MainException me = new MainException(os.toString());
			System.out.println(me.toString());
			throw me;
		}
	}

	public static void main(String[] args) throws MainException {
		new VisualOld().elaboraFile(args);
	}
}
