/*
 * Produces a plain-text listing of one taxpayer's declaration, taken from a file of fixed
 * 1900-byte records and written to a ".wri" file in the input's folder. The calls must run in this
 * order. getDescrizioneArgomenti reads the first record, stores the model code and file path in
 * static fields, and returns the labels of the values to ask for. validaArgomenti then checks
 * those values and stores the tax code, quadro and percipient code, also statically. main builds
 * an instance that reads the matching records: record B goes through a model-specific Modello, and
 * the other records go into the Dichiarazione or the FORDF list. main then writes the report with
 * stampaDichScelta and returns a numeric code.
 */
package it.zallavo.entrate.sco.utility;

import it.zallavo.entrate.sco.generale2012.Campo;
import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Modello;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

public class StampaDic  {
    private static final String ANNO = "13";
    /**
     * Module number appended to every field code built in riempiRecordM, so each M field lands in
     * the same single module.
     */
    private static final String MONOMODULO = "00000001";
    //
    private static int lRec = 1900;
    /**
     * Static, so that the path stored by getDescrizioneArgomenti is still visible to the instance
     * created later in main.
     */
    private static String percorsoNomeFile = new String();
    //
    private Dichiarazione dichiarazione = new Dichiarazione();
    protected RecordParser recordCFORDF;
    /**
     * Record B after the model class has parsed it; stampaDichScelta starts by enumerating it, so
     * it must have been set by riempiRecordB before printing.
     */
    private RecordParser recordBmain;
    /**
     * One parsed entry per FORDF row that matches the tax code, in file order; stampaDichScelta
     * numbers them from 1.
     */
    private Vector<RecordParser> listaRecordCFORDF = new Vector<RecordParser>();
    //
    private static String modello = new String();
    private static String codFisc = new String();
    /**
     * Return code of the last step: 0 means success, and 1-5 and 7 are the failures set in main
     * and the loaders; stampaErrore turns 1-4 into text.
     */
    private int rc = 0;
    /**
     * Next free slot in the three percipient arrays below; it is never reset, so matches from
     * every row add to the same arrays.
     */
    private int indicePerc = 0;
    //
    private FileOutputStream fileOutput = null;
    private String nomeStampa = new String();
    //
    private static String quadro = new String();
    private static String cfPerc = new String();
    //
    private String[] QUADROPERC = new String[100];
    private String[] RIGOPERC = new String[100];
    private String[] MODULOPERC = new String[100];
    //
    private Vector<String> descStudi= new Vector<String>();
    
/**
 * Carica i Record B e C della dichiarazione scelta
 */     
    public int caricaDichScelta() {
        // Becomes true only when a B record with the chosen tax code is found; without one the
        // method returns 5.
        boolean cfInRecB=false;
        try {
            byte rigabyte[] = new byte[lRec];
            int i = 0;
            @SuppressWarnings("resource")
			FileInputStream fileIn = new FileInputStream(getPercorsoNomeFile());
            File x = new File(getPercorsoNomeFile());
            // The length must be a whole number of records, or one byte more: 3800 and 3801 bytes
            // pass, 3802 returns 1.
            if (x.length() % lRec != 0 && x.length() % lRec != 1)
                return 1;
            // Lettura prima riga            
            i = fileIn.read(rigabyte);
            String rigastring = new String(rigabyte);
            // A trailing single byte gives a short read, which ends the loop without processing
            // it.
            while (i == lRec) {
                // The first character is the record type and selects the loader; types not listed
                // here are skipped.
                switch (rigastring.charAt(0)) {
                    case 'Q':
                    case 'R':
                    case 'S':
                    case 'T':
                    case 'U':
                    	// Stored whatever their tax code, because the studies section uses every
                    	// such row in the file.
                    	descStudi.addElement(rigastring);
                    	break;
                    case 'A':                    	
                        // Model code is at positions 15-19; it replaces any value stored earlier,
                        // and later rows branch on the new value.
                        setModello(rigastring.substring(15, 20));
                        break;
                    case 'C':
                    case 'D':
                    case 'I':
                    case 'J':
                    case 'K':
                    case 'L':
                        // Positions 1-16 hold the tax code; padding is trimmed before it is
                        // compared with the code chosen by the user.
                        if (rigastring.substring(1, 17).trim().equals(getCodFisc()))
                            if (getModello().equals("FORDF")) 
                                riempiRecordCFORDF(rigastring);
                            else
                                riempiRecordC(rigastring, 89);
                        break;
                    case 'M':
                        // M rows go to the FORDF parser for FORDF, to the M layout for any code
                        // starting with "730", and otherwise to the generic C loader.
                        if (rigastring.substring(1, 17).trim().equals(getCodFisc())) {
                            if (getModello().equals("FORDF")) {
                                riempiRecordCFORDF(rigastring);
                            }
                            else
                                if (getModello().startsWith("730")){
                                    riempiRecordM(rigastring);
                                }
                                else
                                    riempiRecordC(rigastring, 89);
                        }
                        break;    
                    case 'B' :
                        if (rigastring.substring(1, 17).trim().equals(getCodFisc()))
                        {
                                // When several B rows match, each one replaces recordBmain, so the
                                // last one is printed.
                                riempiRecordB(rigastring);
                                cfInRecB = true;
                        }
                        break;                                   
                    case 'E':
                    case 'F':
                    case 'G':
                    case 'H':
                        if (rigastring.substring(1, 17).trim().equals(getCodFisc()))
                        {
                        	// This pass does not load E-H fields; it only records where the
                        	// percipient appears, for caricaDichScelta770 to use.
                        	riempiRecordC770(rigastring, 89);
                        }
                        break;
                }
                    
                i = fileIn.read(rigabyte);
                rigastring = new String(rigabyte);
            }
            fileIn.close();
        } catch (FileNotFoundException e) {
            return 2;
        } catch (IOException e) {
            return 3;
        }
        // Returns 5 when no B record matched, even if other rows were loaded.
        if (cfInRecB) return 0;
        else
            return 5;
    }
    private void riempiRecordM(String rigastring) {
    	// Parses the row with the layout resource "73013_recm.res"; if loading fails, the trace is
    	// printed and the parser is still used as built.
    	RecordParser recordM = new RecordParser(rigastring);
    	 try {
			recordM.load("73013_recm.res");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
         Enumeration<?> listaRecordM = recordM.elements();
         int i=1;
         while (listaRecordM.hasMoreElements())
         {
         	String valore;
         	valore = (String) listaRecordM.nextElement();
         	// i is incremented after it is used here, so the test below sees the next value:
         	// elements 1 to 66 give i of 2 to 67 and are stored as text, and from element 67 on
         	// the value is stored as a long.
         	String codice = "FM001" + Util.formNum(3,i++);
         	if(i<=67){
         		dichiarazione.scriviValoreCampo(codice + MONOMODULO, valore.trim());
         	}
         	else{            
         		try{
         			// Values that are not numeric, and blank ones (an empty string also throws),
         			// fall back to the trimmed text.
         			long valoreLong =Long.parseLong(valore.trim());
         			dichiarazione.scriviValoreCampo(codice + MONOMODULO, valoreLong);	
         		}
         		catch (NumberFormatException e)
         		{
         			dichiarazione.scriviValoreCampo(codice + MONOMODULO, valore.trim());
         		}
	                            
            }
        }

}
    
    /**
     * Carica i Record C della dichiarazione 770 scelta
     */     

    public int caricaDichScelta770(){
        // Second pass for 770 models: it needs the percipient arrays filled by caricaDichScelta,
        // so it must run after it; it rereads the whole file and loads E-J rows of the chosen tax
        // code.
        try {
            byte rigabyte[] = new byte[lRec];
            int i = 0;
            @SuppressWarnings("resource")
			FileInputStream fileIn = new FileInputStream(getPercorsoNomeFile());
            File x = new File(getPercorsoNomeFile());
            if (x.length() % lRec != 0 && x.length() % lRec != 1)
                return 1;
            // Lettura prima riga            
            i = fileIn.read(rigabyte);
            String rigastring = new String(rigabyte);
            // The loop stops at the first short read, as in the first pass.
            while (i == lRec) {
                switch (rigastring.charAt(0)) {
                case 'E':
                case 'F':
                case 'G':
                case 'H':
                case 'I':
                case 'J':
                    if (rigastring.substring(1, 17).trim().equals(getCodFisc()))
                        riempiRecordC770_2(rigastring, 89);
                    break;
                }
                i = fileIn.read(rigabyte);
                rigastring = new String(rigabyte);
            }
            fileIn.close();
        } catch (FileNotFoundException e) {
            return 2;
        } catch (IOException e) {
            return 3;
        }
        // Returns 0 even when no row matched, because only I/O failures set a different code.
        return 0;
    }
    
    public static String getCfPerc() {
        return cfPerc;
    }
    
    public static String getCodFisc() {
        return codFisc;
    }
    
/**
 * Carica la descrizione degli argomenti
 *
 */
    
    public static Vector<String> getDescrizioneArgomenti(String filein) { 
        // Only the first record is read; as side effects it sets the static model code and the
        // file path used by the loaders. It returns one label for most known codes, three labels
        // for 77013 and 77S13, an empty vector for an unknown code, and null on any exception.
        try {
            System.out.println("Nome file:" + filein );
            //
            byte rigabyte[] = new byte[lRec];
            Vector<String> v = new Vector<String>();
            //
            @SuppressWarnings("resource")
			FileInputStream fileIn = new FileInputStream(filein);
            fileIn.read(rigabyte);
            String rigastring = new String(rigabyte);
            // Same positions 15-19 used for the A record in caricaDichScelta.
            String mod = rigastring.substring(15, 20);
            setModello(mod);
            setPercorsoNomeFile(filein);
            System.out.print(mod);
            if (mod.equals("SCE13") || mod.equals("SCS13"))
                v.addElement("Codice Fiscale Dichiarazione");
            if (mod.equals("U5013"))
                v.addElement("Codice Fiscale Dichiarazione");
            if (mod.equals("U6113"))
                v.addElement("Codice Fiscale Dichiarazione");
            if (mod.equals("73013"))
                v.addElement("Codice Fiscale Dichiarazione");
            if (mod.equals("UNI13"))
                v.addElement("Codice Fiscale Dichiarazione");
            if (mod.equals("U6013"))
                v.addElement("Codice Fiscale Dichiarazione");
            if (mod.equals("CNM13"))
                v.addElement("Codice Fiscale Dichiarazione");
            if (mod.equals("IVA13"))
                v.addElement("Codice Fiscale Dichiarazione");
            if (mod.equals("IVC13"))
                v.addElement("Codice Fiscale Dichiarazione");
            if (mod.equals("IVT13"))
                v.addElement("Codice Fiscale Dichiarazione");
            // The three labels match the three values that validaArgomenti expects for this model:
            // tax code, quadro and percipient code.
            if (mod.equals("77013")) {
                v.addElement("Codice Fiscale Dichiarazione");
                v.addElement("Quadro");
                v.addElement("Codice Fiscale Percipiente");
            }
            if (mod.equals("77S13")) {
                v.addElement("Codice Fiscale Dichiarazione");
                v.addElement("Quadro");
                v.addElement("Codice Fiscale Percipiente");
            }
            if (mod.equals("FORDF")) {
                v.addElement("Codice Fiscale Dichiarazione");
            }
            return v;         
        }
        catch (Exception e) {
        	e.printStackTrace();
            return null;
        }
    }
    
    public Dichiarazione getDichiarazione() {
        return dichiarazione;
    } 
    
    public java.io.FileOutputStream getFileOutput() {
        // The file is created on the first call only; if creation fails, a message is printed and
        // null is returned, and every later call tries again because the field is still null.
        if (fileOutput == null)
            try {
                fileOutput = new java.io.FileOutputStream(getNomeStampa());
            } catch (java.lang.Throwable exception) {
                System.err.println("Exception creating fileOutput property.");
            }
        return fileOutput;
    }
    
    public static String getModello() {
        return modello;
    }
    
    public String getNomeStampa() {
        return nomeStampa;
    }
    
    public static String getPercorsoNomeFile() {
        return percorsoNomeFile;
    }
    
    public static String getQuadro() {
        return quadro;
    }
    
    public int getRc() {
        return rc;
    }
    
    public RecordParser getRecordBmain() {
        return recordBmain;
    }
    
    public Vector<RecordParser> getRecordCFORDFmain() {
        return listaRecordCFORDF;
    }
    
    public RecordParser getRecordCFORDFmain(int i) {
        return(RecordParser) listaRecordCFORDF.elementAt(i);
    }
    
    /**
     * Carica la dichiarazione, imposta il file di uscita e
     * stampa la dichiarazione; restituisce il codice di ritorno
     */
    public static int main(String[] args) {
        // Returns an int instead of being void, so it is not a JVM entry point and must be called
        // directly; args is ignored, and all input comes from the static fields set by
        // getDescrizioneArgomenti and validaArgomenti.
        StampaDic sd = new StampaDic();
        sd.setRc(sd.caricaDichScelta());
        // Any load failure (1, 2, 3 or 5) stops here, before an output name is chosen.
        if (sd.getRc() != 0) return sd.getRc();
        // Verifica se la dichiarazione e' di tipo 770
        String dicTipo770[] = {
            "77002", "77S02", "U6002", "U6102", "U5002", "UNI02",
            "77003", "77S03", "U6003", "U6103", "U5003", "UNI03",
            "77004", "77S04", "U6004", "U6104", "U5004", "UNI04",
            "77005", "77S05", "U6005", "U6105", "U5005", "UNI05",
            "77006", "77S06", "U6006", "U6106", "U5006", "UNI06",
            "77007", "77S07", "77S08", "77S09", "77009", "77S10",
            "77010", "77S11", "77011", "77013", "77S13"
        };        
        // Among current-year codes only 77013 and 77S13 are listed, so for example UNI13 skips the
        // second pass.
        boolean esiste = false;
        for (int i = 0; i < dicTipo770.length; i++) {
            if (modello.equals(dicTipo770[i])) {
                esiste = true;
                break;
            }
        }
        if (esiste) sd.setRc(sd.caricaDichScelta770());        
        // Output name: the input's folder plus the tax code plus ".wri"; "C:\dati\in.txt" with tax
        // code X gives "C:\dati\X.wri". With no backslash (i1 = -1) the whole path is used as the
        // folder, giving "in.txt\X.wri". With a backslash at index 0, neither branch runs and the
        // name stays empty.
        int i1 = getPercorsoNomeFile().lastIndexOf("\\");
        if (i1 > 0)
            sd.setNomeStampa(getPercorsoNomeFile().substring(0, i1) + "\\" + getCodFisc() + ".wri");
        if (i1 < 0)
            sd.setNomeStampa(getPercorsoNomeFile() + "\\" + getCodFisc() + ".wri");
        // The second pass's code is checked only here, after the output name has been set.
        if (sd.getRc() != 0) return sd.getRc();
        sd.setRc(sd.stampaDichScelta());
        if (sd.getRc() != 0) return sd.getRc();
        try {
            // If closing fails, or getFileOutput returns null, the exception is caught and 7 is
            // returned.
            sd.getFileOutput().close();
        }
        catch (Exception exc) {
            return 7;
        }
        return 0;
    }
    
    /**
     * Scrive RecordB in memoria principale
     */
    public void riempiRecordB(String riga) {
        // Each branch loads the Modello subclass for the current code by reflection, gives it the
        // raw row, lets it parse record B and keeps the result; for a code with no branch,
        // recordBmain is left as it was.
        Modello m;
        RecordParser tmpRec;
        try {            
            if (getModello().equals("77013") || getModello().equals("77S13")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.mod770.Modello77013").newInstance();
                m.setRecordB(new RecordParser(riga));
                try {
                    m.riempiRecordB();
                } catch (IOException e) {System.out.println("Errore nel riempimento Record B");}
                tmpRec = m.getRecordB();
                setRecordBmain(tmpRec);
                tmpRec = null;
                m = null;
            }
            if (getModello().equals("IVA13")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modIVA.ModelloIVA13").newInstance();
                m.setRecordB(new RecordParser(riga));
                try {
                    m.riempiRecordB();
                } catch (IOException e) {System.out.println("Errore nel riempimento Record B");}
                tmpRec = m.getRecordB();
                setRecordBmain(tmpRec);
                tmpRec = null;
                m = null;
            }
            if (getModello().equals("IVT13")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modIVA.ModelloIVT13").newInstance();
                m.setRecordB(new RecordParser(riga));
                try {
                    m.riempiRecordB();
                } catch (IOException e) {System.out.println("Errore nel riempimento Record B");}
                tmpRec = m.getRecordB();
                setRecordBmain(tmpRec);
                tmpRec = null;
                m = null;
            }
            
            if (getModello().equals("UNI13")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modUNICOPF.ModelloUNI13").newInstance();
                m.setRecordB(new RecordParser(riga));
                try {
                    m.riempiRecordB();
                } catch (IOException e) {System.out.println("Errore nel riempimento Record B");}
                tmpRec = m.getRecordB();
                setRecordBmain(tmpRec);
                tmpRec = null;
                m = null;
            }
            if (getModello().equals("CNM13")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modCNM.ModelloCNM13").newInstance();
                m.setRecordB(new RecordParser(riga));
                try {
                    m.riempiRecordB();
                } catch (IOException e) {System.out.println("Errore nel riempimento Record B");}
                tmpRec = m.getRecordB();
                setRecordBmain(tmpRec);
                tmpRec = null;
                m = null;
            }
            if (getModello().equals("73013")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.mod730.Modello73013").newInstance();
                m.setRecordB(new RecordParser(riga));
                try {
                    m.riempiRecordB();
                } catch (IOException e) {System.out.println("Errore nel riempimento Record B");}
                tmpRec = m.getRecordB();
                setRecordBmain(tmpRec);
                tmpRec = null;
                m = null;
            }
            if (getModello().equals("U6013")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modUNICOSC.ModelloU6013").newInstance();
                m.setRecordB(new RecordParser(riga));
                try {
                    m.riempiRecordB();
                } catch (IOException e) {System.out.println("Errore nel riempimento Record B");}
                tmpRec = m.getRecordB();
                setRecordBmain(tmpRec);
                tmpRec = null;
                m = null;
            }
            if (getModello().equals("U6113")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modUNICOSE.ModelloU6113").newInstance();
                m.setRecordB(new RecordParser(riga));
                try {
                    m.riempiRecordB();
                } catch (IOException e) {System.out.println("Errore nel riempimento Record B");}
                tmpRec = m.getRecordB();
                setRecordBmain(tmpRec);
                tmpRec = null;
                m = null;
            }
            if (getModello().equals("U5013")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modUNICOSP.ModelloU5013").newInstance();
                m.setRecordB(new RecordParser(riga));
                try {
                    m.riempiRecordB();
                } catch (IOException e) {System.out.println("Errore nel riempimento Record B");}
                tmpRec = m.getRecordB();
                setRecordBmain(tmpRec);
                tmpRec = null;
                m = null;
            }
            if (getModello().equals("SCE13")||getModello().equals("SCS13")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modSCE.ModelloSCE13").newInstance();
                m.setRecordB(new RecordParser(riga));
                try {
                    m.riempiRecordB();
                } catch (IOException e) {System.out.println("Errore nel riempimento Record B");}
                tmpRec = m.getRecordB();
                setRecordBmain(tmpRec);
                tmpRec = null;
                m = null;
            }
            if (getModello().equals("IVC13")) {
                m = (Modello) Class.forName("it.zallavo.entrate.sco.modIVC.ModelloIVC13").newInstance();
                m.setRecordB(new RecordParser(riga));
                try {
                    m.riempiRecordB();
                } catch (IOException e) {System.out.println("Errore nel riempimento Record B");}
                tmpRec = m.getRecordB();
                setRecordBmain(tmpRec);
                tmpRec = null;
                m = null;
            }
            
        } catch (Exception e) {
            // Failures to find or create a model class end up here; only the message is printed
            // and recordBmain is not changed.
            System.out.println("Exception... in Riempi Record B (StampaDic)" + e.getMessage());
        }
    }
    
    /**
     * Scrive RecordC in memoria principale
     */
    
    public int riempiRecordC(String recordC, int lfissa) {
        // Reads up to 75 slots of 24 characters starting at lfissa. Each slot holds 2 characters
        // of quadro, 3 of rigo, 3 of colonna and 16 of value, and the module number is taken from
        // positions 17-24 of the row. With lfissa 89 the last slot, j = 74, starts at 89 + 74*24 =
        // 1865, so the bound on j stops the loop before i reaches 1901.
        int rc = 0;
        Campo mioCampo = new Campo();
        int i = lfissa;
        int j = 0;
        
        while (i < 1901 && j < 75) {
            mioCampo.setNumModello(recordC.substring(17, 25));
            mioCampo.setQuadro(recordC.substring(i, i + 2));
            mioCampo.setRiga(recordC.substring(i + 2, i + 5));
            mioCampo.setColonna(recordC.substring(i + 5, i + 8));
            mioCampo.setValore(recordC.substring(i + 8, i + 24).trim());
            // Slots with a blank quadro are skipped and the same Campo is reused; a new Campo is
            // made only after one is stored, so stored objects are never overwritten.
            if (mioCampo.getQuadro().trim().length() != 0)
            {
                getDichiarazione().addElementSort(mioCampo);
                mioCampo = new Campo();
            }
            j++;
            i = i + 24;
        }
        return rc;
    }
    
    /**
     * Registra quadro, rigo e modulo dei campi del percipiente
     */
    
    public int riempiRecordC770(String recordC, int lfissa) {
        // Scans the same slot layout as riempiRecordC but stores no fields: it records quadro,
        // rigo and module of each slot at rigo 001, colonna 001 whose value equals cfPerc.
        int rc = 0;
        Campo mioCampo = new Campo();
        int i = lfissa;
        int j = 0;
        while (i <= 1901 && j < 75) {
            mioCampo.setNumModello(recordC.substring(17, 25));
            mioCampo.setQuadro(recordC.substring(i, i + 2));
            mioCampo.setRiga(recordC.substring(i + 2, i + 5));
            mioCampo.setColonna(recordC.substring(i + 5, i + 8));
            mioCampo.setValore(recordC.substring(i + 8, i + 24).trim());
            if (mioCampo.getRiga().equals("001") && mioCampo.getColonna().equals("001") && mioCampo.getValore().equals(getCfPerc()))
                if (mioCampo.getValore().trim().length() != 0) {
                    QUADROPERC[indicePerc] = mioCampo.getQuadro();
                    RIGOPERC[indicePerc] = mioCampo.getRiga();
                    MODULOPERC[indicePerc] = mioCampo.getNumModello();
                    // Writing past 100 matches would throw ArrayIndexOutOfBoundsException, since
                    // the arrays have fixed size 100.
                    indicePerc++;
                }
            j++;
            i = i + 24;
        }
        return rc;
    }
    
    /**
     * Scrive RecordC in memoria principale
     */
    
    public int riempiRecordC770_2(String recordC, int lfissa) {
        // comb is a bit mask: 1 when a quadro filter is set and 2 when a percipient code is set.
        // With quadro "DA" and a percipient code, comb is 3.
        int rc = 0;
        Campo mioCampo = new Campo();
        int i = lfissa;
        int j = 0;        
        boolean flaguscita = true;
        int ind = 0;
        int comb = 0;
        if (getQuadro().trim().length() != 0) comb = comb +1;
        if (getCfPerc().trim().length() != 0) comb = comb +2;
        // With comb 0 or 1 the row is scanned once. With 2 or 3 it is rescanned once for each
        // recorded percipient entry ind, and stops when RIGOPERC at the next index is null.
        while (flaguscita) {
            j = 0;
            i = lfissa;
            while (i <= 1901 && j < 75) {
                mioCampo.setNumModello(recordC.substring(17, 25));
                mioCampo.setQuadro(recordC.substring(i, i + 2));
                mioCampo.setRiga(recordC.substring(i + 2, i + 5));
                mioCampo.setColonna(recordC.substring(i + 5, i + 8));
                mioCampo.setValore(recordC.substring(i + 8, i + 24).trim());
                switch (comb) {
                    // No filter: every slot with a nonblank quadro is added, as riempiRecordC
                    // does.
                    case 0 :
                        if (mioCampo.getQuadro().trim().length() != 0) {
                            getDichiarazione().addElementSort(mioCampo);
                            mioCampo = new Campo();
                        }
                        break;
                    case 1:
                        // Quadro filter only: only slots whose quadro equals the chosen one
                        // exactly are added.
                        if (mioCampo.getQuadro().equals(getQuadro())) {
                            getDichiarazione().addElementSort(mioCampo);
                            mioCampo = new Campo();
                        }                        
                        break;
                    case 2:
                        // Percipient filter: when the entry was found in quadro DA, the fields of
                        // quadri DA to DD with the same module number are added; when it was found
                        // in AU, only AU fields of that module are added.
                        if ("DA".equals(QUADROPERC[ind])) {
                            if (mioCampo.getQuadro().equals("DA") || mioCampo.getQuadro().equals("DB") || 
                                mioCampo.getQuadro().equals("DC") || mioCampo.getQuadro().equals("DD")) {
                                if (mioCampo.getNumModello().equals(MODULOPERC[ind])) {
                                    getDichiarazione().addElementSort(mioCampo);
                                    mioCampo = new Campo();
                                }
                            }
                        }
                        // Controllo altre combinazioni
                        else
                            if ("AU".equals(QUADROPERC[ind])) {
                                if (mioCampo.getQuadro().equals("AU")) {
                                    if (mioCampo.getNumModello().equals(MODULOPERC[ind])) {
                                        getDichiarazione().addElementSort(mioCampo);
                                        mioCampo = new Campo();
                                    }
                                }                            
                            }
                        break;
                    case 3: 
                        // As in case 2, but in the DA group a field must also belong to the chosen
                        // quadro; the AU branch does not apply the quadro filter.
                        if ("DA".equals(QUADROPERC[ind])) {
                        
                            if (mioCampo.getQuadro().equals("DA") || mioCampo.getQuadro().equals("DB") || 
                                mioCampo.getQuadro().equals("DC") || mioCampo.getQuadro().equals("DD")) {
                                if (mioCampo.getNumModello().equals(MODULOPERC[ind])) {
                                    if (mioCampo.getQuadro().equals(getQuadro())) {
                                        getDichiarazione().addElementSort(mioCampo);
                                        mioCampo = new Campo();
                                    }
                                }
                            }
                        }
                        else
                            if ("AU".equals(QUADROPERC[ind])) {
                                if (mioCampo.getQuadro().equals("AU")) {
                                    if (mioCampo.getNumModello().equals(MODULOPERC[ind])) {
                                        getDichiarazione().addElementSort(mioCampo);
                                        mioCampo = new Campo();
                                    }
                                }                            
                            }
                        break;
                }
                j++;
                i = i + 24;
            }
            ind++;
            // If no percipient was recorded, QUADROPERC[0] is null, so the first scan adds nothing
            // and RIGOPERC[1] being null ends the loop.
            if (comb <= 1) flaguscita = false;
            else
                if (RIGOPERC[ind] == null) flaguscita = false;
        }
        return rc;
    }
/**
 * Riempi Record C (FORDF)
 */
 public void riempiRecordCFORDF (String riga) {
     // Calls setRecordC, riempiRecordC and getRecordC on ModelloFOR04 by reflection, in that
     // order, and appends the parsed record to the list; any failure prints a trace and appends
     // nothing.
     try {   
        Class<?> forClass = Class.forName("it.zallavo.entrate.sco.modFOR.ModelloFOR04");
        Object forInstanc = (Object)forClass.newInstance();
        Method met = forClass.getMethod("setRecordC", new Class[]{RecordParser.class});
        met.invoke(forInstanc, new Object[]{new RecordParser(riga)});
        
        met = forClass.getMethod("riempiRecordC");
        met.invoke(forInstanc);  
        
        met = forClass.getMethod("getRecordC");
        RecordParser rec;
        rec = (RecordParser)met.invoke(forInstanc);
            setRecordCFORDFmain(rec);
        } 
        catch (Exception e) {
            System.out.println("Errore nel riempimento Record C");
            e.printStackTrace();
        }
 }
    
    /**
     * Scrive su file di uscita
     */
    
    public void scrivi(String record) throws IOException {
        // A newline is appended to each call, so scrivi("\n\n") writes three line breaks; bytes
        // use the platform default charset.
        record = record + "\n";
        FileOutputStream out = getFileOutput();
        // getFileOutput returns null when the file could not be created; this turns that into an
        // IOException, which the printing methods map to code 4.
        if (out == null)
            throw new IOException("Exception creating fileOutput property.");
        out.write(record.getBytes());
    }
    
    public static void setCfPerc(String cfPerc) {
        StampaDic.cfPerc = cfPerc;
    }
    
    public static void setCodFisc(String codFisc) {
        StampaDic.codFisc = codFisc;
    }
    
/*
 * set di Dichiarazione
 */
    public void setDichiarazione(Dichiarazione dichiarazione) {
        this.dichiarazione = dichiarazione;
    }
    
    
/*
 *  setFileout (fileoutput)
 */
    
    public void setFileOutput(java.io.FileOutputStream fileOutput) {
        this.fileOutput = fileOutput;
    }
    
    public static void setModello(String modello) {
        StampaDic.modello = modello;
    }
    
    public void setNomeStampa(String nomeStampa) {
        this.nomeStampa = nomeStampa;
    }
    
    public static void setPercorsoNomeFile(String percorsoNomeFile) {
        StampaDic.percorsoNomeFile = percorsoNomeFile;
    }
    
    public static void setQuadro(String quadro) {
        StampaDic.quadro = quadro;
    }
    
    public void setRc(int rc) {
        this.rc = rc;
    }
    
    public void setRecordBmain(RecordParser recordBmain) {
        this.recordBmain = recordBmain;
    }
    
    public void setRecordCFORDFmain(RecordParser recordCFORDFmain) {
        // Appends instead of replacing, so each call adds one more FORDF record to the printed
        // list.
        this.listaRecordCFORDF.addElement(recordCFORDFmain);
    }
    
    
    public int stampaDichScelta() {
        // Writes a header, then every record B value numbered from 1. Then comes either each FORDF
        // record or the table of variable fields (quadro, rigo, colonna, module, value), and for
        // models starting with 'U' a studies section. Any IOException returns 4.
        try {
            int i = 1;
            // Throws NullPointerException, which the IOException handler does not catch, if
            // recordBmain was never set.
            Enumeration<?> listaCampi = getRecordBmain().elements();
            scrivi("           ELENCO DEI CAMPI RELATIVI ALLA DICHIARAZIONE");
            scrivi("                     " + getCodFisc());
            scrivi("\n\n");
            scrivi("***************************************************");
            scrivi("*    Parte Fissa Relativa ai Campi del Record B   *");
            scrivi("***************************************************");
            scrivi("\n\n");
            while (listaCampi.hasMoreElements()) {
                String mioCampo = "";
                mioCampo  = (String) listaCampi.nextElement();
                // Util.accapo is given a width of 80 to fit the field line to the report.
                scrivi(Util.accapo(80, "Record B (Campo " + i + ") --> valore: " + "<" + mioCampo + ">"));
                i++;
            }
            if (getModello().equals("FORDF")) {
                scrivi("\n\n");
                scrivi("***************************************************");
                scrivi("*    Parte Fissa Relativa ai Campi del Record C   *");
                scrivi("***************************************************");
                scrivi("\n\n");
                for (int k=0; k < listaRecordCFORDF.size(); k++) {
                    int numRecord = k+1;
                    scrivi("          *************** Record " + numRecord + " ***************");
                    scrivi("\n");
                    int j = 1;
                    Enumeration<?> listaCampiDicFORDF = getRecordCFORDFmain(k).elements();
                    while (listaCampiDicFORDF.hasMoreElements()) {
                        String mioCampo = "";
                        mioCampo  = (String) listaCampiDicFORDF.nextElement();
                        scrivi(Util.accapo(80, "Record C (Campo " + j + ") --> valore: " + "<" + mioCampo + ">"));
                        j++;
                    }
                    scrivi("\n");
                }
            }
            else {
                // The table lists the fields that ricavaCampi returns, in the order it gives them.
                Vector<Campo> listaCampiDic = getDichiarazione().ricavaCampi(null, null, null, null, true);
                scrivi("\n\n");
                scrivi("***************************************************");
                scrivi("*               Parte Variabile                   *");
                scrivi("***************************************************");                        
                scrivi("\n\n");
                scrivi("Quadro Rigo Colonna  Modulo               Valore\n");
                //
                for (int indice = 0; indice < listaCampiDic.size(); indice++) {
                    Campo mioCampo = listaCampiDic.elementAt(indice);
                    String codice = "  " + mioCampo.getQuadro() + "   " + mioCampo.getRiga()   + "    " + mioCampo.getColonna()  + "   " + mioCampo.getNumModello();
                    scrivi(codice + "   ---------> <" + mioCampo.getValore() + ">");            
                }
                scrivi("\n");
            }        
            // Codes starting with 'U' (U5013, U6013, U6113, UNI13) get the studies section, which
            // is built from the rows gathered in descStudi.
            if (getModello().charAt(0) == 'U') {
                scrivi("***************************************************");
                scrivi("*               Studi Settore                     *");
                scrivi("***************************************************");                        
                scrivi("\n");
                try {
                	// Called by reflection, so if the class is missing or the call fails, a notice
                	// line is written in place of the section.
                	Class<?> EstraiValori = Class.forName("zallavo.IDTE.studi2013.studi.EstraiValori");
                	Method met = EstraiValori.getMethod("visualizzaValori", new Class[]{Vector.class});
                	StringBuffer result = (StringBuffer) met.invoke(EstraiValori.newInstance(), new Object[]{descStudi});
                	scrivi(result.toString());
                } catch (Exception e) {
                	 // If writing this notice also fails, the IOException reaches the outer
                	 // handler and 4 is returned.
                	 scrivi("Impossibile visualizzare i dati relativi a Studi di Settore\n");
                }
            }                    
        } catch (IOException e) {
            return 4;
        }
        return 0;
    }
    
    public int stampaErrore() {
        // Only codes 1-4 have a text; for other codes, such as 5 or 7, the banner line is printed
        // with an empty message. It writes through getFileOutput, so nomeStampa must already be
        // set.
        try {
            String errore = "";
            if (getRc() == 1) errore = "Lunghezza File Errata";
            if (getRc() == 2) errore = "File non trovato";
            if (getRc() == 3) errore = "File con problemi in lettura";
            if (getRc() == 4) errore = "Problemi di scrittura (controllare se disco pieno o protetto";
            scrivi("           ATTENZIONE SONO STATI RISCONTRATI I SEGUENTI ERRORI");
            scrivi("\n\n");
            scrivi("********************************************************************");
            scrivi("*                    " + errore);
            scrivi("********************************************************************");
            scrivi("\n\n");
        } catch (IOException e) {
            return 4;
        }
        return 0;
    }

    public static Boolean validaArgomenti(Vector<String> arg) {        
        // Element 0 must be a nonblank, valid tax code, or false is returned. 77013 and 77S13 with
        // three values set tax code, quadro and percipient code; the other known codes with one
        // value set only the tax code. All are upper-cased. An empty vector makes elementAt(0)
        // throw.
        if (arg.elementAt(0).trim().length() == 0) {
            System.out.println("Codice Fiscale non inserito");
            return new Boolean(false);
        }
        if (!Util.controlloCF(arg.elementAt(0).toUpperCase())) {
            System.out.println("Codice Fiscale Dichiarante errato");
            return new Boolean(false);
        }
        // Depends on the model code stored earlier by getDescrizioneArgomenti.
        if (getModello().equals("77013")&& arg.size() == 3) {
            setCodFisc(arg.elementAt(0).toUpperCase());
            setQuadro(arg.elementAt(1).toUpperCase());
            setCfPerc(arg.elementAt(2).toUpperCase());
            return new Boolean(true);
        }
        if (getModello().equals("77S13")&& arg.size() == 3) {
            setCodFisc(arg.elementAt(0).toUpperCase());
            setQuadro(arg.elementAt(1).toUpperCase());
            setCfPerc(arg.elementAt(2).toUpperCase());
            return new Boolean(true);
        }
        if (getModello().equals("UNI13") && arg.size() == 1) {
            setCodFisc(arg.elementAt(0).toUpperCase());
            return new Boolean(true);
        }
        if (getModello().equals("73013") && arg.size() == 1) {
            setCodFisc(arg.elementAt(0).toUpperCase());
            return new Boolean(true);
        }
        if (getModello().equals("U5013") && arg.size() == 1) {
            setCodFisc(arg.elementAt(0).toUpperCase());
            return new Boolean(true);
        }
        if ((getModello().equals("SCE13")||getModello().equals("SCS13")) && arg.size() == 1) {
            setCodFisc(arg.elementAt(0).toUpperCase());
            return new Boolean(true);
        }
        if ((getModello().equals("U6013")) && arg.size() == 1) {
            setCodFisc(arg.elementAt(0).toUpperCase());
            return new Boolean(true);
        }
        if ((getModello().equals("CNM13")) && arg.size() == 1) {
            setCodFisc(arg.elementAt(0).toUpperCase());
            return new Boolean(true);
        }
        if ((getModello().equals("U6113")) && arg.size() == 1) {
            setCodFisc(arg.elementAt(0).toUpperCase());
            return new Boolean(true);
        }
        if ((getModello().equals("IVA13")) && arg.size() == 1) {
            setCodFisc(arg.elementAt(0).toUpperCase());
            return new Boolean(true);
        }
        if ((getModello().equals("IVT13")) && arg.size() == 1) {
            setCodFisc(arg.elementAt(0).toUpperCase());
            return new Boolean(true);
        }
        if ((getModello().equals("IVC13") || getModello().equals("FORDF")) && arg.size() == 1) {
            setCodFisc(arg.elementAt(0).toUpperCase());
            return new Boolean(true);
        }
        
        // A model and count that match no branch, such as 77013 with one value, still return true
        // but leave the stored tax code unchanged.
        return new Boolean(true);
    }   
}
