package zallavo.IDTE.isa2019.telem.controlli.vsdich;

import zallavo.IDTE.isa2019.telem.common.ModelloRedditi;
import zallavo.IDTE.isa2019.telem.common.RegimeDichiarazione;

import it.zallavo.entrate.sco.modRedditi2020.ColloquioRedditi;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Verifica dei quadri della dichiarazione dei redditi rispetto ai valori
 * delle variabili ISA
 */
public class ControlliIsaDichiarazione {

	/**
	 * Verifica del controllo scostamento tra i dati dichiarati e quelli usati per
	 * ISA.
	 * 
	 * Confronta i valori di alcune variabili ISA tra l'area colloquio Redditi e
	 * l'oggetto costruito a partire dall'area colloquio Redditi.
	 * 
	 * parametri: codice modello Redditi (RPF, RSP, RSC, RNC), codice regime
	 * contabilità (RG, RF, RE), tolleranza ammessa sullo scostamento
	 */
	public void verifica(ValidationService validationService, int modello, int regime, Chiave chiave,
			ColloquioRedditi AC_Redditi, ColloquioRedditi colloquioRedditiPerIsa, long tolleranza) throws Exception {

		// The two codes are mapped to enum values, and their codes drive both the list lookup and
		// the error-code names.
		ModelloRedditi modelloRedditi = ModelloRedditi.getModelloRedditi(modello);
		RegimeDichiarazione regimeRedditi = RegimeDichiarazione.getRegimeDichiarazione(regime);

		// Building every control first means a missing list or error-code constant fails before
		// any result is added.
		List<ControlloIsaDichInfo> listaControlli = creaLista(modelloRedditi, regimeRedditi);

		for (ControlloIsaDichInfo controlloIsaDichInfo : listaControlli) {
			// Per confrontare usa i nomi "ufficiali" delle variabili ISA
			String nomeVariabileIsa = controlloIsaDichInfo.getNomeVariabileIsa();
			// Both objects are looked up by the same getter name, so a variable in the lists needs
			// a public no-argument getter on the runtime class of each object.
			Method metodoIsa = creaMetodoGet(colloquioRedditiPerIsa, nomeVariabileIsa);
			Method metodoRedditi = creaMetodoGet(AC_Redditi, nomeVariabileIsa);

			Object objValoreIsa = metodoIsa.invoke(colloquioRedditiPerIsa);
			Object objValoreRedditi = metodoRedditi.invoke(AC_Redditi);

			String szValoreIsa = "";
			String szvaloreRedditi = "";
			boolean confronto = false;
			// Only Long values are compared. The Redditi value is cast without a check, so a
			// different or null type on that side throws ClassCastException or
			// NullPointerException.
			if (objValoreIsa instanceof Long) {
				long valoreIsa = ((Long) objValoreIsa).longValue();
				long valoreRedditi = ((Long) objValoreRedditi).longValue();
				confronto = confrontaSeValoriUguali(valoreIsa, valoreRedditi, tolleranza);
				if (!confronto) {
					szValoreIsa = String.valueOf(valoreIsa);
					szvaloreRedditi = String.valueOf(valoreRedditi);
				}
			} else {
				// A null ISA value also ends up here and throws NullPointerException on
				// getClass().
				throw new Exception(
						new StringBuilder().append("Tipo di valore non gestito: ").append(objValoreIsa.getClass()).toString());
			}

			// se i valori non sono uguali entro una tolleranza genera un errore
			if (!confronto) {
				CodiceErroreValidazione codiceErroreValidazione = controlloIsaDichInfo.getCodiceErroreValidazione();
				// The value strings are filled only on a mismatch, which is the only time they are
				// used.
				validationService.addValidationResul(chiave, TipoRecord.TIPO_RECORD_Q, codiceErroreValidazione,
						new String[] { szValoreIsa }, // valore isa
						new String[] { szvaloreRedditi } // valore redditi
				);
			}
		}

		/**
		 * Verifica della barratura del tipo di contabilità (cassa / competenza)
		 */
		VerificaCassaCompetenza verificaCassaCompetenza = new VerificaCassaCompetenza();
		// This runs after all value comparisons, and only if none of them threw.
		verificaCassaCompetenza.verifica(validationService, modelloRedditi, chiave, AC_Redditi, colloquioRedditiPerIsa);

	}

	private Method creaMetodoGet(ColloquioRedditi colloquioRedditi, String nomeVariabileIsa)
			throws NoSuchMethodException, SecurityException {

		// Deve trastormare il nome di una variabile ISA nel nome del metodo get da usare
		// isa_variabile:: getIsaVariabile

		StringBuilder sbNomeMetodo = new StringBuilder();
		sbNomeMetodo.append("get");
		// Only the first character is upper-cased. For example "reddito_unico" becomes
		// "getReddito_unico". An empty name throws StringIndexOutOfBoundsException.
		sbNomeMetodo.append(nomeVariabileIsa.substring(0, 1).toUpperCase());
		sbNomeMetodo.append(nomeVariabileIsa.substring(1));

		String nomeMetodo = sbNomeMetodo.toString();

		Method metodoRedditi = colloquioRedditi.getClass().getMethod(nomeMetodo);

		return metodoRedditi;
	}

	/**
	 * Confronta i valori di una certa variabile ISA in modo tollerante: ritorna
	 * true se la differenza tra i valori è minore della tolleranza
	 */
	private boolean confrontaSeValoriUguali(long valoreIsa, long valoreRedditi, long tolleranza) {
		// The subtraction can overflow for values far apart near the long limits.
		long diff = Math.abs(valoreIsa - valoreRedditi);

		// The comparison is strict, so with tolerance 5 a difference of 4 passes and 5 fails. A
		// tolerance of 0 or less never passes.
		if (diff < tolleranza) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Crea la lista dei controlli da eseguire
	 */
	private List<ControlloIsaDichInfo> creaLista(ModelloRedditi modelloRedditi, RegimeDichiarazione regimeRedditi)
			throws Exception {

		ControlliIsaDichSpecs controlliIsaDichSpecs = new ControlliIsaDichSpecs();

		String[] listaNomeVariabileIsa = controlliIsaDichSpecs.getLista(modelloRedditi, regimeRedditi);

		List<ControlloIsaDichInfo> lista = new ArrayList<>();

		for (String nomeVariabileIsa : listaNomeVariabileIsa) {
			// Each entry resolves its error code here, so a missing enum constant stops the whole
			// check.
			ControlloIsaDichInfo controlloIsaDichInfo = new ControlloIsaDichInfo(nomeVariabileIsa, modelloRedditi.getSigla(),
					regimeRedditi.getSigla());
			lista.add(controlloIsaDichInfo);
		}

		return lista;
	}
}
