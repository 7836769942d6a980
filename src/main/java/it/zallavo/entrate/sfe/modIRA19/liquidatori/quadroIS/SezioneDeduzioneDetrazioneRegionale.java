/*
 * Checks the regional deduction, detraction and tax credit codes of quadro IS for every module and
 * every rigo from primaRiga to ultimaRiga, after the parent settlement has run. Each field code is
 * built as quadro + three-digit rigo + three-digit column + eight-digit module. On a rigo with a
 * region, each code present is looked up in the year's table for that region and checked against
 * the region's state-aid map, which requires rigo IS201. A region with none of the three codes is
 * flagged, and so is any rigo present without its amount.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIS;

import com.google.common.collect.Multimap;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.SezioneConDeduzioni;
import it.zallavo.entrate.sfe.utility.ElaboraAliquote;

import java.util.List;

/**
 * Regional deductions, detractions and credits of quadro IS, one rigo per region: field 001
 * region, 002 deduction, 003 detraction, 004 tax credit, 005 amount (the columns QuadroIR sums
 * with getTotaliPerRegione).
 */
public class SezioneDeduzioneDetrazioneRegionale extends SezioneConDeduzioni {

	public SezioneDeduzioneDetrazioneRegionale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
	}

	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();

		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		// Modules are numbered from 1 to maxModuli inclusive, so a quadro with no modules runs no
		// checks.
		for (int j = 1; j < maxModuli + 1; j++) {
			String modulo = Util.formNum(8, j);

			for (int k = primaRiga; k < ultimaRiga + 1; k++) {
				// For example, quadro IS, rigo 5, module 1 gives "IS005001" followed by
				// "00000001".
				String codiceRegione = quadro + Util.formNum(3, k) + Util.formNum(3, 1) + modulo;
				String codiceDeduzione = quadro + Util.formNum(3, k) + Util.formNum(3, 2) + modulo;
				String codiceDetrazione = quadro + Util.formNum(3, k) + Util.formNum(3, 3) + modulo;
				String codiceCreditoImposta = quadro + Util.formNum(3, k) + Util.formNum(3, 4) + modulo;
				String codiceImporto = quadro + Util.formNum(3, k) + Util.formNum(3, 5) + modulo;

				if (doc.esisteCampo(codiceRegione)) {
					boolean esisteDeduzione = doc.dich.esisteCampo(codiceDeduzione);
					if (esisteDeduzione) {
						controllaCodiciDeduzioneDetrazione("Deduzione", codiceDeduzione, codiceRegione);
						// A code that is a state aid for the region needs rigo IS201.
						if (controllaAgevolazioneSeEAiuto(codiceRegione, "DEDU", I(codiceDeduzione))
								&& !doc.esisteQuadroRiga("IS", "201")) {
							DIA(d.getInf().CONFERMA, "4901", codiceDeduzione, "");
						}
					}

					boolean esisteDetrazione = doc.dich.esisteCampo(codiceDetrazione);
					if (esisteDetrazione) {
						controllaCodiciDeduzioneDetrazione("Detrazione", codiceDetrazione, codiceRegione);
						if (controllaAgevolazioneSeEAiuto(codiceRegione, "DETR", I(codiceDetrazione))
								&& !doc.esisteQuadroRiga("IS", "201")) {
							DIA(d.getInf().CONFERMA, "4901", codiceDetrazione, "");
						}
					}

					boolean esisteCredito = doc.dich.esisteCampo(codiceCreditoImposta);
					if (esisteCredito) {
						controllaCodiciDeduzioneDetrazione("Credito", codiceCreditoImposta, codiceRegione);
						if (controllaAgevolazioneSeEAiuto(codiceRegione, "CRED", I(codiceCreditoImposta))
								&& !doc.esisteQuadroRiga("IS", "201")) {
							DIA(d.getInf().CONFERMA, "4901", codiceCreditoImposta, "");
						}
					}

					// The region is present but none of the three codes are, so diagnostic 4804 is
					// attached to the detraction field.
					if (!esisteDeduzione && !esisteDetrazione && !esisteCredito) {
						DIA(d.getInf().CONFERMA, "4804", codiceDetrazione, "", "");
					}
				}

				// The amount is required on every rigo present in the module.
				if (!doc.esisteCampo(codiceImporto) && doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, k), modulo)) {
					// This check does not depend on the region field, so it covers every rigo
					// present in the module.
					DIA(d.getInf().CONFERMA, "1811", codiceImporto, "");
				}
			}
		}
	}

	/**
	 * The code must be in the table of the year ("IRA19_codiciDeduzione", ...) for the region.
	 */
	private void controllaCodiciDeduzioneDetrazione(String tipo, String codiceCampoDedDetr, String codiceCampoRegione) {
		// The last two digits of the presentation year name the table: for example, 2019 and
		// "Deduzione" give "IRA19_codiciDeduzione".
		String anno = String.valueOf(d.getInf().getAnnoPresentazione()).substring(2);
		UtilizzaRisorsaDiscr discr = new UtilizzaRisorsaDiscr("IRA" + anno + "_codici" + tipo);
		// The region value, padded to two digits, is the second lookup key next to the code.
		if (!discr.esisteCodice(S(codiceCampoDedDetr), Util.formNum(2, S(codiceCampoRegione)))) {
			DIA(d.getInf().CONFERMA, "1012", codiceCampoDedDetr, "");
		}
	}

	private boolean controllaAgevolazioneSeEAiuto(String codiceRegione, String tipo, Integer codice) {
		Multimap<String, String> mappaAiutiRegioni = ElaboraAliquote.getMappaAiutiAgevolazioniRegione();
		// A Guava Multimap returns an empty collection for a region with no entries, so the loop
		// finds nothing and the method returns false.
		List<String> ageRegione = (List<String>) mappaAiutiRegioni.get(S(codiceRegione));
		for (String codUgualeDesc : ageRegione) {
			int indexOfEquals = codUgualeDesc.indexOf("=");
			// Entries read "key=description", and the key must equal the type plus the code:
			// "DEDU" and 12 match "DEDU12=…". Entries without "=" are skipped.
			if (indexOfEquals >= 0 && codUgualeDesc.substring(0, indexOfEquals).equals(tipo + codice)) {
				return true;
			}
		}
		return false;
	}

}
