/*
 * Writes a manifest INI and a layout INI that describe the columns returned by a layout SQL query.
 * generateManifest checks the CFG name and creates the linked server. It then reads the query from
 * the first layout's SQL file, substituting the server name and cutting it down. The query is
 * prepared only to read column metadata, which produces one field line per column and a single
 * group on the first column. A layout file then lists the field numbers. Once the linked server
 * exists, it is dropped on every exit path, and only the first configured layout is used.
 */
package it.wki.carrier.support;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.gestionestampe.export.XdbcExporter;
import it.wki.sispac.carrier.jdbc.StatementFactory;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.XdbcExportType;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Classe che gestisce la generazione dei file manifest e layout a partire dalla query SQL del layout.
 */
public class ManifestGenerator extends XdbcExporter {

    //**************************************************************************************
    // CLASS PROPERTIES
    //**************************************************************************************

    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(ManifestGenerator.class.getName());

    //**************************************************************************************
    // CLASS CONSTRUCTOR
    //**************************************************************************************


    /**
     * Costruttore della classe, si limita a passare i parametri al costruttore della classe padre
     * @param type configurazione di export XDBC
     * @param linkedServer nome del Linked Server
     * @param jdbcFactory JDBC statement factory
     */
    public ManifestGenerator(XdbcExportType type, String linkedServer,
            StatementFactory jdbcFactory)  {
        // The parent keeps exportType, linkedServerName and jdbcFactory, which generateManifest
        // reads.
        super(type, linkedServer, jdbcFactory);
    }

    //**************************************************************************************
    // PUBLIC METHODS
    //**************************************************************************************
    /**
     * Generazione dei file manifest e layout
     * @throws CarrierException
     * @throws IOException
     * @throws CommandException
     */
    public final void generateManifest() throws CarrierException, IOException, CommandException  {
        logger.info("Avviata generazione manifest!");
        String xmlCfg;
        LinkedServerManager lnksrv = new LinkedServerManager();
        // "KO" means the CFG lacks the SIS path, so the method aborts before any linked server
        // exists and nothing needs dropping.
        xmlCfg = lnksrv.resolveCfgName(this.exportType, this.exportType.getXdbcCfg().getAmbito());
        if("KO".equals(xmlCfg)) {
            throw new CommandException(30000L, "cfg errato!");
        }
        // From here the linked server exists, so both the catch just below and the finally further
        // down drop it.
        LinkedServerManager.createLinkedServer(linkedServerName, exportType, xmlCfg, jdbcFactory);
        PrintStream osw;
        try {
            // If the manifest cannot be opened, the server is dropped here and the exception is
            // rethrown, because the later finally has not been entered yet.
            osw = new PrintStream(new FileOutputStream(this.exportType.getLayouts().getLayout().get(0).getFileManifest()));
        } catch (FileNotFoundException fnfe) {
            LinkedServerManager.dropLinkedServer(this.linkedServerName, jdbcFactory);
            throw fnfe;
        }
        osw.println("[Configuration]");
        osw.println("query=\"##NONE##\"");
        osw.println("description=\"##NONE##\"");
        osw.println("[Fields]");
        try {
            String sqlCmd = readSqlFile(linkedServerName);
            //Gestisco preparedStatement
            PreparedStatement ps = jdbcFactory.prepareStatement(sqlCmd);
            CarrierUtils.logMessage(logger, "sqlCommand->"+sqlCmd);
            ResultSetMetaData rsmd = ps.getMetaData();
            int columnCount = rsmd.getColumnCount();
            if (columnCount > 0) {
                for (int i = 1; i <= columnCount; i++) {
                    int type = rsmd.getColumnType(i);
                    String carriertype = sqlTypeName(type);
                    // For example, column 3 named ORDER_DATE of type DATE starts the line
                    // field003="ORDER DATE",ORDER_DATE,true,true,000,"DATE. A type not mapped by
                    // sqlTypeName leaves the quotes empty.
                    osw.print("field" + String.format("%03d", i) + "=\"" + rsmd.getColumnName(i).replace("_", " ") + "\"," + rsmd.getColumnName(i) + ",true,true,000,\"" + sqlTypeName(type));
                    // A scaled column writes its integer digits and its scale. DECIMAL(10,2) gives
                    // ",8.2" because 10-2=8, while a column without scale writes just its
                    // precision, such as ",10".
                    if (rsmd.getScale(i) > 0) {
                        osw.print("\"," + (rsmd.getPrecision(i) - rsmd.getScale(i)) + "." + rsmd.getScale(i));
                    } else {
                        osw.print("\"," + rsmd.getPrecision(i));
                    }
                    // DATE, TIME and TIMESTAMP columns all map to "DATE", so all three get this
                    // date pattern.
                    if ("DATE".equals(carriertype)) {
                        osw.print(",\"dd/MM/yyyy\"");
                    }
                    osw.println("");
                }
            }
            osw.println("[Groups]");
            osw.println("group" + String.format("%03d", 1) + "=" + String.format("%03d", 1) + ",\"" + rsmd.getColumnName(1) + "\"");
            // The manifest is closed before osw is reused for the layout file; the finally closes
            // whichever stream osw holds at that point.
            osw.close();
            osw = new PrintStream(new FileOutputStream(this.exportType.getLayouts().getLayout().get(0).getFileLayout()));
            osw.println("[Configuration]");
            osw.println("title=\"##NONE##\"");
            osw.println("description=\"##NONE##\"");
            // The layout refers to the manifest by this fixed name, whatever path getFileManifest
            // returned.
            osw.println("manifest=\"manifest.ini\"");
            // Produces a comma-separated list of three-digit numbers that matches the field lines,
            // such as fields=001,002,003 for three columns.
            osw.print("fields=");
            if (columnCount > 0) {
                for (int i = 1; i <= columnCount; i++) {
                    if (i > 1) {
                        osw.print(",");
                    }
                    osw.print(String.format("%03d", i));
                }
            }
            osw.println("");
            osw.println("multi=false");
            osw.println("");
            osw.println("[Filters]");
            osw.println("");
            osw.println("[Regroup]");
            osw.println("");
            osw.println("[RegroupFunction]");
            osw.println("");
            osw.println("[List]");
        } catch (SQLException se) {
            se.printStackTrace();
            throw new CommandException(700L, se.getMessage());
        } catch(FileNotFoundException fnfe) {
                throw new CommandException(404L, fnfe.getMessage());
        } finally {
            // This runs on both success and failure, so the stream is closed and the linked server
            // is dropped after every attempt that got past the manifest open.
            osw.close();
            LinkedServerManager.dropLinkedServer(this.linkedServerName, jdbcFactory);
            logger.info("Terminata generazione manifest!");    
        }
    }

    //**************************************************************************************
    // PRIVATE/PROTECTED METHODS
    //**************************************************************************************

    /**
     * Codifica tipi campi nel file manifest
     * @param jdbcType
     * @return 
     */
    private static String sqlTypeName(int jdbcType) {
        // Maps JDBC type codes to the manifest's type names. The integer, floating, decimal and
        // binary codes all become NUMERIC, and any code not listed returns an empty string.
        String tn = "";
        switch (jdbcType) {
            case Types.BIT:
                tn = "BOOLEAN";
                break;
            case Types.SMALLINT:
            case Types.INTEGER:
            case Types.TINYINT:
            case Types.BIGINT:
            case Types.LONGVARBINARY:
            case Types.VARBINARY:
            case Types.BINARY:
            case Types.DECIMAL:
            case Types.FLOAT:
            case Types.DOUBLE:
            case Types.REAL:
            case Types.NUMERIC:
                tn = "NUMERIC";
                break;
            case Types.CHAR:
            case Types.VARCHAR:
            case Types.LONGVARCHAR:
            case Types.NVARCHAR:
                tn = "TEXT";
                break;
            case Types.DATE:
            case Types.TIME:
            case Types.TIMESTAMP:
                tn = "DATE";
                break;
            default:
                break;
        }
        return tn;
    }

    /**
     * Legge il file LAYOUT-SQL
     * @param linkedServer
     * @return
     * @throws FileNotFoundException
     */
    private static String readSqlFile(String linkedServer) throws FileNotFoundException {
        String sqlCommand = "";
        // Only the first layout's SQL file is read, which is the same layout whose manifest and
        // layout paths generateManifest writes.
        String sqlFileName = exportType.getLayouts().getLayout().get(0).getFileSql();
        CarrierUtils.logMessage(logger, "SQL input from:"+sqlFileName);
        StringBuffer sb = new StringBuffer();
        try {
            InputStreamReader isr =
                    new InputStreamReader(new FileInputStream(sqlFileName), StandardCharsets.UTF_8);
            char[] buffer = new char[500];
            int len;
            // The file is read in 500-character chunks until read returns -1.
            while ((len = isr.read(buffer)) != -1) { // read into a buffer
                sb.append(buffer, 0, len); // then append it to your on string buffer
            }
            isr.close();
            sqlCommand = sb.toString();
            // replaceAll treats linkedServer as a regex replacement string, so a "$" or "\" in the
            // name would be interpreted instead of copied.
            sqlCommand = sqlCommand.replaceAll("##LINKED-SERVER##", linkedServer);
            // The cut point is the first "GROUP BY", or failing that "ORDER BY", then ";", then
            // the full length. The text before it gets a ";" appended, so "SELECT a FROM t ORDER
            // BY a;" becomes "SELECT a FROM t ;". The checks are case-sensitive and go in priority
            // order, not by position.
            int largestSize = sqlCommand.indexOf("GROUP BY");
            if (largestSize < 0) {
                largestSize = sqlCommand.indexOf("ORDER BY");
            }
            if (largestSize < 0) {
                largestSize = sqlCommand.indexOf(";");
            }
            if (largestSize < 0) {
                largestSize = sqlCommand.length();
            }
            sqlCommand = sqlCommand.substring(0, largestSize) + ";";
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
            throw new FileNotFoundException(fnfe.getMessage());
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return sqlCommand;
    }
}
