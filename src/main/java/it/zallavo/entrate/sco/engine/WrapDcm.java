/*
 * Wraps an existing DCM file in place with a fixed-width header record "A" and trailer record "Z",
 * then stamps version and date into the header and hands the file to HashCodeManagerAltri2. The
 * constructor reads the supplier and first-document fields from the Fornitura and measures the
 * file. write() then streams header, original bytes and tail into a file named "temp" and swaps it
 * for the original. Fields not set in the constructor stay null in valoriH.
 */
package it.zallavo.entrate.sco.engine;

import it.zallavo.entrate.sco.data.Explorer;
import it.zallavo.entrate.sco.data.Fornitura;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import talvalix.V9TJU000.utility.HashCodeManagerAltri2;

public class WrapDcm {

	private Fornitura _f;

	private String _nomeFileDcm;

	private long lunghezzaDcm = 0L;

	private String _versione = "";

	private String _data = "";

	private File fileDcm;

	private String heat = "";

	/**
	 * Widths of the 14 header fields; they sum to 1898, and the first twelve sum to 1697, the
	 * offset patched in write().
	 */
	private int[] lunghezzeH = { 1, 14, 5, 2, 16, 2, 10, 10, 16, 16, 1, 1604,
			200, 1 };

	private int numDocumenti;

	private String[] valoriH = new String[14];

	public WrapDcm(String nomeFileDcm, Fornitura f, boolean isFileInternet) {

		this(nomeFileDcm, f, isFileInternet, "000000", "00000000");

	}

	public WrapDcm(String nomeFileDcm, Fornitura f, boolean isFileInternet,
			String vers, String data) {

		_nomeFileDcm = nomeFileDcm;
		_f = f;
		_versione = vers;
		_data = data;

		fileDcm = new File(nomeFileDcm);

		valoriH[0] = "A";
		valoriH[2] = Explorer.getS(f, "Identificativi.CodiceFornitura");
		valoriH[3] = Util.formNum(2, Explorer.getS(f,
				"Identificativi.TipoFornitore"));
		valoriH[4] = Explorer.getS(f, "Identificativi.CodiceFiscaleFornitore");
		// The file's size before wrapping, plus 2, is written as a 10-digit number into header
		// field 6.
		lunghezzaDcm = fileDcm.length() + 2;
		valoriH[6] = Util.formNum(10, lunghezzaDcm);
		valoriH[7] = "0000000000";
		valoriH[8] = isFileInternet ? Explorer.getS(f,
				"ListaDocumenti.0.CodiceFiscaleContribuente") : "";
		valoriH[9] = isFileInternet ? Explorer
				.getS(f,
						"ListaDocumenti.0.Frontespizio.CuratoreFallimentare.CodFiscFall")
				: "";
		valoriH[10] = isFileInternet ? Explorer
				.getS(f,
						"ListaDocumenti.0.Frontespizio.CuratoreFallimentare.CodiceCarica")
				: "";
		valoriH[13] = "A";

		// The document count drives both the Z record totals and the internet/non-internet choice.
		numDocumenti = f.get("ListaDocumenti").size();

	}

	/**
	 * Pads each value to its width from lunghezzeH and appends CRLF, so the header line is 1898
	 * characters.
	 */
	private String getHeat() {
		for (int i = 0; i < valoriH.length; i++) {
			heat += Util.formStr(lunghezzeH[i], valoriH[i], 'L');
		}

		return heat + "\r\n";
	}

	/**
	 * Exactly one document gives VALUE_INTERNET; zero or several give VALUE_NO_INTERNET.
	 */
	private int getInternetValue() {
		return (numDocumenti == 1 ? BaseTelem.VALUE_INTERNET
				: BaseTelem.VALUE_NO_INTERNET);
	}

	/**
	 * The Z record is 1 + 14 + 9 + 9 + 1864 + 1 = 1898 characters, the same width as the header;
	 * both counts print numDocumenti.
	 */
	private String getTail() {
		return new StringBuilder("\r\nZ              ")
				.append(Util.formNum(9, numDocumenti))
				.append(Util.formNum(9, numDocumenti))
				.append(Util.formStr(1864, "", 'L')).append("A\r\n").toString();
	}

	public void write() {

		try {
			FileInputStream in = new FileInputStream(fileDcm);
			// "temp" is resolved against the working directory, not the DCM file's directory.
			File temp = new File("temp");
			FileOutputStream out = new FileOutputStream(temp);
			byte[] buffer = new byte[256];
			out.write(getHeat().getBytes("UTF-8"));
			
			int n;
			while ( (n = in.read(buffer)) > -1 )
			    out.write(buffer,0,n);
			
			out.write(getTail().getBytes("UTF-8"));
			
			out.close();
			in.close();

			if (!fileDcm.delete()) {
				throw new IOException("Impossibile sostituire il file " + _nomeFileDcm);
			}
			// If the rename fails, the bytes are copied back under the original name and the temp
			// file is removed.
			if (!temp.renameTo(new File(_nomeFileDcm))) {
				in = new FileInputStream(temp);
				out = new FileOutputStream(_nomeFileDcm);
				while ( (n = in.read(buffer)) > -1 )
				    out.write(buffer,0,n);
				out.close();
				in.close();
				temp.delete();
			}
			RandomAccessFile rndFile = new RandomAccessFile(_nomeFileDcm, "rw");
			// Offset 1697 is the start of the 200-character header field 12. The date drops
			// characters 2 and 5, so the default "00000000" yields "000000".
			rndFile.seek(1697L);
			rndFile.write((Util.versionWithoutPoint(_versione) + _data
					.substring(0, 2) + _data.substring(3, 5) + _data
					.substring(6)).getBytes("UTF-8"));
			rndFile.close();
			rndFile = null;

			new HashCodeManagerAltri2(_nomeFileDcm, getInternetValue(), 1);

		} catch (FileNotFoundException e) {
			System.out.println("Problemi con il wrap del file dcm");
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("Problemi con il wrap del file dcm");
			e.printStackTrace();
		} catch (Throwable e) {
			System.out.println("Problemi con il wrap del file dcm");
			e.printStackTrace();
		}
	}

}
