package zallavo.IDTE.isa2019.telem.controlli.vsdich;

import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;

/**
 * Pairs an ISA variable name with the validation error code to report when that variable differs.
 */
public class ControlloIsaDichInfo {

	private String variabileIsa;
	private CodiceErroreValidazione codiceErroreValidazione;

	public ControlloIsaDichInfo(String variabileIsa, CodiceErroreValidazione codiceErroreValidazione) {
		this.variabileIsa = variabileIsa;
		this.codiceErroreValidazione = codiceErroreValidazione;
	}

	/**
	 * The code is found by name, for example "ISA_DIC_reddito_unico_RPF_RF". valueOf throws
	 * IllegalArgumentException if no constant of that name exists.
	 */
	public ControlloIsaDichInfo(String variabileIsa, String modello, String regime) {

		this.variabileIsa = variabileIsa;

		StringBuilder sbEnumName = new StringBuilder();
		sbEnumName.append("ISA_DIC_");
		sbEnumName.append(variabileIsa);
		sbEnumName.append("_");
		sbEnumName.append(modello);
		sbEnumName.append("_");
		sbEnumName.append(regime);

		// Il nome del codice enumerativo è composto dal nome della variabile ISA, dal
		// tipo di modello e dal regime con cui può apparire la variabile
		codiceErroreValidazione = CodiceErroreValidazione.valueOf(sbEnumName.toString());
	}

	/**
	 * Nome della variabile ISA da controllare
	 */
	public String getNomeVariabileIsa() {
		return variabileIsa;
	}

	/**
	 * Codice errore da segnalare se la differenza non rientra nella tolleranza
	 */
	public CodiceErroreValidazione getCodiceErroreValidazione() {
		return codiceErroreValidazione;
	}
}
