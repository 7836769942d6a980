package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Gestisce il quadro AN del modello IRAP
 *
 */
public class TipoDichiarazione extends Sezione {
	/**
	 * The order matters because B9 indexes into this array, so inserting or reordering entries
	 * changes which region a code maps to.
	 */
	public static final String []regioni = new String[]
	                                                 { "Abruzzo", "Basilicata", "Bolzano", "Calabria", "Campania",
		                                               "Emilia Romagna", "Friuli Venezia Giulia", "Lazio", "Liguria", "Lombardia",
		                                               "Marche", "Molise", "Piemonte", "Puglia", "Sardegna",
		                                               "Sicilia", "Toscana", "Trento", "Umbria", "Valle d'Aosta",
		                                               "Veneto"};

	private String dataFinePresentazione;



	public TipoDichiarazione(Trace d, ContenutoDocumento doc, String dataFinePresentazione) {
		super(d, doc, "AN");
		this.d = d;
		this.dataFinePresentazione = dataFinePresentazione;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see it.zallavo.entrate.dic.liquidatori.v4.Sezione#liquidaComponente()
	 */
	protected void liquidaComponente() {
		
		super.liquidaComponente();
		
		// La presenza del campo B9 e' necessaria ai fini della compilazione della sezione
		// Nel caso in cui ci fosse nel campo una regione
		// il cui indice non e' presente, il campo B10 non viene calcolato
		// e viene verificato come campo obbligatorio
		int codRegione = I("B9");
		final String campoRegione = "B10";
		// B9 is 1-based, so 1 maps to "Abruzzo" and 21 to "Veneto". Zero, negative or too large
		// codes leave B10 uncalculated.
		if(codRegione > 0 && codRegione <= regioni.length) {
			inserisciCampo(campoRegione, regioni[codRegione-1].toUpperCase());
		}
		// This runs even when B10 was calculated, so a region code out of range ends up failing as
		// a missing required field.
		controllaCampoObbligatorio(campoRegione);
		
		CorrettivaIntegrativa ci = new CorrettivaIntegrativa(d, doc, "AN", "B11",
				new String[] { "B12", "B13", "B14"  }, dataFinePresentazione);
		ci.liquidaComponente();

	}
}
