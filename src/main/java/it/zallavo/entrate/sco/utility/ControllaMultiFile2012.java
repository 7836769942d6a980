/*
 * Merges a supply that arrives split into several parts into one output file. Each part is a file
 * of fixed 1900-byte records, and the first character of a record gives its type: A, B, C to J, S
 * or Z. The caller runs scriviMulti once per part, in order. Static fields carry the expected part
 * number, the stored A and B records, the model code and the running Z totals from one call to the
 * next, and the output stream stays open between calls. Each call checks the part's header records
 * against part 1, checks record order and counts, and copies detail records straight through. A is
 * written once and B once (once per part for INP), while the Z record is written only after the
 * last part, with totals rebuilt by controllaZ and recordZeta.
 */
package it.zallavo.entrate.sco.utility;

import it.zallavo.entrate.sco.generale2012.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * All state is static and shared, so one supply at a time can go through this class, and its parts
 * must be fed to scriviMulti in sequence with no other supply in between.
 */
public class ControllaMultiFile2012
{
    /**
     * Progressive (characters 17 to 25) of the most recent C record; pulisciZ copies it to Cfinale
     * at each Z, and neither azzera nor pulisciZ clears it.
     */
    private static String MEM_C_Progressivo = "";
    /**
     * Number of changes of C progressive seen in the current part, compared with
     * numeroComunicazioniC when the Z record arrives, for INP only.
     */
    private static int contaComunicazioniC = 0;
    /**
     * Declared number of C communications, read from this part's INP B record.
     */
    private static int numeroComunicazioniC = 0;
    /**
     * Path of the part being read, replaced on every scriviMulti call.
     */
    private static String fieldFileIn = "";
    /**
     * Output path; scriviMulti sets it only while it is blank and no reset clears it, so the first
     * path given stays in use for later calls unless setFileOut changes it.
     */
    private static String fieldFileOut = "";
    /**
     * Full A record of the latest accepted part, used to check that later parts carry the same
     * header apart from characters 521 to 529.
     */
    private static java.lang.String MEM_A = "";
    /**
     * B record kept for comparison with the B record of the following parts.
     */
    private static java.lang.String MEM_B = "";
    /**
     * Progressive of the latest G record, used to count G communications as changes of value.
     */
    private static java.lang.String MEM_G_Progressivo = "";
    /**
     * Progressive of the latest H record, used the same way as the G one.
     */
    private static java.lang.String MEM_H_Progressivo = "";
    /**
     * Five-character model code from characters 15 to 20 of part 1's A record; azzera clears it,
     * and it is set again only by a part numbered 1.
     */
    private static java.lang.String MOD = "";
    /**
     * First three characters of MOD; unlike MOD, azzera leaves it as it was.
     */
    private static java.lang.String modello = "";
    /**
     * Fixed record length in bytes; the reads, the file-length check and every field offset depend
     * on it.
     */
    private static int lRec = 1900;

    /**
     * Part number expected on the next A record; starts at 1 and rises by one per accepted A, so
     * after the last part PROGREC - 1 equals TOT.
     */
    private static int PROGREC = 1;
    /**
     * Total number of parts, taken from characters 525 to 529 of part 1's A record.
     */
    private static int TOT = 1;

    /**
     * Per-part counts of each record type, cleared by pulisciZ after each Z record.
     */
    private static int A = 0;
    private static int B = 0;
    private static int C = 0;
    private static int D = 0;
    private static int E = 0;
    private static int F = 0;
    private static int G = 0;
    private static int H = 0;
    private static int I = 0;
    private static int J = 0;
    private static int S = 0;
    private static int Z = 0;

    /**
     * Last C progressive of the previous part; the first C of a later INP part must be numerically
     * greater.
     */
    private static String Cfinale = "";

    /**
     * B count read from the latest Z record; recordZeta writes it back unchanged for the 770, 77S
     * and U layouts.
     */
    private static int zB = 0;
    /**
     * Running totals over all parts, added in controllaZ and written by recordZeta; only azzera
     * clears them.
     */
    private static int zCtot = 0;
    private static int zBtot = 0;
    private static int zDtot = 0;
    private static int zEtot = 0;
    private static int zFtot = 0;
    private static int zGtot = 0;
    private static int zHtot = 0;
    private static int zJtot = 0;
    private static int zItot = 0;

    /**
     * Output stream shared by all parts, opened lazily by getFileOutput and closed by chiudiTutto
     * after the final Z record.
     */
    private static FileOutputStream fieldFileOutput = null;

    /**
     * Declared G and H communication counts from the 77S B record; the conta fields below count
     * what the part really holds.
     */
    private static int numeroComunicazioniG = 0;
    private static int numeroComunicazioniH = 0;
    private static int contaComunicazioniG = 0;
    private static int contaComunicazioniH = 0;
    /**
     * Sums over parts of the INP B record's partial counters; pulisciZ leaves them intact, so they
     * grow from part to part.
     */
    private static int comunicazioniCparziali = 0;
    private static int comunicazioniZ1parziali = 0;
    private static int comunicazioniZ2parziali = 0;
    private static int comunicazioniZ3parziali = 0;
    /**
     * Total C communications declared in the latest INP B record.
     */
    private static int comunicazioniCtot = 0;

    /**
     * Resets counters, totals, part tracking and MOD so a new supply can start; it leaves the
     * paths, the open stream, modello, Cfinale and the last C, G and H progressives untouched.
     */
    private static void azzera()
    {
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

        PROGREC = 1;
        TOT = 1;
        MEM_A = "";
        MEM_B = "";
        MOD = "";

        comunicazioniCparziali = 0;
        comunicazioniZ1parziali = 0;
        comunicazioniZ2parziali = 0;
        comunicazioniZ3parziali = 0;
        comunicazioniCtot = 0;
    }

    /**
     * Runs after the last part's Z record is written: resets the state, closes the output and
     * drops the stream so the next supply opens a fresh one; any exception, including the one
     * raised when no stream was opened, is ignored.
     */
    private static void chiudiTutto()
    {
        try
        {
            azzera();
            fieldFileOutput.close();
            fieldFileOutput = null;
        }
        catch (Exception e)
        {}
    }

    /**
     * Compares the Z record's nine-digit counters, starting at character 15, with the record
     * counts of the current part, and adds those counts to the running totals. The totals are
     * updated before the comparison, so they grow even when the check fails. Models other than
     * 770, 77S and INP get no check and return true, and any parse or substring failure returns
     * false.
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

            // 770 layout: the B, D, E and J counts start at 15, 24, 33 and 42; with one B record
            // in the part, z1 "000000001" passes the first test.
            if(MOD.substring(0,3).equals("770"))
            {
                z1 = recZ.substring(15,24);
                z2 = recZ.substring(24,33);
                z3 = recZ.substring(33,42);
                z4 = recZ.substring(42,51);

                // zB takes the B count from the Z record itself rather than summing it, so the
                // merged Z repeats the last part's value.
                zB = Integer.parseInt(z1);
                zDtot += D;
                zEtot += E;
                zJtot += J;

                if((Integer.parseInt(z1) != B) || (Integer.parseInt(z2) != D) || (Integer.parseInt(z3) != E) || (Integer.parseInt(z4) != J))
                    return false;
            }

            if(MOD.substring(0,3).equals("77S"))
            {
                z1 = recZ.substring(15,24);
                z2 = recZ.substring(24,33);
                z3 = recZ.substring(33,42);
                z4 = recZ.substring(42,51);
                z5 = recZ.substring(51,60);
                z6 = recZ.substring(60,69);
                z7 = recZ.substring(69,78);
                z8 = recZ.substring(78,87);

                zB = Integer.parseInt(z1);
                zDtot += D;
                zEtot += E;
                zFtot += F;
                zGtot += G;
                zHtot += H;
                zItot += I;
                zJtot += J;

                if((Integer.parseInt(z1) != B) || (Integer.parseInt(z2) != D) || (Integer.parseInt(z3) != E) || (Integer.parseInt(z4) != F) ||
                (Integer.parseInt(z5) != G) || (Integer.parseInt(z6) != H) || (Integer.parseInt(z7) != I) || (Integer.parseInt(z8) != J))
                    return false;
            }

            // INP layout: the B, C and D counts; here B is also summed into zBtot, so the merged Z
            // carries the B total over all parts.
            if(MOD.substring(0,3).equals("INP"))
            {
                z1 = recZ.substring(15,24);
                z2 = recZ.substring(24,33);
                z3 = recZ.substring(33,42);

                zB = Integer.parseInt(z1);
                zBtot += B;
                zCtot += C;
                zDtot += D;

                if((Integer.parseInt(z1) != B) || (Integer.parseInt(z2) != C) || (Integer.parseInt(z3) != D))
                    return false;
            }

            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public static String getFileIn()
    {
        return fieldFileIn;
    }

    public static String getFileOut()
    {
        return fieldFileOut;
    }

    /**
     * Opens the output on first use, and FileOutputStream opened on a path truncates an existing
     * file; the same stream then receives every part until it is closed. On failure it prints a
     * message and returns null, which scriviFile turns into an IOException.
     */
    public static FileOutputStream getFileOutput()
    {
        if (fieldFileOutput == null)
        {
            try
            {
                fieldFileOutput = new FileOutputStream(getFileOut());
            }
            catch (java.lang.Throwable exception)
            {
                System.err.println("Exception creating fileOutput property.");
            }
        }

        return fieldFileOutput;
    }

    /**
     * Call before the first part of a new supply: clears the counters and closes any stream left
     * open, ignoring errors such as there being no stream.
     */
    public static void inizializzaMulti()
    {
        azzera();

        try
        {
            fieldFileOutput.close();
            fieldFileOutput = null;
        }
        catch (Exception e)
        {}
    }

    //** rc: Return-Code----- 0=OK; 4=OK-Non trovata Corrispondenza Record Z; 8= Incompleta; 16=KO; **
    private static Vector<Object> out(int rc,int progFor,int tot,String Mes)
    {
        // Element order is fixed: return code, part number, total parts, message.
        Vector<Object> v = new Vector<Object>(4);
        v.addElement(new Integer(rc));
        v.addElement(new Integer(progFor));
        v.addElement(new Integer(tot));
        v.addElement(Mes);

        return v;
    }

    /**
     * Runs at each Z record to prepare for the next part. It keeps the last C progressive in
     * Cfinale and clears the per-part counts and the declared communication counts. The cumulative
     * Z totals, PROGREC, TOT, MOD and the stored A and B records stay as they are.
     */
    private static void pulisciZ()
    {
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
        contaComunicazioniG = 0;
        contaComunicazioniH = 0;
        contaComunicazioniC = 0;
    }

    /**
     * Builds the merged Z record. The first 15 characters are kept, then the counter fields are
     * replaced with zero-padded 9-digit totals over all parts, then the rest of the record is
     * copied. The offset where copying resumes must equal 15 plus 9 times the number of fields
     * written. Example: 770 writes 4 fields, 15 + 36 = 51.
     */
    private static String recordZeta(String recZ)
    {
        if(MOD.substring(0,3).equals("770"))
        {
            String out = "";

            out += recZ.substring(0,15);

            out += Util.formNum(9,zB);
            out += Util.formNum(9,zDtot);
            out += Util.formNum(9,zEtot);
            out += Util.formNum(9,zJtot);

            out += recZ.substring(51,recZ.length());

            return out;
        }
        // 77S writes eight fields, so copying resumes at 15 + 72 = 87.
        if(MOD.substring(0,3).equals("77S"))
        {
            String out = "";

            out += recZ.substring(0,15);

            out += Util.formNum(9,zB);
            out += Util.formNum(9,zDtot);
            out += Util.formNum(9,zEtot);
            out += Util.formNum(9,zFtot);
            out += Util.formNum(9,zGtot);
            out += Util.formNum(9,zHtot);
            out += Util.formNum(9,zItot);
            out += Util.formNum(9,zJtot);

            out += recZ.substring(87,recZ.length());

            return out;
        }

        // INP writes three summed fields, so copying resumes at 15 + 27 = 42.
        if(MOD.substring(0,3).equals("INP"))
        {
            String out = "";

            out += recZ.substring(0,15);

            // zBtot rather than zB, matching the one B record per part that INP writes to the
            // output.
            out += Util.formNum(9,zBtot);
            out += Util.formNum(9,zCtot);
            out += Util.formNum(9,zDtot);

            out += recZ.substring(42,recZ.length());

            return out;
        }

        // Matches any model code starting with U: six fields give 15 + 54 = 69, and E follows B
        // directly with no D field.
        if(MOD.charAt(0) == 'U')
        {
            String out = "";

            out += recZ.substring(0,15);

            out += Util.formNum(9,zB);
            out += Util.formNum(9,zEtot);
            out += Util.formNum(9,zFtot);
            out += Util.formNum(9,zGtot);
            out += Util.formNum(9,zHtot);
            out += Util.formNum(9,zJtot);

            out += recZ.substring(69,recZ.length());

            return out;
        }

        // Any other model gets the last part's Z record unchanged.
        return recZ;
    }

    /**
     * The record is encoded with the platform default charset, and the field offsets used
     * elsewhere assume one byte per character; a missing stream becomes an IOException, so callers
     * report it as a failed write.
     */
    private static void scriviFile(String record) throws IOException
    {
        //** Scrive sul file di Output **
        FileOutputStream fo = getFileOutput();
        if (fo == null)
            throw new IOException("File di output non disponibile");
        fo.write(record.getBytes());
    }

    /**
     * Processes one part. It validates the file length, then reads record by record, checking
     * order and counts and writing to the shared output, and returns at the Z record. Code 8 comes
     * from a blank input path or from a part that is out of sequence or differs from part 1; code
     * 4 comes from Z counters that do not match. Only the last part's successful Z yields the
     * message OK.
     */
    public static Vector<Object> scriviMulti(String filein, String fileout)
    {
        // Part number from the latest A record, reported in most results; it stays 0 if an error
        // comes before any A.
        int pr = 0;

        try
        {
            //-x- settaggio del nome del File di ingresso
            setFileIn(filein);
            // A blank input path stops the call before any file is opened or any record is
            // counted.
            if(getFileIn().trim().length() == 0)
                return out(8,PROGREC,TOT,"File input non presente");

            //-x- settaggio del nome del File di uscita
            if(getFileOut().trim().length() == 0)
                setFileOut(fileout);

            int i = 0;
            java.lang.String rigastring = "";
            byte[] rigabyte = new byte[lRec];
            // A missing file throws FileNotFoundException, which the catch below maps to code 16.
            FileInputStream fileIn = new FileInputStream(getFileIn());
            File x = new File(getFileIn());

            // The length must be a non-zero multiple of 1900, optionally plus one trailing byte:
            // 5700 and 5701 bytes both pass as three records, and 5702 fails. The extra byte is
            // never processed, because the last read returns a single byte and ends the loop.
            if((x.length() != 0) && ((x.length() % lRec == 0) || (x.length() % lRec) == 1))
                i = fileIn.read(rigabyte); //Legge 1 riga intera
            else
            {
                // getFileOutput below opens the output file if it is not open yet, so this
                // rejection also creates or truncates it before closing.
                x = null;
                //** Chiude i File **
                getFileOutput().close();
                fileIn.close();
                return out(16,0,0,"Lunghezza File Errata");
            }

            // Decoded with the default charset; the substring offsets below are byte positions
            // only while each byte maps to one character.
            rigastring = new String(rigabyte);

            // Continues only while a full record was read; -1 at end of file or a short read ends
            // the loop.
            while (i == lRec)
            {
                switch(rigastring.charAt(0))
                {
                    case 'A':
                        A++;

                        //Presenza di più di un singolo record A
                        if(A > 1)
                            return out(16,pr,TOT,"Presenza di più Record A nella fornitura");

                        //******** Progressivo Record ********
                        String SPR = rigastring.substring(521,525);
                        // Characters 521 to 525 hold this part's number and 525 to 529 the total;
                        // a non-numeric value throws NumberFormatException, which neither catch
                        // below handles, so it reaches the caller.
                        pr = Integer.parseInt(SPR);

                        //******** Totale Record ********
                        String STOT = rigastring.substring(525,529);
                        int tot = Integer.parseInt(STOT);

                        // Parts must come in order: once part 2 has been accepted PROGREC is 3, so
                        // only a part numbered 3 passes.
                        if(pr != PROGREC)
                            return out(8,pr,TOT,"Sequenza fornitura errata");

                        if(pr != 1)
                        {
                            // Later parts must declare the same total and carry an A record
                            // identical to the stored one outside the part-number and total
                            // fields.
                            if(TOT != tot)
                                return out(8,pr,TOT,"Fornitura diversa");

                            java.lang.String s1 = MEM_A.substring(0,521) + MEM_A.substring(529,MEM_A.length()); //mem
                            java.lang.String s2 = rigastring.substring(0,521) + rigastring.substring(529,rigastring.length()); //lett

                            if(!s1.equals(s2))
                                return out(8,pr,TOT,"Fornitura diversa");

                            MEM_A = rigastring;
                        }

                        if(pr == 1)
                        {
                            // Part 1 fixes the model for the whole supply.
                            MOD = rigastring.substring(15,20);
							modello = MOD.substring(0,3);

                            // INP keeps the part fields and sets character 529 to '1'; other
                            // models zero the eight characters 521 to 529. Only part 1's A record
                            // is written, so the output holds one A.
                            if(modello.equals("INP"))
                            {
                                //**** SCRIVE SUL FILE DI OUTPUT ****
                                try
                                {
                                    scriviFile(rigastring.substring(0,529) + '1' + rigastring.substring(530,rigastring.length()));
                                }
                                catch (IOException e)
                                {
                                    return out(16,0,TOT,"Scrittura non possibile disco pieno o protetto");
                                }
                            }
                            else
                            {
                            	//**** SCRIVE SUL FILE DI OUTPUT ****
                                try
                                {
                                    scriviFile(rigastring.substring(0,521) + "00000000" + rigastring.substring(529,rigastring.length()));
                                }
                                catch (IOException e)
                                {
                                    return out(16,0,TOT,"Scrittura non possibile disco pieno o protetto");
                                }
                            }

                            MEM_A = rigastring;
                            // TOT comes from part 1 only; later parts are checked against it
                            // above.
                            TOT = tot;
                        }

                        // Counts this A as accepted, so the next part must carry the next number.
                        PROGREC++;

                        break;

                    // A B record needs an A earlier in the same part, and each part may hold only
                    // one B.
                    case 'B':

                        //Mancanza Record A ad inizio fornitura
                        if(A == 0)
                            return out(16,pr,TOT,"Mancanza Record A nella fornitura");

                        //Presenza di più di un singolo record B
                        if(B >= 1)
                            return out(16,pr,TOT,"Presenza di più Record B nella fornitura");

                        // For 77S the B record declares how many G and H communications follow, at
                        // 863-871 and 871-879; the Z check matches them against the counted
                        // changes of progressive.
                        if(MOD.substring(0,3).equals("77S"))
                        {
                            //--numero delle comunicazioni--lavoro dipendente--
                            numeroComunicazioniG = Integer.parseInt((Util.formNum(8,rigastring.substring(863,871).trim())));
                            //--numero delle comunicazioni--lavoro autonomo--
                            numeroComunicazioniH = Integer.parseInt((Util.formNum(8,rigastring.substring(871,879).trim())));
                        }

                        // INP declares the C communications at 1028-1036 and a grand total at
                        // 967-975; the four partial counters from 1028 to 1060 are summed across
                        // parts.
                        if(MOD.substring(0,3).equals("INP"))
                        {
                            //--numero delle comunicazioni--relative ad iscritti INPDAP--
                            numeroComunicazioniC = Integer.parseInt((Util.formNum(8,rigastring.substring(1028,1036).trim())));

                            comunicazioniCtot = Integer.parseInt((Util.formNum(8,rigastring.substring(967,975).trim())));
                            comunicazioniCparziali += Integer.parseInt((Util.formNum(8,rigastring.substring(1028,1036).trim())));
                            comunicazioniZ1parziali += Integer.parseInt((Util.formNum(8,rigastring.substring(1036,1044).trim())));
                            comunicazioniZ2parziali += Integer.parseInt((Util.formNum(8,rigastring.substring(1044,1052).trim())));
                            comunicazioniZ3parziali += Integer.parseInt((Util.formNum(8,rigastring.substring(1052,1060).trim())));
                        }

                        // From part 2 on, B must match the stored B outside the per-part counter
                        // zones: 835-879 for 77S and 1028-1060 for INP, while other models compare
                        // the whole record.
                        if(pr != 1)
                        {
                            int dif1 = -1;
                            int dif2 = -1;

                            if(modello.equals("77S"))
                            {
                                dif1 = Util.compare(MEM_B.substring(0,835),rigastring.substring(0,835));
                                dif2 = Util.compare(MEM_B.substring(879,MEM_B.length()),rigastring.substring(879,rigastring.length()));
                            }
                            else
                            {
                                if(modello.equals("INP"))
                                {
                                    dif1 = Util.compare(MEM_B.substring(0,1028),rigastring.substring(0,1028));
                                    dif2 = Util.compare(MEM_B.substring(1060,MEM_B.length()),rigastring.substring(1060,rigastring.length()));
                                }
                                else
                                {
                                    dif1 = Util.compare(MEM_B,rigastring);
                                    dif2 = -1;
                                }
                            }

                            // Positions are reported 1-based: a difference at index 0 is character
                            // 1.
                            if(dif1 >= 0) //esiste una differenza---l'occorrenza più piccola sarà indicata nella segnalazione
                                return out(16,pr,TOT,"Record B diverso al carattere :" + (dif1 + 1));
                            else
                            {
                                // dif2 counts from the start of the compared tail, so 77S adds 880
                                // = 879 + 1; dif2 = 0 there is character 880, and INP adds 1061 in
                                // the same way.
                                if(dif2 >= 0)
                                {
                                    if(modello.equals("77S"))
                                        return out(16,pr,TOT,"Record B diverso al carattere :" + (dif2 + 880));
                                    else
                                    {
                                        if(modello.equals("INP"))
                                            return out(16,pr,TOT,"Record B diverso al carattere :" + (dif2 + 1061));
                                    }
                                }
                                else
                                {
                                    // The stored B is refreshed only when both compared zones
                                    // match.
                                    MEM_B = rigastring;
                                }
                            }
                        }

                        // INP writes every part's B record; other models write only part 1's.
                        if(modello.equals("INP"))
                        {
                            try
                            {
                                scriviFile(rigastring);
                            }
                            catch (IOException e)
                            {
                                return out(16,0,TOT,"Scrittura non possibile disco pieno o protetto");
                            }
                            MEM_B = rigastring;
                        }
                        else
                        {
                            // For 77S the zone from 835 to 879 is replaced by Util.formNum(43,0)
                            // before writing, and the replaced record is what gets stored.
                            if(pr == 1)
                            {
                                try
                                {
                                    if(modello.equals("77S"))
                                        rigastring = rigastring.substring(0,835) + Util.formNum(43,0) + rigastring.substring(879,rigastring.length());

                                    scriviFile(rigastring);
                                }
                                catch (IOException e)
                                {
                                    return out(16,0,TOT,"Scrittura non possibile disco pieno o protetto");
                                }

                                MEM_B = rigastring;
                            }
                        }

                        // Incremented after the checks, so a second B in the same part is caught
                        // above.
                        B++;

                        break;

                    // C is counted before the A and B checks, and every C record that passes them
                    // is written through.
                    case 'C':
                        C++;
                        //Mancanza Record A ad inizio fornitura
                        if(A == 0)
                            return out(16,pr,TOT,"Mancanza Record A nella fornitura");
                        if(B == 0)
                            return out(16,pr,TOT,"Mancanza Record B nella fornitura");

                        //La comunicazione relativa deve essere numerata progressivamente
                        if(modello.equals("INP"))
                        {
                            // INP counts communications as changes of progressive, so ids 1, 1, 2
                            // count two. The first C of a later part must exceed Cfinale: after a
                            // part ending at 00000120, the next must start at 00000121 or higher.
                            if(C == 1)
                            {
                                MEM_C_Progressivo = rigastring.substring(17,25);
                                contaComunicazioniC++;
                                if(pr != 1)
                                {
                                    int modulo = Integer.parseInt(MEM_C_Progressivo);
                                    int modulo1 = Integer.parseInt(Cfinale);
                                    if(modulo <= modulo1)
                                        return out(16,pr,TOT,"Sequenza Record C errata");
                                }
                            }
                            else
                            {
                                // Consecutive records with the same progressive belong to one
                                // communication.
                                if(!(rigastring.substring(17,25).equals(MEM_C_Progressivo)))
                                {
                                    MEM_C_Progressivo = rigastring.substring(17,25);
                                    contaComunicazioniC++;
                                }
                            }
                        }

                        try
                        {
                            scriviFile(rigastring);
                        }
                        catch (IOException e)
                        {
                            return out(16,0,TOT,"Scrittura non possibile disco pieno o protetto");
                        }

                        break;

                    // D, E, F, I, J and S records are only counted and copied; each still needs A
                    // and B earlier in the part.
                    case 'D':
                        D++;
                        //Mancanza Record A ad inizio fornitura
                        if(A == 0)
                            return out(16,pr,TOT,"Mancanza Record A nella fornitura");
                            if(B == 0)
                                return out(16,pr,TOT,"Mancanza Record B nella fornitura");

                        try
                        {
                            scriviFile(rigastring);
                        }
                        catch (IOException e)
                        {
                            return out(16,0,TOT,"Scrittura non possibile disco pieno o protetto");
                        }

                        break;

                    case 'E':
                        E++;
                        //Mancanza Record A ad inizio fornitura
                        if(A == 0)
                            return out(16,pr,TOT,"Mancanza Record A nella fornitura");
                        if(B == 0)
                            return out(16,pr,TOT,"Mancanza Record B nella fornitura");

                        try
                        {
                            scriviFile(rigastring);
                        }
                        catch (IOException e)
                        {
                            return out(16,0,TOT,"Scrittura non possibile disco pieno o protetto");
                        }

                        break;
                    case 'F':
                        F++;
                        //Mancanza Record A ad inizio fornitura
                        if(A == 0)
                            return out(16,pr,TOT,"Mancanza Record A nella fornitura");

                        if(B == 0)
                            return out(16,pr,TOT,"Mancanza Record B nella fornitura");

                        try
                        {
                            scriviFile(rigastring);
                        }
                        catch (IOException e)
                        {
                            return out(16,0,TOT,"Scrittura non possibile disco pieno o protetto");
                        }

                        break;

                    // G and H communications are counted the same way as INP C records, in every
                    // model, but only 77S compares the counts at Z.
                    case 'G':
                        G++;
                        //Mancanza Record A ad inizio fornitura
                        if(A == 0)
                            return out(16,pr,TOT,"Mancanza Record A nella fornitura");
                        if(B == 0)
                            return out(16,pr,TOT,"Mancanza Record B nella fornitura");

                        //La comunicazione relativa deve essere numerata progressivamente
                        if(G == 1)
                        {
                            MEM_G_Progressivo = rigastring.substring(17,25);
                            contaComunicazioniG++;
                        }
                        else
                        {
                            if(!(rigastring.substring(17,25).equals(MEM_G_Progressivo)))
                            {
                                MEM_G_Progressivo = rigastring.substring(17,25);
                                contaComunicazioniG++;
                            }
                        }

                        try
                        {
                            scriviFile(rigastring);
                        }
                        catch (IOException e)
                        {
                            return out(16,0,TOT,"Scrittura non possibile disco pieno o protetto");
                        }

                        break;

                    case 'H':
                        H++;
                        //Mancanza Record A ad inizio fornitura
                        if(A == 0)
                            return out(16,pr,TOT,"Mancanza Record A nella fornitura");
                        if(B == 0)
                            return out(16,pr,TOT,"Mancanza Record B nella fornitura");

                        //La comunicazione relativa deve essere numerata progressivamente
                        if(H == 1)
                        {
                            MEM_H_Progressivo = rigastring.substring(17,25);
                            contaComunicazioniH++;
                        }
                        else
                        {
                            if(!(rigastring.substring(17,25).equals(MEM_H_Progressivo)))
                            {
                                MEM_H_Progressivo = rigastring.substring(17,25);
                                contaComunicazioniH++;
                            }
                        }

                        try
                        {
                            scriviFile(rigastring);
                        }
                        catch (IOException e)
                        {
                            return out(16,0,TOT,"Scrittura non possibile disco pieno o protetto");
                        }

                        break;

                    case 'I':
                        I++;
                        //Mancanza Record A ad inizio fornitura
                        if(A == 0)
                            return out(16,pr,TOT,"Mancanza Record A nella fornitura");
                        if(B == 0)
                            return out(16,pr,TOT,"Mancanza Record B nella fornitura");

                        try
                        {
                            scriviFile(rigastring);
                        }
                        catch (IOException e)
                        {
                            return out(16,0,TOT,"Scrittura non possibile disco pieno o protetto");
                        }

                        break;

                    // J is one of the Z totals checked for 770 and 77S.
                    case 'J':
                        J++;
                        //Mancanza Record A ad inizio fornitura
                        if(A == 0)
                            return out(16,pr,TOT,"Mancanza Record A nella fornitura");
                        if(B == 0)
                            return out(16,pr,TOT,"Mancanza Record B nella fornitura");

                        try
                        {
                            scriviFile(rigastring);
                        }
                        catch (IOException e)
                        {
                            return out(16,0,TOT,"Scrittura non possibile disco pieno o protetto");
                        }

                        break;

                    // S counts toward the accounting-record checks, but controllaZ checks no S
                    // total.
                    case 'S':
                        S++;
                        //Mancanza Record A ad inizio fornitura
                        if(A == 0)
                            return out(16,pr,TOT,"Mancanza Record A nella fornitura");
                        if(B == 0)
                            return out(16,pr,TOT,"Mancanza Record B nella fornitura");

                        try
                        {
                           scriviFile(rigastring);
                        }
                        catch (IOException e)
                        {
                            return out(16,0,TOT,"Scrittura non possibile disco pieno o protetto");
                        }

                        break;

                    // One Z closes each part; both branches below return, so records after it are
                    // not read and control never falls into default.
                    case 'Z':
                        Z++;

                        //Presenza di più di un singolo record Z
                        if(Z > 1)
                           return out(16,pr,TOT,"Presenza di più Record Z nella fornitura");

                        //Mancanza Record A ad inizio fornitura
                        if(A == 0)
                            return out(16,pr,TOT,"Mancanza Record A nella fornitura");
                        if(B == 0)
                            return out(16,pr,TOT,"Mancanza Record B nella fornitura");

                        //--controllo numero delle comunicazioni G-H--
                        if(MOD.substring(0,3).equals("77S"))
                        {
                            // Counted G and H communications must match the numbers declared in
                            // this part's B record.
                            if(contaComunicazioniG != numeroComunicazioniG)
                                return out(16,pr,TOT,"Numero comunicazioni lavoro dipendente errato");
                            if(contaComunicazioniH != numeroComunicazioniH)
                                return out(16,pr,TOT,"Numero comunicazioni lavoro autonomo errato");
                        }
                        //--controllo numero delle comunicazioni C--
                        if(MOD.substring(0,3).equals("INP"))
                        {
                            // Counted C communications must match the number declared in the INP B
                            // record.
                            if(contaComunicazioniC != numeroComunicazioniC)
                                return out(16,pr,TOT,"Numero soggetti iscritti all'INPDAP errato");
                        }

                        //controllo record contabili
                        if((modello.charAt(0) == 'U') && ((C == 0) && (D == 0) && (E == 0) && (I == 0) && (S == 0)))
                            return out(16,pr,TOT,"Mancanza Record Contabili nella fornitura");
                        if(modello.equals("770") && ((D == 0) && (E == 0) && (J == 0)))
                            return out(16,pr,TOT,"Mancanza Record Contabili nella fornitura");
                        if(modello.equals("77S") && ((D == 0) && (E == 0) && (F == 0) && (G == 0) && (H == 0) && (I == 0) && (J == 0)))
                            return out(16,pr,TOT,"Mancanza Record Contabili nella fornitura");
                        // INP needs at least a C or a D record; TOT is copied into t next because
                        // chiudiTutto resets TOT to 1 before the result is built.
                        if(modello.equals("INP") && ((C == 0) && (D == 0)))
                            return out(16,pr,TOT,"Mancanza Record Contabili nella fornitura");

                        //***copia per il ritorno del TOT***
                        int t = TOT;

                        //Controllo Totali A/Z ---- 4 out parziale OK---- 0 out totale OK---- 16 out totale KO
                        if(controllaZ(rigastring) == false)
                        {
                            // Counters are cleared even on failure, so the next part starts clean;
                            // the cumulative totals already include this part.
                            pulisciZ();

                            // PROGREC - 1 equals TOT only after the last part's A: with TOT 3,
                            // PROGREC is 4 after part 3. Only then is the merged Z written and the
                            // output closed, even though the counters did not match.
                            if((PROGREC - 1) == TOT)
                            {
                                //**** SCRIVE SUL FILE DI OUTPUT ****
                                try
                                {
                                    scriviFile(recordZeta(rigastring));
                                }
                                catch (IOException e)
                                {
                                    return out(16,0,TOT,"Scrittura non possibile disco pieno o protetto");
                                }

                                //** Chiude i File **
                                chiudiTutto();
                            }

                            // Code 4 with the copied total; after an earlier part the stream stays
                            // open for the next call.
                            return out(4,pr,t,"Contatori record Z errati");
                        }
                        else   //***********OK********************
                        {
                            pulisciZ();

                            // Same last-part test as above, with the merged Z written only after
                            // the whole supply is read.
                            if((PROGREC - 1) == TOT)
                            {
                                try
                                {
                                    //--controllo numero totale comunicazioni C discendente dai singoli record C--
                                    if(!isContatoriTotaliCorretti())
                                        return out(16,0,TOT,"Contatori Totali non corretti\n ComCparziali:" + comunicazioniCparziali + " ComCtot:" + comunicazioniCtot);

                                    //**** SCRIVE SUL FILE DI OUTPUT ****
                                    scriviFile(recordZeta(rigastring));
                                }
                                catch (IOException e)
                                {
                                    return out(16,0,TOT,"Scrittura non possibile disco pieno o protetto");
                                }

                                //** Chiude i File **
                                chiudiTutto();

                                // Final success, after the merged Z record has been written.
                                return out(0,pr,t,"OK");
                            }

                            // Intermediate part accepted; the caller supplies the next part.
                            return out(0,pr,t,"Contatori record Z corretti");
                        }

                    // An unknown type closes both streams and reports the offending character.
                    default: //tipo record non previsto
                        x = null;
                        //** Chiude i File **
                        getFileOutput().close();
                        fileIn.close();
                        return out(16,pr,TOT,"Tipo Record: " + rigastring.charAt(0) + " non corretto");
                }

                //PROSEGUE LA LETTURA DELLE RIGHE SUCCESSIVE
                i = fileIn.read(rigabyte);
                // Decodes the next record for the following pass of the loop.
                rigastring = new String(rigabyte);
            }

            //*** CONTROLLA SE SONO STATI PRESI I RECORD CUI CI SI ASPETTAVA **
            //*** QUELLI ASSOLUTAMENTE OBBLIGATORI NELLA COMPRESSIONE ********
            if(A == 0)
                return out(16,pr,TOT,"Mancanza Record A nella fornitura");
            // The loop ended without a Z record, since the Z case always returns; these checks
            // name the first mandatory type that is missing.
            if(B == 0)
                return out(16,pr,TOT,"Mancanza Record B nella fornitura");
            // Here J does not count as an accounting record.
            if((C == 0) && (D == 0) && (E == 0) && (F == 0) && (G == 0) && (H == 0) && (I == 0) && (S == 0))
                return out(16,pr,TOT,"Mancanza Record Contabili nella fornitura");
            if(Z == 0)
                return out(16,pr,TOT,"Mancanza Record Z nella fornitura");

            x = null;

            //** Chiude i File **
            fileIn.close();
        }
        catch(FileNotFoundException e1)
        {
            // A missing or unreadable input is reported with code 16 and part number 0.
            return out(16,0,TOT,"Fornitura non trovata (FileNotFoundException)");
        }
        catch(IOException e2)
        {
            return out(16,0,TOT,"Lettura non possibile (IOException)");
        }

        return out(0,pr,TOT,"OK");
    }

    private static boolean isContatoriTotaliCorretti()
    {
        return true;
    }

    public static void setFileIn(String fileIn)
    {
        fieldFileIn = fileIn;
    }

    public static void setFileOut(String fileOut)
    {
        fieldFileOut = fileOut;
    }

    /**
     * Lets the caller supply the output stream; while it is set, getFileOutput returns it and does
     * not open the path.
     */
    public static void setFileOutput(FileOutputStream fileOutput)
    {
        fieldFileOutput = fileOutput;
    }
}
