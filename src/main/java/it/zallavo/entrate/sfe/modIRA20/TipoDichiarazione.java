package it.zallavo.entrate.sfe.modIRA20;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class TipoDichiarazione extends Sezione {
	/**
	 * Order matters: the code in B6 is a 1-based position in this list.
	 */
	public static final String regioni[] = new String[] {"Abruzzo","Basilicata","Bolzano","Calabria","Campania","Emilia Romagna","Friuli Venezia Giulia","Lazio","Liguria","Lombardia","Marche","Molise","Piemonte","Puglia","Sardegna","Sicilia","Toscana","Trento","Umbria","Valle d'Aosta","Veneto"};
	private String dataFinePresentazione;
	
	public TipoDichiarazione(Trace trace, ContenutoDocumento doc, String dataFinePresentazione) {
		super(trace, doc, "AN");
		d = trace;
		this.dataFinePresentazione = dataFinePresentazione;
	}

	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		int codRegione = I("B6");
		String campoRegione = "B7";
		if(codRegione > 0 && codRegione <= regioni.length) {
			// Codes run from 1 upward, so code 1 maps to index 0, "Abruzzo"; a code above the
			// array length, zero or negative leaves the field unset.
			inserisciCampo(campoRegione, regioni[codRegione-1].toUpperCase());
		}
		// Runs after the insert, so the field counts as present only when a valid region code was
		// given.
		controllaCampoObbligatorio(campoRegione);
	}
}
