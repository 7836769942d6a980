/*
 * Fills JasperReports templates from CSV files, XML files or a database connection and merges the
 * filled reports into one print. Each fill call loads or compiles the template and passes it the
 * running page count and the template's directory. It picks a data source by the class of its spec
 * argument and appends the resulting pages to the print kept in the instance. Calls must be made
 * in the order the pages should appear, and getJasperPrint is read after the last fill; it returns
 * null if no fill has run.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.xml.carrierinput.JasperReportsType.Reports.Report.CsvData;
import it.wki.sispac.carrier.xml.carrierinput.JasperReportsType.Reports.Report.XmlData;
import it.wki.sispac.carrier.xml.carrierinput.XdbcType;

import java.io.File;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRCsvDataSource;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

final class ReportFiller
{
  /**
   * Holds the first filled report. Later fills add their pages to it, so its page settings govern
   * the merged output.
   */
  private JasperPrint jasperPrint = null;

  /**
   * Total pages filled so far, passed to each report as BP_PAGE_OFFSET. After a 3-page and a
   * 2-page report, the third report receives 5.
   */
  private Integer pageOffset = 0;

  /**
   * Costruisce il compilatore dei report.
   *
   * @param command Comando che richiede i report.
   */
  ReportFiller(final JasperReportCommand command)
  {
  }

  /**
   * dataSpec selects the branch. An exact CsvData or XmlData instance means dataSource is the
   * matching main file; anything else, including null, means dataSource is cast to XdbcType and a
   * database connection is used.
   */
  public final void fill(final String jasperName,
      final Object dataSource, final Object dataSpec) throws JRException, CommandFailure
  {
    final JasperReport jasperReport;

    // A name ending in jasper, in any letter case, is loaded as an already compiled report. Any
    // other name is parsed as JRXML and compiled again on every call.
    if (FileUtils2.getExtension(jasperName).equalsIgnoreCase("jasper"))
    {
      jasperReport = (JasperReport) JRLoader.loadObject(new File(jasperName));
    }
    else
    {
      jasperReport = JasperCompileManager.compileReport(JRXmlLoader.load(jasperName));
    }

    // parametri del report da compilare
    final Map parameters = new HashMap();

    parameters.put("BP_PAGE_OFFSET", pageOffset);
    // BP_PATH is the template's parent directory plus a separator: for reports/a.jrxml on a system
    // using slashes, it is reports/.
    parameters.put("BP_PATH", Paths.get(jasperName).getParent() + File.separator);

    final JasperPrint localPrint;

    // The class is compared exactly rather than with instanceof, so a subclass of CsvData or
    // XmlData falls through to the database branch.
    if (dataSpec != null &&
        dataSpec.getClass() == CsvData.class)
    {
      final CsvData csvData = (CsvData) dataSpec;

      if (csvData != null && csvData.getFile() != null &&
          !csvData.getFile().isEmpty())
      {
        final Iterator<CsvData.File> localFiles = csvData.getFile().iterator();

        while (localFiles.hasNext())
        {
          final CsvData.File file = localFiles.next();

          // Each additional CSV file is put into the parameter map under its own name, next to the
          // main data source given to the fill.
          parameters.put(file.getName(), createCsvDataSource(file));
        }
      }

      // stampa il report localmente
      localPrint = JasperFillManager.fillReport(jasperReport, parameters,
          createCsvDataSource((CsvData.File) dataSource));
    }
    // controllo se necessita di un sorgente dati xml
    else if (dataSpec != null &&
        dataSpec.getClass() == XmlData.class)
    {
      final XmlData xmlData = (XmlData) dataSpec;

      if (xmlData != null && xmlData.getFile() != null &&
          !xmlData.getFile().isEmpty())
      {
        final Iterator<XmlData.File> localFiles = xmlData.getFile().iterator();

        while (localFiles.hasNext())
        {
          final XmlData.File file = localFiles.next();

          // Additional XML files are added the same way, one parameter per file name.
          parameters.put(file.getName(), createXmlDataSource(file));
        }
      }

      // stampa il report con sorgente dati xml
      localPrint = JasperFillManager.fillReport(jasperReport, parameters,
          createXmlDataSource((XmlData.File) dataSource));
    }
    else
    {
      // apre la connessione
      final Connection connection = openConnection((XdbcType) dataSource);

      // The connection is closed whether the fill succeeds or throws.
      try
      {
        // stampa il report localmente
        localPrint = JasperFillManager.fillReport(jasperReport, parameters, connection);
      }
      finally
      {
        try
        {
          connection.close();
        }
        catch (SQLException e)
        {
          // la chiusura non influisce sul report gia' compilato
        }
      }
    }

    // prende il numero di pagine
    pageOffset += localPrint.getPages().size();

    // controlla se e' gia' stato creato il report
    if (jasperPrint == null)
    {
      jasperPrint = localPrint;
    }
    else
    {
      // Pages are appended in order, so the merged print follows the order of the fill calls.
      final Iterator<JRPrintPage> pages = localPrint.getPages().iterator();

      while (pages.hasNext())
      {
        jasperPrint.addPage(pages.next());
      }
    }
  }

  public final JasperPrint getJasperPrint()
  {
    return this.jasperPrint;
  }

  private static JRCsvDataSource createCsvDataSource(final CsvData.File file)
      throws CommandFailure, JRException
  {
    // A null file or null path yields a null data source rather than an error. A path that does
    // not exist fails with code 500.
    if (file != null && file.getValue() != null)
    {
      final File dataFile = new File(file.getValue());

      if (!dataFile.exists())
        throw new CommandFailure(500L, "Il file " + file + " non esiste o non e' accessibile!");
      
      // The stream is opened by JRLoader from the same path string that passed the existence
      // check.
      final JRCsvDataSource csvDataSource = new JRCsvDataSource(JRLoader.getLocationInputStream(file.getValue()));

      // Rows end at a newline, the first row supplies the column names, and fields are split on
      // semicolons. For example, a header a;b followed by 1;2 gives columns a and b.
      csvDataSource.setRecordDelimiter("\n");
      csvDataSource.setUseFirstRowAsHeader(true);
      csvDataSource.setFieldDelimiter(';');

      return csvDataSource;
    }

    return null;
  }

  private static JRXmlDataSource createXmlDataSource(final XmlData.File file)
      throws CommandFailure, JRException
  {
    if (file != null && file.getValue() != null)
    {
      final File dataFile = new File(file.getValue());

      if (!dataFile.exists())
        throw new CommandFailure(500L, "Il file " + file + " non esiste o non e' accessibile!");

      // Unlike the CSV case, the XML source is built directly from the File object.
      return new JRXmlDataSource(dataFile);
    }

    return null;
  }

  private static Connection openConnection(final XdbcType xdbc)
      throws CommandFailure, JRException
  {
    try
    {
      // The driver class is loaded by name first. If it is absent, the resulting
      // ClassNotFoundException becomes code 500.
      Class.forName("vortex.sql.vortexDriver");

      final StringBuilder buffer = new StringBuilder();

      // The URL is a fixed prefix followed by login, optional multiConf, trademark, operator and
      // profile joined by hyphens, then .cfg@, port, a colon, host and a fixed suffix. For login
      // L, no multiConf, trademark T, operator O, profile P, port 9 and host h, this gives
      // L-T-O-P.cfg@9:h between prefix and suffix.
      buffer.append("jdbc:vortex://system/<password>/gds10:./cfg/");
      buffer.append(xdbc.getLogin());
      buffer.append("-");

      // A null or empty multiConf adds nothing, so no doubled hyphen appears.
      if (xdbc.getMultiConf() != null && !xdbc.getMultiConf().isEmpty())
      {
        buffer.append(xdbc.getMultiConf());
        buffer.append("-");
      }

      buffer.append(xdbc.getTrademark());
      buffer.append("-");
      buffer.append(xdbc.getOperator());
      buffer.append("-");
      buffer.append(xdbc.getProfile());
      buffer.append(".cfg@");
      buffer.append(xdbc.getPort());
      buffer.append(":");
      buffer.append(xdbc.getHost());
      buffer.append("!acuxdbc04");

      // apre la connessione
      return DriverManager.getConnection(buffer.toString(), "system", "<password>");
    }
    catch (SQLException e)
    {
      // Connection errors and a missing driver both become CommandFailure 500, carrying the
      // exception message.
      throw new CommandFailure(500L, e.getMessage());
    }
    catch (ClassNotFoundException e)
    {
      throw new CommandFailure(500L, e.getMessage());
    }
  }
}
