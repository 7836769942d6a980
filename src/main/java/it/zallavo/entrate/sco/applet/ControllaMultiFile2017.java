/*
 * Merges a series of fixed-length record files, each one part of a numbered series, into one
 * output file, and checks each part as it goes. Each call to scriviMulti reads one part in
 * 1900-byte records. It checks that the records come in the order A, then B, then detail records,
 * then Z. It appends records to an output stream shared across calls, and it adds to counters held
 * in static fields. The first part fixes the model, the expected number of parts and the reference
 * A and B records, which later parts must match. When the part whose progressive equals the
 * declared total reaches its Z record, a Z record rebuilt from the running totals is written and
 * the stream is closed. A new series should start with inizializzaMulti and then call scriviMulti
 * once per part, in progressive order, because all state is static and shared by every call.
 */
package it.zallavo.entrate.sco.applet;

import it.zallavo.entrate.dic.common.v4.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class ControllaMultiFile2017
{
    /**
     * Progressive (characters 17 to 25) of the latest C record seen in INP mode. pulisciZ copies
     * it into Cfinale so that the first C record of the next part can be checked to be greater.
     */
    private static String MEM_C_Progressivo = "";
    
    /**
     * Number of changes of C progressive counted in the current INP part. At the Z record it must
     * equal numeroComunicazioniC, which is read from that part's B record.
     */
    private static int contaComunicazioniC = 0;
    private static int numeroComunicazioniC = 0;
    
    /**
     * Input and output paths. fieldFileOut is filled only while it is blank, and azzera does not
     * clear it, so the first non-blank output path given is kept for every later call.
     */
    static private java.lang.String fieldFileIn = "";
    static private java.lang.String fieldFileOut = "";
    /**
     * Full A record of the latest accepted part. Each later part's A must equal it except at
     * characters 521 to 529.
     */
    private static String MEM_A = "";
    /**
     * Reference B record that later parts are compared against, and the C records collected for an
     * NDA series; vec_C is created when the first part's A record is accepted.
     */
    private static String MEM_B = "";
    private static String MEM_C = "";
    private static Vector<String> vec_C;
    private static String MEM_G_Progressivo = "";
    private static String MEM_H_Progressivo = "";
    /**
     * Five characters taken from positions 15 to 20 of the first part's A record. The branches
     * test either its first three characters or its first character; modello keeps those three
     * characters and, unlike MOD, azzera does not clear it.
     */
    private static String MOD = "";
    private static String modello  = "";
    /**
     * Record length in bytes. Every read fills exactly one record, and the file size check tests
     * against multiples of this value.
     */
    private static int lRec = 1900;
    /**
     * PROGREC is the progressive the next part's A record must carry: it starts at 1 and goes up
     * after each accepted A. TOT is the declared number of parts, taken from the first part's A
     * record.
     */
    private static int    PROGREC = 1;
    private static int    TOT     = 1;
    /**
     * Counts of each record type in the current part. pulisciZ clears them after every Z record,
     * so each part starts again from zero.
     */
    private static int    A       = 0;
    private static int    B       = 0;
    private static int    C       = 0;
    private static int    D       = 0;
    private static int    E       = 0;
    private static int    F       = 0;
    private static int    G       = 0;
    private static int    H       = 0;
    private static int    I       = 0;
    private static int    J       = 0;
    private static int    S       = 0;
    private static int    Z       = 0;
    private static String Cfinale = "";
    /**
     * zB holds the first counter of the latest Z record, and the zXtot fields hold totals summed
     * over all parts. recordZeta writes them into the final Z record.
     */
    private static int zB;
    private static int zCtot;
    private static int zBtot;
    private static int zDtot;
    private static int zEtot;
    private static int zFtot;
    private static int zGtot;
    private static int zHtot;
    private static int zJtot;
    private static int zItot;
    /**
     * Output stream shared by every part. getFileOutput opens it lazily, and chiudiTutto or
     * inizializzaMulti close it.
     */
    private static java.io.FileOutputStream fieldFileOutput = null;
    private static int numeroComunicazioniG = 0;
    private static int numeroComunicazioniH = 0;
    private static int contaComunicazioniG = 0;
    private static int contaComunicazioniH = 0;
    /**
     * comunicazioniCparziali adds up the per-part counts read from each INP B record, and
     * comunicazioniCtot keeps the overall figure from the latest B record; both are reported if
     * the final totals check fails.
     */
    private static int comunicazioniCparziali = 0;
    private static int comunicazioniCtot = 0;

// Azzera tutti i campi utilizzati per i controlli
private static void azzera()
{
    // Sets the expected progressive and the total back to 1 and clears every counter, running
    // total, the memorised A and B records and MOD. The file paths, modello, Cfinale and vec_C
    // keep their values.
    A=0;
    B=0;
    C=0;
    D=0;
    E=0;
    F=0;
    G=0;
    H=0;
    I=0;
    J=0;
    S=0;
    Z=0;
    zB = 0;
    zCtot = 0;
    zBtot = 0;
    zDtot = 0;
    zEtot = 0;
    zFtot = 0;
    zGtot = 0;
    zHtot = 0;
    zJtot = 0;
    zItot = 0;
    numeroComunicazioniG = 0;
    numeroComunicazioniH = 0;
    numeroComunicazioniC = 0;
    contaComunicazioniG = 0;
    contaComunicazioniH = 0;
    contaComunicazioniC = 0; 
    PROGREC=1;
    TOT=1;
    MEM_A = "";
    MEM_B = "";
    MOD = "";
    comunicazioniCparziali = 0;
    comunicazioniCtot = 0;
}

// Azzera i contatori e chiude il file di output
private static void chiudiTutto()
{
    // Resets before closing, so the counters are cleared even when no stream is open. In that case
    // close throws NullPointerException, the catch swallows it, and the assignment to null is
    // skipped.
    try
    {
        azzera();
        fieldFileOutput.close();
        fieldFileOutput = null;
    }
    catch( Exception e )
    {}
}

/**
 * Adds this part's counters into the running totals, then compares the nine-digit counters in the
 * Z record with the counts just made. The totals are updated before the comparison, so they
 * include this part even when it returns false. Any exception counts as a mismatch: a record that
 * is too short, a non-numeric field, or a MOD shorter than three characters. A model matching none
 * of the four branches, such as one starting with 'U', returns true with no check.
 */
private static boolean controllaZ(String recZ)
{
    try
    {
        String z1 = "";
        String z2 = "";
        String z3 = "";
        String z4 = "";
        String z5 = "";
        String z6 = "";
        String z7 = "";
        String z8 = "";
        
        
        //Record Z del 770
        if( MOD.substring( 0, 3 ).equals( "770" ) )
        {
            z1 = recZ.substring( 15, 24 );
            z2 = recZ.substring( 24, 33 );
            z3 = recZ.substring( 33, 42 );
            z4 = recZ.substring( 42, 51 );
            z5 = recZ.substring( 51, 60 );
            // zB is overwritten rather than added to, so the final Z record carries the value from
            // the last part checked.
            zB = Integer.parseInt( z1 );
            zDtot += D;
            zEtot += E;
            zItot += I;
            zJtot += J;
            // The empty then-branch accepts a full match; any single difference returns false.
            if( Integer.parseInt( z1 ) == B   && 
                Integer.parseInt( z2 ) == D   &&
                Integer.parseInt( z3 ) == E   &&
                Integer.parseInt( z4 ) == I   &&
                Integer.parseInt( z5 ) == J  )
            {}
            else return false;
        }
        
        //Record Z del 77S
        if( MOD.substring( 0, 3 ).equals( "77S" ) )
        {
            z1 = recZ.substring( 15, 24 );
            z2 = recZ.substring( 24, 33 );
            z3 = recZ.substring( 33, 42 );
            
            zB = Integer.parseInt( z1 );
            zDtot += D;
            zItot += I;
            if( Integer.parseInt( z1 ) == B &&
                Integer.parseInt( z2 ) == D &&
                Integer.parseInt( z3 ) == I )
            {}
            else return false;
        }
        
        //Record Z dell'INPDAP
        if( MOD.substring( 0, 3 ).equals( "INP" ) )
        {
            // The INP layout has three counters, compared with the record counts B, C and D in
            // that order.
            z1 = recZ.substring( 15, 24 );
            z2 = recZ.substring( 24, 33 );
            z3 = recZ.substring( 33, 42 );
            
            zB = Integer.parseInt( z1 );
            zBtot += B;
            zCtot += C;
            zDtot += D;
            if(Integer.parseInt( z1 ) == B &&
               Integer.parseInt( z2 ) == C &&
               Integer.parseInt( z3 ) == D )
            {}
            else return false;
        }
        
        // NDA compares the same three fields as INP but sums only C and D and leaves zB unchanged.
        // recordZeta therefore keeps this record's own first counter for NDA.
        if( MOD.substring( 0, 3 ).equals( "NDA" ) )
        {
            z1 = recZ.substring( 15, 24 );
            z2 = recZ.substring( 24, 33 );
            z3 = recZ.substring( 33, 42 );
            
            zCtot += C;
            zDtot += D;
            if( Integer.parseInt( z1 ) == B &&
                Integer.parseInt( z2 ) == C &&
                Integer.parseInt( z3 ) == D )
            {}
            else return false;
        }
        
    }
    catch (Exception e)
    {
        // Parsing and substring failures end up here and are reported to the caller as a counter
        // mismatch.
        return false;
    }
    //Fine if per i controlli
return true;
}

/**
 * Getter of the property <tt>fileIn</tt>
 * @link #setFileIn(String) 
 */
static public java.lang.String getFileIn()
{
    return fieldFileIn;
}

/**
 * Getter of the property <tt>fileOut</tt>
 * @link #setFileOut(String)
 */
static public java.lang.String getFileOut()
{
    return fieldFileOut;
}

/**
 * Getter of the property <tt>fileOutput</tt>
 * @link #setFileOutput(FileOutputStream) 
 */
static public java.io.FileOutputStream getFileOutput()
{
    // Opens the stream only on first use, creating or truncating the file named by getFileOut. If
    // that fails it prints a message and returns null, which scriviFile turns into an IOException.
    if( null == fieldFileOutput )
    {
        try
        {
            fieldFileOutput = new java.io.FileOutputStream( getFileOut() );
        }
        catch( java.lang.Throwable exception )
        {
            java.lang.System.err.println("Exception creating fileOutput property.");
        }
    }
    return fieldFileOutput;
}

// Inizializza la procedura per la classe di controllo
public static void inizializzaMulti()
{
    // Counters are cleared before the close attempt. If no stream is open, the
    // NullPointerException from close is swallowed. Once the stream is set to null, the next write
    // reopens the output path from scratch.
    azzera();
    try
    {
        fieldFileOutput.close();
        fieldFileOutput = null;
    }
    catch (Exception e)
    {}
}

/*
outC = Codice Ritorno
out0 = Progressivo Fornitura
out1 = Numero Totale Forniture
out2 = Descrizione Codice Ritorno
*/
private static Vector<Object> out(int rc, int progFor, int tot, String Mes)
{
    // Builds the four-element result: return code, progressive, total, message. The codes returned
    // are 0 for success, 4 for wrong Z counters, 8 for a part that does not belong to the series
    // or is out of sequence, and 16 for every other error. For example, out(16, 0, 0, "Lunghezza
    // File Errata") gives [16, 0, 0, message].
    Vector<Object> v = new Vector<Object>(4);
    v.addElement(new Integer(rc));
    v.addElement(new Integer(progFor));
    v.addElement(new Integer(tot));
    v.addElement(Mes);
    return v;
}

private static void pulisciZ()
{
    // Runs after every Z record. It saves the last C progressive for the next part's sequence
    // check and clears the per-part counters. PROGREC, TOT and the running z totals are kept, so
    // the next call continues the same series.
    Cfinale = MEM_C_Progressivo;
    A = 0;
    B = 0;
    C = 0;
    D = 0;
    E = 0;
    F = 0;
    G = 0;
    H = 0;
    I = 0;
    J = 0;
    S = 0;
    Z = 0;
    numeroComunicazioniC = 0;
    numeroComunicazioniG = 0;
    numeroComunicazioniH = 0;
    contaComunicazioniG  = 0;
    contaComunicazioniH  = 0;
    contaComunicazioniC  = 0;

}

/**
 * Rebuilds a Z record. It keeps the first 15 characters and everything after the counter area, and
 * puts in the running totals, each formatted to nine positions by Util.formNum. The counter area
 * is 15-60 for 770, 15-42 for 77S and INP, 15-69 for models starting with 'U', and 24-42 for NDA,
 * which keeps its own first counter. Any other model gets the record back unchanged.
 */
private static String recordZeta(String recZ)
{
    //Record Z del 770
    if( MOD.substring(0,3).equals("770") )
    {
        String out = "";
        out += recZ.substring( 0 , 15 );
        out += Util.formNum( 9, zB    );
        out += Util.formNum( 9, zDtot );
        out += Util.formNum( 9, zEtot );
        out += Util.formNum( 9, zItot );
        out += Util.formNum( 9, zJtot );
        out += recZ.substring( 60 , recZ.length() );
        
        return out;
    }
    
    //Record Z del 77S
    if( MOD.substring(0,3).equals("77S") )
    {
        String out = "";
        out += recZ.substring( 0 , 15 );
        out += Util.formNum( 9, zB    );
        out += Util.formNum( 9, zDtot );
        out += Util.formNum( 9, zItot );
        out += recZ.substring( 42 , recZ.length() );
        
        return out;
    }
    
    //Record Z dell'INPDAP
    if( MOD.substring(0,3).equals("INP") )
    {
        String out = "";
        out += recZ.substring( 0 , 15 );
        out += Util.formNum( 9, zBtot );
        out += Util.formNum( 9, zCtot );
        out += Util.formNum( 9, zDtot );
        out += recZ.substring( 42 , recZ.length() );

        return out;
    }
    
    // This test uses only the first character, so it comes after the three-character matches. A
    // model starting with 'U' takes six fields, up to offset 69.
    if( MOD.charAt(0) == 'U' )
    {
        String out = "";    
        out += recZ.substring( 0 , 15 );
        out += Util.formNum( 9, zB    );
        out += Util.formNum( 9, zEtot );
        out += Util.formNum( 9, zFtot );
        out += Util.formNum( 9, zGtot );
        out += Util.formNum( 9, zHtot );
        out += Util.formNum( 9, zJtot );
        out += recZ.substring( 69 , recZ.length() );
        
        return out;
    }
    
    if( MOD.substring(0,3).equals("NDA") )
    {
        String out = "";    
        out += recZ.substring( 0 , 24 );
        out += Util.formNum( 9, zCtot );
        out += Util.formNum( 9, zDtot );
        out += recZ.substring( 42 , recZ.length() );
        
        return out;
    }
    
    return recZ;
}

    // Scrive un record nel file di output
private static void scriviFile(String record) throws IOException
{
    // Records are written back to back with no separator, encoded with the platform default
    // charset through getBytes(). The output is therefore a plain concatenation of the
    // fixed-length records.
    FileOutputStream fo = getFileOutput();
    if (fo == null) throw new IOException();
    fo.write(record.getBytes());
}

// Controlla una fornitura e ne accoda i record al file di output
static public Vector<Object> scriviMulti(String filein, String fileout)
{
    int pr = 0;
    FileInputStream fileIn = null;
    try
    {
        // A null filein makes trim throw a NullPointerException, which the catch clauses below do
        // not handle.
        setFileIn(filein);
        if (getFileIn().trim().length() == 0)
        {
            return out(8, PROGREC, TOT, "File input non presente");
        }
        // The output path is taken from the argument only while none is set, so later calls in a
        // series append to the same stream.
        if (getFileOut().trim().length() == 0)
        {
            setFileOut(fileout);
        }
        byte[] rigabyte = new byte[lRec];
        int     i;
        i = 0;
        fileIn = new java.io.FileInputStream(getFileIn());
        File x = new File(getFileIn());
        // Accepts a non-empty file whose size is a whole number of records, or one byte more. Take
        // 3800 and 3801 bytes with lRec 1900: both pass (remainders 0 and 1), while 3802 fails. A
        // single extra byte is read as a short read, which ends the loop.
        if ((x.length() != 0) && ((x.length() % lRec == 0) || (x.length() % lRec == 1)))
        {
        }
        else
        {
            // A wrong length is rejected before any record is read and reports progressive and
            // total as 0.
            x = null;
            if (getFileOutput() != null) fieldFileOutput.close();
            fileIn.close();
            //Lunghezza Errata
            return out(16, 0, 0, "Lunghezza File Errata");
        }
        // i is the number of bytes read. The loop runs only while a full record came in, so end of
        // file or a trailing partial record stops it.
        i = fileIn.read(rigabyte);
        String rigastring = new String(rigabyte);
        int lett = rigastring.charAt(0);
        
        while (i == lRec)
        {
            //Inizio Switch
            switch (rigastring.charAt(0))
            {
                // The first character of each record selects its type. Every branch that writes a
                // record returns 16 with progressive 0 if the write fails.
                case 'A':
                {
                        //Record A
                    A++;
                    // Only one A record is allowed per file, and it must come before any B or
                    // detail record.
                    if (A > 1)
                    {
                        //Record A 2 o + volte
                        return out(16, pr, TOT, "Presenza di pi\u00f9 Record A nella fornitura");
                    }
                    else
                    {
                        // The part's progressive sits at characters 521-525 and the declared total
                        // at 525-529.
                        pr = Integer.parseInt(rigastring.substring(521, 525));
                    }
                    int tot = Integer.parseInt(rigastring.substring(525, 529));
                    // The part must carry the expected progressive. For example, after two
                    // accepted parts PROGREC is 3, so the A record must carry 3; anything else
                    // returns code 8.
                    if (pr == PROGREC)
                    {
                        if (pr != 1)
                        {
                            // A later part must declare the same total as the first part and match
                            // the stored A record outside characters 521-529. For NDA the tail of
                            // s2 is taken from MEM_A, so only the first 521 characters are really
                            // compared.
                            if (TOT != tot)
                            {
                                //Tot erronei vecchia e nuova fornitura diversi
                                return out(8, pr, TOT, "Fornitura diversa");
                            }
                            String s1 = "";
                            String s2 = "";
                            s1 = MEM_A.substring(0, 521) + MEM_A.substring(529, MEM_A.length());
                            s2 = rigastring.substring(0, 521) + rigastring.substring(529, rigastring.length());
                            if (MOD.substring(0,3).equals("NDA"))
                            {
                                s2 = rigastring.substring(0, 521) + MEM_A.substring(529, MEM_A.length());
                            }
                            if (!s1.equals(s2))
                            {
                                return out(8, pr, TOT, "Fornitura diversa");
                            }
                            MEM_A = rigastring;
                        }
                        if (pr == 1)
                        {
                            // The model is fixed only by the first part; later parts are checked
                            // against the stored A record instead.
                            MOD = rigastring.substring(15, 20);
                            modello = MOD.substring(0,3);
                            if (modello.equals("INP"))
                            {
                                try
                                {
                                    // In the merged output, the first A record is changed before
                                    // it is written. For INP only character 529 is replaced, with
                                    // "1". For other models characters 521-529 become eight zeros.
                                    scriviFile(rigastring.substring(0, 529) + "1" + rigastring.substring(530, rigastring.length()));
                                }
                                catch (java.io.IOException e)
                                {
                                    return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto");
                                }
                            }
                            else
                            {
                                try
                                {
                                    scriviFile(rigastring.substring(0, 521) + "00000000" + rigastring.substring(529, rigastring.length()));
                                }
                                catch (java.io.IOException e)
                                {
                                    return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto");
                                }
                            }
                            MEM_A = rigastring;
                            TOT = tot;
                            // NDA needs the C record list ready before any C record arrives in
                            // this part.
                            if( MOD.substring(0,3).equals("NDA") ) vec_C = new Vector<String>();
                        }
                        //Progressivo forniture corretto
                        PROGREC++;
                        
                    }
                    else
                    {
                        //Progressivo forniture errato
                        return out(8, pr, TOT, "Sequenza fornitura errata");
                    }
                    //Fine Record A
                }
                break;
                
                case 'B':
                {   //Record B
                    // B must follow the A record and appear only once per file.
                    if (A == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record A nella fornitura");
                    }
                    else if (B > 0)
                    {
                        //Record B 2 o + volte
                        return out(16, pr, TOT, "Presenza di pi\u00f9 Record B nella fornitura");
                    }
                    
                    // INP B records carry this part's expected number of C progressives at
                    // 1028-1036 and an overall figure at 967-975. Each is normalised with
                    // Util.formNum before parsing, and the per-part figures are summed across
                    // parts.
                    if (MOD.substring(0,3).equals("INP"))
                    {
                        //Devo accumulare il numero di comunicazioni totali
                        numeroComunicazioniC = Integer.parseInt(Util.formNum( 8, rigastring.substring(1028, 1036).trim()));
                        comunicazioniCtot = Integer.parseInt(Util.formNum( 8, rigastring.substring( 967,  975).trim()));
                        comunicazioniCparziali += Integer.parseInt(Util.formNum( 8, rigastring.substring(1028, 1036).trim()));
                    }
                    //Fornitura diversa
                    if (pr != 1)
                    {
                        // From the second part on, B must match the stored B. For INP, characters
                        // 1028-1060 are left out of the comparison, which lets the per-part count
                        // differ; other models compare the whole record. A result of zero or more
                        // is treated as the offset of the first difference.
                        int dif1, dif2;
                        if (modello.equals("INP"))
                        {
                            dif1 =  Util.compare(MEM_B.substring(0,1028),rigastring.substring(0,1028));
                            dif2 =  Util.compare(MEM_B.substring(1060,MEM_B.length()),rigastring.substring(1060,rigastring.length()));
                        }
                        else
                        {
                            dif1 =  Util.compare(MEM_B,rigastring);
                            dif2 = -1;
                        }
                        
                        // The offset is reported one-based. For example, dif1 = 41 gives "Record B
                        // diverso al carattere :42".
                        if (dif1 >= 0)
                        {
                            //Record B Prima Parte Diverso
                            return out(16, pr, TOT, "Record B diverso al carattere :" + (dif1 + 1));
                        }
                        else
                        {
                            // dif2 is -1 for every model other than INP, so only INP can reach the
                            // second-part error. There dif2 = 0 is reported as character 1061, the
                            // first position after the skipped range.
                            if (dif2 < 0)
                            {
                                // Va bene
                                MEM_B = rigastring;
                            }
                            else
                            {
                                //Ho dif2 >= 0
                                if(modello.equals("77S"))
                                {
                                    //Record B Seconda Parte Diverso da dif 1139 del 77S
                                    return out(16, pr, TOT, "Record B diverso al carattere :" + (1139 + dif2));
                                }
                                else // INPDAP
                                {
                                    //Record B Seconda Parte Diverso da dif 1061 dell'INPDAP
                                    return out(16, pr, TOT, "Record B diverso al carattere :" + (1061 + dif2));
                                }
                            }
                        }
                    } //Fine Cont Fornitura dif.
                    
                    // INP writes every part's B record to the output, while other models write B
                    // only from the first part. The merged file therefore holds one B per part for
                    // INP and a single B otherwise.
                    if (modello.equals("INP"))
                    {
                        try
                        {
                            scriviFile(rigastring);
                        }
                        catch( java.io.IOException e )
                        {
                            return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto" );
                        }
                        MEM_B = rigastring;
                    }
                    else if (pr == 1)
                    {
                        try
                        {
                            scriviFile(rigastring);
                        }
                        catch( java.io.IOException e )
                        {
                            return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto" );
                        }
                        
                        MEM_B = rigastring;
                    }
                    B++;
                }
                break;
                
                case 'C':
                {   //Record C
                    // C is counted before the A and B checks, and the count feeds the totals and
                    // the detail-record checks at the Z record.
                    C++;
                    if (A == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record A nella fornitura");
                    }
                    else if (B == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record B nella fornitura");
                    }
                    if (modello.equals("INP"))
                    {   //Leggo primo Record C
                        // The first C record of a part starts the progressive count. Later records
                        // add one only when the progressive changes from the previous record, so
                        // progressives 5, 5, 6 give two.
                        if (C == 1)
                        {
                            MEM_C_Progressivo = rigastring.substring( 17, 25 );
                            contaComunicazioniC++;
                            // In later parts, the first C progressive must be greater than the
                            // last one from the previous part. For example, if the previous part
                            // ended at 120, a first C record of 120 or less returns 16.
                            if (pr != 1)
                            {
                                //Progressivo errato (minore o uguale ad altro progr.)
                                int modulo = Integer.parseInt(MEM_C_Progressivo);
                                int modulo1 = Integer.parseInt(Cfinale);
                                if (modulo <= modulo1)
                                {
                                    return out(16, pr, TOT, "Sequenza Record C errata");
                                }
                            }
                        }
                        else
                        {   //Controllo le righe successive  
                            if (!rigastring.substring(17,25).equals( MEM_C_Progressivo ))
                            {
                                MEM_C_Progressivo = rigastring.substring( 17, 25 );
                                contaComunicazioniC++;
                            }
                        }
                    }
                    //Solo NDA
                    if (MOD.substring(0,3).equals("NDA"))
                    {
                        // NDA allows C records only in the first part, where each is kept in vec_C
                        // and copied to the output.
                        if (pr > 1)
                        {   //Solo primo file con il record C
                            return out(16, pr, TOT, "I record C sono ammessi solo nel primo file");
                        }
                        else if (pr == 1)
                        {
                            MEM_C = rigastring;
                            vec_C.addElement(MEM_C);
                            try
                            {
                                scriviFile(rigastring);
                            }
                            catch( java.io.IOException e )
                            {
                                return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto" );
                            }
                        }
                    }
                    else
                    {
                        try
                        {
                            scriviFile(rigastring);
                        }
                        catch( java.io.IOException e )
                        {
                            return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto" );
                        }
                    }
                }
                break;
                
                case 'D':
                {   /*Copio Tutti*/
                    // D, E, F, I, J and S records all follow the same pattern: each is counted,
                    // must come after A and B, and is copied to the output unchanged.
                    D++;
                    if (A == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record A nella fornitura");
                    }
                    else if (B == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record B nella fornitura");
                    }
                    try
                    {
                        scriviFile(rigastring);
                    }
                    catch( java.io.IOException e )
                    {
                        return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto" );
                    }
                }
                break;
                
                case 'E':
                {   //Copio Tutti
                    E++;
                    if (A == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record A nella fornitura");
                    }
                    else if (B == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record B nella fornitura");
                    }
                    try
                    {
                        scriviFile(rigastring);
                    }
                    catch( java.io.IOException e )
                    {
                        return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto" );
                    }
                }
                break;
                
                case 'F':
                {   //Record F
                    F++;
                    if (A == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record A nella fornitura");
                    }
                    else if (B == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record B nella fornitura");
                    }
                    try
                    {
                        scriviFile(rigastring);
                    }
                    catch( java.io.IOException e )
                    {
                        return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto" );
                    }
                }
                break;
                
                case 'G':
                {   //Record G
                    G++;
                    if (A == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record A nella fornitura");
                    }
                    else if (B == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record B nella fornitura");
                    }
                    // G and H records count progressive changes between consecutive records in the
                    // same way as INP C records, then are copied unchanged.
                    if (G == 1)
                    {
                        MEM_G_Progressivo = rigastring.substring( 17 , 25 );
                        contaComunicazioniG++;
                    }
                    else // Continuo a controllare la differenza dei progressivi
                    {
                        if (!rigastring.substring(17,25).equals(MEM_G_Progressivo))
                        {
                            MEM_G_Progressivo = rigastring.substring( 17 , 25 );
                            contaComunicazioniG++;
                        }
                    }
                    try
                    {
                        scriviFile(rigastring);
                    }
                    catch( java.io.IOException e )
                    {
                        return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto" );
                    }
                }
                break;
                
                case 'H':
                {   //Record H
                    H++;
                    if (A == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record A nella fornitura");
                    }
                    else if (B == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record B nella fornitura");
                    }
                    if (H == 1)
                    {
                        MEM_H_Progressivo = rigastring.substring( 17 , 25 );
                        contaComunicazioniH++;
                    }
                    else // Continuo a controllare la differenza dei progressivi
                    {
                        if (!rigastring.substring( 17 , 25 ).equals(MEM_H_Progressivo))
                        {
                            MEM_H_Progressivo = rigastring.substring( 17 , 25 );
                            contaComunicazioniH++;
                        }
                    }
                    try
                    {
                        scriviFile(rigastring);
                    }
                    catch( java.io.IOException e )
                    {
                        return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto" );
                    }
                }
                break;
                
                case 'I':
                {//Copio Tutti
                    I++;
                    if (A == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record A nella fornitura");
                    }
                    else if (B == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record B nella fornitura");
                    }
                    try
                    {
                        scriviFile(rigastring);
                    }
                    catch( java.io.IOException e )
                    {
                        return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto" );
                    }
                }
                break;
                
                case 'J':
                {   //Copio Tutti
                    J++;
                    if (A == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record A nella fornitura");
                    }
                    else if (B == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record B nella fornitura");
                    }
                    try
                    {
                        scriviFile(rigastring);
                    }
                    catch( java.io.IOException e )
                    {
                        return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto" );
                    }
                }
                break;
                
                case 'S': {
                    //Copio Tutti
                    S++;
                    
                    if (A == 0) {
                        return out(16, pr, TOT, "Mancanza Record A nella fornitura");
                    } else if (B == 0) {
                        return out(16, pr, TOT, "Mancanza Record B nella fornitura");
                    }
                    
                    try {
                        scriviFile(rigastring);
                    } catch (java.io.IOException e) {
                        return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto");
                    }
                } break;
                
                case 'Z':
                {   //Record Z
                    // A second Z record returns 16. Every path through this case returns, so the
                    // loop stops at the first Z and any records after it are never read.
                    Z++;
                    if (Z > 1)
                    {
                        //Record Z dalla seconda volta in poi
                        return out(16, pr, TOT, "Presenza di pi\u00f9 Record Z nella fornitura");
                    }
                    else if (A == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record A nella fornitura");
                    }
                    else if (B == 0)
                    {
                        return out(16, pr, TOT, "Mancanza Record B nella fornitura");
                    }
                    // For INP, the number of C progressive changes counted must equal the figure
                    // read from this part's B record.
                    if (MOD.substring(0,3).equals("INP") &&
                        contaComunicazioniC != numeroComunicazioniC )
                    {   //Conto i progressivi dei record C e li confronto
                        return out(16, pr, TOT, "Numero soggetti iscritti all'INPDAP errato");
                    }
                            
                    if (modello.charAt(0) == 'U')
                    {   //Ci devono almeno essere dei record contabili
                        if ((C == 0)  &&
                            (D == 0)  &&
                            (E == 0)  &&
                            (I == 0)  &&
                            (S == 0))
                        {
                            //Mancanza di record contabili nella forn.
                            return out(16, pr, TOT, "Mancanza Record Contabili nella fornitura");
                        }
                    }
                    
                    if (modello.equals("770"))
                    {   //Ci devono almeno essere dei record contabili
                        if ((D == 0)  &&
                            (E == 0)  &&
                            (I == 0)  &&
                            (J == 0))
                        {
                            //Mancanza di record contabili nella forn.
                            return out(16, pr, TOT, "Mancanza Record Contabili nella fornitura");
                        }
                    }
                    if (modello.equals("77S"))
                    {   //Ci devono almeno essere dei record contabili
                        if ((D == 0)  &&
                                (I == 0))
                        {
                            //Mancanza di record contabili nella forn.
                            return out(16, pr, TOT, "Mancanza Record Contabili nella fornitura");
                        }
                    }
                    if (modello.equals("INP"))
                    {   //Ci devono almeno essere dei record contabili
                        if ((C == 0)  &&
                            (D == 0))
                        {
                            //Mancanza di record contabili nella forn.
                            return out(16, pr, TOT, "Mancanza Record Contabili nella fornitura");
                        }
                    }
                    //Controllo Record Z
                    int t = TOT;
                    // When the Z counters do not match, the part is still accepted with warning
                    // code 4. On the last part the rebuilt Z record, which already includes this
                    // part's totals, is written and the output is closed.
                    if (!controllaZ(rigastring))
                    {
                        pulisciZ();
                        
                        // Ultima fornitura: scrivo il record Z con i totali e chiudo il file
                        if (PROGREC - 1 == TOT)
                        {
                            try
                            {
                                scriviFile(recordZeta(rigastring));
                            }
                            catch( java.io.IOException e )
                            {
                                return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto" );
                            }
                            chiudiTutto();
                        }
                        //Contatori Record Z Errati
                        return out(4, pr, t, "Contatori record Z errati");
                    }
                    pulisciZ();
                    // Ultima fornitura: scrivo il record Z con i totali e chiudo il file
                    if (PROGREC - 1 == TOT)
                    {
                        try
                        {
                            // This check runs only on the last part, before the final Z record is
                            // written.
                            if (!isContatoriTotaliCorretti())
                            {
                                return out(16, 0, TOT, "Contatori Totali non corretti\n ComCparziali:" + comunicazioniCparziali + " ComCtot:" + comunicazioniCtot);
                            }
                            scriviFile(recordZeta(rigastring));
                        }
                        catch( java.io.IOException e )
                        {
                            return out(16, 0, TOT, "Scrittura non possibile disco pieno o protetto" );
                        }
                        chiudiTutto();
                        // Only the last part closes the stream, and a full series ends here with
                        // code 0.
                        return out(0, pr, t, "OK"); //OK
                    }
                    // An earlier part ends with code 0 and leaves the output open for the next
                    // call.
                    return out(0, pr, t, "Contatori record Z corretti");
                }
                //Fine Record  Z
                
                default:
                {
                    // An unknown first character closes both streams and returns 16, naming the
                    // character found.
                    x = null;
                    if (getFileOutput() != null) fieldFileOutput.close();
                    fileIn.close();
                    return out(16, pr, TOT, "Tipo Record: " + rigastring.charAt(0) + " non corretto");
                }
            }
            //Fine Switch
            i = fileIn.read(rigabyte);
            // Each new buffer is decoded to a string again, so the offsets above work on the same
            // fixed positions for every record.
            rigastring = new String(rigabyte);
        }
        
        // Reaching this point means the loop ended on a short read without a Z record. The checks
        // report the first thing missing, in the order A, B, detail records, Z.
        if (A == 0)
        {
            //Mancanza di Record A
            fileIn.close();
            return out(16, pr, TOT, "Mancanza Record A nella fornitura");
        }
        else if (B == 0)
        {
            //Mancanza di Record B
            fileIn.close();
            return out(16, pr, TOT, "Mancanza Record B nella fornitura");
        }
        else if ((C == 0)  &&
                 (D == 0)  &&
                 (E == 0)  &&
                 (F == 0)  &&
                 (G == 0)  &&
                 (H == 0)  &&
                 (I == 0)  &&
                 (S == 0))
        {
            //Mancanza di record contabili nella forn.
            fileIn.close();
            return out(16, pr, TOT, "Mancanza Record Contabili nella fornitura");
        }
        else if (Z == 0)
        {
            fileIn.close();
            return out(16, pr, TOT, "Mancanza Record Z nella fornitura");
        }
        x = null;
        fileIn.close();
    } catch( java.io.FileNotFoundException e )
    {
        // Fornitura non trovata
        return out(16, 0, TOT, "Fornitura non trovata (FileNotFoundException)");
    } catch( java.io.IOException e )
    {
        // Errore di lettura
        return out(16, 0, TOT, "Lettura non possibile (IOException)");
    } finally
    {
        // Closes the input on every exit from the try block, including the early returns inside
        // the loop.
        try
        {
            if (fileIn != null) fileIn.close();
        }
        catch( java.io.IOException e )
        {}
    }
    
    // Result returned if the file passes every check after the loop: code 0 with this part's
    // progressive.
    return out(0, pr, TOT, "OK"); //OK
}

/**
 * Returns true on every call, so the last part always goes on to write its rebuilt Z record.
 */
private static boolean isContatoriTotaliCorretti() {
		return true;
	}

/**
 * Setter of the property <tt>fileIn</tt>
 * @param fileIn  the new fileIn value
 * @link #getFileIn()
 */
static public void setFileIn(java.lang.String fileIn)
{
    fieldFileIn = fileIn;
}

/**
 * Setter of the property <tt>fileOut</tt>
 * @param fileOut  the new fileOut value
 * @link #getFileOut() 
 */
static public void setFileOut(java.lang.String fileOut)
{
    fieldFileOut = fileOut;
}

/**
 * Setter of the property <tt>fileOutput</tt>
 * @param fileOutput  the new fileOutput value
 * @link #getFileOutput()
 */
static public void setFileOutput(java.io.FileOutputStream fileOutput)
{
    // Lets a caller supply the output stream. getFileOutput then returns it instead of opening the
    // output path.
    fieldFileOutput = fileOutput;
}
}
