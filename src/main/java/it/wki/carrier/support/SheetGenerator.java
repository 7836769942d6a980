/*
 * Builds one Excel sheet per configured layout from a SQL file wrapped in a generated SELECT. A
 * first pass reads each layout's manifest only to find its application domain, and the layouts are
 * then ordered with LayoutComparator over those domains. A second pass rebuilds configSections for
 * each layout in turn: configuration plus that layout's manifest and layout file. It creates a
 * linked server whenever the domain changes, calls buildQuery, and hands the query to a single
 * ExcelExporter. buildQuery and getCompareValue read configSections, so they depend on the second
 * pass having loaded the current layout first. The workbook is saved and the linked server dropped
 * in all cases.
 */
package it.wki.carrier.support;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.gestionestampe.base.BaseExport;
import it.wki.sispac.carrier.jdbc.StatementFactory;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.XdbcExportType;
import it.wki.sispac.carrier.xml.carrierinput.XdbcExportType.Layouts.Layout;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Generatore di fogli Excel.
 */
 
public class SheetGenerator 
extends BaseExport 
{

	private static final Logger logger =
			Logger.getLogger(SheetGenerator.class.getName());

	/**
	 * Holds the sections of the layout being processed; cleared and refilled at the start of each
	 * layout in generateSheets, then read by buildQuery and getCompareValue.
	 */
	private static LinkedHashMap<String,LinkedHashMap<String,Properties>> configSections =
			new LinkedHashMap<String,LinkedHashMap<String,Properties>>();

	/**
	 * Labels recognised in a regroup compare value; when one appears, the selected aggregate gets
	 * an alias built from the label.
	 */
	private static String aggregateFunctions[] =
	{"Conta","Somma","Valore","Media"};

	/**
	 * Keeps the query built for the most recent layout.
	 */
	private static String query = null;

	/**
	 * Costruttore.
	 */
	public SheetGenerator(XdbcExportType type, String name, StatementFactory factory)
	{
		super(type, name, factory);
	}

	/**
	 * Genera un foglio per ogni layout configurato.
	 * @throws CommandException
	 */
	public static void generateSheets()
	throws CommandException, IOException
	{

		String sheetName = "Layout";

		// A single exporter collects every sheet, so all layouts end up in one workbook written in
		// the finally block.
		ExcelExporter excelExportSupport = new ExcelExporter(SheetGenerator.exportType);

		LinkedServerManager linkedServer = new LinkedServerManager();

		// Counts sheets from 1; used in log lines and in default sheet names.
		int i_indice = 1;

		try
		{
			CarrierUtils.logMessage(logger, "Inizio parsing:"+
					SheetGenerator.exportType.getLayouts().getFileConfiguration());

			LinkedHashMap<String,LinkedHashMap<String,Properties>> hm_configuration =
					CarrierUtils.readIniFile(exportType.getLayouts().getFileConfiguration(), "CONFIGURATION");

			CarrierUtils.logMessage(logger, "Fine parsing:"+
					SheetGenerator.exportType.getLayouts().getFileConfiguration());

			List<XdbcExportType.Layouts.Layout> Layouts = SheetGenerator.exportType.getLayouts().getLayout();

			LinkedHashMap<String,LinkedHashMap<String,Properties>> hm_manifest;

			// Inserimento nelle strutture di riferimento
			configSections.putAll(hm_configuration);

			HashMap<Layout,String> hmOrden = new HashMap<>();
			for (XdbcExportType.Layouts.Layout actualLayout : Layouts)
			{
				CarrierUtils.logMessage(logger, "Inizio parsing:"+
						actualLayout.getFileManifest());

				hm_manifest =
						CarrierUtils.readIniFile(actualLayout.getFileManifest(), "MANIFEST");

				CarrierUtils.logMessage(logger, "Fine parsing:"+
						actualLayout.getFileManifest());

				// Inserimento nelle strutture di riferimento
				configSections.putAll(hm_manifest);

				Properties p_config = configSections.get("MANIFEST").get("[Configuration]");

				String ambito = p_config.getProperty("appdomain");
                // When the manifest has no appdomain entry, the domain configured for the whole
                // export is used instead; otherwise the first character and all quotes are
                // stripped.
                if (ambito == null)
                {
                	ambito = exportType.getXdbcCfg().getAmbito();
                }
                else
                {
                	ambito = ambito.substring(1).replace("\"", "");
                }

                hmOrden.put(actualLayout, ambito);
			}

			// Sort by keys.
			Comparator<Layout> keyComparator = new LayoutComparator(hmOrden);

			// Creates a TreeMap with the added Comparator.
			Map<Layout, String> sortedMap = new TreeMap<Layout, String>(keyComparator);

			// Adds all of the elements of hmOrden to sortedMap.
			sortedMap.putAll(hmOrden);

			// TreeMap treats layouts the comparator ranks equal as one key, so the comparator must
			// give distinct layouts distinct ranks for every layout to keep its sheet.
			Set<Layout> ll = sortedMap.keySet();

			String linkedServerName = null;
			String prevLinkedServerName = "";

			List<XdbcExportType.Layouts.Layout> orderedLayouts = new ArrayList(ll);
			int index = 1;
			for (XdbcExportType.Layouts.Layout actualLayout : orderedLayouts)
			{
				// Starting from configuration alone prevents sections of the previous layout's
				// manifest or layout file from leaking into this one.
				configSections.clear();

				// Inserimento nelle strutture di riferimento
				configSections.putAll(hm_configuration);

				String ordinale = hmOrden.get(actualLayout);
				// The domain is turned into a linked-server configuration name; the sentinel "KO"
				// aborts the run with code 30000.
				linkedServerName = linkedServer.resolveCfgName(SheetGenerator.exportType, ordinale);
				if ("KO".equals(linkedServerName))
				{
					throw new CommandException(30000L, "cfg errato!");
				}

				// prevLinkedServerName stores the last domain, not the server name; starting from
				// "" makes the first layout always create a server, and consecutive layouts of one
				// domain reuse it.
				if (!prevLinkedServerName.equals(ordinale))
				{
					LinkedServerManager.createLinkedServer(linkedServerPrefix, exportType, linkedServerName, connection);
					prevLinkedServerName = ordinale;
				}

				CarrierUtils.logMessage(logger, "Inizio parsing:"+
						actualLayout.getFileManifest());

				hm_manifest =
						CarrierUtils.readIniFile(actualLayout.getFileManifest(), "MANIFEST");

				CarrierUtils.logMessage(logger, "Fine parsing:"+
						actualLayout.getFileManifest());

				// Inserimento nelle strutture di riferimento
				configSections.putAll(hm_manifest);

				CarrierUtils.logMessage(logger, "Inizio parsing:"+
						actualLayout.getFileLayout());

				LinkedHashMap<String,LinkedHashMap<String,Properties>> hm_Layouts =
						CarrierUtils.readIniFile(actualLayout.getFileLayout(), "LAYOUT");

				CarrierUtils.logMessage(logger, "Fine parsing:"+
						actualLayout.getFileLayout());

				// Inserimento nelle strutture di riferimento
				configSections.putAll(hm_Layouts);

				CarrierUtils.logMessage(logger, "Inizio creazione SQL");
				query = buildQuery(linkedServerPrefix,actualLayout.getFileSql());
				CarrierUtils.logMessage(logger, "Fine creazione SQL");

				CarrierUtils.logMessage(logger, "query: "+query);

				// parte di codice di esportazione su Excel
				CarrierUtils.logMessage(logger, "Creazione foglio n."+i_indice);
				// An unnamed layout appends the counter to the previous sheet name. From "Layout",
				// the first unnamed sheet becomes "Layout_1" and a second one "Layout_1_2"; after
				// a sheet named "Foo", an unnamed one becomes "Foo_2".
				sheetName = (actualLayout.getSheetName() == null || actualLayout.getSheetName().isEmpty()) ? sheetName+"_"+i_indice : actualLayout.getSheetName();

				// A query equal to "KO" produces no sheet, though the counter still advances.
				if (!"KO".equals(query))
				{
					excelExportSupport.exportQuery(query, sheetName, configSections, connection);
				}

				CarrierUtils.logMessage(logger, "Creato foglio n."+i_indice+" "+sheetName);

				i_indice++;

				// The server is dropped only when the next layout in sorted order has a different
				// domain; the last one is dropped in finally.
				if (index < orderedLayouts.size() && !hmOrden.get(orderedLayouts.get(index)).equals(ordinale))
				{
					LinkedServerManager.dropLinkedServer(linkedServerPrefix, connection);
				}

				index++;
			}
		}
		catch (CommandException e)
		{			
			// Rewraps with the same code and message so callers see a plain CommandException.
			throw new CommandException(e.getCode(), e.getMessage());
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();

			throw new CommandException(404L, e.getMessage());
		} 
		catch (IOException e) {
			e.printStackTrace();

			throw new CommandException(90001L, e.getMessage());
		} catch (CarrierException e) {
			e.printStackTrace();

			throw new CommandException(30010L, e.getMessage());
		}
		finally
		{
			// Runs on success and on every failure, so sheets already built are saved and the
			// linked server is removed.
			excelExportSupport.saveWorkbook();
			LinkedServerManager.dropLinkedServer(linkedServerPrefix, connection);
		}
	}



	/**
	 * Reads the SQL file and returns "Select <aggregates and fields> FROM (<base SQL>)as mio
	 * <where> <group by> <order by>;". It uses the MANIFEST and LAYOUT sections currently in
	 * configSections.
	 */
	private static String buildQuery(String linkedServerName, String sqlFile) 
			throws FileNotFoundException, CommandException 
			{
		String sq_select = "Select ";
		CarrierUtils.logMessage(logger, "SQL input from:"+sqlFile);
		String linkedServer = linkedServerName;
		StringBuffer sql = new StringBuffer();
		try {
			Reader reader = 
					new InputStreamReader(new FileInputStream(sqlFile), StandardCharsets.UTF_8);
			char[] buf = new char[500];
			// The whole file is read into memory in 500-character chunks as UTF-8.
			for (int n; (n = reader.read(buf)) != -1;)
				sql.append(buf, 0,n);
			reader.close();

			// devo elaborare il nuovo select
			String baseSQL =
					sql.toString().replaceAll("##LINKED-SERVER##", linkedServer);

			// Placeholders look like #%NAME%#; each is replaced by the environment variable NAME,
			// and unset ones are left as written.
			String envRegExp = "#%([a-zA-Z0-9.-]+)%#";
			Pattern pattern = Pattern.compile(envRegExp);
			Matcher matcher = pattern.matcher(baseSQL);
			// The matcher keeps scanning the text it was created on, so each placeholder of the
			// original text is visited even though baseSQL is reassigned inside the loop.
			while (matcher.find()) {
				System.out.println("Sottosequenza : "+matcher.group());
				String key =
						matcher.group().replace("#","").replace("%","");
				String value = System.getenv(key);
				if (value != null)
				{
					baseSQL = baseSQL.replaceAll(matcher.group(), value);
				}
			}

			// controllo se clausola select chiusa da punto e virgola
			int sq_pos = baseSQL.toUpperCase().indexOf("GROUP BY");
			// The inner query is cut at the first GROUP BY, else at ORDER BY, else at ';', else
			// kept whole, so its own grouping, ordering and terminator are dropped.
			if (sq_pos < 0)
			{
				sq_pos = baseSQL.toUpperCase().indexOf("ORDER BY");
				if (sq_pos < 0)
				{
					sq_pos = baseSQL.indexOf(";");
					if (sq_pos < 0)
						sq_pos = baseSQL.length();
				}
			}

			LinkedHashMap<String,Properties> hm_manifest =
					configSections.get("MANIFEST");

			Properties p_fields = hm_manifest.get("[Fields]");

			String prefix = "";
			LinkedHashMap<String,Properties> hm_layout =
					configSections.get("LAYOUT");

			Properties p_config = hm_layout.get("[Configuration]");

			String initValue = p_config.getProperty("fields");
			String fields[]  = CarrierUtils.parseCsvLine(initValue.substring(1));

			String sqGB = "";
			Properties p_regroup = hm_layout.get("[Regroup]");
			String sqOB = "";
			Properties p_order = hm_layout.get("[Order]");
			String id = null;

			ArrayList<String> idRaggruppamenti = new ArrayList<String>();
			String key;
			Properties p_regroupFunction = hm_layout.get("[RegroupFunction]");

			// ORDER BY ###################################################
			String tipoO = "asc";
			ArrayList<String> idOrdine = new ArrayList<String>();
			// One entry of [Order] is "type", so ordering applies only with at least one orderNNN
			// entry; order001 … up to size()-1 must exist.
			if (p_order != null && p_order.size() > 1)
			{
				// devo ordinare...
				sqOB = " Order by ";
				String ot = p_order.getProperty("type").substring(1);
				if ( ((!ot.equalsIgnoreCase("asc")) && (!ot.equalsIgnoreCase("desc"))) )
					ot = "asc";
				tipoO = ot;
				// ORDER BY FIELS_NAME
				for (int i=0; i < p_order.size()-1; i++)
				{
					// Each order entry names a field id; column 1 of its definition is the SQL
					// expression used in ORDER BY, and one direction applies to all columns.
					String orderValue = p_order.getProperty("order"+String.format("%03d",i+1));
					String theOF = p_fields.getProperty("field"+orderValue.substring(1)).split(";")[0];
					String orderField[] = CarrierUtils.parseCsvLine(theOF);
					if (i > 0)
						sqOB += ",";
					sqOB += orderField[1];
					idOrdine.add(orderValue.substring(1));
				}
				sqOB += " "+tipoO;
			}

			// regroup declaration.
			if (p_regroupFunction != null && !p_regroupFunction.toString().startsWith("{--"))
			{
				// Each regfunNNN entry gives a field id and a compare code in its first semicolon
				// part; the whole entry is ignored when the layout has no [Regroup] section.
				for(int reggro=0; reggro < p_regroupFunction.size(); reggro++)
				{
					key = "regfun"+String.format("%03d",reggro+1);
					String initRG = p_regroupFunction.getProperty(key).toString().substring(1);

					String theRG[] = initRG.split(";");

					String[] fRG  = 
							CarrierUtils.parseCsvLine(theRG[0]);	   
					id = fRG[0];
					String[] campi  = 
							CarrierUtils.parseCsvLine(p_fields.getProperty("field"+id).substring(1).split(";")[0]);
					int i = reggro;
					if (p_regroup == null)
					{
						continue;
					}
					String onlyOneFieldPerClause = p_regroup.getProperty("regrup"+id);

					String Regroup[]  = CarrierUtils.parseCsvLine(onlyOneFieldPerClause.substring(1));

					String theREGF[] = 
							p_fields.getProperty("field"+Regroup[0]).substring(1).split(";");

					String values[]  = CarrierUtils.parseCsvLine(theREGF[0]);

					// The compare template is looked up by the grouping field's type (regrup+id),
					// using column 2 of its DataType entry.
					String tc = getCompareValue(values[5],fRG[1],2);

					String compareRegroupValue[]  = CarrierUtils.parseCsvLine(tc);

					String postFix = "";
					for (int j=0; j < aggregateFunctions.length;j++)
					{
						// The label must occur after position 0. "\"Somma\"" matches at index 1,
						// and with first char and quotes removed and spaces turned into '_', the
						// alias becomes Somma_<column>.
						if (compareRegroupValue[0].indexOf(aggregateFunctions[j]) > 0)
						{
							postFix = " AS "+compareRegroupValue[0].substring(1).replace("\"","").replace(" ","_")+
									"_"+campi[1];
							break;
						}
					}


					// The '?' in the template is replaced by the aggregated field's column
					// expression.
					sq_select += 
							prefix+compareRegroupValue[1].replace("\"","").replace("?", campi[1])+postFix;
					prefix = ", ";
					// elaboro la group by
					if (p_regroup != null)
					{
						// regola speciale di non ridichiarazione della stessa sq_selecton della stessa colonna
						if (!idRaggruppamenti.contains(values[1]))
						{
							// Each grouping column is listed once; the first regroup function
							// opens the clause, later ones add commas.
							String action = (i > 0 ? ", " : " Group by ");
							sqGB += action+values[1];
							// mark processed.
							idRaggruppamenti.add(values[1]);
						}
					}
				}

			}
			// campi della select
			for (int i=0; i < fields.length; i++)
			{
				String separator = ", ";

				String theF = p_fields.getProperty("field"+fields[i]).substring(1).split(";")[0];

				String theField[] = CarrierUtils.parseCsvLine(theF);

				// No comma is written while nothing has been selected yet.
				if (sq_select.equals("Select ") || i == fields.length)
				{
					separator = " ";
				}

				// DATE columns are wrapped in FORMAT with the mask from column 7, or dd/MM/yyyy
				// when the definition has no eighth column, quotes turned into SQL single quotes.
				if (!"\"DATE\"".equals(theField[5]))
				{
					sq_select += separator+theField[1]+" as "+theField[0];
				}
				else
				{
					String formatValue = "\"dd/MM/yyyy\"";
					if (theField.length > 7)
					{
						formatValue = theField[7];
					}
					sq_select += separator+"FORMAT("+theField[1]+
							", "+formatValue.replace("\"", "'")+") as "+theField[0];
				}
				// When [Regroup] exists, every plain selected column is also added to GROUP BY
				// unless already present.
				if (p_regroup != null && !idRaggruppamenti.contains(theField[1]))
				{
					String action = (idRaggruppamenti.isEmpty() ? " Group by " : ", ");
					sqGB += action+theField[1];
					// mark processed.
					idRaggruppamenti.add(theField[1]);
				}

			}

			// sottoquery join in from.  
			sq_select += " FROM (";

			String sq_Where = "";

			p_config = hm_layout.get("[Configuration]");

			initValue = p_config.getProperty("fields");
			fields  = CarrierUtils.parseCsvLine(initValue.substring(1));

			Properties p_filter = hm_layout.get("[Filters]");
			// The same skip rule for [Filters] as in FilterValidator applies.
			if (p_filter != null && !p_filter.toString().startsWith("{--"))
			{
				for(int k=0; k < p_filter.size(); k++)
				{
					key = "filter"+String.format("%03d", (k+1));
					String initValueFL = p_filter.getProperty(key).substring(1);
					String theF[] = CarrierUtils.parseCsvLine(initValueFL);
					id = theF[0];
					String  campi[]  = 
							CarrierUtils.parseCsvLine(p_fields.getProperty("field"+id).substring(1).split(";")[0]);
					String myCompareValue;
					// Unquoted values refer to [CobolValue]; the value itself is not placed in the
					// SQL, only a ? marker after the chosen left-hand side.
					if (!theF[2].contains("\""))
					{
						// Recupero direttamente il valore dalla variabile d'ambiente,

						Properties p_value = hm_manifest.get("[CobolValue]");

						if (p_value != null && !p_value.toString().startsWith("{--"))
						{
							String record = p_value.getProperty("value"+theF[2]);
							// .. compare value declaration.

							String svalue[]  = CarrierUtils.parseCsvLine(record.substring(1));
							String envValue = System.getenv(svalue[1].replace("[","").replace("]","").replace("\"",""));
							String regExp = "^[a-zA-Z0-9._%-]+$";
							Pattern valuePattern = Pattern.compile(regExp);
							if (envValue != null && valuePattern.matcher(envValue).matches())
							{
								// When the environment variable is valid, the left-hand side is
								// the field name (column 0 of its definition).
								String theFN = p_fields.getProperty("field"+theF[0]).
										substring(1).split(";")[0];

								String tFN[]  = CarrierUtils.parseCsvLine(theFN);
								myCompareValue = tFN[0].replace("\"","");
							}
							else
							{
								// An unset or invalid variable drops the filter entirely, matching
								// the skip in FilterValidator.
								myCompareValue = null;
							}
						}
						else
						{
							myCompareValue = theF[2];
						}
					}
					else
					{
						// A quoted literal puts the field's column expression (column 1) on the
						// left.
						myCompareValue = campi[1];
					}

					if (myCompareValue != null)
					{
						// The first condition opens with " Where "; later ones are joined by the
						// connector in column 3 of the filter.
						sq_Where += (!sq_Where.isEmpty() ? theF[3].replace("\"","")+" "+myCompareValue : " Where "+myCompareValue);

						String tc = getCompareValue(campi[5],theF[1],1);
						String compareValue[]  = CarrierUtils.parseCsvLine(tc);

						// Each kept filter adds one ? marker, so the values bound later must
						// follow filter order without the skipped ones.
						sq_Where += (" "+compareValue[1].replace("\"","")+" ? ");
					}
				}
			}

			// For example a base "SELECT * FROM t ORDER BY a" becomes "Select , x as X FROM
			// (SELECT * FROM t )as mio ..." with the original ORDER BY removed.
			return  sq_select+baseSQL.substring(0,sq_pos)+")as mio "+sq_Where+sqGB+sqOB+";";
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			// The exception is rethrown with the same message; other read errors become code
			// 90001.
			throw new FileNotFoundException(e.getMessage());
		} 
		catch (IOException e) {
			e.printStackTrace();
			throw new CommandException(90001L, e.getMessage());
		}
			}

	/**
	 * Resolves a comparison template from the CONFIGURATION sections: the type name selects a
	 * [DataType] entry, and column id of that entry names a section holding "compare"+filter.
	 */
	private static String getCompareValue(String field,String filter, int id)
	{
		LinkedHashMap<String,Properties> hm_configuration =
				configSections.get("CONFIGURATION");

		String compareValue;
		Properties pv_ct =
				hm_configuration.get("[DataType]");

		String td = field.replace("\"","");

		String id_tc = td;

		// The type name is mapped through ColumnTypeMap.typeCodes; a code "002" reads property
		// type002, drops its first char and parses the first semicolon part.
		String tc = pv_ct.getProperty("type"+ColumnTypeMap.typeCodes.get(id_tc)).substring(1);

		String t[] = CarrierUtils.parseCsvLine(tc.split(";")[0]);

		// id is 1 for WHERE filters and 2 for regroup aggregates, so one type can point to
		// different comparison sections for each use.
		Properties pv_tc =
				hm_configuration.get("["+t[id].trim()+"]");

		compareValue = pv_tc.getProperty("compare"+filter);
		return compareValue;
	}
}
