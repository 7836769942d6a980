package it.zallavo.entrate.sco.engine;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class Visual {

	/**
	 * Converts args[0] to a temporary file with the same name and a "tmp" extension, builds the
	 * visual output from that copy, then deletes the copy.
	 */
	public static void main(String[] args) throws MainException {
		
		String tmpDGN = Util.cambiaEstensione(args[0], "tmp");

		toppa(args[0], tmpDGN);

		new it.zallavo.entrate.sco.visual.Visual(tmpDGN).writeWRI();

		new File(tmpDGN).delete();

	}

	public static void toppa(String nameDGN, String nameDgnTemp) throws MainException {
		
		BufferedReader in = null;
		String line;
		StringBuffer sb = new StringBuffer();

		try {
			in = new BufferedReader(new FileReader(nameDGN));
			// readLine strips line terminators and none are added back, so the kept lines are
			// concatenated into a single line.
			while ((line = in.readLine()) != null) {
				// Lines that start with '0' or '9' are dropped, meaning the leading and trailing
				// lines written by WrapDgn. Empty lines add nothing.
				if (line.length() > 0 && line.charAt(0) != '0' && line.charAt(0) != '9')
					sb.append(line);
			}
		} catch (IOException e) {
			throw new MainException("File DGN non esiste");
		}

		// Scrivere StringBuffer in DGN senza 0 e 9
		try {
			// Reached only when reading succeeded; writes whatever was gathered, possibly an
			// empty file.
			FileOutputStream out = new FileOutputStream(nameDgnTemp);
			out.write(sb.toString().getBytes());
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
	}
	
	
}
