/*
 * Turns a saved diagnostics file into a printable report, and writes diagnostics to disk in that
 * same saved format. main checks the input path and derives the output name. creaFile reads lines
 * with getLine and checks the header version. It then joins continuation lines into records for
 * StrErroreF24.parse and prints them with headings chosen by payment, section and row. saveErrors
 * writes a version header and then each record's code string, cut by splitMessage into
 * 100-character lines. All text is read and written as windows-1252.
 */
package zallavo.BQJCB102.generale;

import zallavo.BQJCB102.main.CtrlFile;
import zallavo.BQJCB102.strutture.StrErroreF24;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Vector;

import talvalix.utility.Logger;

public class MakeDgn {
    /**
     * This is the same value that GestoreClasse assigns for function code 'D'.
     */
    public final static int lRecDgn = 102;
    /**
     * Padding block that alignToRight and alignToLeft add repeatedly until a string is long
     * enough.
     */
    public final static String SPAZI = "                                                                                ";
    public final static String ASTER = "********************************************************************************";
    public final static String MINUS = "*-------------------------------------------------------------------------------";
    
    /**
     * Returns true once any of the three outputs has been written. It returns false if opening,
     * reading or writing throws; failures while closing are ignored.
     */
    private static boolean creaFile(String inFile, String outFile) {
        boolean rc = false;
        Vector<StrErroreF24> vErr = null;           // Contiene i DIAGNOSTICI
        InputStreamReader is = null;
        FileInputStream fileIn = null;
        OutputStreamWriter os = null;
        FileOutputStream fileOut = null;
        
        try {
            fileIn = new FileInputStream(new File(inFile));
            is = new InputStreamReader(fileIn, "windows-1252");
            
            fileOut = new FileOutputStream(new File(outFile));
            os = new OutputStreamWriter(fileOut, "windows-1252");
            
            // The first line is the header. versione keeps its first 15 characters so that an
            // F24A0 file of an unsupported version can still be told apart from a foreign file.
            String line = getLine(is);
            String versione = "";
            if ((line != null) && (line.length() >= 15)) {
                versione = line.substring(0, 15);
            }
            
            String VERSMIN = "  F24A0 v.1.1.4";
            // The version numbers are compared one by one as integers, so "  F24A0 v.1.1.10" is
            // newer than VERSMIN.
            if (isVersioneMinima(line, VERSMIN)) {
                vErr = new Vector<StrErroreF24>();
                String riga = "";
                // A line starting with StrErroreF24.START_LINE begins a new record, and any other
                // line is appended to the current one. This rejoins a record that saveErrors split
                // across several 100-character lines.
                while ((line = getLine(is)) != null) {
                    if (riga.length() > 0 && line.charAt(0) == StrErroreF24.START_LINE) {
                        vErr.addElement(StrErroreF24.parse(riga));
                        riga = "";
                    }
                    riga += line;
                }
                // The last record has no following start line to flush it, so it is added here.
                if (riga.length() > 0) {
                    vErr.addElement(StrErroreF24.parse(riga));
                    riga = "";
                }
                
                StrErroreF24 errore = null;
                int oldPagam = 0;
                String oldSezione = "";
                int oldRiga = 0;
                int nErrors = vErr.size();
                
                for (int i = 0; i < nErrors; i++) {
                    errore = vErr.elementAt(i);
                    // A new payment number resets section and row tracking, so the first record of
                    // a payment gets a section heading unless its section code is empty.
                    if (oldPagam != errore.getProgPagam()) {
                        oldPagam = errore.getProgPagam();
                        oldSezione = "";
                        oldRiga = 0;
                    }
                    // Compares contents; a heading is printed whenever the section text differs.
                    if (!oldSezione.equals(errore.getCodSezione())) {
                        // The two flags passed to toPrinterString mark a new section and a new
                        // row. Both are true here; only the second is true when the row changes
                        // within a section; neither is true for further diagnostics on the same
                        // row.
                        write(os, errore.toPrinterString(true, true));
                        oldSezione = errore.getCodSezione();
                        oldRiga = errore.getProgRiga();
                    } else if (oldRiga != errore.getProgRiga()) {
                        write(os, errore.toPrinterString(false, true));
                        oldRiga = errore.getProgRiga();
                    } else {
                        write(os, errore.toPrinterString(false, false));
                    }
                }
            } else if (versione.startsWith("  F24A0")) {
                write(os, (new StrErroreF24('I', 0)).toPrinterString(false, false));
                write(os, "* Il file selezionato non è compatibile alla presente versione del software    *\r\n");
                write(os, (new StrErroreF24('I', 1)).toPrinterString(false, false));
                write(os, (new StrErroreF24('I', 0)).toPrinterString(false, false));
            } else {
                write(os, (new StrErroreF24('I', 0)).toPrinterString(false, false));
                write(os, "* Il file selezionato non è un diagnostico F24.                                *\r\n");
                write(os, (new StrErroreF24('I', 0)).toPrinterString(false, false));
            }
            // This is reached on all three branches, including when the file is rejected as
            // incompatible or as not being a diagnostics file.
            rc = true;
        } catch (Exception e) {
            Logger.error(e);
            rc = false;
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not stop the
            // others from closing.
            try {
                if (os != null) {
                    os.close();
                }
            } catch (java.io.IOException e) {}
            
            try {
                if (is != null) {
                    is.close();
                }
            } catch (java.io.IOException e) {}
            
            try {
                if (fileOut != null) {
                    fileOut.close();
                }
            } catch (java.io.IOException e) {}
            
            try {
                if (fileIn != null) {
                    fileIn.close();
                }
            } catch (java.io.IOException e) {}
            
            os = null;
            is = null;
            fileOut = null;
            fileIn = null;
        }
        
        return rc;
    }
    
    /**
     * Takes the header text after "  F24A0 v." up to the first space, splits it on dots and
     * compares each part as an integer with the minimum. The first unequal part decides; missing
     * header parts count as 0, and extra ones are ignored. Example: "1.2" gives 1,2 against 1,1,4,
     * and 2 > 1 returns true. "1.1" gives 1,1,0 against 1,1,4 and returns false. A non-numeric
     * part also returns false.
     */
    private static boolean isVersioneMinima(String header, String minima) {
        if (header == null || header.length() < 15 || !header.startsWith("  F24A0 v.")) {
            return false;
        }
        try {
            String[] v = header.substring(10).trim().split(" ")[0].split("\\.");
            String[] m = minima.substring(10).split("\\.");
            for (int i = 0; i < m.length; i++) {
                int a = i < v.length ? Integer.parseInt(v[i]) : 0;
                int b = Integer.parseInt(m[i]);
                if (a != b) {
                    return a > b;
                }
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    
    /**
     * Reads one character at a time up to '\n' and drops every '\r', so CRLF and LF endings give
     * the same text. It returns null only at end of stream with nothing read, so a blank line
     * comes back empty and a final line without a newline is still returned.
     */
    private static String getLine(InputStreamReader is) throws java.io.IOException {
        String line = "";
        int c = 0;
        
        while ((c = is.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line += (char) c;
            }
        }
        return (c == -1 && line.equals("")) ? null : line;
    }
    
    /**
     * With esistenza true, this reports whether nome is an existing regular file. With it false,
     * it frees nome for output: an existing regular file is deleted. The result is false if
     * deletion fails or nome is a directory, and a missing path gives true.
     */
    private static boolean isFile(String nome, boolean esistenza) {
        boolean rc = true;
        File f = new File(nome);
        
        if (esistenza) {
            if (!f.exists() || !f.isFile()) {
                rc = false;
            }
        } else {
            if (f.exists()) {
                if (f.isFile()) {
                    rc = f.delete();
                    
                    if (f.exists()) {
                        rc = false;
                    }
                } else {
                    rc = false;
                }
            }
        }
        f = null;
        
        return rc;
    }
    
    public static void main(String[] args) {
        String inFile = "";
        String outFile = "";
        
        if (args.length == 0 || args[0] == null) {
            Logger.error("Parametro 'Nome File di Input' Obbligatorio.");
            return;
        }
        
        if (isFile(args[0], true)) {
            inFile = args[0];
            // The last three characters are replaced, so "errori.dgn" becomes "errori.wri". An
            // existing file with that name is overwritten.
            outFile = inFile.substring(0, inFile.length() - 3).concat("wri");
            
            creaFile(inFile, outFile);
        } else {
            Logger.error("File di Input '".concat(args[0]).concat("' non Trovato."));
        }
    }
    
    /**
     * Pads on the left until the string is at least len long, then keeps the last len characters,
     * so longer input is cut from the left. For example, ("abc", 5) gives "  abc" and ("abcdef",
     * 4) gives "cdef".
     */
    public static String alignToRight(String s, int len) {
        String out = s;
        
        while (out.length() < len) {
            out = SPAZI.concat(out);
        }
        return out.substring(out.length() - len);
    }
    
    /**
     * Pads on the right, then keeps the first len characters, so longer input is cut on the right.
     * For example, ("abcdef", 4) gives "abcd".
     */
    public static String alignToLeft(String s, int len) {
        String out = s;
        
        while (out.length() < len) {
            out = out.concat(SPAZI);
        }
        return out.substring(0, len);
    }
    
    //  Salva su disco i diagnostici contenuti nel vettore
    public static void saveErrors(Vector<StrErroreF24> v, String fn) {
        // An empty vector writes nothing, and no file is created or overwritten.
        if (v.size() == 0) {
            return;
        }
        
        StrErroreF24 ei = null;
        OutputStreamWriter os = null;
        FileOutputStream fileOut = null;
        
        try {
            fileOut = new FileOutputStream(new File(fn));
            os = new OutputStreamWriter(fileOut, "windows-1252");
            
            String appl_vers = CtrlFile.getApplVers();
            String appl_data = CtrlFile.getApplData();
            
            // The application version is read as three two-digit fields, so "010104" becomes
            // "1.1.4", the dotted form that isVersioneMinima parses. The date must have at least
            // eight characters and is split 2-2-4 with dashes.
            appl_vers = Integer.parseInt(appl_vers.substring(0, 2)) + "." +
            Integer.parseInt(appl_vers.substring(2, 4)) + "." +
            Integer.parseInt(appl_vers.substring(4, 6));
            appl_data = appl_data.substring(0, 2) + "-" + appl_data.substring(2, 4) + "-" + appl_data.substring(4, 8);
            
            String riga = "  F24A0 v." + appl_vers + " del " + appl_data;
            write(os, splitMessage(riga));
            
            int nErrors = v.size();
            
            for (int i = 0; i < nErrors; i++) {
                ei = v.elementAt(i);
                
                riga = ei.toCodeString();
                write(os, splitMessage(riga));
            }
        } catch (Throwable th) {
            Logger.error("Errore riscontrato durante il salvataggio del file dei diagnostici:", th);
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
            
            try {
                if (fileOut != null) {
                    fileOut.close();
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Cuts the message into 100-character lines, each ending in CRLF. A remainder shorter than 100
     * is padded with spaces first, so every line is exactly 100 characters. The loop stops once
     * the rest is only whitespace, so a blank message gives an empty string. Example: 130
     * characters give the first 100, then the last 30 followed by 70 spaces.
     */
    private static String splitMessage(String messaggio) {
        String newMsg = "";
        String oldMsg = messaggio;
        while (oldMsg.trim().length() > 0) {
            if (oldMsg.length() < 100) {
                oldMsg += "                                                                                                                                                                                                        ";
            }
            newMsg += oldMsg.substring(0, 100) + "\r\n";
            oldMsg = oldMsg.substring(100);
        }
        
        return newMsg;
    }
    
    /**
     * Flushes after every record so that each record reaches the file stream as soon as it is
     * written.
     */
    private static void write(OutputStreamWriter os, String record) throws Exception {
        os.write(record);
        os.flush();
    }
}
