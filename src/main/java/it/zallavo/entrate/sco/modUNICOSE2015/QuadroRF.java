/*
 * Liquidates the RF section of a declaration. It first runs the activity-code, study-parameter and
 * income-determination sections, then checks the four RF064 columns in order against limits built
 * from RF063. For non-operative subjects those limits also subtract the larger of RS057 and RF058.
 * It ends by computing RF065 from RF063 and RF064 column 4, storing it, and checking the declared
 * value against it.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;

public class QuadroRF extends Quadro {

	/**
	 * Set by the constructor. When true, the column 1 and 2 limits subtract only RF058, and the
	 * column 3 limit subtracts neither RS057 nor RF058.
	 */
	private boolean soggettoOperativo = false;

	/**
	 * Passed unchanged to ParametriStudiCause as its last argument.
	 */
	int rcAppo;

	protected void preliquidaComponente() {
		inizializzaCampiOutput(this.getQuadro(), this.getNumMaxMod());
	}

	@Override
	protected void liquidaComponente() {
		String codiceCampo = null;
		double comodo = 0;

		SezCodAtt sez = new SezCodAtt(d, doc, getQuadro());
		sez.liquida();

		ParametriStudiCause par = new ParametriStudiCause(d, doc, getQuadro(), 1, "B15", "B16", "B180", rcAppo);
		par.liquida();

		Sezione red = new DeterminazioneReddito_ImpresaOrdinaria_ENC(d, doc);
		red.liquida();

//		QUADRO RF
		double percentuale = 0.80;
		// A B66 value of 3 raises the cap on column 1 from 80% to 100% of RF063.
		if (I("B66") == 3) {
			percentuale = 1.0;
		}
		codiceCampo = "RF06400100000001";
		if ((L("RF06300100000001") <= 0) && (L(codiceCampo) != 0)) {
			String[] parametriDescErrore = { "RF063001", "RF064001" };
			DIA(((InfUnico) d.getInf()).CONFERMA, "5899", codiceCampo, S(codiceCampo), "", d.getInf().getNomeModello(),
					parametriDescErrore, "1012");
		} else {
			// Example: RF063 1000 with 0.80 gives param1 800; non-operative with RS057 300 and
			// RF058 200 gives param2 1000 - 300 = 700.
			double param1 = getValoreSePositivo(Math.round(L("RF06300100000001") * percentuale));
			double param2 = 0;
			if (!soggettoOperativo) {
				param2 = getValoreSePositivo(
						D("RF06300100000001") - Math.max(D("RS05700100000001"), D("RF05800100000001")));
			} else {
				param2 = getValoreSePositivo(D("RF06300100000001") - D("RF05800100000001"));
			}
			controllaCampoNonSuperioreAlMinoreTra(codiceCampo, param1, param2, d.getInf().CONFERMA);
		}

		codiceCampo = "RF06400200000001";
		// Column 2 is valid only while RF063 exceeds column 1; otherwise any value present raises
		// diagnostic 5333.
		if ((L("RF06300100000001") - L("RF06400100000001")) <= 0) {
			if (doc.dich.esisteCampo(codiceCampo)) {
				DIA(((InfUnico) d.getInf()).CONFERMA, "5333", codiceCampo, S(codiceCampo), "");
			}
		} else {
			if (!soggettoOperativo) {
				comodo = getValoreSePositivo(L("RF06300100000001")
						- Math.max(L("RS05700100000001"), L("RF05800100000001")) - L("RF06400100000001"));
			} else {
				comodo = getValoreSePositivo(L("RF06300100000001") - L("RF05800100000001") - L("RF06400100000001"));
			}
			controllaMinoreUguale(codiceCampo, comodo, d.getInf().CONFERMA);
		}

		codiceCampo = "RF06400300000001";
		// Column 3 follows the same rule, using what remains after columns 1 and 2, but its
		// diagnostic 5331 is blocking.
		if ((L("RF06300100000001") - L("RF06400100000001") - L("RF06400200000001")) <= 0) {
			if (doc.dich.esisteCampo(codiceCampo)) {
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5331", codiceCampo, S(codiceCampo), "");
			}
		} else {
			if (!soggettoOperativo) {
				comodo = getValoreSePositivo(L("RF06300100000001")
						- Math.max(L("RS05700100000001"), L("RF05800100000001")) - L("RF06400100000001")
						- L("RF06400200000001"));
			} else {
				comodo = getValoreSePositivo(
						L("RF06300100000001") - L("RF06400100000001") - L("RF06400200000001"));
			}
			controllaMinoreUguale(codiceCampo, comodo, d.getInf().CONFERMA);
		}

		codiceCampo = "RF06400400000001";
		// Column 4 must reach at least the sum of the first three columns, e.g. 100 + 50 + 0 =
		// 150.
		comodo = L("RF06400100000001") + L("RF06400200000001") + L("RF06400300000001");
		if (L(codiceCampo) < comodo) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5332", codiceCampo, S(codiceCampo), comodo);
		}

		codiceCampo = "RF06500100000001";
		comodo = getValoreSePositivo(L("RF06300100000001") - L("RF06400400000001"));
		// The computed value is inserted before the equality check that follows compares the field
		// with it.
		inserisciCampo(codiceCampo, comodo);

		controllaUguaglianza(codiceCampo, comodo, d.getInf().BLOCCANTE_NO_BP);

	}

	/*----------------------------------------------------------------
	  COSTRUTTORE
	----------------------------------------------------------------*/
	public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo, int rcAppo) {
		// Binds this liquidator to section code "RF".
		super(d, doc, "RF", quadroDaLiquidare);
		this.soggettoOperativo = soggettoOperativo;
		this.rcAppo = rcAppo;
	}
}
