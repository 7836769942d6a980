/*
 * Fills the region name in B10 of the "AN" quadro from the numeric code in B9, using a 1-based
 * lookup in a fixed table of 21 names. It then requires B10 to be present. Finally it runs the
 * correction/supplement checks on B11 and B12 to B14, against the filing deadline given to the
 * constructor.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class TipoDichiarazione extends Sezione {
	/**
	 * Position matters: code n maps to entry n-1, so reordering or inserting names changes which
	 * name every code writes.
	 */
	public static final String[] regioni = {
		"Abruzzo", "Basilicata", "Bolzano",
		"Calabria", "Campania", "Emilia Romagna",
		"Friuli Venezia Giulia", "Lazio",
		"Liguria", "Lombardia", "Marche",
		"Molise", "Piemonte", "Puglia",
		"Sardegna", "Sicilia", "Toscana",
		"Trento", "Umbria",	"Valle d'Aosta", "Veneto", };
	private String dataFinePresentazione;

	public TipoDichiarazione(
		Trace d,
		ContenutoDocumento doc,
		String dataFinePresentazione) {
		super(d,  doc, "AN");
		this.d = d;
		this.dataFinePresentazione = dataFinePresentazione;

	}
	protected void liquidaComponente() {
		super.liquidaComponente();
		int codRegione = I("B9");
		String campoRegione = "B10" ;
		// For example, code 13 writes "PIEMONTE" into B10. A code outside the table leaves B10 as
		// declared for the mandatory check.
		if (codRegione>0 && codRegione <= regioni.length) {
			inserisciCampo(campoRegione, regioni[codRegione - 1].toUpperCase());
		}
		controllaCampoObbligatorio(campoRegione);
		// Built and run directly inside this method, after the B10 check, rather than kept as a
		// separate component.
		CorrettivaIntegrativa ci =
			new CorrettivaIntegrativa(
				d,
				doc,
				"AN",
				"B11",
				new String[] { "B12", "B13", "B14" },dataFinePresentazione);
		ci.liquidaComponente();
	}
}
