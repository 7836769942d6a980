/*
 * Checks the comparison values of the filters declared for the first configured layout before any
 * query runs. It reads the configuration, manifest and layout INI files into the shared
 * configSections map. It then walks the layout's [Filters] entries. For each filter it resolves
 * the value either from an environment variable named in the manifest's [CobolValue] section or
 * from the filter text itself. It tests that value against the filter field's declared type,
 * numeric or date. It collects every mismatch into one message and throws it after all filters
 * have been checked.
 */
package it.wki.carrier.support;

import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.gestionestampe.base.BaseExport;
import it.wki.sispac.carrier.jdbc.StatementFactory;
import it.wki.sispac.carrier.xml.carrierinput.XdbcExportType;

import java.io.IOException;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterValidator 
extends BaseExport 
{

	private static final Logger logger =
			Logger.getLogger(FilterValidator.class.getName());

	/**
	 * Static map shared by every call, keyed by the tag passed to readIniFile, such as
	 * "CONFIGURATION", "MANIFEST" or "LAYOUT". putAll only adds or overwrites, so entries from
	 * earlier calls stay until a later read replaces them.
	 */
	private static LinkedHashMap<String,LinkedHashMap<String,Properties>> configSections =
			new LinkedHashMap<String,LinkedHashMap<String,Properties>>();

	/**
	 * Costruttore.
	 */
	public FilterValidator(XdbcExportType type, String name, StatementFactory factory)
	{
		super(type, name, null);

	}

	/**
	 * Verifica i valori dei filtri del primo layout.
	 * @throws CommandException
	 */
	public static void validateFilters()
			throws CommandException, IOException
			{

		CarrierUtils.logMessage(logger, "Inizio parsing:"+
				exportType.getLayouts().getFileConfiguration());

		// exportType is the static export description inherited from BaseExport, so it must be set
		// before this static method is called.
		LinkedHashMap<String,LinkedHashMap<String,Properties>> hm_configuration =
				CarrierUtils.readIniFile(exportType.getLayouts().getFileConfiguration(), "CONFIGURATION");

		CarrierUtils.logMessage(logger, "Fine parsing:"+
				exportType.getLayouts().getFileConfiguration());

		// Only the element at index 0 is read below, so the export must declare at least one
		// layout.
		List<XdbcExportType.Layouts.Layout> Layouts = exportType.getLayouts().getLayout();

		LinkedHashMap<String,LinkedHashMap<String,Properties>> hm_manifest;

                configSections.putAll(hm_configuration);


		CarrierUtils.logMessage(logger, "Inizio parsing:"+
				Layouts.get(0).getFileManifest());

		hm_manifest =
				CarrierUtils.readIniFile(Layouts.get(0).getFileManifest(), "MANIFEST");

		CarrierUtils.logMessage(logger, "Fine parsing:"+
				Layouts.get(0).getFileManifest());

		// Inserimento nelle strutture di riferimento
                configSections.putAll(hm_manifest);


		// Reperisco la configurazione dei campi della query

		CarrierUtils.logMessage(logger, "Inizio parsing:"+
				Layouts.get(0).getFileLayout());

		LinkedHashMap<String,LinkedHashMap<String,Properties>> hm_Layouts =
				CarrierUtils.readIniFile(Layouts.get(0).getFileLayout(), "LAYOUT");

		CarrierUtils.logMessage(logger, "Fine parsing:"+
				Layouts.get(0).getFileLayout());

		// Inserimento nelle strutture di riferimento
                configSections.putAll(hm_Layouts);


		LinkedHashMap<String,Properties> hm_manifestConfiguration =
				configSections.get("MANIFEST");

		// Field definitions live in the manifest under keys "field"+id; their values are
		// semicolon-separated and the first part is a CSV record.
		Properties p_fields = hm_manifestConfiguration.get("[Fields]");


		String key;
		LinkedHashMap<String,Properties> hm_layout =
				configSections.get("LAYOUT");

		// Controllo per la modalità del place holder value cobol ( da enviorment)

		String id;

		Properties p_filter = hm_layout.get("[Filters]");
		String errValue = "";
		// A missing [Filters] section, or one whose printed form starts with "{--" (the first
		// listed key begins with "--"), means there is nothing to validate.
		if (p_filter != null && !p_filter.toString().startsWith("{--"))
		{
			// Keys are built as filter001, filter002, … up to size(), so the entries must be
			// numbered contiguously from 001 with no other keys in the section.
			for(int j=0; j < p_filter.size(); j++)
			{
				key = "filter"+String.format("%03d", (j+1));

				// The first character of the stored value is dropped before the rest is parsed as
				// CSV; column 0 is the field id and column 2 the compare value.
				String initValueFL = p_filter.getProperty(key).substring(1);

				String theF[] = CarrierUtils.parseCsvLine(initValueFL);

				id = theF[0];
				// The field definition supplies the name used in messages (column 0), the type
				// name (column 5) and, for dates, the mask (column 7).
				String  filterDesc[]  = 
						CarrierUtils.parseCsvLine(p_fields.getProperty("field"+id).substring(1).split(";")[0]);

				String myCompareValue;

				// An unquoted compare value is a reference into [CobolValue], whose entry
				// "value"+reference names an environment variable in its second column, with
				// brackets and quotes stripped.
				if (!theF[2].contains("\""))
				{
					// Recupero direttamente il valore dalla variabile d'ambiente,

					Properties p_value = hm_manifestConfiguration.get("[CobolValue]");

					if (p_value != null && !p_value.toString().startsWith("{--"))
					{
						String record = p_value.getProperty("value"+theF[2]);
						// .. compare value declaration.

						String svalue[]  = CarrierUtils.parseCsvLine(record.substring(1));
						// Valori cobol sotto di variabili di ambiente
						String envValue = System.getenv(svalue[1].replace("[","").replace("]","").replace("\"",""));
						String regExp = "^[a-zA-Z0-9._%-]+$";
						Pattern pattern = Pattern.compile(regExp);
						// Only non-empty values made of letters, digits, '.', '_', '%' and '-' are
						// accepted. An unset or non-matching variable yields null and the filter
						// is skipped without an error, exactly as SheetGenerator omits it from the
						// WHERE clause.
						if (envValue != null && pattern.matcher(envValue).matches())
						{
							myCompareValue = envValue.replace("\"","");
						}
						else
						{
							myCompareValue = null;
						}
					}
					else
					{
						// Without a [CobolValue] section the unquoted text itself is validated.
						myCompareValue = theF[2];
					}
				}
				else
				{
					myCompareValue = theF[2];
				}
				if (myCompareValue != null)
				{
					myCompareValue = myCompareValue.replace("\"","");
					key = filterDesc[0];
					String errorValueHeader = "";
					String entryValue = "";
					// The type name is mapped to a code through ColumnTypeMap.typeCodes; "002" is
					// checked as a number and "003" as a date.
					switch (ColumnTypeMap.typeCodes.get(filterDesc[5].replace("\"","")) )
					{
					case "002":
						entryValue = "Numerico[es. 43233 oppure con decimali 6733.56]";
						boolean validInteger = true;
						try {
							// A value must both parse as a double and contain only digits and
							// dots. "6733.56" passes, "-5" and "1e3" parse but fail the pattern,
							// and "1.2.3" fails parsing.
							Double.parseDouble(myCompareValue);
							String regExp = "^[0-9.]+$";
							Pattern pattern = Pattern.compile(regExp);
							Matcher matcher = pattern.matcher(myCompareValue);
							if (!matcher.matches())
								validInteger = false;
							// prova controllo formato.
							DecimalFormat df = 
									new DecimalFormat("#0.00");
							String nu = df.format(Double.parseDouble(myCompareValue));
							
							System.out.println("nu="+nu);
						} catch (NumberFormatException e) {
							validInteger = false;
						} catch (IllegalArgumentException e) {
							validInteger = false;
						}

						if (!validInteger)
						{
							errorValueHeader = 
									"Valore del campo :"+key+" non correttamente riportato!"+
											" Valore letto \""+
											(myCompareValue != null ? 
													myCompareValue : "NULL")+"\", valore atteso : "+entryValue;

							// Errors are appended with a "######" separator so all bad filters are
							// reported together rather than stopping at the first.
							errValue += errorValueHeader+"######\n";
						}
						break;
					case "003":
						entryValue = "Data";
						String tmask = 
								filterDesc[7];
						SimpleDateFormat sdf = null;
						// The mask from column 7 is used only when it is longer than 10 characters
						// (quotes included) and is not dd/MM/yyyy. For example "\"yyyy-MM-dd\""
						// (12 chars) is used, while a bare yyyy-MM-dd (10 chars) falls back to
						// dd/MM/yyyy.
						if (!(tmask.replace("\"","").equals("dd/MM/yyyy") ||
								tmask.length() <= 10) )
							sdf = new SimpleDateFormat( tmask.replace("\"","") );
						else
							sdf = new SimpleDateFormat( "dd/MM/yyyy" );

						try
						{
							// Only whether parse succeeds matters; a ParseException marks the
							// value as invalid.
							new Date(sdf.parse(myCompareValue).getTime());
						}
						catch (ParseException e)
						{
							errorValueHeader = 
									"Valore del campo :"+key+" non correttamente riportato!"+
											" Valore letto \""+
											(myCompareValue != null ? 
													myCompareValue : "NULL")+"\", valore atteso : "+entryValue+" "+tmask;

							errValue += errorValueHeader+"######\n";
						}
					// Type "003" falls through to here, so codes "001" and any other code receive
					// no check.
					case "001":
					default:
						break;
					}
				}
			}
			// One CommandException with code 500 carries every collected message, after the whole
			// filter list has been processed.
			if (!errValue.equals(""))
			{
				throw new CommandException(500L, errValue);
			}                	

		}


	}




}
