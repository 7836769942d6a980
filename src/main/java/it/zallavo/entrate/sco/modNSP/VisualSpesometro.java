/*
 * Turns a diagnostics file of fixed 106-byte records into a readable report whose name is the
 * input path with the extension "wri". elaboraFile makes two passes. The first copies header ('0')
 * and summary ('9') records to "temp.dgn" and filters each group of '1' records by error level,
 * sorting groups of under 1000 records. The second pass reads "temp.dgn" back and writes the
 * heading, the legend, a title and decoded lines per group, and a verdict and final summary. All
 * helpers read the current record from the inherited field rigaString and write through
 * writeRecLine.
 */
package it.zallavo.entrate.sco.modNSP;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.generale2012.Visual;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Vector;

public class VisualSpesometro extends Visual {
    
    /**
     * Writes the severity legend: four asterisks scrap the whole supply, three scrap one
     * communication, one is a minor anomaly that still allows transmission. elaboraFile calls this
     * only once, just before the first '1' group.
     */
    protected void addLegendaErrori() throws IOException{
        writeRecLine("\n\n ---------------------------------------------------------------------- \n" +
                        "|                   --Descrizione degli errori--                       |\n" +
                        "|                                                                      |\n" +
                        "|(****) Errore che determina lo scarto dell'intera fornitura           |\n" +
                        "|(***)  Errore bloccante che determina lo scarto della comunicazione.  |\n" +
                        "|       Tale anomalia non consente in ogni caso la trasmissione della  |\n" +
                        "|       comunicazione                                                  |\n" +
                        "|(*)    Segnalazione di anomalia di entità ridotta in presenza della   |\n" +
                        "|       quale la comunicazione può essere comunque trasmessa           |\n" +
                        "|                                                                      |\n" +
                        "|L'individuazione dei campi segnalati può avvenire in alternativa:     |\n" +
                        "|                                                                      |\n"+
                        "|  .  con una descrizione puntuale del campo                           |\n" +
                        "|  .  con l'indicazione del quadro, del rigo e della colonna relativi  |\n" +
                        "|     al campo stesso.                                                 |\n"+
                        "|                                                                      |\n"+
                        " ---------------------------------------------------------------------- \n\n",false);
    }
    
    /**
     * Writes the heading for the '1' group whose first record is in rigaString, reading its
     * 16-character code at positions 1..16 and its field code at 23..25. Returns 0 for supply or
     * record-type codes with a message already written, 2 when the first 15 code characters are
     * blank, and 1 for an ordinary code. codFmem is the previous group's code and CFbianco the
     * code stored from the previous blank group.
     */
    protected int addTitolo(String codFmem, String CFbianco) throws IOException{
      int fl_CF=1; // CF normale
      String codF=rigaString.substring(1,17), campo=rigaString.substring(23,26);
     if (codF.substring(0,11).equals("VALIDAZIONE")) {
          // The five characters after "VALIDAZIONE" must parse as an integer once trimmed; a
          // positive value names a communication, and zero or less is treated as supply level.
          int identificativo=Integer.parseInt(codF.substring(11).trim());
          if (identificativo>0) {
            writeRecLine("\n====================================================================");
            writeRecLine("\nPresenza di segnalazioni relative alla comunicazione con identificativo "+identificativo);
            }
          else {
            writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
            writeRecLine("\nElaborazione interrotta.\n");
            }
          fl_CF=0;
          }
     if (codF.equals("0000000000000000")) {
          writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
          fl_CF=0;
          }
      if (codF.substring(0,9).equals("FORNITURA")) {
         writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
         // Positions 9..15 of the code hold an input record number; a trimmed "0" means no record
         // number is shown.
         if (!codF.substring(9,16).trim().equals("0")){
              writeRecLine("\nElaborazione interrotta al record "+codF.substring(9,16).trim()+" dell'archivio di input.\n");
            }
         else {
              writeRecLine("\nElaborazione interrotta.\n");
              }
         fl_CF=0;
         }

      if (codF.equals("9999999999999999")) {
         // Which lines are written depends on the previous group's code: after an all-Z group only
         // the supply line is written, otherwise the end-of-communications banner comes first.
         if (codFmem.equals("ZZZZZZZZZZZZZZZZ")) writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
            else {
                 writeRecLine("\n==================Fine elaborazione comunicazioni===================");
                 writeRecLine("\nPresenza di segnalazioni relative alla fornitura.");
                 }
         writeRecLine("\n\nIl file di Output delle comunicazioni non e' stato prodotto.");
         fl_CF=0;
         }
      if (codF.equals("AAAAAAAAAAAAAAAA")&& (campo.equals("XXA") || campo.equals("   "))){
          writeRecLine("\nPresenza di segnalazioni relative al Record tipo A.\n");
          fl_CF=0;
          }
       if (codF.equals("ZZZZZZZZZZZZZZZZ")&& (campo.equals("XXZ") || campo.equals("   "))) {
          writeRecLine("\n==================Fine elaborazione comunicazioni===================\n");
          writeRecLine("Presenza di segnalazioni relative al Record tipo Z.\n");
          fl_CF=0;
          }
       // A blank field code matches both this test and the one above, so an all-Z code with a
       // blank field writes both the record-type-Z and the record-type-A messages.
       if (codF.equals("ZZZZZZZZZZZZZZZZ")& (campo.equals("XXA") || campo.equals("   "))) {
           writeRecLine("\n==================Fine elaborazione comunicazioni===================\n");
           writeRecLine("Presenza di segnalazioni relative al Record tipo A che determinano lo scarto dell'intero file.\n\n");
           fl_CF=0;
       }
       // None of the special codes above starts with spaces, so a blank code always ends as 2.
       if (codF.substring(0,15).equals("               "))  fl_CF=2; // codice fiscale in bianco

      if (fl_CF==1) {
          writeRecLine("\n====================================================================");
          // Numbered form: the previous group had a blank code and the blank-group code saved from
          // it equals this code. The number shown is the 16th character of the previous code, e.g.
          // previous code of 15 spaces plus "2" gives "Comunicazione numero 2".
          if (codFmem.substring(0,15).equals("               ") && CFbianco.equals(codF))
            writeRecLine("              Comunicazione numero "+codFmem.substring(15,16)+" relativa a: "+codF);
          else writeRecLine("              Comunicazione relativa a: "+codF+"\n");
         }
       return fl_CF;
       }
    
    /**
     * Builds the final summary box from a '9' record. Counts sit in six-character slots: total
     * 1..6, without signals 7..12, anomalies 13..18, confirmed errors 19..24, excluded from
     * assistance 25..30, non-compliance 31..36, blocking 37..42. Joint-communication counts follow
     * in seven six-character slots from 43 to 84.
     */
    protected void coda() throws IOException{                        //Tiene conto delle comunicazioni "congiunte"
          String stringaDich = Util.formStr(37,"",'R');
          String stringaScartate = Util.formStr(37,"",'R');
          String stringaNoRisp = Util.formStr(37,"",'R');
          String stringaNoAssistenza = Util.formStr(37,"",'R');
          String stringaConfermate =  Util.formStr(37,"",'R');
          String stringaSegnalate =  Util.formStr(37,"",'R');
          String stringaCorrette  =  Util.formStr(37,"",'R');
         // A joint count is appended only when its slot is neither blank nor zero; e.g. slot "
         // 3" gives " (3 comunicazioni congiunte)". A non-blank, non-numeric slot throws
         // NumberFormatException.
         if (rigaString.substring(43,49).trim().length() != 0) if (Integer.parseInt(rigaString.substring(43,49).trim()) != 0) stringaDich = " (" + rigaString.substring(43,49).trim() +" comunicazioni congiunte)";
         if (rigaString.substring(49,55).trim().length() != 0) if (Integer.parseInt(rigaString.substring(49,55).trim()) != 0) stringaCorrette = " (" + rigaString.substring(49,55).trim() +" comunicazioni congiunte)";
         if (rigaString.substring(55,61).trim().length() != 0) if (Integer.parseInt(rigaString.substring(55,61).trim()) != 0) stringaSegnalate = " (" + rigaString.substring(55,61).trim() +" comunicazioni congiunte)";
         if (rigaString.substring(61,67).trim().length() != 0) if (Integer.parseInt(rigaString.substring(61,67).trim()) != 0) stringaConfermate = " (" + rigaString.substring(61,67).trim() +" comunicazioni congiunte)";
         if (rigaString.substring(67,73).trim().length() != 0) if (Integer.parseInt(rigaString.substring(67,73).trim()) != 0) stringaNoAssistenza = " (" + rigaString.substring(67,73).trim() +" comunicazioni congiunte)";
         if (rigaString.substring(73,79).trim().length() != 0) if (Integer.parseInt(rigaString.substring(73,79).trim()) != 0) stringaNoRisp = " (" + rigaString.substring(73,79).trim() +" comunicazioni congiunte)";
         if (rigaString.substring(79,85).trim().length() != 0) if (Integer.parseInt(rigaString.substring(79,85).trim()) != 0)  stringaScartate = " (" + rigaString.substring(79,85).trim() +" comunicazioni congiunte)";
         String err730 = "";
         // The row for communications excluded from assistance appears only when the model code
         // starts with "730".
         if (modello.substring(0,3).equals("730")){
                     err730 = "*   escluse dall'assistenza      :"+
                              rigaString.substring(25,31)+Util.formStr(37,stringaNoAssistenza,'R')+"*\n";
                     }
         // A "1" at position 85 adds the note that the file can be sent only through the Entratel
         // service.
         if (rigaString.substring(85,86).equals(String.valueOf(1)))  writeRecLine("\nN.B. L'archivio sottoposto a controllo può essere trasmesso esclusivamente avvalendosi del servizio telematico Entratel");

         String coda =
                    "\n\n******************************************************************************\n"+
                    "*                                  RIEPILOGO                                 *\n"+
                    "*                                                                            *\n"+
                    "* Totale comunicazioni elaborate :"+
                    rigaString.substring(1,7)+Util.formStr(37,stringaDich,'R')+"*\n"+
                    "* di cui:                                                                    *\n"+
                    "*   scartate per errori bloccanti:"+
                    rigaString.substring(37,43)+Util.formStr(37,stringaScartate,'R')+"*\n"+
                    "*   scartate per non rispondenza :"+
                    rigaString.substring(31,37)+Util.formStr(37,stringaNoRisp,'R')+"*\n"+err730+
                    "*   con errori confermati        :"+
                    rigaString.substring(19,25)+Util.formStr(37,stringaConfermate,'R')+"*\n"+
                    "*   con segnalazione di anomalia :"+
                    rigaString.substring(13,19)+Util.formStr(37,stringaSegnalate,'R')+"*\n"+
                    "*   senza segnalazioni           :"+
                    rigaString.substring(7,13)+Util.formStr(37,stringaCorrette,'R')+"*\n"+
                    "*                                                                            *\n"+
                    "******************************************************************************\n";
        writeRecLine(coda,false);
        }
    
    /**
     * Runs the whole conversion. args[0] is the diagnostics file and the optional args[1] selects
     * a filter: 2 and 3 change the list title, and every code is mapped by impostaTipoErrore to a
     * threshold. Any Throwable is turned into a MainException carrying its stack trace text.
     */
    protected void elaboraFile(String args[]) throws MainException{
        FileInputStream fileInput = null;
        try {
            int i = 0, fl_CF = 1;
            boolean fl_0 = true;
            String CFbianco = "";
            Vector<String> dich = new Vector<String>();
            String campoUtente = new String();
            File input = new File(args[0]);
            // Every record is exactly 106 bytes, so any other length is rejected before reading
            // starts.
            if (input.length() % 106 != 0)
                throw new RuntimeException("Errore nella struttura del file diagnostico");
            // The input file's modification time becomes the "Data:" line at the top of the
            // report.
            String dataS = Util.mills2Date(input.lastModified());

            String titoloElenco = "Elenco completo dei diagnostici relativi alla procedura di controllo dell'archivio";

            int errore = 0; // 0 significa che emette tutto
            if (args.length == 2) {
                errore = Integer.parseInt(args[1]);
                if (errore == 2) {
                    // solo esclusi
                    titoloElenco = "Elenco dei diagnostici relativi alle comunicazioni escluse dall'assistenza fiscale contenute nell'archivio";
                } else if (errore == 3) {
                    // solo scartati
                    titoloElenco = "Elenco dei diagnostici relativi alle sole comunicazioni scartate contenute nell'archivio";
                }
                // The threshold returned here is compared with each record's level at two-digit
                // positions 17..18; the default of 0 keeps every record with a non-negative level.
                errore=impostaTipoErrore(errore);
            }
            fileInput = new FileInputStream(input);
            FileOutputStream tempOutput = new FileOutputStream("temp.dgn");
            byte[] rigaByteIn = new byte[106];
            i = fileInput.read(rigaByteIn);
            rigaString = new String(rigaByteIn);
            // Model code: characters 2..4 of the first record followed by "13". trovaModello,
            // scriviTipoErrore, coda and the filter below all read it.
            modello = rigaString.substring(2, 5) + "13";
            
            System.out.print("Esecuzione ");
            // The loop ends on the first read that does not return a full 106 bytes, which
            // includes end of file (-1).
            while (true) {
                if (i != 106)
                    break;
                switch (rigaString.charAt(0)) {
                case '1':
                    String CF = rigaString.substring(1, 17);
                    String CFmem = CF;
                    int tipoErrore = 0;
                    // Collects consecutive records sharing the same 16-character code. At end of
                    // file read leaves the buffer unchanged, so the code still matches and only
                    // the i check stops the loop.
                    while (CF.equals(CFmem) && i != -1) {
                        String campo = rigaString.substring(23, 26);
                        // XXA and XXZ records carry no level of their own. Because && binds
                        // tighter than ||, filter 16 gives them -1 for any model, and filter 12
                        // only for "730" models. In every other case they reuse the level of the
                        // previous record in the group, or 0 when they come first.
                        if (campo.equals("XXA") || campo.equals("XXZ")) {
                            if ("730".equals(modello.substring(0, 3)) && errore == 12 || errore==16 )
                                tipoErrore=-1; // escludo anche se segnalato
                        }
                        else
                            tipoErrore = Integer.parseInt(rigaString.substring(17, 19));

                        if (errore <= tipoErrore)
                            dich.addElement(rigaString);
                        i = fileInput.read(rigaByteIn);
                        rigaString = new String(rigaByteIn);
                        CF = rigaString.substring(1, 17);
                    }
                    // Groups of 1000 or more records are written in read order.
                    if (dich.size() < 1000)
                        dich = sort(dich);

                    Iterator<String> iter = dich.iterator();
                    while (iter.hasNext()) {
                        String record = iter.next();
                        // getBytes uses the platform default charset, so a non-ASCII record can
                        // change length; the length check in the second pass catches that.
                        tempOutput.write(record.getBytes());
                    }
                    // A new vector per group keeps records from one group out of the next.
                    dich = new Vector<String>();
                    break;
                case '0':
                case '9':
                    tempOutput.write(rigaByteIn);
                    i = fileInput.read(rigaByteIn);
                    rigaString = new String(rigaByteIn);
                    break;
                // Records starting with anything other than '0', '1' or '9' are skipped.
                default:
                    // Every other record type is dropped from the temporary file.
                    i = fileInput.read(rigaByteIn);
                    rigaString = new String(rigaByteIn);
                }
            }
            fileInput.close();
            tempOutput.close();
            bufferedOutput = new BufferedWriter(new FileWriter(Util.cambiaEstensione(args[0], "wri")));
            File tempFile = new File("temp.dgn");
            fileInput = new FileInputStream(tempFile);
            // Holds the previous group's code for addTitolo; the first group is compared against
            // this initial value.
            String CFmem = Util.formStr(16, "", 'L'); // per il controllo del nuovo CF
            if (tempFile.length() % 106 == 0) {
                i = fileInput.read(rigaByteIn);
                rigaString = new String(rigaByteIn);
                // The header uses the first temporary record, a '0' record whenever the input
                // began with one; the version is read from positions 59..66 and its date text from
                // 67..76.
                writeRecLine(Util.formStr(80, "Data: " + dataS, 'L'));
                writeRecLine(trovaModello());
                writeRecLine("Versione " +
                                       rigaString.substring(59, 67).trim() + " del " +
                                       rigaString.substring(67, 77));
                writeRecLine("\n");
                while (i == 106) {
                    switch (rigaString.charAt(0)) {
                    case '9':
                        coda();
                        i = fileInput.read(rigaByteIn);
                        rigaString = new String(rigaByteIn);
                        break;
                    case '1':
                        // The legend is printed once, before the first group only.
                        if (fl_0) {
                            addLegendaErrori();
                        }
                        fl_0 = false;
                        String CF = rigaString.substring(1, 17);
                        fl_CF=addTitolo(CFmem,CFbianco); 
                                
                        CFbianco="";
                        // For a blank-code group, positions 55..70 of its first record are saved
                        // so the next group's title can be numbered.
                        if (fl_CF==2) CFbianco=rigaString.substring(55,71);
                        CFmem = CF;
                        int err, maxErr = 0;
                        System.out.print(".");
                        // Each record of the group is decoded unless the code was blank. The
                        // highest level is tracked for every group, but only ordinary groups
                        // (fl_CF 1) get a verdict.
                        while (CF.equals(CFmem) && i != -1) {
                            if (fl_CF!=2) {
                                decodificaDiagnostico();
                            }
                            err = Integer.parseInt(rigaString.substring(17, 19));
                            if (err > maxErr)
                                maxErr = err;
                            i = fileInput.read(rigaByteIn);
                            rigaString = new String(rigaByteIn);
                            CF = rigaString.substring(1, 17);
                        }
                        if (fl_CF==1) scriviTipoErrore(maxErr);
                        break;
                    case '0':
                        // '0' subtypes: 'N' records add positions 9..58 to the text built so far,
                        // 'U' writes that text plus its own trimmed part, and '*' writes the list
                        // title with the rest of the record in double angle brackets.
                        switch (rigaString.charAt(1)) {
                        case 'N':
                            campoUtente += rigaString.substring(9, 59);
                            break;
                        case 'U':
                            writeRecLine(campoUtente + rigaString.substring(9,
                                                                               59).trim());
                            break;
                        case '*':
                            writeRecLine("\n" + titoloElenco + ": " + "\n<<" +
                                                   rigaString.substring(17,
                                                                        rigaString.length() -
                                                                        1).trim() +
                                                   ">>");
                            break;
                        }
                    // Case '0' has no break, so it falls into default, which reads the next
                    // record.
                    default:
                        i = fileInput.read(rigaByteIn);
                        rigaString = new String(rigaByteIn);
                    }

                }

            } else {
                // The temporary file is rejected if its length is not a multiple of 106.
                writeRecLine("L'archivio del quale e' stata richiesta la visualizzazione non e' un archivio dei diagnostici");
            }
            fileInput.close();
            bufferedOutput.close();
            // The temporary file is deleted only when the run completes.
            tempFile.delete();
            System.out.println("Fine");
            return;
        } catch (Throwable t) {
            // Streams are closed first, ignoring close errors, so that the original Throwable is
            // the one reported.
            try {
                if (fileInput != null) {
                    fileInput.close();
                    fileInput = null;
                }
                if (bufferedOutput != null) {
                    bufferedOutput.close();
                    bufferedOutput = null;
                }
            } catch (IOException ie) {
            }
            CharArrayWriter os = new CharArrayWriter();
            PrintWriter pw = new PrintWriter(os);
            t.printStackTrace(pw);
            MainException me = new MainException(os.toString());
            System.out.println(me.toString());
            throw me;
        }
    }
    
    /**
     * Maps a group's highest level to a verdict: up to 11 it can be sent, 12 can be sent but for
     * "730" models is excluded from assistance, 14 is rejected for non-compliance, and 16 or more
     * is rejected for blocking errors. 13 and 15 match no branch, so only the blank line is
     * written.
     */
    protected void scriviTipoErrore(int maxErr) throws IOException{
        writeRecLine("\n");
        if (maxErr <= 11) {
            writeRecLine("La comunicazione può essere trasmessa.");
            if (modello.substring(0,3).equals("730"))   writeRecLine("Presenza di errori che NON comportano l'esclusione dall'assistenza fiscale.");
        } 
        else if (maxErr == 12) {
            writeRecLine("La comunicazione può essere trasmessa.");
            if (modello.substring(0,3).equals("730"))   writeRecLine("Presenza di errori che comportano l'esclusione dall'assistenza fiscale.");
        } 
        else if (maxErr == 14) {
            writeRecLine("La comunicazione è scartata per non rispondenza.");
        } 
        else if (maxErr >= 16) {
            writeRecLine("La comunicazione è scartata per presenza di errori bloccanti.");
        }
        }
    
    /**
     * Builds the model line of the heading. A model code starting with "NSP" gets a fixed
     * description. Any other code gets its first three characters, then " 20" followed by the
     * characters after the third, then the controls suffix. riempiDescrizioni(false) is called
     * before the line is returned.
     */
    protected String trovaModello() throws FileNotFoundException,IOException {
        String descrizione = modello.substring(0,3);
        String descrizione2 = " - Procedura di Controllo delle Comunicazioni";
        if (modello.startsWith("NSP")) {
            descrizione = "Modello di Comunicazione Polivalente";
            descrizione2 = " - Procedura di Controllo";
        }
            
        riempiDescrizioni(false);
        return descrizione+(modello.startsWith("NSP") ? "" : " 20" + modello.substring(3) ) +descrizione2;
    }
    
    /**
     * Runs a report for the command-line arguments: the diagnostics path and an optional filter
     * code.
     */
    public static void main(String[] args) throws MainException {
        new VisualSpesometro().elaboraFile(args);
     }


}
