/*
 * Extracts one declarant's data from a file of fixed 1900-byte records and writes it as a readable
 * text listing. getDescrizioneArgomenti reads the first record to learn the model code and returns
 * the labels of the values to ask for; validaArgomenti then stores the declarant's tax code and,
 * for 77011 and 77S11, a section and a payee code in static fields that the instance methods read
 * later. main runs a first pass (caricaDichScelta) that routes each record by its type letter into
 * the parsed record B, the field list of Dichiarazione, the FORDF C records or the raw Q–U
 * records. For the codes in its dicTipo770 list it also runs a second pass (caricaDichScelta770)
 * that adds E–J fields filtered by section and payee. stampaDichScelta then writes everything
 * through scrivi to an output file opened on first use, and integer return codes report each
 * failure.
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

/**
 * The model code and every selection value are static, so they must be set before an instance is
 * made, and every instance shares them.
 */
public class StampaDic
{
	
    /**
     * Two-digit suffix joined to three-letter prefixes to form five-character model codes, e.g.
     * "UNI" + "11" = "UNI11", the same width as the code read from positions 15–19 of the first
     * record.
     */
    private static final String ANNO = "11";
    /**
     * Eight-character module number appended to M-record field codes; it has the width of the
     * module slice (positions 17–24) that C-type records carry.
     */
    private static final String MONOMODULO = "00000001";
    /**
     * Record length in bytes; the length check, the read buffers and the 24-byte field loops all
     * rely on it.
     */
    private static int lRec = 1900;
    /**
     * Set by getDescrizioneArgomenti and read by both passes and by main to name the listing.
     */
    private static String percorsoNomeFile = new String();

    /**
     * Collects the Campo entries from C-type records and the M-record values; printed as the
     * variable part for every model except FORDF.
     */
    private Dichiarazione dichiarazione = new Dichiarazione();
    
    /**
     * Set only by riempiRecordB; whether it is non-null decides return code 5 in caricaDichScelta.
     */
    private RecordParser recordBmain;
    
    /**
     * FORDF C records of the selected tax code in file order, printed as Record 1, 2, and so on.
     */
    private Vector<RecordParser> listaRecordCFORDF = new Vector<RecordParser>();
    
    /**
     * Drives every dispatch: record routing, the model class chosen for record B, the second pass
     * and the studi section.
     */
    private static String modello = new String();

    /**
     * Compared with the trimmed positions 1–16 of each record to select the declarant's records.
     */
    private static String codFisc = new String();

    private int rc = 0;
    
    /**
     * Number of payee matches stored so far by riempiRecordC770 across all records of the first
     * pass, and so the next free slot in the three arrays below.
     */
    private int percIdx = 0;

    /**
     * Opened lazily by getFileOutput and closed by main.
     */
    private FileOutputStream fileOutput = null;

    private String nomeStampa = new String();

    /**
     * Two-letter section filter used by riempiRecordC770_2; empty means no section filter.
     */
    private static String quadro = new String();

    /**
     * Payee tax code searched for in row 001, column 001 of E–J records; empty means no payee
     * filter.
     */
    private static String cfPerc = new String();

    /**
     * Parallel to RIGOPERC and MODULOPERC: for match n, the section, row and module where the
     * payee code was found. The first null RIGOPERC slot ends the list read by riempiRecordC770_2;
     * the arrays hold 100 matches.
     */
    private String[] QUADROPERC = new String[100];

    private String[] RIGOPERC = new String[100];
    
    private String[] MODULOPERC = new String[100];

    /**
     * Whole Q–U records, unparsed, handed to the studi routine for models whose code starts with
     * U.
     */
    private Vector<String> descStudi = new Vector<String>();

   protected RecordParser recordCFORDF;
    
    
    /**
     * Returns 0 when the file was read, 1 for a bad length, 2 if the file is missing, 3 on a read
     * error, and 5 when no matching B record produced a parsed record B.
     */
    public int caricaDichScelta()
    {
        // Once set it stays true, because recordBmain is never cleared after a matching B record
        // sets it.
        boolean cfInRecB = false;
        try
        {

            byte rigabyte[] = new byte[lRec];


            int i = 0;
            FileInputStream  fileIn  = new FileInputStream(getPercorsoNomeFile());


            File file = new File(getPercorsoNomeFile());
            // Accepts an exact multiple of 1900 bytes or one extra trailing byte: 3800 and 3801
            // pass, 3802 returns 1.
            if(file.length() % lRec == 0 || file.length() % lRec == 1)
            {
                // The loop runs while a full record is read; with a 3801-byte file the third read
                // returns 1, so the extra byte is never parsed.
                i = fileIn.read(rigabyte);

                // Decoded with the platform default charset; the substring positions below index
                // characters of this string.
                String rigastring = new String(rigabyte);

                while(i == lRec)
                {
                    // Dispatch on the record type letter at position 0; letters not listed here,
                    // such as N or Z, are skipped.
                    switch (rigastring.charAt(0))
                    {
                        case 'A' :
                            // Re-reads the model code from positions 15–19, overwriting the value
                            // that getDescrizioneArgomenti set from the first record.
                            setModello(rigastring.substring(15,20));
                            break;

                        case 'B' :
                            // Positions 1–16 hold the padded tax code; trimming lets a shorter
                            // code match the value stored by validaArgomenti.
                            if(rigastring.substring(1,17).trim().equals(getCodFisc()))
                            {
                                riempiRecordB(rigastring);
                                cfInRecB = getRecordBmain() != null;
                            }
                            break;

                        case 'C' :
                        case 'D' :
                        case 'I' :
                        case 'J' :
                        case 'K' :
                        case 'L' :

                            if(rigastring.substring(1,17).trim().equals(getCodFisc()))
                            {
                                // FORDF C-type records are parsed whole by a model class and kept
                                // apart from the field list.
                                if(getModello().equals("FORDF"))
                                {
                                    riempiRecordCFORDF(rigastring);
                                }
                                // I and J records of 770 models are only scanned for the payee here, as E to H;
                                // their fields are loaded, filtered, in the second pass.
                                else if(getModello().startsWith("77") && (rigastring.charAt(0) == 'I' || rigastring.charAt(0) == 'J'))
                                {
                                    riempiRecordC770(rigastring,89);
                                }
                                else
                                {
                                    riempiRecordC(rigastring,89);
                                }

                            }

                            break;


                        case 'E' :
                        case 'F' :
                        case 'G' :
                        case 'H' :

                            if(rigastring.substring(1,17).trim().equals(getCodFisc()))
                            {
                                // E–H records only record where cfPerc occurs; their fields reach
                                // the field list only when main runs the second pass. For models
                                // without a payee code cfPerc is empty, so nothing is recorded
                                // here.
                                riempiRecordC770(rigastring,89);
                            }
                            break;

                        case 'M' :
                            if(rigastring.substring(1,17).trim().equals(getCodFisc()))
                            {
                                if(getModello().equals("FORDF"))
                                {
                                    riempiRecordCFORDF(rigastring);

                                }
                                else
                                    if(getModello().startsWith("730"))
                                    {
                                        // Only 730 models parse M records by their own layout;
                                        // other models treat M as a field record.
                                        riempiRecordM(rigastring);
                                    }
                                    else
                                    {
                                        riempiRecordC(rigastring,89);
                                    }
                            }
                            break;
                
                        case 'Q' :	
                        case 'R' :	
                        case 'S' :	
                        case 'T' :	
                        case 'U' :
                            
                            // Kept for every tax code, since positions 1–16 are not checked for
                            // these letters.
                            descStudi.addElement(rigastring);
                            break;

                    }
                    i = fileIn.read(rigabyte);
                    rigastring = new String(rigabyte);

                }
                fileIn.close();
            }
            else
            {
                return 1;
            }

        }
        catch(FileNotFoundException e)
        {
            return 2;
        }
        catch(IOException e)
        {
            return 3;
        }

        // Reached only after a full read. Code 5 also results for a model that riempiRecordB does
        // not handle, since recordBmain then stays null.
        if(! cfInRecB)return 5;

        return 0;

    }

    /**
     * Parses an M record with the layout resource and stores each element under "FM001", the
     * element number formatted by Util.formNum with width 3, and MONOMODULO. A failed load is only
     * printed, and whatever the parser then enumerates is still stored.
     */
    private void riempiRecordM(String rigastring)
    {
        RecordParser recordM = new RecordParser(rigastring);
        try
        {
            recordM.load("73011_recm.res");
        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }

        Enumeration<?> listaRecordM = recordM.elements();
        int i = 1;
        while(listaRecordM.hasMoreElements())
        {
            String valore = (String)listaRecordM.nextElement();
            String codice = "FM001" + Util.formNum(3,i++);
            // i is already incremented here, so elements 1–66 are stored as trimmed text; from
            // element 67 on a value such as "0001500" is stored as the long 1500, and a
            // non-numeric one falls back to text.
            if(i <= 67)
            {
                dichiarazione.scriviValoreCampo(codice + MONOMODULO,valore.trim());
            }
            else
            {
                try
                {
                    long valoreLong = (Long.parseLong(valore.trim()));
                    dichiarazione.scriviValoreCampo(codice + MONOMODULO,valoreLong);
                }
                catch(NumberFormatException e)
                {
                    dichiarazione.scriviValoreCampo(codice + MONOMODULO,valore.trim());
                }
            }
        }
    }


    /**
     * Second pass over the same file for the selected tax code: only E–J records are read, and
     * each goes to riempiRecordC770_2, which relies on the payee matches gathered by the first
     * pass, so it must run after caricaDichScelta. Return codes are those of the first pass,
     * without 5.
     */
    public int caricaDichScelta770()
    {

        try
        {

            byte rigabyte[] = new byte[lRec];


            int i = 0;
            FileInputStream  fileIn  = new FileInputStream(getPercorsoNomeFile());


            File file = new File(getPercorsoNomeFile());
            if(file.length() % lRec == 0 || file.length() % lRec == 1)
            {
                i = fileIn.read(rigabyte);

                String rigastring = new String(rigabyte);

                while(i == lRec)
                {
                    switch (rigastring.charAt(0))
                    {

                        case 'E' :
                        case 'F' :
                        case 'G' :
                        case 'H' :
                        case 'I' :
                        case 'J' :


                            if(rigastring.substring(1,17).trim().equals(getCodFisc()))
                            {
                                riempiRecordC770_2(rigastring,89);
                            }
                            break;



                    }
                    i = fileIn.read(rigabyte);
                    rigastring = new String(rigabyte);

                }
                fileIn.close();
            }
            else
            {
                return 1;
            }


        }
        catch(FileNotFoundException e)
        {
            return 2;
        }
        catch(IOException e)
        {
            return 3;
        }

        return 0;

    }


    public static String getCfPerc()
    {
        return cfPerc;
    }

    public static String getCodFisc()
    {
        return codFisc;
    }

    /**
     * Reads only the first record, takes its positions 15–19 as the model code and stores code and
     * path in the static fields the later steps use. Returns one label for each listed model,
     * three for 77011 and 77S11, an empty vector for an unknown code, and null on any exception.
     */
    public static Vector<String> getDescrizioneArgomenti(String filein)
    {
        try
        {
        	
        	
            System.out.println("Nome file:"+filein);
            byte rigabyte[] = new byte[lRec];
            Vector<String> v = new Vector<String>();


            FileInputStream  fileIn  = new FileInputStream(filein);



            fileIn.read(rigabyte);

            String rigastring = new String(rigabyte);


            String mod = rigastring.substring(15,20);
            setModello(mod);
            setPercorsoNomeFile(filein);

            System.out.print(mod);
            if(mod.equals("SCE"+ANNO)||mod.equals("SCS"+ANNO))
            {
                v.addElement("Codice Fiscale Dichiarazione");
            }

            if(mod.equals("U50"+ANNO))
            {
                v.addElement("Codice Fiscale Dichiarazione");
            }

            if(mod.equals("U61"+ANNO))
            {
                v.addElement("Codice Fiscale Dichiarazione");
            }

            if(mod.equals("730"+ANNO))
            {
                v.addElement("Codice Fiscale Dichiarazione");
            }

            if(mod.equals("UNI"+ANNO))
            {
                v.addElement("Codice Fiscale Dichiarazione");
            }

            if(mod.equals("U60"+ANNO))
            {
                v.addElement("Codice Fiscale Dichiarazione");
            }
            
            if(mod.equals("CNM"+ANNO))
            {
                v.addElement("Codice Fiscale Dichiarazione");
            }
            
            if(mod.equals("IVA"+ANNO))
            {
                v.addElement("Codice Fiscale Dichiarazione");
            }

            if(mod.equals("IVT"+ANNO))
            {
                v.addElement("Codice Fiscale Dichiarazione");
            }

            if(mod.equals("IVC"+ANNO))
            {
                v.addElement("Codice Fiscale Dichiarazione");
            }

            // These two codes also need the section and the payee code, which validaArgomenti
            // stores as quadro and cfPerc in this order.
            if(mod.equals("770"+ANNO))
            {
                v.addElement("Codice Fiscale Dichiarazione");
                v.addElement("Quadro");
                v.addElement("Codice Fiscale Percipiente");
            }

            if(mod.equals("77S"+ANNO))
            {
                v.addElement("Codice Fiscale Dichiarazione");
                v.addElement("Quadro");
                v.addElement("Codice Fiscale Percipiente");
            }

            if(mod.equals("FORDF"))
            {
                v.addElement("Codice Fiscale Dichiarazione");
            }

            return v;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return null;
        }

    }

    public Dichiarazione getDichiarazione()
    {
        return dichiarazione;
    }

    /**
     * Opens nomeStampa on the first call; on failure it prints a message and returns null, and the
     * next call tries again. setNomeStampa must therefore come before the first scrivi, because
     * with the default empty name the open fails.
     */
    public FileOutputStream getFileOutput()
    {
        if ( fileOutput == null )
        {
            try {
                fileOutput = new FileOutputStream( getNomeStampa() );
            }
            catch ( java.lang.Throwable exception ) {
                System.err.println( "Exception creating fileOutput property." );
            }
        }
        return fileOutput;
    }

    public static String getModello()
    {
        return modello;
    }

    public String getNomeStampa()
    {
        return nomeStampa;
    }

    public static String getPercorsoNomeFile()
    {
        return percorsoNomeFile;
    }

    public static String getQuadro()
    {
        return quadro;
    }

    public int getRc()
    {
        return rc;
    }

    public RecordParser getRecordBmain()
    {
        return recordBmain;
    }



    public Vector<RecordParser> getRecordCFORDFmain() 
    {
      return listaRecordCFORDF;
    }

    public RecordParser getRecordCFORDFmain(int i) {
	return listaRecordCFORDF.elementAt(i);
    }

    /**
     * Runs the steps on the static state set by getDescrizioneArgomenti and validaArgomenti and
     * returns 0 or the first non-zero code: 1–3 or 5 from loading, 1–3 from the second pass, 4
     * from writing, 7 if closing fails.
     */
    public static int main(String args[])
    {

        StampaDic sd = new StampaDic();
        sd.setRc(sd.caricaDichScelta());
        if(sd.getRc() != 0)
        {
            return sd.getRc();
        }
        String dicTipo770[] =
                {"77002","77S02","U6002","U6102","U5002","UNI02",
                 "77003","77S03","U6003","U6103","U5003","UNI03",
                 "77004","77S04","U6004","U6104","U5004","UNI04",
                 "77005","77S05","U6005","U6105","U5005","UNI05",
                 "77006","77S06","U6006","U6106","U5006","UNI06",
                 "77007","77S07",
                 "77S08","77S09","77009","77S10","77010",
                 "77S11","77011"};

        boolean esiste = false;
        for(int i = 0; i < dicTipo770.length; i++)
        {
            if(modello.equals(dicTipo770[i]))
            {
                esiste = true;
                break;
            }
        }
        	
        if(esiste)
        {
            // The first pass's code 0 is overwritten by the second pass's code.
            sd.setRc(sd.caricaDichScelta770());
        }
       
		// For "dati/in.txt" and tax code X, lastSep is 4 and the listing becomes "dati/X.wri";
		// with no separator lastSep is -1 and the prefix is empty.
		int lastSep = Math.max(getPercorsoNomeFile().lastIndexOf("\\"), getPercorsoNomeFile().lastIndexOf("/"));
		// The listing is named after the tax code, with a ".wri" extension, and placed in the
		// input file's folder, or in the current folder when the path has no separator.
		sd.setNomeStampa(getPercorsoNomeFile().substring(0, lastSep + 1) + getCodFisc() + ".wri");
       
        // Checked after naming the listing, so an error from the second pass returns here before
        // anything is written.
        if(sd.getRc() != 0)
        {
            return sd.getRc();
        }

       
       sd.setRc(sd.stampaDichScelta());
        
        if(sd.getRc() != 0)
        {
            return sd.getRc();
        }

		

		try
		{
		  sd.getFileOutput().close();
		}
		catch (Exception e)
		{
		  // Any exception while closing the listing is reported as 7.
		  return 7;
		}
      return 0;  


    }

    /**
     * Picks the model class by the model code through reflection, lets it parse record B and keeps
     * its parsed record as recordBmain. The codes tested are mutually exclusive, so at most one
     * branch runs. Codes not tested here, such as FORDF, leave recordBmain as it was. An
     * IOException while parsing is printed and the class's record B is still stored; failing to
     * find or create the class is printed and stores nothing.
     */
    public void riempiRecordB(String riga)
    {
        try
        {
            // These literals equal "770" + ANNO and "77S" + ANNO, and both codes use the same
            // class.
            if(getModello().equals("77011")||getModello().equals("77S11"))
            {
	            Modello m =
	            	(Modello)Class.forName("it.zallavo.entrate.sco.mod770.Modello77011").newInstance();
	            m.setRecordB(new RecordParser(riga));
	            try
	            {
					m.riempiRecordB();
	            }
	            catch(IOException e)
	            {
					System.out.println("Errore nel riempimento Record B");
	            }
	            setRecordBmain(m.getRecordB());
	            m = null;
            }
            
				if(getModello().equals("IVA"+ANNO))
				{
					Modello m =
						(Modello)Class.forName("it.zallavo.entrate.sco.modIVA.ModelloIVA"+ANNO).newInstance();
					m.setRecordB(new RecordParser(riga));
					try
					{
						m.riempiRecordB();
					}
					catch(IOException e)
					{
						System.out.println("Errore nel riempimento Record B");
					}
					setRecordBmain(m.getRecordB());
					m = null;
				}
				if(getModello().equals("IVT"+ANNO))
				{
					Modello m =
						(Modello)Class.forName("it.zallavo.entrate.sco.modIVA.ModelloIVT"+ANNO).newInstance();
					m.setRecordB(new RecordParser(riga));
					try
					{
						m.riempiRecordB();
					}
					catch(IOException e)
					{
						System.out.println("Errore nel riempimento Record B");
					}
					setRecordBmain(m.getRecordB());
					m = null;
				}
            
            if(getModello().equals("UNI"+ANNO))
            {
                Modello m =
                        (Modello)Class.forName("it.zallavo.entrate.sco.modUNICOPF.ModelloUNI"+ANNO).newInstance();
                m.setRecordB(new RecordParser(riga));
                try
                {
                    m.riempiRecordB();
                }
                catch(IOException e)
                {
                    System.out.println("Errore nel riempimento Record B");
                }
                setRecordBmain(m.getRecordB());
                m = null;
            }
            
            if(getModello().equals("CNM"+ANNO))
            {
                Modello m =
                        (Modello)Class.forName("it.zallavo.entrate.sco.modCNM.ModelloCNM"+ANNO).newInstance();
                m.setRecordB(new RecordParser(riga));
                try
                {
                    m.riempiRecordB();
                }
                catch(IOException e)
                {
                    System.out.println("Errore nel riempimento Record B");
                }
                setRecordBmain(m.getRecordB());
                m = null;
            }
            
            if(getModello().equals("730"+ANNO))
            {
                Modello m =
                        (Modello)Class.forName("it.zallavo.entrate.sco.mod730.Modello730"+ANNO).newInstance();
                m.setRecordB(new RecordParser(riga));
                try
                {
                    m.riempiRecordB();
                }
                catch(IOException e)
                {
                    System.out.println("Errore nel riempimento Record B");
                }
                setRecordBmain(m.getRecordB());
                m = null;
            }
            
            if(getModello().equals("U60"+ANNO))
            {
                Modello m =
                        (Modello)Class.forName("it.zallavo.entrate.sco.modUNICOSC.ModelloU60"+ANNO).newInstance();
                m.setRecordB(new RecordParser(riga));
                try
                {
                    m.riempiRecordB();
                }
                catch(IOException e)
                {
                    System.out.println("Errore nel riempimento Record B");
                }
                setRecordBmain(m.getRecordB());
                m = null;
            }
            
            if(getModello().equals("U61"+ANNO))
            {
                Modello m =
                        (Modello)Class.forName("it.zallavo.entrate.sco.modUNICOSE.ModelloU61"+ANNO).newInstance();
                m.setRecordB(new RecordParser(riga));
                try
                {
                    m.riempiRecordB();
                }
                catch(IOException e)
                {
                    System.out.println("Errore nel riempimento Record B");
                }
                setRecordBmain(m.getRecordB());
                m = null;
            }
            
            if(getModello().equals("U50"+ANNO))
            {
                Modello m =
                        (Modello)Class.forName("it.zallavo.entrate.sco.modUNICOSP.ModelloU50"+ANNO).newInstance();
                m.setRecordB(new RecordParser(riga));
                try
                {
                    m.riempiRecordB();
                }
                catch(IOException e)
                {
                    System.out.println("Errore nel riempimento Record B");
                }
                setRecordBmain(m.getRecordB());
                m = null;
            }
            
            // SCE and SCS codes share one model class.
            if(getModello().equals("SCE"+ANNO)||getModello().equals("SCS"+ANNO))
            {
                Modello m =
                        (Modello)Class.forName("it.zallavo.entrate.sco.modSCE.ModelloSCE"+ANNO).newInstance();
                m.setRecordB(new RecordParser(riga));
                try
                {
                    m.riempiRecordB();
                }
                catch(IOException e)
                {
                    System.out.println("Errore nel riempimento Record B");
                }
                setRecordBmain(m.getRecordB());
                m = null;
            }
            
            if(getModello().equals("IVC"+ANNO))
            {
                Modello m =
                        (Modello)Class.forName("it.zallavo.entrate.sco.modIVC.ModelloIVC"+ANNO).newInstance();
                m.setRecordB(new RecordParser(riga));
                try
                {
                    m.riempiRecordB();
                }
                catch(IOException e)
                {
                    System.out.println("Errore nel riempimento Record B");
                }
                setRecordBmain(m.getRecordB());
                m = null;
            }
            
        }
        catch(Exception e)
        {
            System.out.println("Exception... in Riempi Record B (StampaDic)" + e.getMessage());
        }

    }

    /**
     * Fields start at lfissa and fill 75 slots of 24 bytes; with lfissa 89 the last slot ends at
     * 89 + 75 × 24 = 1889, so j ends the loop and positions 1889–1899 are not read. Every field
     * takes its module number from positions 17–24. A slot with a blank section is skipped and its
     * Campo reused; after an add a new Campo is made so the stored one is not overwritten. Always
     * returns 0.
     */
    public int riempiRecordC(String recordC,int lfissa)
    {
        Campo mioCampo = new Campo();
        int rc = 0;

        int i = lfissa;
        int j = 0;

        // ogni campo occupa 24 caratteri: quadro(2) riga(3) colonna(3) valore(16)
        while(i < 1901 && j < 75)
        {
            mioCampo.setNumModello(recordC.substring(17,25));
            mioCampo.setQuadro(recordC.substring(i,i + 2));
            mioCampo.setRiga(recordC.substring(i + 2,i + 5));
            mioCampo.setColonna(recordC.substring(i + 5,i + 8));
            mioCampo.setValore(recordC.substring(i + 8,i + 24).trim());
            if(mioCampo.getQuadro().trim().length() != 0)
            {
                getDichiarazione().addElementSort(mioCampo);
                mioCampo = new Campo();
            }
            j++;
            i = i+24;
        }
        return rc;
    }

    /**
     * Adds nothing to the declaration: it scans the same 75 slots for row 001, column 001 holding
     * the non-empty cfPerc and appends section, row and module at percIdx. Because percIdx is an
     * instance field, matches accumulate over every E–J record of the first pass.
     */
    public int riempiRecordC770(String recordC,int lfissa)
    {
        Campo mioCampo = new Campo();
        int rc = 0;
        int i = lfissa;
        int j = 0;
        while((i <= 1901) && (j < 75))
        {
            mioCampo.setNumModello(recordC.substring(17,25));
            mioCampo.setQuadro(recordC.substring(i,i + 2));
            mioCampo.setRiga(recordC.substring(i + 2,i + 5));
            mioCampo.setColonna(recordC.substring(i + 5,i + 8));
            mioCampo.setValore(recordC.substring(i + 8,i + 24).trim());


            if(mioCampo.getRiga().equals("001") && mioCampo.getColonna().equals("001")
               && mioCampo.getValore().equals(getCfPerc())	&& mioCampo.getValore().trim().length() != 0)
            {
                QUADROPERC[percIdx] = mioCampo.getQuadro();
                RIGOPERC[percIdx] = mioCampo.getRiga();
                MODULOPERC[percIdx] = mioCampo.getNumModello();
                percIdx++;

            }
            j++;
            i = i+24;
        }
        return rc;
    }

    /**
     * Adds the record's fields to the declaration according to the filters stored by
     * validaArgomenti. Without a payee filter it scans the record once; with one it scans it once
     * per stored payee match, using a local index that restarts at 0 for each record.
     */
    public int riempiRecordC770_2(String recordC,int lfissa)
    {
        Campo mioCampo = new Campo();
        int rc = 0;
        int j = 0;

        int percIdx = 0;
        // comb: bit 1 = filtro per quadro, bit 2 = filtro per percipiente
        int comb = 0;
        // For example, section "DA" together with a payee code gives comb 1 + 2 = 3.
        if(getQuadro().trim().length() != 0)
        {
            comb++;
        }
        if(getCfPerc().trim().length() != 0)
        {
            comb += 2;
        }
        boolean flaguscita = true;
        while (flaguscita)
        {

            int i = lfissa;
            j = 0;
            while(i <= 1901 && j < 75)
            {
                mioCampo.setNumModello(recordC.substring(17,25));
                mioCampo.setQuadro(recordC.substring(i,i + 2));
                mioCampo.setRiga(recordC.substring(i + 2,i + 5));
                mioCampo.setColonna(recordC.substring(i + 5,i + 8));
                mioCampo.setValore(recordC.substring(i + 8,i + 24).trim());
                switch (comb)
                {
                    // No filters: every slot with a non-blank section is added.
                    case 0:
                        if(mioCampo.getQuadro().trim().length() != 0)
                        {
                            getDichiarazione().addElementSort(mioCampo);
                            mioCampo = new Campo();
                        }
                        break;
                    // Section filter only: a slot is added when its section equals quadro exactly.
                    case 1:
                        if(mioCampo.getQuadro().equals(getQuadro()))
                        {
                            getDichiarazione().addElementSort(mioCampo);
                            mioCampo = new Campo();
                        }
                        break;
                    // A match found in DA selects fields of DA, DB, DC and DD from the same
                    // module; a match in AU selects AU fields of that module; a match in any other
                    // section selects nothing.
                    case 2:
                        if("DA".equals(QUADROPERC[percIdx]))
                        {
                            if(mioCampo.getQuadro().equals("DA") || mioCampo.getQuadro().equals("DB")
                               	|| mioCampo.getQuadro().equals("DC") || mioCampo.getQuadro().equals("DD"))
                            {
                                if(mioCampo.getNumModello().equals(MODULOPERC[percIdx]))
                                {
                                    getDichiarazione().addElementSort(mioCampo);
                                    mioCampo = new Campo();
                                }
                            }
                        }
                        else if("AU".equals(QUADROPERC[percIdx]))
                        {
                            if(mioCampo.getQuadro().equals("AU"))
                            {
                                if(mioCampo.getNumModello().equals(MODULOPERC[percIdx]))
                                {
                                    getDichiarazione().addElementSort(mioCampo);
                                    mioCampo = new Campo();
                                }
                            }
                        }
                        break;
                    // As case 2, but DA–DD fields must also be in the selected section; AU fields
                    // are taken whatever section was selected.
                    case 3:
                        if("DA".equals(QUADROPERC[percIdx]))
                        {
                            if(mioCampo.getQuadro().equals("DA") || mioCampo.getQuadro().equals("DB")
                               	|| mioCampo.getQuadro().equals("DC") || mioCampo.getQuadro().equals("DD"))
                            {
                                if(mioCampo.getNumModello().equals(MODULOPERC[percIdx]))
                                {
                                    if(mioCampo.getQuadro().equals(getQuadro()))
                                    {
                                        getDichiarazione().addElementSort(mioCampo);
                                        mioCampo = new Campo();
                                    }
                                }
                            }
                        }
                        else if("AU".equals(QUADROPERC[percIdx]))
                        {
                            if(mioCampo.getQuadro().equals("AU"))
                            {
                                if(mioCampo.getNumModello().equals(MODULOPERC[percIdx]))
                                {
                                    getDichiarazione().addElementSort(mioCampo);
                                    mioCampo = new Campo();
                                }
                            }
                        }
                        break;
                }
                j++;
                i = i+24;
            }
            percIdx++;
            if(comb <= 1)
            {
                flaguscita = false;
            }
            else
            {
                // With no stored match, RIGOPERC[1] is null, so the loop ends after one scan that
                // added nothing. A record whose module equals several stored matches is scanned
                // once per match and its fields go to addElementSort each time.
                if(RIGOPERC[percIdx] == null)
                {
                    flaguscita = false;
                }
            }
        }
        return rc;
    }


    /**
     * Calls setRecordC, riempiRecordC and getRecordC of ModelloFOR04 by reflection in this order,
     * then appends the parsed record to listaRecordCFORDF. Any failure, including a missing class
     * or method, is printed and nothing is appended.
     */
    public void riempiRecordCFORDF(String riga)
    {
        try
        {
            Class<?> forClass = Class.forName("it.zallavo.entrate.sco.modFOR.ModelloFOR04");


            Object forInstanc = forClass.newInstance();

            Method met =  forClass.getMethod("setRecordC",new Class[] {RecordParser.class});
            met.invoke(forInstanc,new Object[] {(new RecordParser(riga))});

			met = forClass.getMethod("riempiRecordC",new Class[] {});
			met.invoke(forInstanc,new Object[] {});

            met = forClass.getMethod("getRecordC",new Class[] {});
            RecordParser rec = (RecordParser)met.invoke(forInstanc,new Object[] {});
            setRecordCFORDFmain(rec);

        }
        catch(Exception e)
        {
            System.out.println("Errore nel riempimento Record C");
            e.printStackTrace();
        }
    }

    /**
     * Appends a newline, so scrivi("\n\n") writes three line breaks, and encodes with the platform
     * default charset. A null stream from getFileOutput becomes an IOException, which callers turn
     * into code 4.
     */
    public void scrivi(String record) throws IOException
    {
        record = record + "\n";
        FileOutputStream out = getFileOutput();
        if (out == null)
            throw new IOException("File di stampa non disponibile");
        out.write(record.getBytes());

    }

    public static void setCfPerc(String cfPerc)
    {
        StampaDic.cfPerc = cfPerc;
    }

    public static void setCodFisc(String codFisc)
    {
        StampaDic.codFisc = codFisc;
    }

    public void setDichiarazione(Dichiarazione dichiarazione)
    {
        this.dichiarazione = dichiarazione;
    }

    public void setFileOutput(FileOutputStream outputStream)
    {
        this.fileOutput = outputStream;
    }

    public static void setModello(String codiceModello)
    {
        modello = codiceModello;
    }

    public void setNomeStampa(String nomeStampa)
    {
        this.nomeStampa = nomeStampa;
    }

    public static void setPercorsoNomeFile(String percorsoNome)
    {
        percorsoNomeFile = percorsoNome;
    }

    public static void setQuadro(String quadro)
    {
        StampaDic.quadro = quadro;
    }

    public void setRc(int rc)
    {
        this.rc = rc;
    }


    public void setRecordBmain(RecordParser rec)
    {
        this.recordBmain = rec;
    }

    /**
     * Appends rather than replaces; index k in getRecordCFORDFmain(k) is the k-th matching FORDF C
     * record in file order.
     */
    public void setRecordCFORDFmain(RecordParser rec) 
    {
        listaRecordCFORDF.addElement(rec);
    }


    /**
     * Writes the header with the tax code, the numbered record B elements, then either each FORDF
     * C record or the declaration's fields, and for U models the studi output. It needs
     * recordBmain non-null, which a code 0 from caricaDichScelta ensures; any write failure
     * returns 4.
     */
    public int stampaDichScelta()
    {
        try
        {
            int i = 1;

            Enumeration<?> listaCampi = getRecordBmain().elements();
            scrivi("           ELENCO DEI CAMPI RELATIVI ALLA DICHIARAZIONE");
            scrivi("                     " + getCodFisc());
            scrivi("\n\n");
            scrivi("***************************************************");
            scrivi("*    Parte Fissa Relativa ai Campi del Record B   *");
            scrivi("***************************************************");
            scrivi("\n\n");
            while (listaCampi.hasMoreElements())
            {
                String mioCampo = ((String)listaCampi.nextElement());
                scrivi(Util.accapo(80,"Record B (Campo " + i + ") --> valore: <" + mioCampo + ">"));
                i++;
            }

            if(getModello().equals("FORDF"))
            {
                scrivi("\n\n");
                scrivi("***************************************************");
                scrivi("*    Parte Fissa Relativa ai Campi del Record C   *");
                scrivi("***************************************************");
                scrivi("\n\n");

				for(int k =0; k < listaRecordCFORDF.size(); k++)
				{
					int numRecord = k +1 ;

					scrivi("          *************** Record " + numRecord + " ***************");

					scrivi("\n");

					int j =1;
					Enumeration<?> listaCampiDicFORDF = getRecordCFORDFmain(k).elements();

					while(listaCampiDicFORDF.hasMoreElements())
					{
						String mioCampo = ((String)listaCampiDicFORDF.nextElement());
						scrivi(Util.accapo(80,"Record C"+" (Campo " + j + ") --> valore: <" + mioCampo + ">"));
						j++;
					}
					scrivi("\n");

				}

            }
            else
            {
               // All four filters null with true; the fields are printed one per line in the order
               // returned.
               Vector<Campo> listaCampiDic = getDichiarazione().ricavaCampi(null,null,null,null,true);
            
				scrivi("\n\n");
				scrivi("***************************************************");
				scrivi("*               Parte Variabile                   *");
				scrivi("***************************************************");
				scrivi("\n\n");
            
				scrivi("Quadro Rigo Colonna  Modulo               Valore\n");
            	for (int n = 0; n < listaCampiDic.size();n++)
            	{
                	Campo mioCampo = listaCampiDic.elementAt(n);

                	String codice = "  " + mioCampo.getQuadro() + "   " + mioCampo.getRiga() + "    " + mioCampo.getColonna() + "   "
                                    	+ mioCampo.getNumModello();
                	scrivi(codice + "   ---------> <" + mioCampo.getValore() + ">");
            	}
            	scrivi("\n");
            }

            // Matches the U50, U60, U61 and UNI codes; descStudi holds every Q–U record read,
            // whatever its tax code.
            if(getModello().charAt(0)=='U')
            {
                scrivi("***************************************************");
                scrivi("*               Studi Settore                     *");
                scrivi("***************************************************");
                scrivi("\n");
                try
                {
                
					// Loaded by name at run time; if the class or method is missing or throws,
					// only the fallback line is written and the listing still completes.
					Class<?> estraiClass =  Class.forName("zallavo.IDTE.studi2011.studi.EstraiValori");
					Method met= estraiClass.getMethod("visualizzaValori",new Class[]{Vector.class});
					StringBuffer result = (StringBuffer)met.invoke(estraiClass.newInstance(),new Object[]{descStudi});
					scrivi(result.toString());	
                }
                catch(Exception e) 
                {
                	// An IOException from this fallback write escapes to the outer catch and gives
                	// 4.
                	scrivi("Impossibile visualizzare i dati relativi a Studi di Settore\n");

                }

            }

        }
        catch(IOException e)
        {
            return 4;
        }

        return 0;

    }

    /**
     * Writes an error banner for rc 1–4; other codes, such as 5 or 7, leave the message empty but
     * the banner is still written. Like every write it needs nomeStampa set first; returns 4 if
     * writing fails, else 0.
     */
    public int stampaErrore()
    {
        try
        {
            String errore = "";
            if(getRc() == 1)
            {
                errore = "Lunghezza File Errata";
            }
            if(getRc() == 2)
            {
                errore = "File non trovato";
            }
            if(getRc() == 3)
            {
                errore = "File con problemi in lettura";
            }
            if(getRc() == 4)
            {
                errore = "Problemi di scrittura (controllare se disco pieno o protetto";
            }

            scrivi("           ATTENZIONE SONO STATI RISCONTRATI I SEGUENTI ERRORI");
            scrivi("\n\n");
            scrivi("********************************************************************");
            scrivi("*                    " + errore);
            scrivi("********************************************************************");
            scrivi("\n\n");
            return 0;
        }

        catch(IOException e)
        {
            return 4;
        }

    }

    /**
     * Must follow getDescrizioneArgomenti, since it tests the model code. It checks the first
     * value, then stores the upper-cased values only when the model and the number of values
     * match. An empty vector makes elementAt(0) throw ArrayIndexOutOfBoundsException. With a wrong
     * count, or a model not tested here such as FORDF, it returns true without storing anything,
     * so codFisc keeps its earlier value, initially empty.
     */
    public static Boolean validaArgomenti(Vector<String> arg)
    {

        if(arg.elementAt(0).trim().length() == 0)
        {
            System.out.println("Codice Fiscale non inserito");
            return new Boolean(false);
        }

        if(Util.controlloCF(arg.elementAt(0).toUpperCase()) == false)
        {
            System.out.println("Codice Fiscale Dichiarante errato");
            return new Boolean(false);
        }
        // For 77011 and 77S11 the three values are tax code, section and payee code, in the order
        // of the labels returned by getDescrizioneArgomenti.
        if(getModello().equals("77011") && arg.size() == 3)
        {
            setCodFisc(arg.elementAt(0).toUpperCase());

            setQuadro(arg.elementAt(1).toUpperCase());
            setCfPerc(arg.elementAt(2).toUpperCase());
            return new Boolean(true);
        }
        if(getModello().equals("77S11") && arg.size() == 3)
        {
            setCodFisc(arg.elementAt(0).toUpperCase());
            setQuadro(arg.elementAt(1).toUpperCase());
            setCfPerc(arg.elementAt(2).toUpperCase());
            return new Boolean(true);
        }
		if(getModello().equals("UNI"+ANNO) && arg.size() == 1)
		{
			setCodFisc(arg.elementAt(0).toUpperCase());
			return new Boolean(true);

		}
		if(getModello().equals("730"+ANNO) && arg.size() == 1)
		{
			setCodFisc(arg.elementAt(0).toUpperCase());
			return new Boolean(true);
		}
		if(getModello().equals("U50"+ANNO) && arg.size() == 1)
		{
			setCodFisc(arg.elementAt(0).toUpperCase());
			return new Boolean(true);
		}
		
        if((getModello().equals("SCE"+ANNO)||getModello().equals("SCS"+ANNO))&& arg.size() == 1)
        {
            setCodFisc(arg.elementAt(0).toUpperCase());
            return new Boolean(true);
        }

		if(getModello().equals("U60"+ANNO) && arg.size() == 1)
		{
			setCodFisc(arg.elementAt(0).toUpperCase());
			return new Boolean(true);
		}
		if(getModello().equals("CNM"+ANNO) && arg.size() == 1)
		{
			setCodFisc(arg.elementAt(0).toUpperCase());
			return new Boolean(true);
		}
		if(getModello().equals("U61"+ANNO) && arg.size() == 1)
		{
			setCodFisc(arg.elementAt(0).toUpperCase());
			return new Boolean(true);
		}
		if(getModello().equals("IVA"+ANNO) && arg.size() == 1)
		{
			setCodFisc(arg.elementAt(0).toUpperCase());
			return new Boolean(true);
		}
		if(getModello().equals("IVT"+ANNO) && arg.size() == 1)
		{
			setCodFisc(arg.elementAt(0).toUpperCase());
			return new Boolean(true);
		}
        if(getModello().equals("IVC"+ANNO) && arg.size() == 1)
        {
            setCodFisc(arg.elementAt(0).toUpperCase());
            return new Boolean(true);
        }
        
        return new Boolean(true);
    }

}
