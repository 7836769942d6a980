/*
 * Fills JasperReports reports one after another and collects their pages into a single print. Each
 * fill call loads or compiles the report and passes it the number of pages already filled. It
 * feeds the report CSV files, XML files or a JDBC connection, depending on the class of its data
 * argument. The first filled print becomes the merged result, and the pages of each later print
 * are appended to it. Callers therefore call fill once per report, in output order, and then read
 * getMergedPrint.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.xml.carrierinput.JasperReportsType;
import it.wki.sispac.carrier.xml.carrierinput.JasperReportsType.Reports.Report.CsvData;
import it.wki.sispac.carrier.xml.carrierinput.JasperReportsType.Reports.Report.XmlData;
import it.wki.sispac.carrier.xml.carrierinput.XdbcType;

import java.io.File;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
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

final class ReportFiller {

	/**
	 * Null until the first successful fill. From then on it is the first report's print object,
	 * which also receives the pages of later reports.
	 */
	private JasperPrint mergedPrint = null;
	private Integer pageOffset = 0;

	ReportFiller() {
	}

	public final void fill(String reportPath, Object source, Object data) throws JRException, CommandException {
		JasperReport report;
		JasperPrint print;
		Map<String, Object> params;

		/* Carica il report dal file .jrxml (o il .jasper). */
		if (FileUtils2.getExtension(reportPath).equalsIgnoreCase("jasper")) {
			// A .jasper file is already compiled and is deserialized as is. Any other extension is
			// treated as JRXML and compiled again on every call.
			report = (JasperReport) JRLoader.loadObject(new File(reportPath));
		} else {
			report = JasperCompileManager.compileReport(JRXmlLoader.load(reportPath));
		}
		
		/* imposta i parametri iniziali del report */
		params = new HashMap<String, Object>();
		params.put("BP_PAGE_OFFSET",pageOffset);
		// The directory that holds the report, ending in a separator, so the report can build
		// paths to files beside it.
		params.put("BP_PATH",Paths.get(reportPath).getParent() + File.separator);
		
		// Exact class comparison, not instanceof. A subclass of CsvData or XmlData, or a null data
		// argument, goes to the database branch, where source must be an XdbcType.
		if (data != null && data.getClass() == JasperReportsType.Reports.Report.CsvData.class) {
			JasperReportsType.Reports.Report.CsvData csv = (JasperReportsType.Reports.Report.CsvData)data;
			if (csv != null && csv.getFile() != null && !csv.getFile().isEmpty()) {
				for (CsvData.File fc : csv.getFile()) {
					// Each listed file becomes its own data source, stored as a parameter under
					// its name. A duplicate name keeps the last one.
					params.put(fc.getName(), csvDataSource(fc));
				}
			}
			print = JasperFillManager.fillReport(report, params, csvDataSource((CsvData.File)source));
		} else if (data != null && data.getClass() == JasperReportsType.Reports.Report.XmlData.class) {
			JasperReportsType.Reports.Report.XmlData xml = (JasperReportsType.Reports.Report.XmlData)data;
			if (xml != null && xml.getFile() != null && !xml.getFile().isEmpty()) {
				for (XmlData.File fc : xml.getFile()) {
					params.put(fc.getName(), xmlDataSource(fc));
				}
			}
			print = JasperFillManager.fillReport(report, params, xmlDataSource((XmlData.File)source));
		} else {
			/* Connessione al database Vortex attraverso il driver JDBC. */
			Connection conn = openConnection((XdbcType)source);
			try {
				// The connection is closed even when filling fails. An error on close is swallowed
				// so it cannot replace the fill result or the fill exception.
				print = JasperFillManager.fillReport(report, params, conn);
			} finally {
				try {
					conn.close();
				} catch (SQLException ex) {
				}
			}
		}
		
		// Example: if the first report has 3 pages and the second 2, the second is filled with
		// offset 3 and a third would get 5.
		pageOffset +=print.getPages().size();

		// The merged print keeps the first report's settings. Later prints contribute only their
		// pages.
		if (mergedPrint == null)
			mergedPrint = print;
		else
			for (JRPrintPage page : print.getPages())
				mergedPrint.addPage(page);
	}

	public final JasperPrint getMergedPrint() {
		return mergedPrint;
	}
	
	/**
	 * Returns null when source or its value is null. Otherwise it checks that the file exists
	 * before opening it, raising a code 500 CommandException if it does not. Records end at a line
	 * feed, fields are split on semicolons, and the first row gives the column names.
	 */
	private static JRCsvDataSource csvDataSource(CsvData.File source) throws CommandException, JRException {
		JRCsvDataSource dataSource = null;

		if (source != null && source.getValue() != null) {
			File fc = new File(source.getValue());

			if (!fc.exists())
				throw new CommandException(500L,
                        "Il file " + source + " non esiste o non e' accessibile!");
			
			dataSource = new JRCsvDataSource(JRLoader.getLocationInputStream(source.getValue()));
			dataSource.setRecordDelimiter("\n");
			dataSource.setUseFirstRowAsHeader(true);
			dataSource.setFieldDelimiter(';');
		}

		return dataSource;
	}	
	
	/**
	 * Same null and existence rules as the CSV variant, but the file is read directly as XML.
	 */
	private static JRXmlDataSource xmlDataSource(XmlData.File source) throws CommandException, JRException {
		JRXmlDataSource dataSource = null;

		if (source != null && source.getValue() != null) {
			File fc = new File(source.getValue());

			if (!fc.exists())
				throw new CommandException(500L,
                        "Il file " + source + " non esiste o non e' accessibile!");

			dataSource = new JRXmlDataSource(fc);
		}

		return dataSource;
	}
	
	private static Connection openConnection(XdbcType vortex) throws CommandException, JRException  {
        try {
			// Loading the driver class registers it with DriverManager before getConnection is
			// called.
			Class.forName ("vortex.sql.vortexDriver");
			
            StringBuilder url = new StringBuilder();
            url.append("jdbc:vortex://system/manager/gds10:./cfg/");
            url.append(vortex.getLogin());
            url.append("-");
            // The multi-configuration segment is optional. With login a, trademark t, operator o
            // and profile p, the file part reads a-t-o-p.cfg; adding m gives a-m-t-o-p.cfg.
            if (vortex.getMultiConf() != null && !vortex.getMultiConf().isEmpty()) {
	            url.append(vortex.getMultiConf());
	            url.append("-");
            }
            url.append(vortex.getTrademark());
            url.append("-");
            url.append(vortex.getOperator());
            url.append("-");
            url.append(vortex.getProfile());
            url.append(".cfg@");
            url.append(vortex.getPort());
            url.append(":");
            url.append(vortex.getHost());
            url.append("!acuxdbc04");

            Connection conn = DriverManager.getConnection(
                    url.toString(),
                    "system",
                    "manager"
            );
            return conn;
        } catch (SQLException ex){
            // Connection failures and driver-loading failures both surface as a code 500
            // CommandException that carries only the original message.
            throw new CommandException(500L, ex.getMessage());
        } catch (ClassNotFoundException ex){
            throw new CommandException(500L, ex.getMessage());
        }
    }
}
