/*
 * Reports accounting-type ticks on the ISA-built area that the declared Redditi area does not
 * match, for the PF, SP and ENC models only. Each check pairs a condition flag with a required
 * flag. It adds a validation result only when the first flag is true and the second is false; any
 * other model adds nothing.
 */
package zallavo.IDTE.isa2019.telem.controlli.vsdich;

import zallavo.IDTE.isa2019.telem.common.ModelloRedditi;

import it.zallavo.entrate.sco.modRedditi2020.ColloquioRedditi;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

/**
 * Verifica della barratura del tipo di contabilità.
 * 
 * La verifica indica se effettivamente sono stati barrati i quadri di Cassa e
 * Competenza
 */
public class VerificaCassaCompetenza {
	/**
	 * @param AC_Redditi Area colloquio Redditi
	 * @param colloquioRedditiPerIsa Area colloquio Redditi costruita per i calcoli ISA
	 */
	public void verifica(ValidationService validationService, ModelloRedditi modelloRedditi, Chiave chiave,
			ColloquioRedditi AC_Redditi, ColloquioRedditi colloquioRedditiPerIsa) {

		// The label stays null only on the default branch, which returns before the label is used.
		String dicituraModello = null;
		switch (modelloRedditi) {
		case MODELLO_PF:
			dicituraModello = "REDDITI PF";
			break;
		case MODELLO_SP:
			dicituraModello = "REDDITI SP";
			break;
		case MODELLO_ENC:
			dicituraModello = "REDDITI ENC";
			break;
		default:
			return;
		}

		// Here the ISA-side tick is the condition: F0103501 ticked while cassaCompetenza is not
		// set in AC_Redditi yields ISA_DIC_cassaCompetenza with the model label.
		boolean barratoF0103501 = colloquioRedditiPerIsa.getCassaCompetenza(); // F0103501
		boolean compilatoRF = AC_Redditi.getCassaCompetenza();
		verifica(validationService, chiave, CodiceErroreValidazione.ISA_DIC_cassaCompetenza, dicituraModello,
				barratoF0103501, compilatoRF);

		boolean barratoF0103502 = colloquioRedditiPerIsa.getCompetenzaCassa(); // F0103502
		boolean compilatoRG = AC_Redditi.getCompetenzaCassa();
		verifica(validationService, chiave, CodiceErroreValidazione.ISA_DIC_competenzaCassa, dicituraModello,
				barratoF0103502, compilatoRG);

		// Esistenze RG13
		boolean compilatoRG13 = AC_Redditi.getCompetenzaCassa_esistenze_unico();
		// The roles swap here: a filled RG13 in AC_Redditi requires the ISA-side F0103502 tick,
		// and this code is reported with no label.
		verifica(validationService, chiave, CodiceErroreValidazione.ISA_DIC_competenzaCassa_esistenze_unico, compilatoRG13,
				barratoF0103502);
	}

	/**
	 * Of the four flag combinations, only true followed by false reports. The label is passed as
	 * the single message argument.
	 */
	private void verifica(ValidationService validationService, Chiave chiave,
			CodiceErroreValidazione codiceErroreValidazione, String dicituraModello, boolean compilazioneSe,
			boolean alloraCompilato) {

		if (compilazioneSe) {
			if (alloraCompilato == false) {
				// non compilato!
				validationService.addValidationResul(chiave, TipoRecord.TIPO_RECORD_Q, codiceErroreValidazione,
						new String[][] { { dicituraModello } }
				);
			}
		}
	}
	
	/**
	 * Same rule as the overload above, but the result is added with no message arguments.
	 */
	private void verifica(ValidationService validationService, Chiave chiave,
			CodiceErroreValidazione codiceErroreValidazione, boolean compilazioneSe,
			boolean alloraCompilato) {

		if (compilazioneSe) {
			if (alloraCompilato == false) {
				// non compilato!
				validationService.addValidationResul(chiave, TipoRecord.TIPO_RECORD_Q, codiceErroreValidazione
				);
			}
		}
	}
}
