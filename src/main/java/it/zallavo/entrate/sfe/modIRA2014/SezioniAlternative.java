package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * La classe rappresenta una sezione costiutuita da una serie di sotto sezioni
 * contenenti codici alternativi.
 * 
 * Questa sezione occorre nel caso in cui una precisa scelta da parte dell'utente implichi la compilazione
 * di una variante di blocchi.  
 * 
 * Solo una sezione tra quelle riportate deve essere valorizzata.
 * 
 *
 */
public class SezioniAlternative extends Liquidatore {

	private Sezione[] sezioni;
	
	private String codiceErrore;

	/**
	 * Costruttore
	 * 
	 * N.B:
	 * ----
	 * Non e' richiamato il metodo init().
	 * 
	 * @param d d
	 * @param doc doc
	 * @param sezioni Le varie sotto sezioni
	 * @param codiceErrore Il codice di errore nel caso in cui siano valorizzate piu' di una sotto sezione
	 */
	public SezioniAlternative(Trace d, ContenutoDocumento doc,
			Sezione[] sezioni, String codiceErrore) {

		super(d, doc);
		this.d = d;
		this.sezioni = sezioni;
		this.codiceErrore = codiceErrore;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see it.zallavo.entrate.dic.liquidatori.v4.Sezione#liquidaComponente()
	 */
	protected void liquidaComponente() {

		super.liquidaComponente();

		boolean esisteSezione = false;
		boolean esisteCurrSezione = false;
		// An empty array never raises the error.
		for (int i = 0; i < sezioni.length; i++) {

			esisteCurrSezione = doc.esisteSezione(sezioni[i].getQuadro(),
					sezioni[i].getPrimaRiga(), sezioni[i].getUltimaRiga());
			// The error is raised at the second filled sub-section found, and the loop returns
			// right away, so it is reported at most once per set.
			if (esisteCurrSezione && esisteSezione) {
				// Confermo che, per questo set di sezioni, ne e' stata
				// valorizzata piu' di una
				DIA(d.getInf().CONFERMA, codiceErrore, "", "");
				return;
			}

			// The flag only goes from false to true, so it records whether any earlier sub-section
			// was filled.
			esisteSezione = esisteSezione || esisteCurrSezione;

		}

		// Ok, al massimo una sezione valorizzata.
	}
}
