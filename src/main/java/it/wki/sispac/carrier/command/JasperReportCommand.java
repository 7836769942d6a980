package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.JasperReportsType;
import it.wki.sispac.carrier.xml.carrierinput.JasperReportsType.Reports.Report;
import it.wki.sispac.carrier.xml.carrierinput.JasperReportsType.Reports.Report.CsvData;
import it.wki.sispac.carrier.xml.carrierinput.JasperReportsType.Reports.Report.XmlData;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.export.SimpleCsvExporterConfiguration;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;

/**
 * Genera un report Jasper in formato PDF o CSV.
 *
 */
public class JasperReportCommand extends AbstractCarrierCommand2 implements CarrierCommand
{
  private static final Logger logger
      = Logger.getLogger(JasperReportCommand.class.getName());

  /**
   * Configurazioni per la creazione del report.
   */
  private JasperReportsType jasperReports = null;

  /**
   * Costruisce comando.
   * 
   * @param session Sessione corrente.
   * @param input Configurazione di input del comando.
   */
  public JasperReportCommand(final CarrierSession session, final CarrierInput input)
  {
    super(session, input);

    // ottiene dati di configurazione della stampa
    jasperReports = input.getOperation().getJasperReports();
  }

  /**
   * @return <b>jasper-report-command</b>
   */
  @Override
  public final String getCommandName()
  {
    return "jasper-report-command";
  }

  /**
   * Esegue stampa.
   * 
   * @throws CarrierException In caso di inconsistenza nella configurazione.
   * @throws IOException In caso di errori su operazioni di input/output.
   * @throws CommandFailure In caso di errori insanabili su risorse locali o remote.
   */
  @Override
  public final void execute2() throws CarrierException, IOException, CommandFailure
  {
    // Only JRException is converted to a 500 failure; other exceptions keep their own type.
    try
    {
      // configurazione dei file di output
      final String pdfPrint = jasperReports.getPdfReportOutput();

      // prende i report da stampare
      if (jasperReports.getReports() == null ||
           jasperReports.getReports().getReport() == null)
        throw new CommandFailure(500L, "Non sono stati indicati reports da generare!");

      final List<Report> reports = jasperReports.getReports().getReport();

      // prepara i report
      final Iterator<Report> iterator = reports.iterator();

      // One filler gathers all reports, so their pages are joined into a single print in list
      // order.
      final ReportFiller reportFiller = new ReportFiller(this);

      while (iterator.hasNext())
      {
        final Report report = iterator.next();

        // controlla se deve ottenere l'origine dati da file xml
        if (report.getXmlFile() != null)
        {
          final XmlData.File xmlFile = new XmlData.File();

          xmlFile.setValue(report.getXmlFile());

          reportFiller.fill(report.getJasperFile(), xmlFile,
              report.getXmlData() == null ? new XmlData() : report.getXmlData());
        }
        else
        {
          // controlla se deve ottenere l'origine dati dal database
          if (report.getSqlVortex() != null)
          {
            // A null spec sends ReportFiller to the database branch.
            reportFiller.fill(report.getJasperFile(), report.getSqlVortex(), null);
          }
          else
          {
            final CsvData.File file = new CsvData.File();
            
            file.setValue(report.getCsvFile());

            reportFiller.fill(report.getJasperFile(), file,
                report.getCsvData() == null ? new CsvData() : report.getCsvData());
          }
        }
      }

      // stampa il report pdf (stampabile)
      if (pdfPrint != null)
      {
        // PDF output takes precedence; CSV is written only when no PDF path is set, and when
        // neither is set nothing is exported.
        try (FileOutputStream pdfStream = new FileOutputStream(new File(pdfPrint)))
        {
          JasperExportManager.exportReportToPdfStream(reportFiller.getJasperPrint(), pdfStream);
        }
      }
      else if (jasperReports.getCsvReportOutput() != null &&
        jasperReports.getCsvReportOutput().getValue() != null)
      {
        final JRCsvExporter exporter = new JRCsvExporter();

        final SimpleCsvExporterConfiguration configuration = new SimpleCsvExporterConfiguration();

        if (jasperReports.getCsvReportOutput().getDelimiter() != null)
        {
          configuration.setFieldDelimiter(jasperReports.getCsvReportOutput().getDelimiter());
        }
        
        // configurazione
        exporter.setConfiguration(configuration);
        
        exporter.setExporterInput(new SimpleExporterInput(reportFiller.getJasperPrint()));
        
        // The writer output takes the CSV path as its destination.
        exporter.setExporterOutput(new SimpleWriterExporterOutput(jasperReports.getCsvReportOutput().getValue()));
      
        exporter.exportReport();
      }
      
      logger.info("Report generato correttamente.");

      final CarrierOutput carrierOutput = CarrierResponses.buildOutput(
          getSession(), 200L, CarrierUtils.describeCode(200L));

      // invia risultato
      CarrierResponses.send(getSession(), carrierOutput);
    }
    catch (JRException e)
    {
      throw new CommandFailure(500L, e.getMessage());
    }
  }
}
