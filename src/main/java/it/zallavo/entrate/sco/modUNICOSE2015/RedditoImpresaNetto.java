/*
 * Checks the deductions RG032001–RG032003 against the income in RG031001 and derives RG033001.
 * When the income left before a column is zero or less, the column must be absent, or 5339, 5340
 * or 5341 is raised. Otherwise the column is capped by that remainder, reduced by RG026001. A
 * subject that is not operating instead subtracts the larger of RG026001 and RS057001, and the
 * result passes through getValoreSePositivo. RG032004 must cover the three columns, and RG033001
 * is inserted and checked.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class RedditoImpresaNetto extends Sezione {

	/**
	 * Chooses whether RS057001 takes part in the reduction of RG031001.
	 */
	boolean soggettoOperativo;

	public RedditoImpresaNetto(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, boolean soggettoOperativo) {
		super(d, doc, quadro);
		this.soggettoOperativo = soggettoOperativo;
	}

	@Override
	protected void liquidaComponente() {

		// Percentage cap for RG032001: 80%, or 100% when B66 is 3.
		double percentuale = 0.8;
		String codiceCampo = "RG03200100000001";

		if (I("B66") == 3)
			percentuale = 1;

		if (L("RG03100100000001") <= 0) {

			if (doc.dich.esisteCampo(codiceCampo)) {
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5339", codiceCampo, S(codiceCampo), "","U6115",new String[]{"RG031001"},"1012");
			}

		} else {

			// Confronto con l'importo del rigo RG031001 al netto di quanto dichiarato in
			// RG026001 (o in RS057001 se maggiore, per i soggetti non operativi)
			long param1 = Math.round(L("RG03100100000001") * percentuale);
			// Example: RG031001 = 10000 gives param1 = 8000. For a subject that is not operating,
			// with RG026001 = 3000 and RS057001 = 5000, param2 = 10000 − 5000 = 5000. RG032001 is
			// then checked against both values.
			long param2 = 0;

			if (!soggettoOperativo)
				param2 = L("RG03100100000001") - Math.max(L("RS05700100000001"), L("RG02600100000001"));
			else
				param2 = L("RG03100100000001") - L("RG02600100000001");

			param2 = getValoreSePositivo(param2);

			controllaCampoNonSuperioreAlMinoreTra(codiceCampo, param1, param2, d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RG03200200000001";

		// The remainder after RG032001 decides whether RG032002 may be filled. If it is filled,
		// its ceiling also subtracts RG032001.
		if (L("RG03100100000001") - L("RG03200100000001") <= 0) {
			if (doc.dich.esisteCampo(codiceCampo)) {
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5340", codiceCampo, S(codiceCampo), "","U6115",new String[]{"RG031001","RG032001"},"1012");
			}

		} else {

			long calcolato;
			if (!soggettoOperativo)
				calcolato = L("RG03100100000001") - Math.max(L("RS05700100000001"), L("RG02600100000001"))
						- L("RG03200100000001");
			else
				calcolato = L("RG03100100000001") - L("RG02600100000001") - L("RG03200100000001");

			calcolato = getValoreSePositivo(calcolato);

			controllaMinoreUguale(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RG03200300000001";

		if (L("RG03100100000001") - L("RG03200100000001") - L("RG03200200000001") <= 0) {

			if (doc.dich.esisteCampo(codiceCampo)) {
				// Passes the model name and 5336 where the earlier blocks pass U6115 and 1012.
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5341", codiceCampo, S(codiceCampo), "",d.getInf().getNomeModello(),new String[]{"RG031001","RG032001","RG032002"},"5336");
			}

		} else {

			long calcolato;
			if (!soggettoOperativo)
				calcolato = L("RG03100100000001") - Math.max(L("RS05700100000001"), L("RG02600100000001"))
						- L("RG03200100000001") - L("RG03200200000001");
			else
				calcolato = L("RG03100100000001") - L("RG02600100000001") - L("RG03200100000001")
						- L("RG03200200000001");

			calcolato = getValoreSePositivo(calcolato);

			controllaMinoreUguale(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);

		}

		// RG032004 non inferiore a RG032001+RG032002+RG032003
		long calcolato;
		codiceCampo = "RG03200400000001";
		calcolato = L("RG03200100000001") + L("RG03200200000001") + L("RG03200300000001");

		if (L(codiceCampo) < calcolato) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5342", codiceCampo, S(codiceCampo), "",d.getInf().getNomeModello(), new String[]{"RG032001","RG032002","RG032003"},"5337");
		}

		// RG03300100000001 RG031001 se negativo altrimenti RG031001-RG032004
		codiceCampo = "RG03300100000001";
		// Example: RG031001 = −2000 gives −2000 whatever RG032004 holds. RG031001 = 10000 with
		// RG032004 = 6000 gives 4000.
		if (L("RG03100100000001") < 0) {
			calcolato = L("RG03100100000001");
		} else {
			calcolato = L("RG03100100000001") - L("RG03200400000001");
		}
		inserisciCampo(codiceCampo, calcolato);
		controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
}
