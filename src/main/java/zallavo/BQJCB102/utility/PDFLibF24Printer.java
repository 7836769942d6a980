/*
 * Turns the records of an F24 payment file, held in the inherited f24 and isControllato fields,
 * into printable output. The constructors fill those fields in one of three ways: from a
 * FactoryF24, from a file name, or directly. In the F77 cases, the A, M, V and Z records are
 * copied into a new FileF24, one payment at a time. printPdf walks each payment's V records, lays
 * each onto a PDFlib template page chosen by getModelloPDF and fills the values through
 * printFields. getPdfAccessibile parses the same FileF24 again into a tree of RigaPdf titles and
 * lines, built by the stampaRiga methods through addRigaPdf, and passes it to PlainToPDFConverter.
 * showValues lists raw fixed-width records as labelled text.
 */
package zallavo.BQJCB102.utility;

import com.pdflib.PDFlibException;
import com.pdflib.pdflib;

import zallavo.BQJCB102.f77.FactoryF77;
import zallavo.BQJCB102.f77.FileF77;
import zallavo.BQJCB102.f77.PagamentoF77;
import zallavo.BQJCB102.f77.Record;
import zallavo.BQJCB102.main.CtrlFile;
import zallavo.BQJCB102.strutture.DatiPagamento;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.PagamentoF24;
import zallavo.BQJCB102.strutture.RigaAccise;
import zallavo.BQJCB102.strutture.RigaAltri;
import zallavo.BQJCB102.strutture.RigaEnti;
import zallavo.BQJCB102.strutture.RigaErario;
import zallavo.BQJCB102.strutture.RigaF24;
import zallavo.BQJCB102.strutture.RigaInail;
import zallavo.BQJCB102.strutture.RigaInps;
import zallavo.BQJCB102.strutture.RigaIva;
import zallavo.BQJCB102.strutture.RigaRegioni;
import zallavo.BQJCB102.utility.F24Printer.Lingua;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.BQJAA000.utility.Stringhe;
import talvalix.utility.Logger;

/**
 * Produces an F24 payment form in three forms: as a PDF drawn over PDF templates with PDFlib, as
 * an accessible text-structured PDF, and as a plain-text listing of the records. All of these
 * start from the FileF24 kept in the superclass fields.
 */
public class PDFLibF24Printer extends Printer {

    /**
     * This value is read once, when the class loads. Setting the system property after that has no
     * effect.
     */
    public final static String PERCORSO = System.getProperty("application.730web.pdf.templates");
 

    /**
     * Costruttore.
     */
    public PDFLibF24Printer() {
        // This constructor assigns neither f24 nor isControllato itself, so both keep whatever
        // value the superclass gives them.
        super();
    }

    /**
     * Costruttore.
     *
     * @param fact
     * @throws CtrlSysException
     */
    public PDFLibF24Printer(FactoryF24 fact) throws CtrlSysException {

        // Only this constructor checks the template directory up front. The other constructors
        // defer the failure to getModelloPDF.
        if (PERCORSO == null)
            throw new CtrlSysException("System.property application.730web.pdf.templates non impostata.");

        // Un file F77 viene prima convertito in una F24 standard.
        if ((fact instanceof FactoryF77)) {
            // The cast is guarded by the instanceof test, so getFileF77 is reached only for an F77
            // factory.
            FileF77 fileF77 = ((FactoryF77) fact).getFileF77();
            // The converted file is built from scratch. Each F77 record is passed to the F24
            // setters as its toString text.
            this.f24 = new FileF24();
            this.f24.setRecA(fileF77.getRecA().toString());
            // Payment order is kept. Each F77 payment becomes one PagamentoF24, appended at the
            // same position, which matters because the print methods address payments by a 1-based
            // index.
            for (PagamentoF77 p77 : fileF77.getPagamentiF77()) {
                PagamentoF24 p = new PagamentoF24();
                p.setRecM(p77.getRecM().toString());
                // The V records of the F77 payment are added in their original order. printPdf
                // later numbers them from 1 in this same order.
                for (Record v : p77.getRecsV()) {
                    p.addRecV(v.toString());
                }
                this.f24.getPagamenti().add(p);
            }
            // The Z record is set only after every payment has been added.
            this.f24.setRecZ(fileF77.getRecZ().toString());

        } else {
            // For a plain F24 factory, the FileF24 it has already parsed is used directly.
            this.f24 = fact.getF24();
        }
        // The check status always comes from the factory, even when the F24 was converted from
        // F77.
        this.isControllato = fact.isControllato();

    }

    /**
     * Costruttore.
     *
     * @param fileName
     * @throws CtrlSysException
     */
    public PDFLibF24Printer(String fileName) throws CtrlSysException {
        // The factory variable stays null in the F77 branch, where the file is read without one.
        FactoryF24 fact = null;
        // The file type is decided by CtrlFile.isF24. Any file that does not pass that check is
        // parsed as F77.
        if (CtrlFile.isF24(fileName)) {
            // The factory reads and parses the file. Both the FileF24 and the check status are
            // then taken from it.
            fact = new FactoryF24(fileName);
            this.f24 = fact.getF24();
            this.isControllato = fact.isControllato();

        } else {
            // This branch reads the F77 file itself instead of going through a factory.
            FileF77 fileF77 = new FileF77(fileName);
            // In the F77 branch, the check status is taken from the F77 file and not from a
            // converted factory.
            this.isControllato = fileF77.isControllato();
            this.f24 = new FileF24();
            this.f24.setRecA(fileF77.getRecA().toString());
            // The conversion matches the one in the factory constructor. Payment order and V
            // record order are preserved, so the 1-based indices used while printing line up with
            // the F77 file.
            for (PagamentoF77 p77 : fileF77.getPagamentiF77()) {
                PagamentoF24 p = new PagamentoF24();
                p.setRecM(p77.getRecM().toString());
                for (Record v : p77.getRecsV()) {
                    p.addRecV(v.toString());
                }
                this.f24.getPagamenti().add(p);
            }
            this.f24.setRecZ(fileF77.getRecZ().toString());
        }
    }

  /**
   * The FileF24 is kept as passed in, not copied, so later changes to it show up in the output.
   */
  public PDFLibF24Printer(FileF24 f24, boolean isControllato) {
    this.f24 = f24;
    this.isControllato = isControllato;
  }

    /**
     * Builds the accessible PDF as a flat list of title entries. The first is the opening "Inizio
     * documento" title. Each payment then gets its own title, which holds its notices, a summary
     * line and every row grouped by section. Text is chosen per language, with German and Slovene
     * as explicit cases and Italian for anything else.
     */
    @Override
    protected byte[] getPdfAccessibile(Lingua lingua) throws CtrlSysException {

        // A null language is rejected. Any language other than German or Slovene falls to the
        // Italian texts.
        if (lingua == null) {
            throw new CtrlSysException("Lingua del Modello F24 non gestita!");
        }
        // Payment data is parsed again from the stored FileF24. The position of each item in that
        // list must match f24.getPagamento(progPagamento), which is 1-based.
        FactoryF24 fact =  new FactoryF24(this.f24);
        // Top-level entries of the document. Children of each title go into that title's own
        // getRighe list, which is why every title gets a new ArrayList before anything is added to
        // it.
        List<RigaPdf> sezioni = new ArrayList<RigaPdf>();
        RigaPdf titolo = null, rigaPdf = null;
        // The same string is used as both visible text and bookmark. It is reassigned for each
        // payment in the loop below.
        String bookmarkLabel = "Inizio documento";
        titolo = new RigaPdf();
        titolo.setTitle(true);
        titolo.setText(bookmarkLabel);
        titolo.setBookmark(bookmarkLabel);
        titolo.setRighe(new ArrayList<RigaPdf>());
        // The opening title is added before any payment is examined, so it leads the document even
        // when the file has no payments.
        sezioni.add(titolo);
        StringBuilder msg = null;
        // For an unchecked file, the warning is attached under the document's first bookmark,
        // before any payment.
        if (!this.isControllato) {
            msg = new StringBuilder("");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Aufmerksamkeit! Diese Datei scheint keiner formellen Überprüfung unterzogen worden zu sein. Daher ist es nicht möglich, mit der Versandphase fortzufahren.");

            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Pozor! Zdi se, da ta datoteka ni bila predmet uradnega pregleda. Zato ne bo mogoče nadaljevati v fazo pošiljanja.");
            } else {
                msg.append("Attenzione! Il presente File non risulta che sia stato sottoposto a controllo formale. Non sarà pertanto possibile procedere alla fase di spedizione.");

            }
            // The warning is a plain line, not a title, placed as the first child of the opening
            // title.
            rigaPdf = new RigaPdf();
            rigaPdf.setText(msg.toString());
            titolo.getRighe().add(rigaPdf);

        }
        // Counts payments from 1, in the order getDatiF24 returns them. The same number indexes
        // this.f24 and appears in the bookmark labels. With three payments in Italian, the labels
        // run from " F24 numero 1" to " F24 numero 3".
        int progPagamento = 0;
        // A single formatter serves every date in this call. Dates come out as two-digit day and
        // month and a four-digit year, separated by slashes.
        SimpleDateFormat frmDt = new SimpleDateFormat("dd/MM/yyyy");
        for (DatiPagamento pagamento : fact.getDatiF24().getPagamenti()) {
            progPagamento++;
            // The PA-credit test is a static check on the raw PagamentoF24, not on the parsed
            // DatiPagamento. Its result only decides whether the telematic-only notice is added
            // below.
            boolean isCreditiPA = FactoryF24.isPagamentoConCreditiPA(this.f24.getPagamento(progPagamento));
            // Numbered bookmarks are used only when there is more than one payment. A single
            // payment gets the fixed "Modello F24" label.
            if (this.f24.getNumeroPagamenti() > 1) {
                if (lingua == Lingua.TEDESCO) {
                    // The label begins with a space. The same string becomes the title text and
                    // its bookmark.
                    bookmarkLabel = " F24 nummer ".concat(Integer.toString(progPagamento));
                } else if (lingua == Lingua.SLOVENO) {
                    bookmarkLabel = " F24 število ".concat(Integer.toString(progPagamento));
                } else {
                    bookmarkLabel = " F24 numero ".concat(Integer.toString(progPagamento));
                }
            } else {
                bookmarkLabel = "Modello F24";

            }

            // From here on, titolo refers to this payment's title, so the notice, the summary and
            // every row method append under it.
            titolo = new RigaPdf();
            titolo.setTitle(true);
            titolo.setText(bookmarkLabel);
            titolo.setBookmark(bookmarkLabel);
            titolo.setRighe(new ArrayList<RigaPdf>());
            sezioni.add(titolo);
            // Both payments that use PA credits and zero-balance payments get the notice that the
            // form may be sent only through the agency's telematic services.
            if (isCreditiPA || pagamento.getSaldoFinale() == 0L) {
                msg = new StringBuilder("");
                if (lingua == Lingua.TEDESCO) {
                    msg.append("Aufmerksamkeit! Dieses Formular F24 kann ausschließlich über die Telematikdienste"
                            + " der Agentur (Entratel/Fisconline) übermittelt werden.");
                } else if (lingua == Lingua.SLOVENO) {
                    msg.append("Pozor! Ta obrazec F24 lahko pošljete izključno preko telematskih storitev agencije (Entratel/Fisconline).");
                } else {
                    msg.append("Attenzione! Il presente modello F24 può essere inviato esclusivamente tramite i servizi telematici dell'Agenzia (Entratel/Fisconline).");
                }
                rigaPdf = new RigaPdf();
                rigaPdf.setText(msg.toString());
                titolo.getRighe().add(rigaPdf);
            }
            // The summary is assembled in order: fixed text, the taxpayer's codice fiscale, the
            // currency words, the formatted final balance, then the date part chosen below.
            msg = new StringBuilder("");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Zahlung an den Steuerzahler ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Plačilo na račun davkoplačevalca ");
            } else {
                msg.append("Pagamento intestato al contribuente ");
            }
            msg.append(pagamento.getContribuente().getCodiceFiscale());
            if (lingua == Lingua.TEDESCO) {
                msg.append(" von Euro ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append(" evrov ");
            } else {
                msg.append(" di Euro ");
            }
            // The final balance is a long in the payment data. The same value drives the
            // zero-balance test that follows.
            msg.append(Stringhe.formattaEuro(pagamento.getSaldoFinale()));
            // A zero balance is described by its value date only. Otherwise the debit date is
            // given, followed by the account when an IBAN is present.
            if (pagamento.getSaldoFinale() == 0L) {
                if (lingua == Lingua.TEDESCO) {
                    msg.append(" mit valutadatum ");
                } else if (lingua == Lingua.SLOVENO) {
                    msg.append(" z datumom valute ");
                } else {
                    msg.append(" con data valuta ");
                }
                msg.append(frmDt.format(pagamento.getDataVersamento()));
            } else {
                if (lingua == Lingua.TEDESCO) {
                    msg.append(" die berechnet werden ");
                } else if (lingua == Lingua.SLOVENO) {
                    msg.append(" ki bo zaračunan ");
                } else {
                    msg.append(" che sarà addebitato il ");
                }
                msg.append(frmDt.format(pagamento.getDataVersamento()));
                // getIban is used here without a null check, so this path expects a non-null
                // string. An empty IBAN only drops the account part. In Italian, a non-zero
                // balance with an IBAN reads "Pagamento intestato al contribuente <CF> di Euro
                // <importo> che sarà addebitato il <data> sul conto corrente <IBAN>".
                if (!pagamento.getIban().isEmpty()) {
                    if (lingua == Lingua.TEDESCO) {
                        msg.append(" auf dem girokonto ");
                    } else if (lingua == Lingua.SLOVENO) {
                        msg.append(" na TRR ");
                    } else {
                        msg.append(" sul conto corrente ");
                    }
                    msg.append(pagamento.getIban());
                }
            }
            // The summary is added after any notice, so a zero-balance or PA-credit payment shows
            // the notice first and this line second.
            rigaPdf = new RigaPdf();
            rigaPdf.setText(msg.toString());
            titolo.getRighe().add(rigaPdf);
            // Each section keeps its own row counter. Row 1 of a section also creates that
            // section's heading bookmark.
            int progRowE = 0, progRowI = 0, progRowR = 0, progRowL = 0, progRowM = 0, progRowN = 0, progRowV = 0, progRowA = 0;
            // One pass per row type keeps the sections in a fixed order (Erario, INPS, Regioni,
            // Enti locali, INAIL, Altri, IVA, Accise), whatever the order of the rows in the
            // payment.
            for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
                if (rigaF24 instanceof RigaErario) {
                    progRowE++;
                    // The counter is incremented before the call, so the first Erario row passes 1
                    // and also creates the section heading. Rows of other types never touch this
                    // counter.
                    stampaRigaErario(titolo, progPagamento, progRowE, (RigaErario) rigaF24, lingua);
                }

            }
            for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
                if (rigaF24 instanceof RigaInps) {
                    progRowI++;
                    // Counters are independent per section. With two Erario rows and one INPS row,
                    // the INPS row is still "Riga numero 1" and opens its own INPS heading.
                    stampaRigaInps(titolo, progPagamento, progRowI, (RigaInps) rigaF24, lingua);

                }

            }
            for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
                if (rigaF24 instanceof RigaRegioni) {
                    progRowR++;
                    // The region rows follow INPS, whatever their position in getRigheF24.
                    stampaRigaRegioni(titolo, progPagamento, progRowR, (RigaRegioni) rigaF24, lingua);
                }

            }
            for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
                if (rigaF24 instanceof RigaEnti) {
                    progRowL++;
                    // Local-tax rows are handled by stampaRigaEntiLocali under the IMU heading.
                    stampaRigaEntiLocali(titolo, progPagamento, progRowL, (RigaEnti) rigaF24, lingua);

                }

            }
            for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
                if (rigaF24 instanceof RigaInail) {
                    progRowM++;
                    // INAIL rows get their own heading, separate from the "Altri" section printed
                    // next.
                    stampaRigaInail(titolo, progPagamento, progRowM, (RigaInail) rigaF24, lingua);
                }

            }
            for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
                if (rigaF24 instanceof RigaAltri) {
                    progRowN++;
                    stampaRigaAltri(titolo, progPagamento, progRowN, (RigaAltri) rigaF24, lingua);
                }

            }
            for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
                if (rigaF24 instanceof RigaIva) {
                    progRowV++;
                    // RigaIva rows go under the "Erario ed altro" heading built by stampaRigaIva,
                    // which is a separate heading from the plain Erario section printed first.
                    stampaRigaIva(titolo, progPagamento, progRowV, (RigaIva) rigaF24, lingua);
                }

            }
            for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
                if (rigaF24 instanceof RigaAccise) {
                    progRowA++;
                    // Accise rows come last. A row that matches none of the eight types tested in
                    // these passes never appears in the document.
                    stampaRigaAccise(titolo, progPagamento, progRowA, (RigaAccise) rigaF24, lingua);
                }

            }
        }
        // Every section collected above becomes one document titled "Modello di pagamento F24".
        PlainToPDFConverter pdfConverter = new PlainToPDFConverter();
         // The converter receives the whole list only after every payment has been processed. If a
         // row method throws, for example on an amount that is not numeric, the method ends before
         // this call and no document is returned.
         return pdfConverter.doWork(sezioni, "Modello di pagamento F24");
       
    }

    /**
     * Produces a plain-text listing of raw records, with labels taken from the StruttureF24 field
     * tables. Each M or V record yields one block of lines, with every line ending in CRLF and a
     * blank line after the block.
     */
    @Override
    protected StringBuffer showValues(Vector<String> records) {

        // StringBuffer.append returns the same buffer, so the reassignments further down keep
        // using this one object.
        StringBuffer sb = new StringBuffer();
        // Null or empty input returns an empty buffer, never null.
        if (records == null || records.isEmpty()) {
            return sb;

        }
        // Counts V records only, across the whole vector. M records do not reset it, so the first
        // V record of a second payment continues the numbering from the first payment.
        int prRecV = 1;
        for (String record : records) {
            // Only records of exactly 1898 characters are decoded. The first one that is null or
            // has any other length ends the whole listing, and the text built so far is returned
            // without the remaining records.
            if (record == null || record.length() != 1898) {
                return sb;
            }

            // The first character selects the record layout.
            char tpRec = record.charAt(0);
            String oldSezione;
            // This record's lines are gathered here and copied into sb only after all its fields
            // are processed. A record that throws midway therefore adds nothing to sb.
            ArrayList<String> tabulato = new ArrayList<String>();

            List<StrField> fields = null;
            // Only M and V records are listed. A, Z and any other record types are skipped
            // silently.
            if (tpRec != 'M' && tpRec != 'V') {
                continue;
            }

            if (tpRec == 'M') {

                // toList returns a copy of the M structure, or null when the structure is missing.
                // Null or empty is turned into a RuntimeException that stops the listing.
                fields = toList(StruttureF24.getLstFieldsRecMC());
                if (fields == null || fields.isEmpty()) {
                    throw new RuntimeException("Struttura record sconosciuta. (TpRec='" + tpRec + "')");
                }
            } else {
                // TIPO= VA
                char tpMod = record.charAt(89);

                // The progressive number counts V records only, starting at 1. It is added to the
                // listing before the model type is checked.
                tabulato.add("MODELLO F24 PROGRESSIVO: " + prRecV);
                // A V record whose character at offset 89 is not 'A' stops the listing with a
                // RuntimeException. Its progressive line has already been added to the local list,
                // but nothing from this record reaches sb.
                if (tpMod != 'A') {
                    throw new RuntimeException("Tipo Modello sconosciuto (TpRec='" + tpRec
                                               + "' & TpMod='" + tpMod + "')");
                }

                // Only 'A' can get past the check above, so V records are always read with the VA
                // structure.
                switch (tpMod) {
                case 'A': {
                    fields = toList(StruttureF24.getLstFieldsRecVA());
                    if (fields == null || fields.isEmpty()) {
                        throw new RuntimeException("Struttura record sconosciuta. (TpRec='" + tpRec
                                                   + "' & TpMod='" + tpMod + "')");
                    }
                    break;
                }
                }
                // The count advances only after a V record's field list has been found. A record
                // that throws therefore never moves it.
                prRecV++;

            }
            // The previous section is reset per record, so the first printed field of every record
            // emits its section heading.
            oldSezione = "";
            // display dei campi
            String valore = "", label = "";
            // Fields are visited in the order of the structure's list, which also sets the order
            // of the printed lines.
            for (StrField field : fields) {
                // Fields with no print position are left out of the listing, except those whose
                // code contains "IBAN". Those are always considered even though they are not
                // placed on the template.
                if (field.getPrintX() <= 0 && field.getCodice().indexOf("IBAN") <= -1) {
                    continue;
                }
                // A field described as "Filler" is labelled "Non utilizzato"; every other label
                // gets a trailing colon.
                label = field.getDescrizione().equalsIgnoreCase("Filler") ? "Non utilizzato" : field.getDescrizione() + ":";
                // The bounds come straight from the field table. Every record reaching this point
                // is exactly 1898 characters long, so inizio plus lunghezza must stay within that
                // length or substring throws.
                valore = record.substring(field.getInizio(), field.getInizio() + field.getLunghezza());

                // The default is looked up for each field and compared as an exact string, padding
                // included. A value that differs only in spaces from the default is therefore
                // still printed.
                String defaultString = StruttureF24.getDefault(field);
                // A value equal to the field's default is treated as not filled and is skipped.
                // The "SALDO" field is exempt so it still reaches the format check below.
                if (valore.equals(defaultString) && !field.getCodice().equals("SALDO")) {
                    continue;
                }

                // A section heading is emitted only when the section changes from the previous
                // printed field. Fields must therefore come grouped by section, or a heading will
                // repeat.
                if (!oldSezione.equals(field.getSezione())) {
                    tabulato.add(StruttureF24.getDescSezione(field.getSezione()));
                    oldSezione = field.getSezione();
                }
                // An "SG" field holds only a sign flag. The amount is read from the matching total
                // field, whose code is the same with "SG" replaced by "TO". A flag of "N" prints a
                // leading minus; any other value prints the amount unsigned. A blank line follows
                // each total, and the generic label line is skipped.
                if (field.getPrintFormat().equals("SG")) {
                    // Only the exact value "N" gives a minus sign. The resulting line is the total
                    // field's description, a colon and a space, the sign, the formatted amount and
                    // " €".
                    String segno = valore.equals("N") ? "-" : "";

                    // replaceAll treats "SG" as a pattern and replaces every occurrence. For
                    // example, a code "SGDEB" maps to "TODEB".
                    String codiceTot = field.getCodice().replaceAll("SG", "TO");
                    // The total field is always looked up in the VA structure, even while an M
                    // record is being listed.
                    StrField fieldTot = StruttureF24.getStrRecVA().get(codiceTot);

                    // The amount is cut from the current record at the total field's own position,
                    // not at the sign field's position.
                    valore = record.substring(fieldTot.getInizio(), fieldTot.getInizio() + fieldTot.getLunghezza());
                    tabulato.add(fieldTot.getDescrizione().concat(": ").concat(segno + Stringhe.formattaEuro(valore) + " €"));
                    tabulato.add("");
                    continue;
                } else if (field.getPrintFormat().equals("IM")) {
                    // IM amounts go through Stringhe.formattaEuro with " €" appended. Any other
                    // format prints the raw substring unchanged.
                    valore = Stringhe.formattaEuro(valore) + " €";
                } else if (field.getPrintFormat().equals("SALDO")) {
                    // Fields whose print format is SALDO produce no line in this listing.
                    continue;
                }
                // A normal line is the label, one space, then the value. For a Filler field the
                // label is "Non utilizzato" with no colon.
                tabulato.add(label.concat(" ").concat(valore));
            }
            for (String riga : tabulato) {
                // Each listed line ends with CRLF, and an extra blank line separates records.
                sb = sb.append(riga + "\r\n");
            }
            sb = sb.append("\r\n");
        }
        return sb;
    }

    /**
     * The Vector is copied into a new list, so the caller's structure is not modified. Null stays
     * null, so the caller can raise its own error.
     */
    private List<StrField> toList(Vector<StrField> v) {
        if (v == null) {
            return null;
        }

        // The ArrayList copy constructor makes a shallow copy, so the StrField objects are still
        // shared with the structure.
        return new ArrayList<StrField>(v);
    }

    /**
     * Renders every V record of every payment as template pages and writes the finished PDF to out
     * in one call. Each copy is a separate page taken from the template page with the same number.
     * With n copies, each V record gives n pages, or one page when the balance is zero. Payments
     * with no V records add no pages.
     */
    @Override
    protected void printPdf(OutputStream out, int nCopie, Lingua lingua) throws CtrlSysException {

		if (lingua == null)
			throw new CtrlSysException("Lingua del Modello F24 non gestita!");

		// Declared outside the try so the finally block can release the PDFlib object when any
		// later call fails.
		pdflib p = null;
		try {
			p = new pdflib();
			// With errorpolicy=return, PDFlib reports most failures through -1 return values
			// instead of exceptions. That is why every handle below is compared with -1 and
			// get_errmsg is read.
			p.set_option("errorpolicy=return");
			if (p.begin_document("", "") == -1)
				throw new CtrlSysException("Riscontrato un errore durante la creazione di un nuovo documento PDF, ".concat(p.get_errmsg()));

			PagamentoF24 pagam;
			int indoc;
     
			// Loop sui pagamenti
			for (int prRecM = 1; prRecM <= f24.getNumeroPagamenti(); prRecM++) {

				// getPagamento is 1-based, matching prRecM. The same index tells printFields which
				// payment to read.
				pagam = f24.getPagamento(prRecM);
				// salta i pagamenti senza record V
				if (pagam.getRecsV().size() == 0)
					continue;

				// Loop sui modelli F24 associati al pagamento
				int maxRecV = pagam.getNumRecV();
				// prRecV runs from 1 to getNumRecV. It selects both the template and the record
				// that printFields draws.
				for (int prRecV = 1; prRecV <= maxRecV; prRecV++) {

					// The template follows each V record's model type, so one payment can mix
					// several templates.
					String nomeTemplate = getModelloPDF(pagam.getTipoRecordV(prRecV), lingua).toString();

					// Each V record opens its template again, even when consecutive records use
					// the same file.
					indoc = p.open_pdi_document(nomeTemplate, "");
					if (indoc == -1)
						throw new CtrlSysException("Errore riscontrato durante il caricamento del Template '".concat(nomeTemplate).concat("', ").concat(p.get_errmsg()));

					// nCopie is copied so that the zero-balance override below applies to this V
					// record only. For example, with nCopie 3 and a balance shown as "0,00", only
					// template page 1 is printed.
					int numeroCopie = nCopie;
					// UNA SOLA COPIA SE IL SALDO RISULTA DI 0 EURO
					if (pagam.getSaldoDisplay().equals("0,00"))
						numeroCopie = 1;

					// Loop sulle copie
					for (int pag = 1; pag <= numeroCopie; pag++) {
						// Copy n is taken from page n of the template. Each template must
						// therefore have at least as many pages as the largest number of copies
						// requested.
						int page = p.open_pdi_page(indoc, pag, "");
						// A template with fewer pages than the copy number makes open_pdi_page
						// return -1. That aborts the whole document with PDFlib's message.
						if (page == -1)
							throw new CtrlSysException(p.get_errmsg());

						// The page is opened at A4 size. fit_pdi_page with the adjustpage option
						// then resizes it to the imported template page.
						p.begin_page_ext(0, 0, "width=a4.width height=a4.height");
						p.fit_pdi_page(page, 0, 0, "adjustpage");

						if (!this.isControllato) {
							// Fonts are loaded inside the copy loop, so every page loads them
							// again.
							int font = p.load_font("Times-Bold", "unicode", "");
							if (font == -1)
								throw new CtrlSysException(p.get_errmsg());

							p.setfont(font, 40);
							// The FAC-SIMILE watermark marks files that have not been checked. It
							// sits at y=60, which is why the zero-balance notice below is raised
							// by 60 points in that case.
							p.fit_textline("FAC-SIMILE", 185, 60, "fillcolor={rgb 0.7 0.7 0.7}");
						}
						// STAMPO MESSAGGIO SOLO SE L'IMPORTO DA COMPENSARE RISULTA 0 EURO
						if (pagam.getSaldoDisplay().equals("0,00")) {
							// Both lines of the notice share this option list for their colour.
							String optlist = "fillcolor={red 0.5}";
							// A failed load here throws PDFlibException rather than
							// CtrlSysException. The catch below logs it and rethrows it as
							// CtrlSysException.
							int font = p.load_font("Times-Bold", "unicode", "");
							if (font == -1)
								throw new PDFlibException("Error: " + p.get_errmsg());

							// 20 pt applies to the Slovene and Italian text. The German branch
							// changes it straight away.
							p.setfont(font, 20);
							if (lingua == Lingua.TEDESCO) {
								p.setfont(font, 16);
								// The zero-balance notice takes two lines, 30 points apart: at
								// y=60 and y=30 normally, or y=120 and y=90 when the watermark is
								// also drawn. The German text is set at 16 pt, not 20, and each
								// language has its own X offsets to keep the lines within the
								// page.
								p.fit_textline("Dieses Formular F24 kann ausschließlich über die Telematikdienste", 50, (60 + (!this.isControllato ? 60 : 0)), optlist);
								p.fit_textline("der Agentur (Entratel/Fisconline) übermittelt werden.", 65, (30 + (!this.isControllato ? 60 : 0)), optlist);
							} else if (lingua == Lingua.SLOVENO) {
								p.fit_textline("Ta obrazec F24 lahko pošljete izključno preko", 95, (60 + (!this.isControllato ? 60 : 0)), optlist);
								p.fit_textline("telematskih storitev agencije (Entratel/Fisconline).", 80, (30 + (!this.isControllato ? 60 : 0)), optlist);
							} else {
								p.fit_textline("Il presente modello F24 può essere inviato esclusivamente", 50, (60 + (!this.isControllato ? 60 : 0)), optlist);
								p.fit_textline("tramite i servizi telematici dell'Agenzia (Entratel/Fisconline)", 40, (30 + (!this.isControllato ? 60 : 0)), optlist);
							}
						}
						// Courier is set after the notices so that the Times-Bold settings do not
						// carry into the field values.
						int font = p.load_font("Courier", "unicode", "");
						if (font == -1)
							throw new CtrlSysException(p.get_errmsg());

						// The M record is drawn first and then this V record. Each copy page is
						// independent, so the taxpayer data is repeated on every page.
						p.setfont(font, 10);

						// Stampa nominativi
						printFields(p, prRecM, 0);
						// Stampa dati F24
						printFields(p, prRecM, prRecV);

						// Stampa l'IBAN senza i primi due caratteri
						if ((pagam.getIban() != null) && (pagam.getIban().isEmpty() == false)) {
							// substring(2) needs at least two characters. The IBAN is drawn at
							// fixed coordinates with widened character spacing, whatever template
							// was used.
							String strIban = pagam.getIban().substring(2);
							p.fit_textline(strIban, 138, 31, "charspacing=20%");
						}

						// The imported page is closed once placed, and then the output page is
						// ended. This pair runs for every copy.
						p.close_pdi_page(page);
						p.end_page_ext("");
					}
				}
			}

			// end_document completes the in-memory PDF so that get_buffer can return it.
			p.end_document("");

			// The PDF is built in memory because begin_document was given an empty file name. The
			// whole buffer is written to the stream only after end_document.
			out.write(p.get_buffer());
		} catch (PDFlibException ex) {
			// PDFlib exceptions are logged and turned into a CtrlSysException with the same
			// message, so callers deal with a single exception type.
			Logger.error("Eccezione pdfLIb: ".concat(ex.getMessage()));
			throw new CtrlSysException(ex.getMessage());
		} catch (IOException ex) {
			// Failures while writing to out are logged and converted the same way.
			Logger.error("Eccezione pdfLIb: ".concat(ex.getMessage()));
			throw new CtrlSysException(ex.getMessage());
		} finally {
			// delete runs on every exit path, including after an exception thrown inside the try.
			if (p != null)
				p.delete();
		}

	}

    /**
     * Restituisce il percorso del template PDF per il tipo modello e la lingua.
     *
     * @param tpMod
     * @param lingua
     * @return
     */
    private String getModelloPDF(char tpMod, Lingua lingua) {

        // The template directory is concatenated directly with the relative name, so the property
        // value has to end with a path separator.
        if (PERCORSO == null)
            throw new RuntimeException(
                    "System.getProperty('application.730web.pdf.templates') non impostata!");

        // The template is chosen by the V record model type. Only types 'A' and 'B' have German
        // and Slovene versions. Any unlisted type falls back to the last template.
        if (tpMod == '4') {
         
                // Every returned path is PERCORSO followed by "F24/" and a fixed file name. For
                // type '4', that is the directory value immediately followed by
                // "F24/ModF24AeN.pdf".
                return PERCORSO.concat("F24/ModF24AeN.pdf");               
        } else if (tpMod == '5') {
            return PERCORSO.concat("F24/ModF24auto.pdf");
        } else if (tpMod == '8') {
            return PERCORSO.concat("F24/ModF24ELID.pdf");
        } else if (tpMod == '9') {
            return PERCORSO.concat("F24/ModF24A2012.pdf");
        } else if (tpMod == 'A') {
            // Only SLOVENO and TEDESCO have their own files. Any other language gets the Italian
            // template.
            if (lingua == Lingua.SLOVENO) {
                return PERCORSO.concat("F24/ModF24IMU_SLO.pdf");
            } else if (lingua == Lingua.TEDESCO) {
                return PERCORSO.concat("F24/ModF24IMU_TED.pdf");
            } else {
                return PERCORSO.concat("F24/ModF24IMU2013.pdf");
            }
        } else if (tpMod == 'B') {
            if (lingua == Lingua.SLOVENO) {
                return PERCORSO.concat("F24/ModF24Accise_SLO.pdf");
            } else if (lingua == Lingua.TEDESCO) {
                return PERCORSO.concat("F24/ModF24Accise_TED.pdf");
            } else {
                return PERCORSO.concat("F24/ModF24Accise2013.pdf");
            }
        } else if (tpMod == 'E') {
            return PERCORSO.concat("F24/ModF24Semplificato.pdf");
        } else if (tpMod == 'F') {
            return PERCORSO.concat("F24/ModF24Predeterminato.pdf");
        } else {
            // The char comparisons are exact, so lowercase letters and any digit not listed above
            // fall through to this template.
            return PERCORSO.concat("F24/ModF24eICI.pdf");
        }
    }

    /**
     * Draws the fields of one record of payment prRecM on the current PDF page. Field positions
     * and font sizes come from getFields, and each value passes through formatta before
     * fit_textline places it at the field's X and Y.
     */
    private void printFields(pdflib pdf, int prRecM, int prRecV) throws CtrlSysException {

        PagamentoF24 pagam = f24.getPagamento(prRecM);
        // The field list is copied into a new ArrayList before the loop.
        ArrayList<StrField> fields = new ArrayList<StrField>(getFields(prRecM, prRecV));

        // prRecV == 0 selects the payment's M record (the taxpayer data) and an empty V type.
        // Values above 0 select that V record and pass "V" plus its type to formatta.
        String tipoRecV = (prRecV > 0) ? "V" + pagam.getTipoRecordV(prRecV) : "";
        // The record is the raw string stored in the payment. Each StrField gives the substring
        // bounds within it.
        String record = (prRecV > 0) ? pagam.getRecV(prRecV) : pagam.getRecM();
        String valore;
        for (StrField strField : fields) {
            valore = "";
            // Only fields with a positive Y coordinate are drawn. Fields at Y <= 0 are not read
            // from the record at all.
            if (strField.getPrintY() > 0) {

                valore = record.substring(strField.getInizio(),
                                          strField.getInizio() + strField.getLunghezza());
                // formatta receives the V type, the field code, the raw value, the length, the
                // print format and both indices. Its result is the text that gets drawn.
                valore = formatta(tipoRecV, strField.getCodice(), valore, strField.getLunghezza(),
                                  strField.getPrintFormat(), prRecM, prRecV);

                // A value that formats to blanks draws nothing and loads no font.
                if (valore.trim().length() > 0) {
                    float fs = strField.getPrintFontSize();
                    // An amount whose formatted text is longer than the field and has more than 15
                    // significant characters is shrunk to 7 pt. It is left-padded with five spaces
                    // and cut to its last 20 characters so it stays inside the box. For example, a
                    // 17-character text becomes 22 characters, and its last 20 are kept.
                    if ((strField.getPrintFormat().equalsIgnoreCase("IM") || strField.getPrintFormat().equalsIgnoreCase("SALDO")) && valore.length() > strField.getLunghezza() && valore.trim().length() > 15) {
                        fs = 7;
                        StringBuilder out = new StringBuilder();
                        valore = out.append("     " + valore).toString();
                        // substring needs at least 20 characters. The trimmed value has more than
                        // 15, so with five spaces added the text has at least 21 and the cut is
                        // valid.
                        valore = valore.substring(valore.length() - 20);
                    }

                    try {

                        // The font is loaded again for every drawn field. The caller's Courier 10
                        // setting is replaced by Courier-Bold at the field's own size.
                        int font = pdf.load_font("Courier-Bold", "unicode", "");
                        if (font == -1) {
                            throw new CtrlSysException("Error: " + pdf.get_errmsg());
                        } else {

                            // The 7 pt override applies only to this field. The next field starts
                            // again from its own print size.
                            pdf.setfont(font, fs);
                            pdf.fit_textline(valore, strField.getPrintX(), strField.getPrintY(), "");
                        }

                    } catch (PDFlibException e) {
                        // The exception object is logged first, then rethrown as a
                        // CtrlSysException that carries only its message.
                        Logger.error(e);
                        throw new CtrlSysException(e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Each row-printing method appends the row's lines under the given payment title. Apart from
     * the row counter, a value that is blank, or made only of zeros, is omitted rather than shown
     * empty.
     */
    private void stampaRigaIva(RigaPdf titolo, int progPagamento, int progRowV, RigaIva rv, Lingua lingua) {
        // The heading is added before the "Riga numero 1" line, so under the payment title it
        // comes before the first row.
        if (progRowV == 1) {
            String bookmarkLabel = "";
            if (lingua == Lingua.TEDESCO) {
                bookmarkLabel = "\nFINANZABTEILUNG UND ANDERE";
            } else if (lingua == Lingua.SLOVENO) {
                bookmarkLabel = "\nBLAGAJNIŠKI ODDELEK IN DRUGO";
            } else {
                bookmarkLabel = "\nSEZIONE ERARIO ED ALTRO";
            }
            // The heading text starts with a newline, and that same string, newline included,
            // becomes the bookmark.
            RigaPdf rigaPdf = addRigaPdf(titolo, new StringBuilder(bookmarkLabel));
            rigaPdf.setBookmark(bookmarkLabel);
            rigaPdf.setTitle(true);

        }
        // Every row after the first starts with a newline to separate it from the previous row.
        // The first row directly follows the section heading.
        StringBuilder msg = new StringBuilder((progRowV > 1) ? "\n" : "");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Zeilennummer ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Številka vrstice ");
        } else {
            msg.append("Riga numero ");
        }
        msg.append(Integer.toString(progRowV));
        addRigaPdf(titolo, msg);

        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Typ ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Vrsta ");
        } else {
            msg.append("Tipo ");
        }
        // The type is printed even when it is blank.
        msg.append(rv.getTipo());
        addRigaPdf(titolo, msg);
        if (!rv.getCodUfficio().trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Kode der Dienststelle ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("šifra urad");
            } else {
                msg.append("Codice Ufficio ");
            }
            msg.append(rv.getCodUfficio());
            addRigaPdf(titolo, msg);
        }
        // Removing every '0' and then trimming treats values made only of zeros and spaces as not
        // set. For example, "000000" is skipped, while "000123" is printed as it stands.
        if (!rv.getCodAtto().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Aktennummer");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("šifra dokumenta");
            } else {
                msg.append("Codice Atto ");
            }
            msg.append(rv.getCodAtto());
            addRigaPdf(titolo, msg);
        }
        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Identifizierungselemente ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Prepoznavanje elementov ");
        } else {
            msg.append("Elementi identificativi ");
        }
        // The identifying elements and the tax code are printed even when blank.
        msg.append(rv.getElemIdent());
        addRigaPdf(titolo, msg);
        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Code ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Koda ");
        } else {
            msg.append("Codice ");
        }
        msg.append(rv.getCodTributo());
        addRigaPdf(titolo, msg);
        // The reference year is left out when it is all zeros, for example "0000".
        if (!rv.getAnnoRif().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Referenzjahr ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Referenčno leto ");
            } else {
                msg.append("Anno di riferimento ");
            }
            msg.append(rv.getAnnoRif());
            addRigaPdf(titolo, msg);
        }
        // The debit is parsed as a long and formatted as euros. A value that is not numeric throws
        // NumberFormatException. In this section the debit is printed even when it is zero.
        long importo = Long.parseLong(rv.getDebito());
        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Gezahlte Debetbeträge ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("vplačani dolgovani zneski ");
        } else {
            msg.append("Importo a debito versato ");
        }
        // For a debit string of "000000000012345", Long.parseLong gives 12345, which
        // Stringhe.formattaEuro formats before " euro" is added.
        msg.append(Stringhe.formattaEuro(importo));
        msg.append(" euro");
        addRigaPdf(titolo, msg);
    }

    private void stampaRigaAltri(RigaPdf titolo, int progPagamento, int progRowN, RigaAltri rn, Lingua lingua) {
        // The "Altri enti" heading is created only on this method's first row within the current
        // payment.
        if (progRowN == 1) {
            String bookmarkLabel = "";
            if (lingua == Lingua.TEDESCO) {
                bookmarkLabel = "\nABSCHNITT SONSTIGE FÜRSORGE UND VERSICHERUNGSTRÄGER";
            } else if (lingua == Lingua.SLOVENO) {
                bookmarkLabel = "\nODDELEK DRUGE USTANOVE ZA SOCIALNA IN DRUGA ZAVAROVANJA";
            } else {
                bookmarkLabel = "\nSEZIONE ALTRI ENTI PREVIDENZIALI E ASSICURATIVI";
            }
            RigaPdf rigaPdf = addRigaPdf(titolo, new StringBuilder(bookmarkLabel));
            rigaPdf.setBookmark(bookmarkLabel);
            rigaPdf.setTitle(true);
        }
        StringBuilder msg = new StringBuilder((progRowN > 1) ? "\n" : "");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Zeilennummer ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Številka vrstice ");
        } else {
            msg.append("Riga numero ");
        }
        msg.append(Integer.toString(progRowN));
        addRigaPdf(titolo, msg);
        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Kode der Körperschaft ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("šifra zavoda ");
        } else {
            msg.append("Codice ente ");
        }
        // The entity code line is printed even when blank.
        msg.append(rn.getCodEnte());

        addRigaPdf(titolo, msg);
        if (!rn.getCodSede().trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Kode des Sitzes ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("šifra sedeža ");
            } else {
                msg.append("Codice sede ");
            }
            msg.append(rn.getCodSede());
            addRigaPdf(titolo, msg);
        }
        // The causale, the seat code and the position code are each shown only when they contain a
        // non-blank character.
        if (!rn.getCausale().trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Verwendungszweck des Beitrags ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Namen prispevka ");
            } else {
                msg.append("Causale contributo ");
            }
            msg.append(rn.getCausale());
            addRigaPdf(titolo, msg);
        }
        if (!rn.getCodPosAss().trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Kode der Position ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Šifra položaja ");
            } else {
                msg.append("Codice posizione ");
            }
            msg.append(rn.getCodPosAss());
            addRigaPdf(titolo, msg);
        }
        // Each bound of the period is checked on its own. A zero-filled start with a real end
        // value produces only the end line.
        if (!rn.getRifDa().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Bezugsperiode von ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Referenčno obdobje od ");
            } else {
                msg.append("Periodo di riferimento da ");
            }
            msg.append(rn.getRifDa());
            addRigaPdf(titolo, msg);
        }
        if (!rn.getRifA().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Bezugsperiode bis ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Referenčno obdobje do ");
            } else {
                msg.append("Periodo di riferimento a ");
            }
            msg.append(rn.getRifA());
            addRigaPdf(titolo, msg);
        }
        // Amounts are shown only when greater than zero. A debit or credit of zero produces no
        // line.
        long importo = Long.parseLong(rn.getDebito());
        // A parsed value of zero, for example from "000000000000000", gives no debit line.
        if (importo > 0) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Gezahlte Debetbeträge ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("vplačani dolgovani zneski ");
            } else {
                msg.append("Importo a debito versato ");
            }
            msg.append(Stringhe.formattaEuro(importo));
            msg.append(" euro");
            addRigaPdf(titolo, msg);
        }
        // The credit is parsed separately from the debit, so a row can show either amount, both,
        // or neither.
        importo = Long.parseLong(rn.getCredito());
        if (importo > 0) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Ausgeglichene Guthabenbeträge ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("kompenzirani zneski dobropisov ");
            } else {
                msg.append("Importi a credito compensati ");
            }
            msg.append(Stringhe.formattaEuro(importo));
            msg.append(" euro");
            addRigaPdf(titolo, msg);
        }
    }

    private void stampaRigaInail(RigaPdf titolo, int progPagamento, int progRowM, RigaInail rm, Lingua lingua) {
        // The INAIL heading is created only on this method's first row within the current payment.
        if (progRowM == 1) {
            String bookmarkLabel = "";
            if (lingua == Lingua.TEDESCO) {
                bookmarkLabel = "\nABSCHNITT SONSTIGE FÜRSORGE- UND VERSICHERUNGSTRÄGER - INAIL";
            } else if (lingua == Lingua.SLOVENO) {
                bookmarkLabel = "\nODDELEK DRUGE USTANOVE ZA SOCIALNA IN DRUGA ZAVAROVANJA - INAIL";
            } else {
                bookmarkLabel = "\nSEZIONE ALTRI ENTI PREVIDENZIALI E ASSICURATIVI - INAIL";
            }
            RigaPdf rigaPdf = addRigaPdf(titolo, new StringBuilder(bookmarkLabel));
            rigaPdf.setBookmark(bookmarkLabel);
            rigaPdf.setTitle(true);

        }
        StringBuilder msg = new StringBuilder((progRowM > 1) ? "\n" : "");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Zeilennummer ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Številka vrstice ");
        } else {
            msg.append("Riga numero ");
        }
        msg.append(Integer.toString(progRowM));
        addRigaPdf(titolo, msg);

        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Kode des Sitzes ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Šifra sedeža ");
        } else {
            msg.append("Codice Sede ");
        }
        // The seat code is printed even when blank, as are the company code, the account and the
        // reference number below.
        msg.append(rm.getCodSede());
        addRigaPdf(titolo, msg);
        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Firmenkode ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Šifra podjedja ");
        } else {
            msg.append("Codice Ditta ");
        }
        // The "Codice Ditta" line shows the value of getNroPosAss.
        msg.append(rm.getNroPosAss());
        addRigaPdf(titolo, msg);
        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Konto ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("bančni račun ");
        } else {
            msg.append("c.c. ");
        }
        // The "c.c." line shows the value of getCodControlloPA.
        msg.append(rm.getCodControlloPA());
        addRigaPdf(titolo, msg);
        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Bezugsnummer ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Referenčna številka ");
        } else {
            msg.append("Numero di riferimento ");
        }
        msg.append(rm.getNroRif());
        addRigaPdf(titolo, msg);
        if (!rm.getCausale().trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Verwendungs zweck ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Namen ");
            } else {
                msg.append("Causale ");
            }
            msg.append(rm.getCausale());
            addRigaPdf(titolo, msg);
        }
        // Both the debit and the credit are parsed with Long.parseLong. A string that is not
        // numeric throws NumberFormatException and aborts the whole document.
        long importo = Long.parseLong(rm.getDebito());
        if (importo > 0) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Gezahlte Debetbeträge");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("vplačani dolgovani zneski");
            } else {
                msg.append("Importo a debito versato ");
            }
            msg.append(Stringhe.formattaEuro(importo));
            msg.append(" euro");
            addRigaPdf(titolo, msg);
        }
        importo = Long.parseLong(rm.getCredito());
        if (importo > 0) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Ausgeglichene Guthabenbeträge");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("kompenzirani zneski dobropisov");
            } else {
                msg.append("Importi a credito compensati ");
            }
            msg.append(Stringhe.formattaEuro(importo));
            msg.append(" euro");
            addRigaPdf(titolo, msg);
        }
    }

    private void stampaRigaAccise(RigaPdf titolo, int progPagamento, int progRowA, RigaAccise ra, Lingua lingua) {
        // The Accise heading is created only on this method's first row within the current
        // payment.
        if (progRowA == 1) {
            String bookmarkLabel = "";
            if (lingua == Lingua.TEDESCO) {
                bookmarkLabel = "\nABSCHNITT AKZISEN/MONOPOLE UND SONSTIGE NICHT IM AUSGLEICH ZUL\u00c4SSIGE ZAHLUNGEN";
            } else if (lingua == Lingua.SLOVENO) {
                bookmarkLabel = "\nODDELEK TROŠARINE/MONOPOLI IN DRUGA VPLAČILA, ZA KATERE KOMPENZACIJA NI DOVOLJENA";
            } else {
                bookmarkLabel = "\nSEZIONE ACCISE/MONOPOLI E ALTRI VERSAMENTI NON AMMESSI IN COMPENSAZIONE";
            }
            RigaPdf rigaPdf = addRigaPdf(titolo, new StringBuilder(bookmarkLabel));
            rigaPdf.setBookmark(bookmarkLabel);
            rigaPdf.setTitle(true);

        }
        StringBuilder msg = new StringBuilder((progRowA > 1) ? "\n" : "");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Zeilennummer ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Številka vrstice ");
        } else {
            msg.append("Riga numero ");
        }
        msg.append(Integer.toString(progRowA));
        addRigaPdf(titolo, msg);
        // The office code line appears only when the code has a non-blank character.
        if (!ra.getCodUff().trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Kode der Dienststelle ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("šifra urad ");
            } else {
                msg.append("Codice Ufficio ");
            }
            msg.append(ra.getCodUff());
            addRigaPdf(titolo, msg);
        }
        if (!ra.getCodAtto().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Aktennummer ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("šifra dokumenta ");
            } else {
                msg.append("Codice Atto ");
            }
            msg.append(ra.getCodAtto());
            addRigaPdf(titolo, msg);
        }
        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Körperschaft ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Zavod ");
        } else {
            msg.append("Ente ");
        }
        // The entity code line is printed even when blank.
        msg.append(ra.getCodEnte());
        addRigaPdf(titolo, msg);

        if (!ra.getSiglaProv().trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Prov. ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Pokr. ");
            } else {
                msg.append("Prov. ");
            }
            msg.append(ra.getSiglaProv());
            addRigaPdf(titolo, msg);
        }

        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Gebührenkode ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Šifra prispevka ");
        } else {
            msg.append("Codice Tributo ");
        }
        // The tax code line is printed even when blank.
        msg.append(ra.getCodTributo());
        addRigaPdf(titolo, msg);

        if (!ra.getIdentificativo().trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Erkennungskode ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Identifikacijska šifra ");
            } else {
                msg.append("Codice Identificativo ");
            }
            msg.append(ra.getIdentificativo());
            addRigaPdf(titolo, msg);
        }
        // The instalment line is left out when it holds only zeros and spaces.
        if (!ra.getRateazione().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Ratenzahlung ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Obročno odplačevanje ");
            } else {
                msg.append("Rateazione ");
            }
            msg.append(ra.getRateazione());
            addRigaPdf(titolo, msg);
        }
        // The reference period is split only when it is exactly 6 characters, as month (mm)
        // followed by year (aaaa). For example, "032024" gives month "03" and year "2024", and
        // each part is shown only if it is not all zeros.
        if (!ra.getPeriodoRif().replaceAll("[0]", "").trim().isEmpty() && ra.getPeriodoRif().length() == 6) {
            // mm
            String mm = ra.getPeriodoRif().substring(0, 2);
            // aaaa
            String aaaa = ra.getPeriodoRif().substring(2);
            if (!mm.replaceAll("[0]", "").trim().isEmpty()) {
                msg = new StringBuilder("\n");
                if (lingua == Lingua.TEDESCO) {
                    msg.append("Monat ");
                } else if (lingua == Lingua.SLOVENO) {
                    msg.append("Mesec ");
                } else {
                    msg.append("Mese ");
                }
                msg.append(mm);
                addRigaPdf(titolo, msg);
            }
            if (!aaaa.replaceAll("[0]", "").trim().isEmpty()) {
                msg = new StringBuilder("\n");
                if (lingua == Lingua.TEDESCO) {
                    msg.append("Bezugsjahr ");
                } else if (lingua == Lingua.SLOVENO) {
                    msg.append("Referenčno leto ");
                } else {
                    msg.append("Anno di riferimento ");
                }
                msg.append(aaaa);
                addRigaPdf(titolo, msg);
            }
        }
        // This section prints only a debit amount; no credit line is produced for Accise rows.
        long importo = Long.parseLong(ra.getDebito());
        if (importo > 0) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Gezahlte Debetbeträge");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("vplačani dolgovani zneski");
            } else {
                msg.append("Importo a debito versato ");
            }
            msg.append(Stringhe.formattaEuro(importo));
            msg.append(" euro");
            addRigaPdf(titolo, msg);
        }
    }

    private void stampaRigaEntiLocali(RigaPdf titolo, int progPagamento, int progRowL, RigaEnti rl, Lingua lingua) {
        // The IMU heading is created only on this method's first row within the current payment.
        if (progRowL == 1) {
            String bookmarkLabel = "";
            if (lingua == Lingua.TEDESCO) {
                bookmarkLabel = "\nABSCHNITT IMU UND SONSTIGE LOKALE ABGABEN";
            } else if (lingua == Lingua.SLOVENO) {
                bookmarkLabel = "\nODDELEK IMU IN DRUGI LOKALNI PRISPEVKI";
            } else {
                bookmarkLabel = "\nSEZIONE IMU E ALTRI TRIBUTI LOCALI";
            }
            RigaPdf rigaPdf = addRigaPdf(titolo, new StringBuilder(bookmarkLabel));
            rigaPdf.setBookmark(bookmarkLabel);
            rigaPdf.setTitle(true);

        }
        StringBuilder msg = new StringBuilder((progRowL > 1) ? "\n" : "");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Zeilennummer ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Številka vrstice ");
        } else {
            msg.append("Riga numero ");
        }
        msg.append(Integer.toString(progRowL));
        addRigaPdf(titolo, msg);

        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Kode der Körperschaft / Gemeindekode ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("šifra zavoda / šifra občine ");
        } else {
            msg.append("Codice Ente / Codice Comune ");
        }
        // The entity or municipality code is printed even when blank.
        msg.append(rl.getCodEnte());
        addRigaPdf(titolo, msg);

        // The flags are printed only when set to "1", and always with the value "SI". Any other
        // value leaves the line out.
        if (rl.getChkRavvedimento().equals("1")) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Reue ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Popl ");
            } else {
                msg.append("Ravvedimento ");
            }
            msg.append("SI");
            addRigaPdf(titolo, msg);
        }

        if (rl.getChkImmobVariati().equals("1")) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Veränderte Immob. ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Spremnepre mičnine ");
            } else {
                msg.append("Immobili variati ");
            }
            msg.append("SI");
            addRigaPdf(titolo, msg);
        }
        if (rl.getChkAcconto().equals("1")) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Anz. ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Akont ");
            } else {
                msg.append("Acconto ");
            }
            msg.append("SI");
            addRigaPdf(titolo, msg);
        }
        if (rl.getChkSaldo().equals("1")) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Saldo ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Saldo ");
            } else {
                msg.append("Saldo ");
            }
            msg.append("SI");
            addRigaPdf(titolo, msg);
        }

        // The number of properties is left out when it is zero-filled, for example "000".
        if (!rl.getNumImmobili().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Anzahl der Immobilien ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("število nepremičnin ");
            } else {
                msg.append("Numero immobili ");
            }
            msg.append(rl.getNumImmobili());
            addRigaPdf(titolo, msg);
        }
        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Gebührenkode ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Šifra prispevka ");
        } else {
            msg.append("Codice Tributo ");
        }
        // The tax code line is printed even when blank.
        msg.append(rl.getCodTributo());
        addRigaPdf(titolo, msg);
        if (!rl.getRateazione().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Ratenzahlung / Bez.m ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Obročno odplačevanje / mesec ");
            } else {
                msg.append("Rateazione / Mese Rif. ");
            }
            msg.append(rl.getRateazione());
            addRigaPdf(titolo, msg);
        }
        if (!rl.getAnnoRif().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Bezugsjahr ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Referenčno leto ");
            } else {
                msg.append("Anno di riferimento ");
            }
            msg.append(rl.getAnnoRif());
            addRigaPdf(titolo, msg);
        }
        // A debit of zero or less produces no line, and the same holds for the credit below.
        long importo = Long.parseLong(rl.getDebito());
        if (importo > 0) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Gezahlte Debetbeträge ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("vplačani dolgovani zneski ");
            } else {
                msg.append("Importo a debito versato ");
            }
            msg.append(Stringhe.formattaEuro(importo));
            msg.append(" euro");
            addRigaPdf(titolo, msg);
        }
        importo = Long.parseLong(rl.getCredito());
        if (importo > 0) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Ausgeglichene Guthabenbeträge ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("kompenzirani zneski dobropisov ");
            } else {
                msg.append("Importi a credito compensati ");
            }
            msg.append(Stringhe.formattaEuro(importo));
            msg.append(" euro");
            addRigaPdf(titolo, msg);
        }
    }

    private void stampaRigaRegioni(RigaPdf titolo, int progPagamento, int progRowR, RigaRegioni rr, Lingua lingua) {
        // The region heading is created only on this method's first row within the current
        // payment.
        if (progRowR == 1) {
            String bookmarkLabel = "";
            if (lingua == Lingua.TEDESCO) {
                bookmarkLabel = "\nABSCHNITT REGIONEN";
            } else if (lingua == Lingua.SLOVENO) {
                bookmarkLabel = "\nODDELEK DEŽELE";
            } else {
                bookmarkLabel = "\nSEZIONE REGIONI";
            }
            RigaPdf rigaPdf = addRigaPdf(titolo, new StringBuilder(bookmarkLabel));
            rigaPdf.setBookmark(bookmarkLabel);
            rigaPdf.setTitle(true);

        }
        StringBuilder msg = new StringBuilder((progRowR > 1) ? "\n" : "");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Zeilennummer ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Številka vrstice ");
        } else {
            msg.append("Riga numero ");
        }
        msg.append(Integer.toString(progRowR));
        addRigaPdf(titolo, msg);

        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Kode der Region ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("šifra dežele ");
        } else {
            msg.append("Codice regione ");
        }
        // The region code and the tax code are printed even when blank.
        msg.append(rr.getCodRegione());
        addRigaPdf(titolo, msg);

        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Gebührenkode ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Šifra prispevka ");
        } else {
            msg.append("Codice Tributo ");
        }
        msg.append(rr.getCodTributo());
        addRigaPdf(titolo, msg);
        // The instalment and the reference year are each hidden when they hold only zeros and
        // spaces.
        if (!rr.getRateazione().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Ratenzahlung / Region / Prov. / Bez.m ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Obročno odplačevanje / dežela / pokrajina / mesec ");
            } else {
                msg.append("Rateazione / Regione / Provincia / Mese Rif. ");
            }
            msg.append(rr.getRateazione());
            addRigaPdf(titolo, msg);
        }
        if (!rr.getAnnoRif().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Bezugsjahr ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Referenčno leto ");
            } else {
                msg.append("Anno di riferimento ");
            }
            msg.append(rr.getAnnoRif());
            addRigaPdf(titolo, msg);
        }
        // The debit and credit lines appear only for values greater than zero.
        long importo = Long.parseLong(rr.getDebito());
        if (importo > 0) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Gezahlte Debetbeträge ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("vplačani dolgovani zneski ");
            } else {
                msg.append("Importo a debito versato ");
            }

            msg.append(Stringhe.formattaEuro(importo));
            msg.append(" euro");
            addRigaPdf(titolo, msg);
        }
        importo = Long.parseLong(rr.getCredito());
        if (importo > 0) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Ausgeglichene Guthabenbeträge ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("kompenzirani zneski dobropisov ");
            } else {
                msg.append("Importi a credito compensati ");
            }

            msg.append(Stringhe.formattaEuro(importo));
            msg.append(" euro");
            addRigaPdf(titolo, msg);
        }
    }

    private void stampaRigaInps(RigaPdf titolo, int progPagamento, int progRowI, RigaInps ri, Lingua lingua) {
        // The INPS heading is created only on this method's first row within the current payment.
        if (progRowI == 1) {
            String bookmarkLabel = "";
            if (lingua == Lingua.TEDESCO) {
                bookmarkLabel = "\nABSCHNITT INPS";
            } else if (lingua == Lingua.SLOVENO) {
                bookmarkLabel = "\nODDELEK INPS";
            } else {
                bookmarkLabel = "\nSEZIONE INPS";
            }
            RigaPdf rigaPdf = addRigaPdf(titolo, new StringBuilder(bookmarkLabel));
            rigaPdf.setBookmark(bookmarkLabel);
            rigaPdf.setTitle(true);
        }
        StringBuilder msg = new StringBuilder((progRowI > 1) ? "\n" : "");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Zeilennummer ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Številka vrstice ");
        } else {
            msg.append("Riga numero ");
        }
        msg.append(Integer.toString(progRowI));
        addRigaPdf(titolo, msg);

        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Kode des Sitzes ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("šifra sedeža ");
        } else {
            msg.append("Codice sede ");
        }
        // The seat code and the causale are printed even when blank.
        msg.append(ri.getCodSede());
        addRigaPdf(titolo, msg);
        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Verwendungszweck des Beitrags ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Namen prispevka ");
        } else {
            msg.append("Causale contributo ");
        }
        msg.append(ri.getCausale());
        addRigaPdf(titolo, msg);
        // The matricola line is shown only when it contains a non-blank character.
        if (!ri.getMatricola().trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Seriennummer INPS / Kode INPS / Unternehmensfiliale ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Namen prispevka ");
            } else {
                msg.append("Matricola INPS / Codice INPS / Filiale Azienda ");
            }
            msg.append(ri.getMatricola());
            addRigaPdf(titolo, msg);
        }
        if (!ri.getRifDa().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Bezugsperiode von ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Referenčno obdobje od ");
            } else {
                msg.append("Periodo di riferimento da ");
            }
            msg.append(ri.getRifDa());
            addRigaPdf(titolo, msg);
        }
        if (!ri.getRifA().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Bezugsperiode bis ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Referenčno obdobje do ");
            } else {
                msg.append("Periodo di riferimento a ");
            }
            msg.append(ri.getRifA());
            addRigaPdf(titolo, msg);
        }
        // Each amount gets its own line only when its parsed value is greater than zero.
        long importo = Long.parseLong(ri.getDebito());
        if (importo > 0) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Gezahlte Debetbeträge ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("vplačani dolgovani zneski ");
            } else {
                msg.append("Importo a debito versato ");
            }
            msg.append(Stringhe.formattaEuro(importo));
            msg.append(" euro");
            addRigaPdf(titolo, msg);
        }
        importo = Long.parseLong(ri.getCredito());
        if (importo > 0) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Ausgeglichene Guthabenbeträge ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("kompenzirani zneski dobropisov ");
            } else {
                msg.append("Importi a credito compensati ");
            }
            msg.append(Stringhe.formattaEuro(importo));
            msg.append(" euro");
            addRigaPdf(titolo, msg);
        }
    }

    private void stampaRigaErario(RigaPdf titolo, int progPagamento, int progRowE, RigaErario re, Lingua lingua) {
        // The Erario heading is created only on this method's first row within the current
        // payment.
        if (progRowE == 1) {
            String bookmarkLabel = "";
            if (lingua == Lingua.TEDESCO) {
                bookmarkLabel = "\nABSCHNITT STAATSKASSE";
            } else if (lingua == Lingua.SLOVENO) {
                bookmarkLabel = "\nODDELEK DAVČNEGA ORGANA";
            } else {
                bookmarkLabel = "\nSEZIONE ERARIO";
            }
            RigaPdf rigaPdf = addRigaPdf(titolo, new StringBuilder(bookmarkLabel));
            rigaPdf.setBookmark(bookmarkLabel);
            rigaPdf.setTitle(true);

        }
        StringBuilder msg = new StringBuilder((progRowE > 1) ? "\n" : "");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Zeilennummer ");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Številka vrstice ");
        } else {
            msg.append("Riga numero ");
        }
        msg.append(Integer.toString(progRowE));
        addRigaPdf(titolo, msg);
        // The office code line appears only when the code has a non-blank character.
        if (!re.getCodUffFinanziario().trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Kode der Dienststelle ");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("šifra urad");
            } else {
                msg.append("Codice Ufficio ");
            }
            msg.append(re.getCodUffFinanziario());
            addRigaPdf(titolo, msg);
        }
        if (!re.getCodAtto().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Aktennummer");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("šifra dokumenta");
            } else {
                msg.append("Codice Atto ");
            }
            msg.append(re.getCodAtto());
            addRigaPdf(titolo, msg);
        }
        msg = new StringBuilder("\n");
        if (lingua == Lingua.TEDESCO) {
            msg.append("Gebührenkode");
        } else if (lingua == Lingua.SLOVENO) {
            msg.append("Šifra prispevka");
        } else {
            msg.append("Codice Tributo ");
        }
        // The tax code line is printed even when blank.
        msg.append(re.getCodTributo());
        addRigaPdf(titolo, msg);
        // The combined instalment, region, province and month field is hidden when it holds only
        // zeros and spaces.
        if (!re.getRatRegProv().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Ratenzahlung / Region / Prov. / Bez.m");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Obročno odplačevanje / dežela / pokrajina / mesec");
            } else {
                msg.append("Rateazione / Regione / Provincia / Mese Rif. ");
            }
            msg.append(re.getRatRegProv());
            addRigaPdf(titolo, msg);
        }
        if (!re.getAnnoRif().replaceAll("[0]", "").trim().isEmpty()) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Bezugsjahr");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("Referenčno leto");
            } else {
                msg.append("Anno di riferimento ");
            }

            msg.append(re.getAnnoRif());
            addRigaPdf(titolo, msg);
        }
        // The debit and credit lines appear only for values greater than zero. A zero-filled
        // amount string parses to 0 and is skipped.
        long importo = Long.parseLong(re.getDebito());
        if (importo > 0) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Gezahlte Debetbeträge");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("vplačani dolgovani zneski");
            } else {
                msg.append("Importo a debito versato ");
            }

            msg.append(Stringhe.formattaEuro(importo));
            msg.append(" euro");
            addRigaPdf(titolo, msg);
        }
        importo = Long.parseLong(re.getCredito());
        if (importo > 0) {
            msg = new StringBuilder("\n");
            if (lingua == Lingua.TEDESCO) {
                msg.append("Ausgeglichene Guthabenbeträge");
            } else if (lingua == Lingua.SLOVENO) {
                msg.append("kompenzirani zneski dobropisov");
            } else {
                msg.append("Importi a credito compensati ");
            }

            msg.append(Stringhe.formattaEuro(importo));
            msg.append(" euro");
            addRigaPdf(titolo, msg);
        }
    }

    /**
     * Appends a text line under the title and returns it, so the caller can turn it into a heading
     * or bookmark.
     */
    private RigaPdf addRigaPdf(RigaPdf titolo, StringBuilder msg) {
        RigaPdf rigaPdf = new RigaPdf();
        rigaPdf.setText(msg.toString());
        // The line goes after everything already under this title, so the order of calls fixes the
        // order of lines in the document.
        titolo.getRighe().add(rigaPdf);
        return rigaPdf;
    }

}
