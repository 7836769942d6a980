/*
 * Liquidates the land section for a non-commercial entity, with the taxable dominicale in column
 * 009 and the agrario in 010. The IMU exemption, non-taxable dominicale and direct-farmer columns
 * are left empty. Land without titolo2 copies its dominicale from the ZA quadro. Otherwise the
 * inherited computation runs, and liquidaRiga writes the row's dominicale both to this quadro and
 * to ZA, then checks the declared agrario against the computed one.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2013.SezioneTerreni;

public class SezioneTerreniEnC extends SezioneTerreni {
	
	public SezioneTerreniEnC(Trace d, ContenutoDocumento doc,
			String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		s_EsenzioneIMU = "";
		s_RedditoDominicaleImponibile = "009";
		s_RedditoAgrarioImponibile = "010";
		s_RedditoDominicaleNonImponibile = "";
		s_ColtivatoreDiretto = "";		
	}

	/**
	 * Removes the 009 and 010 fields of every row from primaRiga to ultimaRiga in this quadro.
	 */
	@Override
	protected void preliquidaComponente() {
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			doc.dich.eliminaQuadroRigaColonna(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, indriga))
					.append(s_RedditoDominicaleImponibile).toString());
			doc.dich.eliminaQuadroRigaColonna(new StringBuilder(String.valueOf(quadro)).append(Util.formNum(3, indriga))
					.append(s_RedditoAgrarioImponibile).toString());
		}
	}

	@Override
	protected void liquidaTerreno(double totaleDominicale, double totaleCanone,
			double totaleDominicaleNonAgevolato, boolean titolo2,
			boolean casiParticolari, int primaRigaTerreno, int primoModelloTerreno,
			int ultimaRigaTerreno, int ultimoModelloTerreno) {
		if (!titolo2) {
			senzatitolo2(primaRigaTerreno, primoModelloTerreno, ultimaRigaTerreno, ultimoModelloTerreno);
			return;
		}
		super.liquidaTerreno(totaleDominicale, totaleCanone,
				totaleDominicaleNonAgevolato, titolo2, casiParticolari,
				primaRigaTerreno, primoModelloTerreno, ultimaRigaTerreno, ultimoModelloTerreno);
	}

	/**
	 * Only the taxable dominicale is written, in quadroA, and checked with the given tolerance;
	 * the non-taxable dominicale and agrario arguments are not used.
	 */
	@Override
	protected void inserisciImporti(String riga, String modello, int tolleranza, long reddito_dominicale_imponibile,
			long reddito_dominicale_non_imponibile, long reddito_agrario) {
		String codice=quadroA+riga+s_RedditoDominicaleImponibile+modello;
		inserisciCampo(codice,reddito_dominicale_imponibile);
		controllaMoltiplicazione(codice, reddito_dominicale_imponibile, d.getInf().CONFERMA, tolleranza, DOMINICALE);
	}

	/**
	 * After the inherited row computation, dominicale[0] is written both to this quadro and to ZA.
	 */
	@Override
	protected void liquidaRiga(int indriga, int indmod) {
		double differenza;
		super.liquidaRiga(indriga, indmod);
		String modello = Util.formNum(8, indmod), riga = Util.formNum(3, indriga);
		inserisciCampo(new StringBuilder(String.valueOf(quadro)).append(riga).append(s_RedditoDominicaleImponibile).append(modello).toString(), dominicale[0]);

		inserisciCampo(new StringBuilder("ZA").append(riga).append(s_RedditoDominicaleImponibile).append(modello).toString(), dominicale[0]);
		// The gap between the declared and computed agrario adds to tolleranzaTotaleAgrario, and a
		// gap above 2 raises diagnostic 1018: 105 declared against 102 computed gives 3 and is
		// flagged.
		differenza = Math.abs(L(new StringBuilder(String.valueOf(quadro)).append(riga).append(s_RedditoAgrarioImponibile).append(modello).toString()) - agrario);
		tolleranzaTotaleAgrario += differenza;
		if (differenza >  2.0) 
			DIA(d.getInf().CONFERMA, "1018",quadro+riga + s_RedditoAgrarioImponibile + modello,
					S(quadro+riga + s_RedditoAgrarioImponibile + modello),agrario);
	}
	/**
	 * The first model starts at the land's first row and later ones at primaRiga; the last model
	 * ends at the land's last row and earlier ones at ultimaRiga. Each row's dominicale is copied
	 * from the ZA column that liquidaRiga fills and is checked with tolerance 2.
	 */
	private void senzatitolo2(int primaRigaTerreno, int primoModelloTerreno,
			int ultimaRigaTerreno, int ultimoModelloTerreno) {
		String codice = "";
		double calcolato = 0.0;
		int tolleranza = 2;
		for (int m = primoModelloTerreno; m <= ultimoModelloTerreno; m++) {
			String modello = Util.formNum(8, m);
			int _primaRigaTerreno = primaRigaTerreno, _ultimaRigaTerreno = ultimaRiga;
			if (m != primoModelloTerreno)
				_primaRigaTerreno = primaRiga;
			if (m == ultimoModelloTerreno)
				_ultimaRigaTerreno = ultimaRigaTerreno;
			for (int indriga = _primaRigaTerreno; indriga <= _ultimaRigaTerreno; indriga++) {
				String riga = Util.formNum(3, indriga);
				codice = quadro + riga + s_RedditoDominicaleImponibile
						+ modello;
				calcolato = L("ZA" + riga
						+ s_RedditoDominicaleImponibile + modello);
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato,
						d.getInf().CONFERMA, tolleranza, DOMINICALE);
			}
		}
	}

	/**
	 * Rounds to the nearest unit, with halves going up: 123.5 becomes 124.
	 */
	@Override
	protected void setRedditoDominicaleImponibile(double imponibile) {
		redditoDominicaleImponibile = Math.round(imponibile);
		
	}

	/**
	 * Accepts every title value, so this section adds no title condition.
	 */
	@Override
	protected boolean verificaCondizione(double d_titolo) {
		return true;
	}

}
