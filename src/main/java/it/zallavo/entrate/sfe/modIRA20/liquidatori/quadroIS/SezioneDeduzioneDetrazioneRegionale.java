/*
 * After the superclass work, walks every module and row of the section and validates the regional
 * deduction, detraction and tax-credit codes. Each code must appear in a per-year resource for its
 * region. A code that the region lists as an aid is flagged when row IS 201 is absent. A row is
 * also flagged when it carries none of the three codes, or when it exists but lacks the amount.
 * Region values that start with "0" are rewritten in the document.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIS;

import com.google.common.collect.Multimap;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.SezioneConDeduzioni;
import it.zallavo.entrate.sfe.utility.ElaboraAliquote;

import java.util.List;
import java.util.Map;

public class SezioneDeduzioneDetrazioneRegionale extends SezioneConDeduzioni {

	public SezioneDeduzioneDetrazioneRegionale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
	}
	
	@Override
	protected void liquidaComponente() {
		// Runs first so the inherited processing happens before these row checks.
		super.liquidaComponente();
		
		// CAMPO | DESCRIZIONE DEL CAMPO
		// 001   | Codice-Regione/Provincia autonoma
		// 002   | Deduzione
		// 003   | Detrazione
		// 004   | Credito d'imposta
		// 005   | Importo

		// Per ogni modulo del quadro
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		// Modules are numbered from 1 to maxModuli inclusive, so a section with no modules skips
		// all checks.
		for (int j = 1; j < maxModuli + 1; j++) {
			String modulo = Util.formNum(8, j);

			// Per ogni rigo
			for (int k = primaRiga; k < ultimaRiga + 1; k++) {
				// Each field code is the section, the row and the field number, each formatted by
				// Util.formNum to 3 places, followed by the 8-place module.
				String codiceRegione = quadro + Util.formNum(3, k) + Util.formNum(3, 1) + modulo;
				String codiceDeduzione = quadro + Util.formNum(3, k) + Util.formNum(3, 2) + modulo;
				String codiceDetrazione = quadro + Util.formNum(3, k) + Util.formNum(3, 3) + modulo;
				String codiceCreditoImposta = quadro + Util.formNum(3, k) + Util.formNum(3, 4) + modulo;
				String codiceImporto = quadro + Util.formNum(3, k) + Util.formNum(3, 5) + modulo;
				
				if (doc.esisteCampo(codiceRegione)) {
					boolean esisteDeduzione = doc.dich.esisteCampo(codiceDeduzione);
					if (esisteDeduzione) {
						controllaCodiciDeduzioneDetrazione("Deduzione", codiceDeduzione, codiceRegione);
						
						// Code 4901 is raised only when the code is a regional aid and row IS 201
						// is missing. The same pattern is repeated for detraction and credit.
						if (controllaAgevolazioneSeEAiuto(codiceRegione, "DEDU", I(codiceDeduzione))) {
							if(!doc.esisteQuadroRiga("IS", "201")) 
								DIA(d.getInf().CONFERMA, "4901", codiceDeduzione, "");
							}
					}
						
					boolean esisteDetrazione = doc.dich.esisteCampo(codiceDetrazione);
					if (esisteDetrazione) {
						controllaCodiciDeduzioneDetrazione("Detrazione", codiceDetrazione, codiceRegione);
						
						if (controllaAgevolazioneSeEAiuto(codiceRegione, "DETR", I(codiceDetrazione))) {
							if(!doc.esisteQuadroRiga("IS", "201"))
								DIA(d.getInf().CONFERMA, "4901", codiceDetrazione, "");
							}
					}
					
					boolean esisteCredito = doc.dich.esisteCampo(codiceCreditoImposta);
					if (esisteCredito) {
						
						controllaCodiciDeduzioneDetrazione("Credito", codiceCreditoImposta, codiceRegione);
						
						if (controllaAgevolazioneSeEAiuto(codiceRegione, "CRED", I(codiceCreditoImposta))) {
							if(!doc.esisteQuadroRiga("IS", "201")) 
								DIA(d.getInf().CONFERMA, "4901", codiceCreditoImposta, "");
							}
					}
					
					// If a region is given but none of the three codes are, 4804 is reported on
					// the detraction field.
					if (!esisteDeduzione && !esisteDetrazione && !esisteCredito) {
						DIA(d.getInf().CONFERMA, "4804", codiceDetrazione, "", "");
					}
				}
				
				// A row present in this module without its amount field gets 1811, whether or not
				// a region is set.
				if (!doc.esisteCampo(codiceImporto) && doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, k), modulo))
					DIA(d.getInf().CONFERMA, "1811", codiceImporto, "");
					
				// Regione
				String keyRegione = S(codiceRegione);
				if (keyRegione.startsWith("0")) {
					// replace removes every "0", not just the leading one. For example, "08"
					// becomes "8" and is written back into the document.
					keyRegione = keyRegione.replace("0", "");
					doc.inserisciCampo(codiceRegione, keyRegione);
				}
			}
		}
		
		}
	
	private void controllaCodiciDeduzioneDetrazione(boolean deduzioni, String codiceCampoDedDetr, String codiceCamporegione) {
		String anno = String.valueOf(d.getInf().getAnnoPresentazione()).substring(2);
		
		UtilizzaRisorsaDiscr discr = new UtilizzaRisorsaDiscr("IRA" + anno + "_codici" + (deduzioni ? "Deduzione" : "Detrazione"));
		
		// I codici deduzione/detrazione sono validi solo per l'area territoriale
		if (!discr.esisteCodice(S(codiceCampoDedDetr), Util.formNum(2, S(codiceCamporegione)))) {
			DIA(d.getInf().CONFERMA, "1012", codiceCampoDedDetr, "");
		}
	}
	
	/**
	 * The resource name joins "IRA", the last two digits of the submission year, "_codici" and the
	 * type. For 2020 and "Credito", this gives "IRA20_codiciCredito".
	 */
	private void controllaCodiciDeduzioneDetrazione(String tipo, String codiceCampoDedDetr, String codiceCamporegione) {
		String anno = String.valueOf(d.getInf().getAnnoPresentazione()).substring(2);
		
		UtilizzaRisorsaDiscr discr = new UtilizzaRisorsaDiscr("IRA" + anno + "_codici" + tipo);
		
		// I codici deduzione/detrazione sono validi solo per l'area territoriale
		if (!discr.esisteCodice(S(codiceCampoDedDetr), Util.formNum(2, S(codiceCamporegione)))) {
			DIA(d.getInf().CONFERMA, "1012", codiceCampoDedDetr, "");
		}
	}
	
	/**
	 * Torna una mappa di regione -> (tipo di agevolazione ["DEDU", "DETR", "CRED"] -> tot di agevolazioni usate)
	 *
	 * La regione è un codice a due numeri
	 */
	protected Map<Integer, Map<String, Long>> getDeduzioniPerRegione() {
		return getDeduzioniPerRegione(1, 2, 4);
	}
	
	/**
	 * Returns true when the region's aid list holds an entry whose text before the first "="
	 * equals the type plus the code. For example, "DEDU" with code 12 matches "DEDU12=...".
	 */
	private boolean controllaAgevolazioneSeEAiuto(String codiceRegione, String tipo, Integer codice) {
		Multimap<String, String> mappaAiutiRegioni = ElaboraAliquote.getMappaAiutiAgevolazioniRegione();

		// Vediamo se nella lista della regione compare il codice passato come parametro, preceduto dal tipo
		List<String> ageRegione = (List<String>) mappaAiutiRegioni.get(S(codiceRegione));
		for (String codUgualeDesc : ageRegione) {
			// Entries without "=" are skipped, and a region with no entries yields false.
			if (codUgualeDesc.contains("=")) {
				int indexOfEquals = codUgualeDesc.indexOf("=");
				// Prendi il codice
				if (codUgualeDesc.substring(0, indexOfEquals).equals(tipo.toUpperCase() + codice)) {
					return true;
				}
			}
		}

		return false;
	}
	
}
