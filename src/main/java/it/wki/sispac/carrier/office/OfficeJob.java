/*
 * Runs one office-generation request: the constructor copies the settings out of an OfficeType,
 * and execute chooses a generator from the processing-type letter and, for E, X and Z, also from
 * the file-type letter. Most generators are static calls that receive the CSV path, separator,
 * result file and template directory as arguments. The Word merge and the BarcHelp sheet receive
 * no arguments from here. The OfficeType is also kept in a shared static field, so when several
 * jobs exist, the one most recently constructed or executed is the one that field holds.
 */
package it.wki.sispac.carrier.office;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.office.spreadsheet.CsvToOds;
import it.wki.sispac.carrier.office.spreadsheet.ExcelSheetGenerator;
import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.office.spreadsheet.SpreadsheetWriter;
import it.wki.sispac.carrier.office.wordprocessor.WordMerger;
import it.wki.sispac.carrier.xml.carrierinput.OfficeType;
import it.wki.sispac.carrier.xml.carrierinput.OfficeType.ElencoFileCsv;

import java.util.List;
import java.util.logging.Logger;

public class OfficeJob {

    private static final Logger LOGGER = Logger.getLogger(OfficeJob.class.getName());
    private String csvFile;
    private String resultFile;
    private String templateDirectory;
    private String separator;
    private String fileType;
    /**
     * Static, for getOfficeType callers: set by each job when it is constructed and again when it
     * executes, so the writers it calls read the executing job's settings.
     */
    private static OfficeType officeType = null;
    private OfficeType jobOfficeType;
    private List<ElencoFileCsv> csvFiles;

    public OfficeJob() {
        super();
    }

    /**
     * The scalar settings are copied once here, while the processing type is read from the stored
     * OfficeType each time execute runs.
     */
    public OfficeJob(OfficeType officeType) {
        OfficeJob.officeType = officeType;
        jobOfficeType = officeType;
        csvFile = officeType.getCsvFile();
        resultFile = officeType.getResultFile();
        templateDirectory = officeType.getDirectoryTemplate();
        fileType = officeType.getTipoFileDaGenerare();
        separator = officeType.getCarattereSeparatore();
        csvFiles = officeType.getElencoFileCsv();
    }

    /**
     * Needs a job built with the OfficeType constructor, because with the no-argument constructor
     * jobOfficeType is null and the first read below fails.
     */
    public final void execute() throws CommandFailure {
        final String tipoElaborazione;
        OfficeJob.officeType = jobOfficeType;

        // A missing processing type defaults to E, the CSV-to-spreadsheet path.
        if (jobOfficeType.getTipoElaborazione() == null) {
            tipoElaborazione = "E";
        } else {
            tipoElaborazione = jobOfficeType.getTipoElaborazione();
        }

        LOGGER.fine("Tipo Elaborazione richiesta : " + tipoElaborazione);
        // The letter is upper-cased, so "x" selects X; Enum.valueOf throws
        // IllegalArgumentException for a letter that is not one of its constants, and that escapes
        // as an unchecked exception rather than a CommandFailure.
        switch (BOffice.TIPO_ELABORAZIONE.valueOf(tipoElaborazione.toUpperCase())) {
            case W:
                WordMerger.merge();
                return;
            case E:
                // fileType must be non-null for E, X and Z. F uses the CSV settings and N writes
                // the BarcHelp sheet; any other value reaches the break and generates nothing.
                if (fileType.equalsIgnoreCase("F")) {
                    SpreadsheetWriter.generateSheets(csvFile, separator, resultFile, templateDirectory);
                    return;
                }
                if (fileType.equalsIgnoreCase("N")) {
                    SpreadsheetWriter.generateBarcHelpSheet();
                }
                break;
            case X:
                if (fileType.equalsIgnoreCase("F")) {
                    try {
                        ExcelSheetGenerator.writeWorkbookFromCsv(csvFile, separator, resultFile, templateDirectory);
                    } catch (CommandException e) {
                        // The exception's code must be a decimal string: "10003" becomes 10003L,
                        // while a non-numeric code throws NumberFormatException instead of
                        // CommandFailure.
                        throw new CommandFailure(Long.parseLong(e.getCode()), e.getDetail());
                    }
                    return;
                }
                break;
            case Y:
                try {
                    // Y ignores fileType and the single csvFile and works from the list of CSV
                    // entries instead.
                    ExcelSheetGenerator.fillTemplateSheets(templateDirectory, csvFiles, resultFile);
                } catch (CommandException e) {
                    throw new CommandFailure(Long.parseLong(e.getCode()), e.getDetail());
                }
                return;
            case Z:
                if (fileType.equalsIgnoreCase("F")) {
                    CsvToOds.generateSheet(csvFile, separator, resultFile);
                    return;
                }
                break;
            default:
                throw new CommandFailure(10000l, "Office - Valore di 'Tipo elaborazione' errato!");
        }
    }

    /**
     * Returns the OfficeType last set by a constructor or by execute, or null before any job was
     * built with an OfficeType.
     */
    public static OfficeType getOfficeType() {
        return officeType;
    }
}
