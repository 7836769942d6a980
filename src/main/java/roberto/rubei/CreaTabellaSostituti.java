/*
 * Lets the user pick a text file and writes a copy next to it named with a "_mod.txt" suffix. Each
 * line gets "=0" appended and ends with CRLF. A message box closes the run.
 */
package roberto.rubei;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JOptionPane;

public class CreaTabellaSostituti {
	public static void main(String[] args) throws Exception {		
		FileDialog fd =new FileDialog(new Frame());
		fd.setMode(FileDialog.LOAD);
		fd.setAlwaysOnTop(true);
		fd.setTitle("Selezionare File.");
		fd.setVisible(true);				
		int numRecB=0;
		String pathFile = fd.getDirectory()+fd.getFile();
		String line = "";
		//*************** file da leggere e file da scrivere **************
		BufferedReader input = new BufferedReader(new FileReader(pathFile));		
		PrintWriter output = new PrintWriter(new BufferedWriter(new FileWriter(pathFile+"_mod.txt")));
		//*****************************************************************
		String out  = "";
		Vector<String> memVect = new Vector<String>();
		String ricorda="";
		while((line = input.readLine()) != null) {			
			out = line;
			// Lines under 16 characters get five spaces before "=0". For example, "ABC" becomes
			// "ABC     =0", while a 16-character line gets "=0" directly.
			if (out.length()<16) {
				out+="     =0";
			}
			else {
				out+="=0";
			}
			output.write(out+"\r\n");			
		}
		// Closing flushes the buffered writer; without it the tail of the output may never reach
		// the file.
		output.close();
		JOptionPane.showMessageDialog(new Frame(), "Fine.");
		// The exit call is needed because the AWT frames keep the event thread, and so the JVM,
		// running.
		System.exit(0);
	}
	/**
	 * Compares the first 16 characters of the last two entries. With fewer than two entries it
	 * returns false, and an entry shorter than 16 characters makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	private static boolean stampabile(Vector<String> memVect) {//Restituisce true se il vettore memVect è formato da Cf differenti.		
		if (memVect.size()>1) {
		
			String cf1 = memVect.elementAt(memVect.size()-1).substring(0,16);
			String cf2 = memVect.elementAt(memVect.size()-2).substring(0,16);
			if (!cf1.equals(cf2)) {
				return true;
			}else {
				return false;
			}			
		}else {
			return false;
		}		
	}
}
