/*
 * Turns a fixed-length declaration file into a readable .wri report of one declarant's fields.
 * Callers first run getDescrizioneArgomenti, which reads the model code from the first record and
 * stores the path. They then run validaArgomenti, which stores the fiscal code and, for 770
 * models, a quadro and a percipient code; all of these live in static fields that later instances
 * read. The static main loads the declarant's B record and variable fields into a Dichiarazione,
 * runs a second pass for 770 models to filter percipient fields, and writes the report, returning
 * a numeric error code. Output goes through scrivi to a stream opened lazily from nomeStampa.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Modello;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Classe raccordo tra l'interfaccia di selezione da applet delle dichiarazioni
 * da stampare e i motodi di lettura/interrogazione etc che permettono il dump
 * del .txt su file di testo <br>
 * <br>
 */

public class StampaDic {

    /**
     * Two-digit suffix appended to three-letter model codes; with it, "770" + ANNO gives "77015",
     * the same five characters taken from the A record.
     */
    private static final String ANNO = "15";
    /**
     * Length in bytes of every record; each read fills one array of this size, and the field loops
     * stay within it (89 + 75 × 24 = 1889).
     */
    private static int lRec = 1900; 
    /**
     * Path, model, fiscal code, quadro and percipient code are static, so values set by
     * getDescrizioneArgomenti and validaArgomenti persist across instances and are read by the
     * instance created in main.
     */
    private static String percorsoNomeFile = new String(); 
    /**
     * Collects the variable-part fields, added through addElementSort, that stampaDichScelta later
     * lists.
     */
    private Dichiarazione dichiarazione = new Dichiarazione(); 
    /**
     * Parsed B record stored by riempiRecordB; it stays null when the model code has no matching
     * class, which makes caricaDichScelta return 5.
     */
    private RecordParser recordBmain; 
    private static String modello = new String(); 
    private static String codFisc = new String(); 
    /**
     * Last return code; stampaErrore picks its message from it.
     */
    private int rc = 0; 
    /**
     * Count of percipient positions stored by riempiRecordC770 in the three arrays below; it grows
     * across all records of one load.
     */
    private int j2 = 0; 
    private FileOutputStream fileOutput = null; 
    private String nomeStampa = new String();  
    private static String quadro = new String(); 
    private static String cfPerc = new String(); 
    /**
     * Parallel arrays indexed by the same position: quadro, rigo and module number of each field
     * whose value is the percipient code. riempiRecordC770_2 walks them until it meets a null
     * RIGOPERC entry.
     */
    private String[] QUADROPERC = new String[100]; 
    private String[] RIGOPERC = new String[100]; 
    private String[] MODULOPERC = new String[100]; 
    /**
     * Raw Q to U records, kept whole regardless of fiscal code and passed to the studi di settore
     * printer for models starting with U.
     */
    private Vector<String> descStudi = new Vector<String>();; 

    /**
     * Permette il caricamento in memoria del file dichiarazioni.txt
     * 
     * @return codice di errore 0 ok 1 errore lunghezza 2 file non trovato 3
     *         file illeggibile 5 codice fiscale non trovato nel record B
     */
    public int caricaDichScelta() {
        // Becomes true only once a B record with the chosen fiscal code yields a non-null parsed
        // record; a later matching B record overwrites the earlier one.
        boolean cfInRecB = false; 
        try {
            byte[] rigabyte = new byte[lRec]; 
            String rigastring; 
            int i = 0; 
            FileInputStream fileIn = new FileInputStream(getPercorsoNomeFile()); 
            File x = new File(getPercorsoNomeFile()); 
            // A length that is a multiple of lRec, or one byte more, is accepted; for example 3801
            // bytes (two records plus one trailing byte) passes, while 3802 gives code 1.
            if (x.length() % lRec != 0 && x.length() % lRec != 1) {
                fileIn.close();
                return 1; 
            } // if
            i = fileIn.read(rigabyte); 
            rigastring = new String(rigabyte); 
            // Reading stops at the first read that does not fill a whole record: -1 at end of
            // file, or 1 for the accepted trailing byte.
            while (i == lRec) {
                switch (rigastring.charAt(0)) {
                    case 'A':
                        // Characters 15 to 19 of the A record hold the five-character model code,
                        // e.g. 77015, which drives class selection in riempiRecordB and the 770
                        // branches.
                        setModello(rigastring.substring(15, 20)); 
                        break; 
                    case 'B':
                        // Characters 1-16 hold the declarant fiscal code; only records for the
                        // code chosen in validaArgomenti are loaded. Record types C, D and I-L go
                        // to riempiRecordC (I and J only outside 770 models, which load them in the
                        // second pass), E-H to riempiRecordC770, which collects percipient
                        // positions instead of fields.
                        if ((rigastring.substring(1, 17)).trim().equals(
                                getCodFisc())) {
                            riempiRecordB(rigastring); 
                            cfInRecB = getRecordBmain() != null; 
                        }
                        break; 
					case 'C':
						case 'D':
						case 'I':
						case 'J':
						case 'K':
						case 'L':			
                        if ((rigastring.substring(1, 17)).trim().equals(
                                getCodFisc())
                                && !(getModello().startsWith("77") && (rigastring.charAt(0) == 'I' || rigastring.charAt(0) == 'J'))) {
                            // 89 is the offset of the first 24-character field slot, past the
                            // fixed header holding record type, fiscal code and module number.
                            riempiRecordC(rigastring, 89); 
                        }
                        break;
						case 'E':
						case 'F':
						case 'G':
						case 'H':			
                        if ((rigastring.substring(1, 17)).trim().equals(
                                getCodFisc())) {
                            // Their fields reach the declaration only in caricaDichScelta770,
                            // which relies on the positions gathered here.
                            riempiRecordC770(rigastring, 89); 
                        }
                        break;
                    case 'Q':  //Riprende i record descrizioni studi
                         descStudi.addElement(rigastring);  
                       break;
                    case 'R':  //Riprende i record descrizioni studi
                    	descStudi.addElement(rigastring);  
                      break;  
                    case 'S':  //Riprende i record descrizioni studi
                    	descStudi.addElement(rigastring);  
                      break;
                    case 'T':  //Riprende i record descrizioni studi
                    	descStudi.addElement(rigastring);  
                      break;
                    case 'U':  //Riprende i record descrizioni studi
                    	descStudi.addElement(rigastring);  
                      break; 
                    default:
                        break; 
                } // switch
                i = fileIn.read(rigabyte); 
                rigastring = new String(rigabyte); 
            } // while
            fileIn.close(); 
        } // try
        catch (FileNotFoundException e) {
            // Codes 2 and 3 return before the B check, so a read failure never reports 5.
            return 2; 
        } // catch
        catch (IOException e) {
            return 3; 
        }

        // Returns 5 when the file was read but no B record for the chosen fiscal code was loaded.
        if (cfInRecB)
            return 0; 
        return 5; 

    }

    /**
     * Permette il caricamento in memoria del file dichiarazioni.txt
     * 
     * @return codice di errore 0 ok 1 errore lunghezza 2 file non trovato 3
     *         file illeggibile
     */
    public int caricaDichScelta770() {
        // Second pass for 770 models; it depends on the percipient positions gathered by
        // caricaDichScelta, so it must run after it on the same instance.
        try {
            byte[] rigabyte = new byte[lRec]; 
            String rigastring; 
            int i = 0; 
            FileInputStream fileIn = new FileInputStream(getPercorsoNomeFile()); 
            File x = new File(getPercorsoNomeFile()); 
            if (x.length() % lRec != 0 && x.length() % lRec != 1) {
                fileIn.close();
                return 1; 
            } // if
            i = fileIn.read(rigabyte); 
            rigastring = new String(rigabyte); 
            while (i == lRec) {
                switch (rigastring.charAt(0)) {
                    case 'E':
                    case 'F':
                    case 'G':
                    case 'H':
                    case 'I':
                    case 'J':
                        if ((rigastring.substring(1, 17)).trim().equals(
                                getCodFisc())) {
                            // Fields of these records are added only here, filtered by the quadro
                            // and percipient choices inside riempiRecordC770_2.
                            riempiRecordC770_2(rigastring, 89); 
                        }
                        break;
                    default:
                        break; 
                } // switch
                i = fileIn.read(rigabyte); 
                rigastring = new String(rigabyte); 
            } // while
            fileIn.close(); 
        } // try
        catch (FileNotFoundException e) {
            return 2; 
        } // catch
        catch (IOException e) {
            return 3; 
        }

            // Returns 0 even when no record matched; a missing declarant is reported only by
            // caricaDichScelta.
            return 0;
    }

    public static String getCfPerc() {
        return cfPerc; 
    }

    public static String getCodFisc() {
        return codFisc; 
    }

    /**
     * @param filein nome del file da cui elencare gli argomenti disponibili
     * @return Vector listaArgomenti
     */
    public static Vector<String> getDescrizioneArgomenti(String filein) {
        // Reads only the first record, expected to be the A record, to learn the model code; it
        // also stores the path for the later loads.
        try {
            System.out.println("Nome file:" + filein); 
            byte[] rigabyte = new byte[lRec]; 
            Vector<String> v = new Vector<String>(); 
            FileInputStream fileIn = new FileInputStream(filein); 
            fileIn.read(rigabyte); 
            String rigastring = new String(rigabyte); 
            String mod = rigastring.substring(15, 20); 
            setModello(mod); 
            setPercorsoNomeFile(filein); 
            System.out.print(mod); 
            // The labels tell the caller how many arguments to ask for: one for most models, three
            // for codes starting with 77, matching the three-argument branch in validaArgomenti.
            v.addElement("Codice Fiscale Dichiarazione"); 
            if (mod.startsWith("77")) {
                v.addElement("Quadro"); 
                v.addElement("Codice Fiscale Percipiente"); 
            }
            fileIn.close(); 
            return v; 
        }

        catch (Exception e) {
            e.printStackTrace(); 
            // Any failure, including a missing file, gives null rather than an empty list.
            return null; 
        }
    }

    public Dichiarazione getDichiarazione() {
        return dichiarazione; 
    }

    /**
     * The output stream is created lazily from nomeStampa, so setNomeStampa must come first. If
     * creation fails, null is returned and the next write throws IOException.
     */
    public FileOutputStream getFileOutput() {
        if (fileOutput == null) {
            try {
                fileOutput = new FileOutputStream(getNomeStampa()); 
            } catch (java.lang.Throwable exception) {
                System.err.println("Exception creating fileOutput property."); 
            }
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

    /**
     * @param args argomenti
     * @return codice di ritorno, 0 se tutto ok
     */
    public static int main(String[] args) {
        // Returns codes instead of exiting: 0 ok, 1 to 3 and 5 from loading, 4 from writing, 7
        // when closing the report fails. The static arguments must already be set through
        // getDescrizioneArgomenti and validaArgomenti.
        StampaDic sd = new StampaDic(); 
        sd.setRc(sd.caricaDichScelta()); 
        if (sd.getRc() != 0)
            return sd.getRc(); 
        // The code of this second pass is checked only after the report name has been set.
        if (modello.startsWith("77"))
        	sd.setRc(sd.caricaDichScelta770());
        // The report is written next to the input file as <fiscal code>.wri. When the path has no
        // backslash, it goes in the input file's parent folder (the working directory for a bare
        // name); a backslash at index 0 sets no name.
        int i = getPercorsoNomeFile().lastIndexOf("\\"); 
        if (i > 0)
            sd.setNomeStampa(getPercorsoNomeFile().substring(0, i) + "\\"
                    + getCodFisc() + ".wri"); 
        if (i < 0)
            sd.setNomeStampa(new File(new File(getPercorsoNomeFile()).getParent(), getCodFisc()
                    + ".wri").getPath()); 
        if (sd.getRc() != 0)
            return sd.getRc(); 
        // With an empty report name, as when the path starts with a backslash, the stream cannot
        // open, scrivi throws and this returns 4.
        sd.setRc(sd.stampaDichScelta()); 
        if (sd.getRc() != 0)
            return sd.getRc(); 
        try {
            // Any exception while closing, including a null stream, gives code 7.
            sd.getFileOutput().close(); 
        }

        catch (Exception e) {
            return 7; 
        } // catch
        return 0;
    } // main

    public void riempiRecordB(String riga) {
        try {
            // Selects the model-specific Modello class by exact code, e.g. "UNI15" loads
            // ModelloUNI15; 770 and 77S share one class.
            Modello m = null; 
            if (getModello().equals("770" + ANNO)
                    || getModello().equals("77S" + ANNO)) {
                m = (Modello) Class.forName(
                        "it.zallavo.entrate.sco.mod770.Modello77015")
                        .newInstance();               
            } 
            else if (getModello().equals("IVA" + ANNO)) {
                m = (Modello) Class.forName(
                        "it.zallavo.entrate.sco.modIVA.ModelloIVA15")
                        .newInstance();           
            } 
            else if (getModello().equals("IVC" + ANNO)) {
                m = (Modello) Class.forName(
                        "it.zallavo.entrate.sco.modIVC.ModelloIVC15")
                        .newInstance();          
            }             
            else if (getModello().equals("IVT" + ANNO)) {
                m = (Modello) Class.forName(
                "it.zallavo.entrate.sco.modIVA.ModelloIVT15")
                .newInstance();              
            }
            else if (getModello().equals("UNI" + ANNO)) {
                m = (Modello) Class.forName(
                "it.zallavo.entrate.sco.modUNICOPF.ModelloUNI15")
                .newInstance();              
            }
            else if (getModello().equals("U50" + ANNO)) {
                m = (Modello) Class.forName(
                "it.zallavo.entrate.sco.modUNICOSP.ModelloU5015")
                .newInstance();              
            }
            else if (getModello().equals("U60" + ANNO)) {
                m = (Modello) Class.forName(
                "it.zallavo.entrate.sco.modUNICOSC.ModelloU6015")
                .newInstance();              
            }
            else if (getModello().equals("U61" + ANNO)) {
                m = (Modello) Class.forName(
                "it.zallavo.entrate.sco.modUNICOSE.ModelloU6115")
                .newInstance();              
            }
            else if (getModello().equals("CNM" + ANNO)) {
                m = (Modello) Class.forName(
                "it.zallavo.entrate.sco.modCNM.ModelloCNM15")
                .newInstance();              
            }
            else if (getModello().equals("TTF" + ANNO)) {
                m = (Modello) Class.forName(
                "it.zallavo.entrate.sco.modTTF.ModelloTTF15")
                .newInstance();              
            }
            else if (getModello().equals("CUR" + ANNO)) {
                m = (Modello) Class.forName(
                "it.zallavo.entrate.sco.modCUR.ModelloCUR15")
                .newInstance();              
            }
        
            // For a code with no branch m is still null here; the NullPointerException is caught
            // below, so recordBmain stays unset and the load ends with code 5.
            m.setRecordB(new RecordParser(riga)); 
            try {
                // A fill error is only printed; the record returned by getRecordB is still stored.
                m.riempiRecordB(); 
            } catch (IOException e) {
                System.out.println("Errore nel riempimento Record B"); 
            }
            setRecordBmain(m.getRecordB()); 
            m = null; 
        }

        catch (Exception e) {
            System.out
                    .println("Exception... in Riempi Record B (StampaDic)"
                            + e.getMessage()); 
        }
    }

    public int riempiRecordC(String recordC, int lfissa) {
        int i; 
        int j; 
        // The same Campo is refilled until one with a quadro is added, so blank slots reuse it and
        // only added fields get a fresh object.
        Campo mioCampo = new Campo(); 
        int rc = 0; 
        i = lfissa; 
        j = 0; 
        // Each slot is 24 characters: 2 quadro, 3 rigo, 3 colonna, 16 value. Starting at 89, the
        // 75th slot begins at 1865 and ends at 1889, so the 75-slot cap ends the loop before the
        // position bound.
        while ((i < 1901) && (j < 75)) {
            // Characters 17 to 24 hold the module number, shared by all slots of a record.
            mioCampo.setNumModello(recordC.substring(17, 25)); 
            mioCampo.setQuadro(recordC.substring(i, i + 2)); 
            mioCampo.setRiga(recordC.substring(i + 2, i + 5)); 
            mioCampo.setColonna(recordC.substring(i + 5, i + 8)); 
            mioCampo.setValore(recordC.substring(i + 8, i + 24).trim()); 
            // Slots with a blank quadro are empty and are skipped.
            if (mioCampo.getQuadro().trim().length() != 0) {
                getDichiarazione().addElementSort(mioCampo); 
                mioCampo = new Campo(); 
            } // if
            i += 24; 
            j++; 
        } // while
        return rc; 
    } // riempi
    
    /**
     * Memorizza quadro, rigo e modulo dei campi che contengono il codice
     * fiscale del percipiente.
     */
    public int riempiRecordC770(String recordC, int lfissa) {
        int i; 
        int j; 
        Campo mioCampo = new Campo(); 
        int rc = 0; 
        i = lfissa; 
        j = 0; 
        // Nothing is added to the declaration here; the scan only finds slots at rigo 001, colonna
        // 001 whose value equals the percipient code.
        while ((i <= 1901) && (j < 75)) {
            mioCampo.setNumModello(recordC.substring(17, 25)); 
            mioCampo.setQuadro(recordC.substring(i, i + 2)); 
            mioCampo.setRiga(recordC.substring(i + 2, i + 5)); 
            mioCampo.setColonna(recordC.substring(i + 5, i + 8)); 
            mioCampo.setValore(recordC.substring(i + 8, i + 24).trim()); 
            if (mioCampo.getRiga().equals("001") && mioCampo.getColonna().equals("001") && mioCampo.getValore().equals(getCfPerc())) {
            	// This blank check stops an empty percipient code from matching every empty slot.
            	if (mioCampo.getValore().trim().length() != 0) {
	            	// Example: a matching value in a DA slot of module 00000002 stores DA, 001 and
	            	// 00000002 at position j2, then j2 advances.
	            	QUADROPERC[j2] = mioCampo.getQuadro();
	            	RIGOPERC[j2] = mioCampo.getRiga();
	            	MODULOPERC[j2] = mioCampo.getNumModello();
	            	j2++;
	            } // if
            }
            i += 24; 
            j++; 
        } // while
        return rc; 
    } // riempi

    public int riempiRecordC770_2(String recordC, int lfissa) {
        int i; 
        int j; 
        Campo mioCampo = new Campo(); 
        int rc = 0; 
        // Unlike riempiRecordC770, j2 here is a local index starting at 0, so each record is
        // matched against every stored position from the first.
        i = 0;
        j = 0; 
        int j2 = 0;
        boolean flaguscita = true;
        int comb = 0;   //Flag che sa tenere conto del funzionamento di selezione attivo. Valori descritti sotto
        // 0: tutti i campi valorizzati
        // 1: solo i campi del quadro scelto dall'utente
        // 2: solo i quadri del percipiente (DA-DD o AU) nel suo modulo
        // 3: come 2, limitato al quadro scelto dall'utente
        if (getQuadro().trim().length() != 0)
        	comb++;  //Se nel quadro è presente qualcosa (scelta utente quadro) allora comb aumenta di 1
        if (getCfPerc().trim().length() != 0)
		comb += 2;  //Se è presente il codice fiscale del percipiente la comb aumenta di 2
        // With a percipient code (comb 2 or 3) the record is scanned once per stored position,
        // ending at the first null RIGOPERC entry; otherwise it is scanned once. Example: with
        // positions DA in module 1 and AU in module 3, the first scan adds DA to DD fields of
        // module 1 and the second the AU fields of module 3.
        while(flaguscita) {
        	i = 0;
		    j = 0;
	        i = lfissa; 
	        while ((i <= 1901) && (j < 75)) {
	            mioCampo.setNumModello(recordC.substring(17, 25)); 
	            mioCampo.setQuadro(recordC.substring(i, i + 2)); 
	            mioCampo.setRiga(recordC.substring(i + 2, i + 5));
	            mioCampo.setColonna(recordC.substring(i + 5, i + 8)); 
	            mioCampo.setValore(recordC.substring(i + 8, i + 24).trim());
	            switch(comb) {
	            	case 0:		// Tutti i campi valorizzati
			            if (mioCampo.getQuadro().trim().length() != 0) {
		                getDichiarazione().addElementSort(mioCampo); 
		                mioCampo = new Campo();
                		} // if
	            		break;
	            	case 1:		// Solo il quadro scelto dall'utente
						if(mioCampo.getQuadro().equals(getQuadro())) {
			                getDichiarazione().addElementSort(mioCampo); 
			                mioCampo = new Campo();
		                } // if	            		
	            		break;
	            	case 2:		// Solo i quadri del percipiente nel suo modulo
	            		// A percipient found in quadro DA brings in the DA to DD fields of the
	            		// same module; the constant-first equals tolerates a null entry when no
	            		// position was stored.
	            		if(("DA").equals(QUADROPERC[j2])) {
							if(	(mioCampo.getQuadro().equals("DA") ||
								 mioCampo.getQuadro().equals("DB") ||
								 mioCampo.getQuadro().equals("DC") ||
								 mioCampo.getQuadro().equals("DD")) &&
								 mioCampo.getNumModello().equals(MODULOPERC[j2])) {
								getDichiarazione().addElementSort(mioCampo); 
					            mioCampo = new Campo();
							} // if             		
	            		} // if
	            		else {
	            			// A percipient found in quadro AU brings in only AU fields of that
	            			// module; positions in any other quadro add nothing.
	            			if(("AU").equals(QUADROPERC[j2])) {
								if(mioCampo.getQuadro().equals("AU") && mioCampo.getNumModello().equals(MODULOPERC[j2])) {
									getDichiarazione().addElementSort(mioCampo); 
						            mioCampo = new Campo();
								} // if             		
	            			}	            			
	            		}
	            		break;
	            	case 3:		// Quadri del percipiente limitati al quadro scelto dall'utente
	            		if(("DA").equals(QUADROPERC[j2])) {
							if(	(mioCampo.getQuadro().equals("DA") ||
								 mioCampo.getQuadro().equals("DB") ||
								 mioCampo.getQuadro().equals("DC") ||
								 mioCampo.getQuadro().equals("DD")) &&
								 mioCampo.getNumModello().equals(MODULOPERC[j2]) &&
								 mioCampo.getQuadro().equals(getQuadro())) {
								getDichiarazione().addElementSort(mioCampo); 
					            mioCampo = new Campo();
							} // if             		
	            		} // if
	            		else {
	            			if(("AU").equals(QUADROPERC[j2])) {
								if(mioCampo.getQuadro().equals("AU") && mioCampo.getNumModello().equals(MODULOPERC[j2])) {
									getDichiarazione().addElementSort(mioCampo); 
						            mioCampo = new Campo();
								} // if             		
	            			}	            			
	            		}
	            		break;	            	
	            } // switch
	            i += 24; 
	            j++; 
	        } // while
	        // If no percipient position was found, entry 0 is null so the scan adds nothing, and
	        // entry 1 is null too, so the loop stops after one pass.
	        j2++;
	        if (comb > 1) {
	        	if (RIGOPERC[j2] == null)
	        		flaguscita = false;
	        }
	        else
	        	flaguscita = false;
        } // while flag    
        return rc; 
    } // riempi    
    
    public void scrivi(String record) throws IOException {
        // Each call ends the text with a newline, so writing "\n\n" produces three line breaks.
        record = record + "\n"; 
        FileOutputStream out = getFileOutput(); 
        if (out == null)
            throw new IOException("Impossibile creare il file " + getNomeStampa()); 
        // getBytes uses the platform default charset.
        out.write(record.getBytes()); 
    }

    public static void setCfPerc(String cfPerc) {
        StampaDic.cfPerc = cfPerc; 
    }

    public static void setCodFisc(String codFisc) {
        StampaDic.codFisc = codFisc; 
    }

    public void setDichiarazione(Dichiarazione dichiarazione) {
        this.dichiarazione = dichiarazione; 
    }

    public void setFileOutput(FileOutputStream fileOutput) {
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

    public int stampaDichScelta() {
        try {
            char conv = 'B'; 
            // i numbers the fixed B fields from 1 and builds the resource key for each
            // description.
            int i = 1; 
            String mioCampo; 
            // Requires a loaded B record; it is set only when caricaDichScelta returns 0.
            Enumeration<?> listaCampi = getRecordBmain().elements(); 
            scrivi("           ELENCO DEI CAMPI RELATIVI ALLA DICHIARAZIONE"); 
            scrivi("                     " + getCodFisc()); 
            scrivi("\n\n"); 
            scrivi("***************************************************"); 
            scrivi("*    Parte Fissa Relativa ai Campi del Record B   *"); 
            scrivi("***************************************************"); 
            scrivi("\n\n"); 
            String codice; 
            String desc; 
            // Descriptions come from the resource named after the model code, e.g.
            // 77015_descrizioni.
            UtilizzaRisorsa ur = new UtilizzaRisorsa(getModello()
                    + "_descrizioni"); 
            while (listaCampi.hasMoreElements()) {
                mioCampo = (String) listaCampi.nextElement(); 
                // Fields 1 to 99 use the B prefix, 100 to 199 X, 200 to 299 Y, and above 300 W;
                // field 300 itself keeps B.
                codice = conv + Util.formNum(2, i); 
                if ((i >= 100) && (i < 200))
                    codice = "X" + Util.formNum(2, i); 
                else if ((i >= 200) && (i < 300))
                    codice = "Y" + Util.formNum(2, i); 
                else if (i > 300)
                    codice = "W" + Util.formNum(2, i); 
                desc = ur.getDescrizione(codice); 
                // Placeholder fields are shown as unused.
                if (desc.trim().equals("Filler"))
                    desc = "Non utilizzato"; 
                scrivi(Util.accapo(80, "# Campo " + Util.formNum(3, i) + ": "
                        + desc)); 
                scrivi(Util.accapo(80, "-> Valore = <" + mioCampo) + ">"); 
                scrivi("\n"); 
                desc = null; 
                i++; 
                codice = null; 
            }
            // Lists the fields kept by riempiRecordC and riempiRecordC770_2, in the order
            // ricavaCampi returns them.
            Vector<Campo> listaCampiDic = getDichiarazione().ricavaCampi(null, null, null,
                    null, true); 
            scrivi("\n\n"); 
            scrivi("***************************************************"); 
            scrivi("*               Parte Variabile                   *"); 
            scrivi("***************************************************"); 
            scrivi("\n\n"); 
            scrivi("Quadro Rigo Colonna  Modulo               Valore"
                    + "\n"); 
            Campo mc;
            for (int i2 = 0; i2 < listaCampiDic.size(); i2++) {
                mc = (Campo) listaCampiDic.elementAt(i2);
                codice = "  " + mc.getQuadro() + "   "
                        + mc.getRiga() + "    "
                        + mc.getColonna() + "   "
                        + mc.getNumModello();
                scrivi(codice + "   ---------> <" + mc.getValore() + ">"); 
                codice = null; 
            }
            scrivi("\n"); 
            // Only models whose code starts with U (UNI, U50, U60, U61) get the studi di settore
            // section, built from the Q to U records in descStudi.
            if (getModello().charAt(0) == 'U') {
                scrivi("***************************************************");
                scrivi("*               Studi Settore                     *"); 
                scrivi("***************************************************"); 
                scrivi("\n"); 
                try {
                    //import + metodo = stampa dati relativi a Studi di Settore
                    Class<?> EstraiValori = Class.forName("zallavo.IDTE.studi2015.studi.EstraiValori");
                    Method met = EstraiValori.getMethod("visualizzaValori",new Class[] { Vector.class });
                    StringBuffer result = (StringBuffer) met.invoke(EstraiValori.newInstance(),new Object[] {descStudi});
                    scrivi(result.toString());
                } catch (Exception e) {
                    scrivi("Impossibile visualizzare i dati relativi a Studi di Settore\n"); 
                } 
            } 
        } // try
        catch (IOException e) {
            return 4; // problemi di scrittura sul file
        }
        return 0; 
    } // Stampa

    public int stampaErrore() {
        try {
            // Codes 5 and 7 have no text, so the box line is printed with an empty message.
            String errore = ""; 
            if (getRc() == 1)
                errore = "Lunghezza File Errata"; 
            if (getRc() == 2)
                errore = "File non trovato"; 
            if (getRc() == 3)
                errore = "File con problemi in lettura"; 
            if (getRc() == 4)
                errore = "Problemi di scrittura (controllare se disco pieno o protetto"; 
            // Writes to the same report stream as stampaDichScelta, creating it if needed.
            scrivi("           ATTENZIONE SONO STATI RISCONTRATI I SEGUENTI ERRORI"); 
            scrivi("\n\n"); 
            scrivi("********************************************************************"); 
            scrivi("*                    " + errore); 
            scrivi("********************************************************************"); 
            scrivi("\n\n"); 
        } // try
        catch (IOException e) {
            return 4; // problemi di scrittura sul file
        }
        return 0; 
    } // Stampa Errore

    /**
     * @param arg lista argomenti
     * @return Boolean argomentiValidi
     */
    public static Boolean validaArgomenti(Vector<String> arg) {
        // Element 0 is the declarant fiscal code and must be non-blank; an empty vector makes
        // elementAt throw.
        if (((String) arg.elementAt(0)).trim().length() == 0) {
            System.out.println("Codice Fiscale non inserito"); 
            return new Boolean(false); 
        } // if
        else if (!Util.controlloCFlegacy(((String) arg.elementAt(0)).toUpperCase())) {
            System.out.println("Codice Fiscale Dichiarante errato"); 
            return new Boolean(false); 
        }
        else if (getModello().equals("770" + ANNO) && (arg.size() == 3)) {
            setCodFisc(((String) arg.elementAt(0)).toUpperCase()); 
            setQuadro(((String) arg.elementAt(1)).toUpperCase()); 
            setCfPerc(((String) arg.elementAt(2)).toUpperCase()); 
            return new Boolean(true); 
        }
        else if (getModello().equals("77S" + ANNO) && (arg.size() == 3)) {
            setCodFisc(((String) arg.elementAt(0)).toUpperCase()); 
            setQuadro(((String) arg.elementAt(1)).toUpperCase()); 
            setCfPerc(((String) arg.elementAt(2)).toUpperCase()); 
            return new Boolean(true); 
        }        
        else {

            // Other cases store only the fiscal code, so quadro and percipient code keep whatever
            // earlier values the static fields hold.
            setCodFisc(((String) arg.elementAt(0)).toUpperCase()); 
            return new Boolean(true); 
        }
    }
}
