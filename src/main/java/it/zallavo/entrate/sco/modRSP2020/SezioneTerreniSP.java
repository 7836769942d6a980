/*
 * Extends the land section with a fourth computed income column, the non-taxable agrarian income,
 * so each row checks four computed amounts instead of three. Computed columns are cleared first;
 * inserisciImporti then writes and checks each amount. For quadro RA, an extra rounded comparison
 * also sums the non-taxable agrarian differences, and that sum is published among the computed
 * values.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.liquidatori2020.SezioneTerreni;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

@SuppressWarnings("nls")
public class SezioneTerreniSP extends SezioneTerreni {
	
	String s_RedditoAgrarioNonImponibile="014";
	/**
	 * Type code passed to controllaMoltiplicazione so that only this column feeds the running
	 * difference total.
	 */
	int AGRARIO_NON_IMPONIBILE=3;
	/**
	 * Sum of absolute differences, over every row and module checked, between declared and rounded
	 * computed non-taxable agrarian income in quadro RA.
	 */
	protected double tolleranzaTotaleAgrarioNonImponibile=0;
	
	public SezioneTerreniSP(Trace trace, ContenutoDocumento doc, String quadroReale, long maxMod, int rigo_iniziale,
			int rigo_finale) {
		super(trace, doc, quadroReale, maxMod, rigo_iniziale, rigo_finale);
	}
	
	/**
	 * Elimina dai righi della sezione le colonne dei redditi calcolati.
	 */
	@Override
	protected void preliquidaComponente() {
		// The bounds include ultimaRiga, so every row of the section loses its four computed
		// columns before recalculation.
		for (int indriga=primaRiga; indriga<=ultimaRiga; indriga++) {
			doc.dich.eliminaQuadroRigaColonna(quadro+Util.formNum(3, indriga)+s_RedditoDominicaleImponibile);
			doc.dich.eliminaQuadroRigaColonna(quadro+Util.formNum(3, indriga)+s_RedditoDominicaleNonImponibile);
			doc.dich.eliminaQuadroRigaColonna(quadro+Util.formNum(3, indriga)+s_RedditoAgrarioImponibile);
			doc.dich.eliminaQuadroRigaColonna(quadro+Util.formNum(3, indriga)+s_RedditoAgrarioNonImponibile);
		}	
	}

	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		// Stored after the parent calculation, so it holds the total accumulated during that run.
		getCalcolati().inserisci("tolleranzaTotaleAgrarioNonImponibile", tolleranzaTotaleAgrarioNonImponibile);
	}
	
	/**
	 * Inserisce e controlla gli importi calcolati, compresa la colonna del reddito agrario non imponibile.
	 */
	@Override
	protected void inserisciImporti(String riga, String modello,
			int tolleranza, long reddito_dominicale_imponibile, long reddito_dominicale_non_imponibile, long reddito_agrario, long reddito_agrario_non_imponibile) {
		String codice=quadro+riga+s_RedditoDominicaleImponibile+modello;
		inserisciCampo(codice, reddito_dominicale_imponibile);
		controllaMoltiplicazione(codice, reddito_dominicale_imponibile, d.getInf().CONFERMA, tolleranza,DOMINICALE);
		codice=quadro+riga+s_RedditoAgrarioImponibile+modello;
		inserisciCampo(codice, reddito_agrario);
		controllaMoltiplicazione(codice, reddito_agrario, d.getInf().CONFERMA, tolleranza,AGRARIO);
		codice=quadro+riga+s_RedditoDominicaleNonImponibile+modello;
		inserisciCampo(codice, reddito_dominicale_non_imponibile);
		controllaMoltiplicazione(codice, reddito_dominicale_non_imponibile, d.getInf().CONFERMA, tolleranza,DOMINICALE_NON_IMPONIBILE);
		codice=quadro+riga+s_RedditoAgrarioNonImponibile+modello;
		inserisciCampo(codice, reddito_agrario_non_imponibile);
		controllaMoltiplicazione(codice, reddito_agrario_non_imponibile, d.getInf().CONFERMA, tolleranza,AGRARIO_NON_IMPONIBILE);
	}

	@Override
	protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore, int tolleranza, int tipo) {
		super.controllaMoltiplicazione(codice_campo, calcolato, rcErrore, tolleranza, tipo);
		if (quadro.equals("RA")) {
			calcolato=Math.round(calcolato);
			// Example: a declared 120 and a computed 117.6 rounded to 118 differ by 2, which
			// exceeds a tolerance of 1 and raises 1018.
			double differenza=Math.abs(L(codice_campo)-calcolato);
			if (tipo==AGRARIO_NON_IMPONIBILE)
				tolleranzaTotaleAgrarioNonImponibile+=differenza;
			if (differenza>tolleranza)
					DIA(rcErrore,"1018",codice_campo,S(codice_campo),calcolato);
		}
	}
}
