/*
 * Turns a diagnostic file into a report: main writes a filtered copy under the same name with
 * extension tmp, passes it to the visual package's Visual to write its WRI output, then deletes
 * the copy.
 */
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
	public static void main(String[] args) throws MainException{
		String tmpDGN = Util.cambiaEstensione(args[0],"tmp");
		toppa(args[0],tmpDGN);
		new it.zallavo.entrate.sco.visual.Visual(tmpDGN).writeWRI();
		new File(tmpDGN).delete();
	}
	
	public static void toppa(String nameDGN, String nameDgnTemp) throws MainException{
		String line;
		BufferedReader in = null;
		StringBuffer sb = new StringBuffer();
		try {
			in = new BufferedReader(new FileReader(nameDGN));
			while ((line = in.readLine()) != null) {
				// Drops lines that start with '0' or '9'; empty lines add nothing.
				if(line.length() > 0 && line.charAt(0) != '0' && line.charAt(0) != '9'){
					// Kept lines are joined with no separator, so the copy is a single line.
					sb.append(line);
				}
			}
		} catch (IOException e) {
			// A missing or unreadable file stops the processing.
			throw new MainException("File DGN non esiste");
		}
		FileOutputStream out;
		try {
			out = new FileOutputStream(nameDgnTemp);
			// Bytes use the platform's default charset; write failures are printed, not thrown.
			out.write(sb.toString().getBytes());
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
