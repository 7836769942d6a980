/*
 * Wraps a DGN file in place between a leading line beginning "0 " and trailing padding plus a line
 * beginning "9", the lines that Visual.toppa later drops. write() streams header, original bytes
 * and tail into a file named "temp", then deletes the original and renames temp over it, throwing
 * IllegalStateException if any step fails.
 */
package it.zallavo.entrate.sco.engine;

import it.zallavo.entrate.sco.generale2012.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class WrapDgn {

	private File fileDgn;

	private String _nomeFileDgn;

	private String _codAnnofornitura;

	public WrapDgn(String nomeFileDgn, String codAnnofornitura) {

		_nomeFileDgn = nomeFileDgn;
		_codAnnofornitura = codAnnofornitura;

		fileDgn = new File(nomeFileDgn);

	}

	private String getHeat() {
		return new StringBuilder("0 ").append(_codAnnofornitura)
				.append(Util.formStr(97, "", 'R')).append("\r\n").toString();
	}

	public void write() {

		try {
			FileInputStream in = new FileInputStream(fileDgn);
			File temp = new File("temp");
			FileOutputStream out = new FileOutputStream(temp);
			byte[] buffer = new byte[256];
			out.write(getHeat().getBytes("UTF-8"));
			
			int n;
			while ( (n = in.read(buffer)) > -1 )
			    out.write(buffer,0,n);
			
			// getTail still reads the original file's length here, because the original is deleted
			// only afterwards.
			out.write(getTail().getBytes("UTF-8"));
			
			out.close();
			in.close();
			if (!fileDgn.delete() || !temp.renameTo(new File(_nomeFileDgn)))
				throw new IOException("Impossibile sostituire " + _nomeFileDgn + " con " + temp.getAbsolutePath());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new IllegalStateException(e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new IllegalStateException(e);
		}

	}

	private String getTail() {
		File f = new File(_nomeFileDgn);
		int lungFile = new Long(f.length()).intValue() + 2;
		// Pads the body so that its length plus 2 is a multiple of 106; e.g. length 208 gives 210
		// % 106 = 104, so 2 spaces. An exact multiple adds a full 106 spaces.
		int carInPiu = 106 - (lungFile % 106);
		return new StringBuilder(Util.formStr(carInPiu, "", 'R'))
				.append("\r\n9").append(Util.formStr(103, "", 'R')).append(
						"\r\n").toString();

	}

}
