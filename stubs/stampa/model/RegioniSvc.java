/*
 * Stand-in for the printing library the ISA application links (packages common, exception, model,
 * svc, tipologiastampe.impl), which is not available: written from its callers in
 * it.mef.talvalix.isa.a2019.services.impl.StampaServiceImpl. It prints the position as a plain
 * PDF (iText): key, outcome score and every field with its value.
 */
package model;

public class RegioniSvc {

	private static final String[] REGIONI = { "Piemonte", "Valle d'Aosta", "Lombardia", "Trentino-Alto Adige", "Veneto",
			"Friuli-Venezia Giulia", "Liguria", "Emilia-Romagna", "Toscana", "Umbria", "Marche", "Lazio", "Abruzzo", "Molise",
			"Campania", "Puglia", "Basilicata", "Calabria", "Sicilia", "Sardegna" };

	/** Region name from its ISTAT code 1-20; other codes are returned as they are. */
	public String getNomeRegioneDaCodice(String codice) {
		try {
			int n = Integer.parseInt(codice.trim());
			return n >= 1 && n <= REGIONI.length ? REGIONI[n - 1] : codice;
		} catch (NumberFormatException e) {
			return codice;
		}
	}
}
