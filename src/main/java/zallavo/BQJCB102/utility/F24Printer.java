/*
 * Builds F24 payment forms as PDF files, PDF bytes or a text listing of record values, delegating
 * all rendering to a Printer held in one field. Each constructor first tries the PDFLib-based
 * printer and falls back to the iText-based one, so later calls use whichever library loaded. The
 * file-writing methods check the output name, remove any old file, write through the printer and
 * can then open the result with showDocument. showDocument builds a platform-specific command, and
 * doWaitFor drains the process output until it exits. The main method is a command-line entry that
 * dumps the values of selected records to a text file.
 */
package zallavo.BQJCB102.utility;

import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.PagamentoF24;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.utility.Logger;

public class F24Printer {

	/**
	 * Language the form is rendered in; each constant carries a two-letter code that getFromValue
	 * maps back to the constant.
	 */
	public enum Lingua {

		 ITALIANO("IT"), TEDESCO("DE"), SLOVENO("SL");
	     private String code = "";
		 
	     Lingua(String code) {
	     	this.code = code;
	     }
	 
	     public String getCode() {
	 		return code;
	 	}
	     
	     /**
	      * Scans the constants in declaration order and returns the first whose code equals the
	      * argument, e.g. "DE" gives TEDESCO; an unmatched code returns null.
	      */
	     public static Lingua getFromValue(String code)    {
	         for (Lingua b : Lingua.values()) {
	           if (code.equals(b.getCode())) {
	             return b;
	           }
	         }
	         return null;
	     }
	};

	/**
	 * @param args file F24 in input, file di output, progressivo del pagamento (0 = record A)
	 */
	public static void main(String[] args) {
		// Arguments are input F24 file, output file and payment progressive; any failure is only
		// printed as a stack trace, so the process never reports it through an exception.
		try {
			if (args.length < 3)
				throw new Exception("Errore di attivazione: attesi due parametri.");

			String inFile = args[0]==null ? "" : args[0];	
			String outFile = args[1]==null ? "" : args[1];
			String prPagam = args[2]==null ? "0" : args[2];
			Printer printer = new ITextF24Printer(inFile);
			File fo = new File(outFile);
			// An existing output file is removed first; if it cannot be deleted nothing is
			// written.
			if (fo.exists() && !fo.delete())
				throw new Exception("Errore di attivazione: Il file in output non Ã¨ valido o non puÃ² essere sovrascritto.");
			int prRecM = Integer.parseInt(prPagam);
			OutputStreamWriter os = null;
			FileOutputStream fileOut = null;
			try {
				fileOut = new FileOutputStream(new File(outFile));
				// The listing is written in windows-1252, not the platform default encoding.
				os = new OutputStreamWriter(fileOut, "windows-1252");
				StringBuffer sb = null;
				Vector<String> records = new Vector<String>();
				// Progressive 0 selects the single A record; any other value selects that
				// payment's M record followed by its V records, numbered from 1 to getNumRecV
				// inclusive, so a payment with two V records yields three lines of input.
				if (prRecM==0) {
					records.add(printer.f24.getRecA());
				} else {
					PagamentoF24 pag = printer.f24.getPagamento(prRecM);
					records.add(pag.getRecM());
					for (int nRecV=1; nRecV <= pag.getNumRecV(); nRecV++) {
						records.add(pag.getRecV(nRecV));
					}
				}
				sb = printer.showValues(records);
				os.write(sb.toString());
				os.flush();
			} finally {
		    	// Writer and stream are closed separately, each in its own try, so a failure
		    	// closing one still lets the other be closed.
		    	try {
		    		if (os !=null)
		    			os.close();
		    	} catch (IOException e) {
		    		
		    	}

		    	try {
		    		if (fileOut !=null)
		    			fileOut.close();
		    	} catch (IOException e) {
		    		
		    	}
		    	os = null;
		    	fileOut = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Stays null if neither print library could be loaded; only the creaFile methods check for
	 * this.
	 */
	private Printer printer = null;
	public F24Printer() {
        try {
        	// Any Throwable, including errors raised when a library's classes cannot be loaded,
        	// triggers the fallback; the other constructors follow the same pattern with their own
        	// arguments.
        	printer = new PDFLibF24Printer();
		} catch (Throwable e) {
    		try {
    			printer = new ITextF24Printer();
    		} catch (Throwable e2) {
    			Logger.error("Errore riscontrato durante la creazione dell'oggetto preposto alla Stampa dei Modelli F24. Non è stato possibile reperire le librerie di stampa supportate.");
    		}
		}
	}

	public F24Printer(FactoryF24 fact) {
        try {
        	printer = new PDFLibF24Printer(fact);
		} catch (Throwable e) {
    		try {
    			printer = new ITextF24Printer(fact);
    		} catch (Throwable e2) {
    			Logger.error("Errore riscontrato durante la creazione dell'oggetto preposto alla Stampa dei Modelli F24. Non è stato possibile reperire le librerie di stampa supportate.");
    		}
		}
	}

	public F24Printer(String fileName) throws CtrlSysException {
        try {
        	printer = new PDFLibF24Printer(fileName);
		} catch (Throwable e) {
    		try {
    			printer = new ITextF24Printer(fileName);
    		} catch (Throwable e2) {
    			Logger.error("Errore riscontrato durante la creazione dell'oggetto preposto alla Stampa dei Modelli F24. Non è stato possibile reperire le librerie di stampa supportate.");
    		}
		}
	}

	public F24Printer(FileF24 f24, boolean isControllato) {
        try {
        	printer = new PDFLibF24Printer(f24, isControllato);
		} catch (Throwable e) {
    		try {
    			printer = new ITextF24Printer(f24, isControllato);
    		} catch (Throwable e2) {
    			Logger.error("Errore riscontrato durante la creazione dell'oggetto preposto alla Stampa dei Modelli F24. Non è stato possibile reperire le librerie di stampa supportate.");
    		}
		}
	}

	public StringBuffer visualizzaValori(Vector<String> records) {
		return printer.showValues(records);
	}

	public byte [] getPdfAccessibile(Lingua lingua) throws CtrlSysException {
		return printer.getPdfAccessibile(lingua);
	}

	/**
	 * Writes the accessible PDF for the given language to a file whose name must end in .pdf in
	 * any letter case; a null name counts as empty and is rejected.
	 */
	public void creaFilePdfAccessibile(String nomeFile, boolean openFileAtEnd, Lingua lingua) throws CtrlSysException {

		String nomefile = nomeFile==null ? "" : nomeFile;
		if(!nomefile.toUpperCase().endsWith(".PDF"))
			throw new CtrlSysException("Nome del documento PDF da creare non valido.");

		File f = new File(nomefile);
		// An existing file that cannot be deleted, for example one held open elsewhere, stops the
		// call before anything is written.
		if(f.exists()) {
			if(!f.delete())
				throw new CtrlSysException("Il file '"+nomefile + "' e' in uso da un'altra applicazione, impossibile continuare.");
		}

		String msg = "";
		FileOutputStream out=null;
		try {
			out = new FileOutputStream(f);

			if(printer != null) {
				byte[] buffer = printer.getPdfAccessibile(lingua);
				out.write(buffer);
				// The stream is closed and nulled before opening the viewer, so the viewer sees a
				// complete file and the finally block does not close it again.
				out.close(); out=null;
				if(openFileAtEnd)
					F24Printer.showDocument(f.getAbsolutePath(), true);
			} else
				throw new CtrlSysException("E' stato riscontrato un errore durante la creazione dell'oggetto preposto alla Stampa dei Modelli F24. Non è stato possibile reperire le librerie di stampa supportate.");

		} catch (FileNotFoundException e) {
			msg = "File '"+nomefile + "' non trovato.";
		} catch (Exception e) {
			// CtrlSysException passes through unchanged; any other exception becomes a message
			// that is thrown as CtrlSysException after the stream is closed.
			if (e instanceof CtrlSysException)
				throw (CtrlSysException)e;
			e.printStackTrace();
			msg = e.getMessage()==null ? "" : e.getMessage().trim();
			// A blank or missing exception message is replaced with a generic write-error message
			// naming the file.
			if(msg.isEmpty())
				msg = "Errore riscontrato durante la scrittura del file '"+nomefile + "'.";
		} finally {
			try {
				if(out!=null)
					out.close();
			} catch (Exception e2){}
		}
		if(msg.length()>0)
			throw new CtrlSysException(msg);
	}

	/**
	 * Italian is the default language when none is given.
	 */
	public void creaFilePdf(String nomeFile, int nCopie, boolean openFileAtEnd) throws CtrlSysException {
		creaFilePdf(nomeFile, nCopie, openFileAtEnd, Lingua.ITALIANO);
	}

	/**
	 * Same checks and error handling as creaFilePdfAccessibile, but renders nCopie copies of the
	 * form through printPdf instead of the accessible PDF bytes.
	 */
	public void creaFilePdf(String nomeFile, int nCopie, boolean openFileAtEnd, Lingua lingua) throws CtrlSysException {
		String nomefile = nomeFile==null ? "" : nomeFile;
		if(!nomefile.toUpperCase().endsWith(".PDF"))
			throw new CtrlSysException("Nome del documento PDF da creare non valido.");

		File f = new File(nomefile);
		if(f.exists()) {
			if(!f.delete())
				throw new CtrlSysException("Il file '"+nomefile + "' e' in uso da un'altra applicazione, impossibile continuare.");
		}

		String msg = "";
		FileOutputStream out=null;
		try {
			out = new FileOutputStream(f);

			if(printer != null) {
				printer.printPdf(out, nCopie, lingua);
				out.close(); out=null;
				if(openFileAtEnd)
					F24Printer.showDocument(f.getAbsolutePath(), true);
			} else
				throw new CtrlSysException("E' stato riscontrato un errore durante la creazione dell'oggetto preposto alla Stampa dei Modelli F24. Non è stato possibile reperire le librerie di stampa supportate.");

		} catch (FileNotFoundException e) {
			msg = "File '"+nomefile + "' non trovato.";
		} catch (Exception e) {
			if (e instanceof CtrlSysException)
				throw (CtrlSysException)e;
			e.printStackTrace();
			msg = e.getMessage()==null ? "" : e.getMessage().trim();
			if(msg.isEmpty())
				msg = "Errore riscontrato durante la scrittura del file '"+nomefile + "'.";
		} finally {
			try {
				if(out!=null)
					out.close();
			} catch (Exception e2){}
		}
		if(msg.length()>0)
			throw new CtrlSysException(msg);
	}

	/**
	 * Writes to the caller's stream, which the caller must close; no file-name checks apply here.
	 */
	public void makePdf(OutputStream out, int nCopie) throws Exception {
		makePdf(out, nCopie, Lingua.ITALIANO);
	}

	public void makePdf(OutputStream out, int nCopie, Lingua lingua) throws Exception {

		printer.printPdf(out, nCopie, lingua);
	}

	/**
	 * Show the document by accessing to its path.
	 * @param documentAbsolutePath the document absolute path
	 * @param localFile boolean: if true the document path is considered local,
	 * and cannot be opened by its URL.
	 * @return the exit value of the process called,
	 * -2222 if the wait was interrupted, -1111 if the process could not be started.
	 */
	public static int showDocument(String documentAbsolutePath, boolean localFile) {

		String OS = System.getProperty("os.name");
		String localFileAbsolutePath = documentAbsolutePath==null ? "" : documentAbsolutePath.trim();
		String cmds[] = null;
		// Windows passes the quoted path to cmd /C so the file's associated application opens it;
		// non-local documents are handed to Internet Explorer instead.
		if (OS.toUpperCase().startsWith("WINDOWS")) {
			cmds = new String[3];

			cmds[0] = "cmd.exe"; 
			cmds[1] = "/C"; 
			if (localFile)
				cmds[2] = "\"" + localFileAbsolutePath.replace('/', '\\')+"\"";
			else
				cmds[2] = "start iexplore.exe " + localFileAbsolutePath;
		}
		else if (OS.equalsIgnoreCase("Mac OS")) {
			cmds = new String[2];
			cmds[0] = "/Macintosh%20HD/Cartella%20Sistema/Finder"; 
			cmds[1] = localFileAbsolutePath.replace('\\', '/').replaceAll(" ", "%20");
		}
		else if (OS.equalsIgnoreCase("Mac OS X")) {
			cmds = new String[2];
			cmds[0] = "open"; 
			cmds[1] = localFileAbsolutePath.replace('\\', '/');
		}
		else if (OS.equalsIgnoreCase("Linux") && localFileAbsolutePath.toUpperCase().endsWith(".PDF")){
			// The plain path is single-quoted, so the viewers receive it unchanged, spaces included.
			localFileAbsolutePath = localFileAbsolutePath.replace('\\', '/');
			String browsers[] = new String[] {"acroread", "okular", "gnome-open", "xpdf"};

			StringBuffer cmd = new StringBuffer();
			// Viewers are joined with "||", so the shell tries the next only when the previous one
			// fails. A quote inside the path becomes '\'' so it survives single-quoting:
			// /tmp/it's.pdf becomes '/tmp/it'\''s.pdf'.
			for (int i=0; i<browsers.length; i++) {
				// single quotes keep the shell from interpreting the path
				cmd.append( (i==0  ? "" : " || " ) + browsers[i] +" '" + localFileAbsolutePath.replace("'", "'\\''") + "' ");
			}
			cmds = new String [] {"sh", "-c", cmd.toString()}; 
		}
		else {
			// other systems: try the available browsers in turn
			localFileAbsolutePath = localFileAbsolutePath.replace('\\', '/').replaceAll(" ", "%20");
			String browsers[] = new String[] {"epiphany", "firefox", "mozilla", "konqueror",
					"netscape","opera","links","lynx"};

			StringBuffer cmd = new StringBuffer();
			for (int i=0; i<browsers.length; i++) {
				cmd.append( (i==0  ? "" : " || " ) + browsers[i] +" '" + localFileAbsolutePath.replace("'", "'\\''") + "' ");
			}
			cmds = new String [] {"sh", "-c", cmd.toString()}; 
		}
		try {
			// The returned value is the exit code of the whole command, which for the shell chains
			// is that of the last viewer tried.
			Process p = Runtime.getRuntime().exec(cmds);
			int exitCode = 0;
			try {
				exitCode = doWaitFor(p);
				p.destroy();
				return exitCode;
			} catch (InterruptedException e) {
				e.printStackTrace();
				return -2222;
			}
		} catch (Exception e) {
			Logger.error("Apertura del documento '".concat(localFileAbsolutePath).concat("'"), e);
			return -1111;
		}

	}

	/**
	 * Copies the child's standard output to System.out until end of stream, waits for exit, then
	 * copies its standard error; returns the exit value, or -1111 if the loop were left without
	 * one.
	 */
	private static int doWaitFor(Process p) throws InterruptedException {
     int returnValue = -1111;
     InputStream in = p.getInputStream();
     InputStream err = p.getErrorStream();
     byte[] buffer = new byte[1024];
     int qtite=0;
     boolean finished = false;

     while (!finished) {
         try {
         	while ((qtite= in.read(buffer)) > 0)
         		System.out.write(buffer, 0, qtite);
         } catch (IOException e) {
         }

         try {
         	p.waitFor();
         	returnValue = p.exitValue();
         	finished = true;
         	} catch (IllegalThreadStateException e) {
         		Thread.sleep(100);
         } finally {
         	try {
         		while ((qtite= err.read(buffer)) > 0)
         			System.out.write(buffer, 0, qtite);
         	} catch (IOException e) {
         	}
         }
     }
     return returnValue;

	}
}
