package it.zallavo.entrate.sfe.xml;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.logging.v2.XmlReaderLogger;

public class SchemaComponentsFactory {

	/**
	 * Restituisce l'impl dello schema components per il codice fornitura in input:
	 * i primi tre caratteri individuano la classe SchemaComponents[Codice],
	 * i restanti l'anno del package it.zallavo.entrate.sfe.xml[Anno].
	 * Un anno a due cifre viene portato a quattro (es. 17 diventa 2017).
	 * @param codiceFornitura codice fornitura composto da codice e anno
	 * @return l'impl trovata, oppure null se non esiste
	 */
	public static SchemaComponents getInstance(String codiceFornitura) {

		try {
			// A null or shorter-than-three code throws here and ends in the outer catch, so the
			// method returns null rather than propagating.
			String codiceTreCifre = codiceFornitura.substring(0, 3);
			String anno = codiceFornitura.substring(3);

			try {
				int annoInt = Integer.parseInt(anno);
				// Any parsed year below 2000 gets 2000 added, so "17" becomes 2017; a non-numeric
				// suffix skips this and is used as it stands.
				if (annoInt < 2000) {
					annoInt += 2000;
				}
				anno = String.valueOf(annoInt);
			} catch (Exception e) {
			}

			String packageStr = "it.zallavo.entrate.sfe.xml" + anno;
			String clasz = "SchemaComponents" + codiceTreCifre;

			// The class is looked up by name at run time, so adding a supply code only needs a
			// class with the matching package and name.
			Class<?> c = Class.forName(packageStr + "." + clasz);
			return (SchemaComponents) c.newInstance();

		} catch (Exception e) {
			XmlReaderLogger.error("Nessun schemaComponents trovato per " + codiceFornitura, e);
			return null;
		}
	}

}
