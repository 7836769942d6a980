package zallavo.IDTE.isa2019.telem.controlli.vsdich;

import zallavo.IDTE.isa2019.telem.util.AreaColloquioRedditiPerIsaUtil;

import it.zallavo.entrate.sco.modRedditi2020.ColloquioRedditi;
import it.mef.talvalix.isa.a2019.lib.dichiarazioni.QuadroContabileDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

import java.util.Map;

/**
 * Verifica dei quadri della dichiarazione dei redditi rispetto ai dati ISA
 */
public class VerificaIsaDichiarazione {

	/**
	 * Effettua la verifica del controllo scostamento tra i dati dichiarati e
	 * quelli usati per ISA.
	 * 
	 * Viene costruito un oggetto ColloquioRedditi con le informazioni ISA e
	 * confrontati alcuni valori con l'oggetto ColloquioRedditi ricevuto
	 */
	public void verifica(ValidationService validationService, Chiave chiave, ColloquioRedditi AC_Redditi,
			ModelloDichiarazione modelloDichiarazione, Map<String, Object> dati) throws Exception {

		/**
		 * Crea oggetto AreaColloquioRedditi con le informazioni ISA
		 */

		// tipo di contabilita'
		QuadroContabileDichiarazione quadroContabileDichiarazione = modelloDichiarazione.getQuadroContabileDichiarazione();

		// The income type chooses which model/regime pair of the declaration is used below.
		TipologiaReddito tipologiaReddito = modelloDichiarazione.getTipoReddito();

		AreaColloquioRedditiPerIsaUtil areaColloquioRedditiPerIsaUtil = new AreaColloquioRedditiPerIsaUtil();

		// The ISA-side object is built from the declaration itself plus the ISA data, and its
		// values are then compared with the declaration.
		ColloquioRedditi colloquioRedditiPerIsa = areaColloquioRedditiPerIsaUtil.crea(AC_Redditi, quadroContabileDichiarazione,
				dati);

		/**
		 * Effettua il controllo di scostamento
		 */
		ControlliIsaDichiarazione controlliIsaDichiarazione = new ControlliIsaDichiarazione();

		int modello = 0;
		int regime = 0;

		// The F pair applies to business income and the G pair to self-employed income.
		int modelloF = AC_Redditi.getModello_F();
		int regimeF = AC_Redditi.getRegime_F();

		int modelloG = AC_Redditi.getModello_G();
		int regimeG = AC_Redditi.getRegime_G();

		// in base alla tipologia di reddito sceglie modello/regime dell'oggetto AC_Redditi
		switch (tipologiaReddito) {
		case IMPRESA:
			modello = modelloF;
			regime = regimeF;
			break;
		case AUTONOMO:
			modello = modelloG;
			regime = regimeG;
			break;
		default:
			// Income types other than IMPRESA and AUTONOMO are not handled and stop the whole
			// check.
			throw new Exception(new StringBuilder().append("Tipologia reddito non gestita: ").append(tipologiaReddito).toString());
		}

		// Zero means no model was found. A P-record error is reported and the comparison is
		// skipped, since zero has no model to map to.
		if (modello == 0) {
			// nessun modello di dichiarazione individuato per il contribuente
			validationService.addValidationResul(chiave, TipoRecord.TIPO_RECORD_P,
					CodiceErroreValidazione.INCOERENZA_MODELLO_DIC_ISA);

			return;
		}
		
		// The tolerance of 5 is strict, so differences of up to 4 are accepted.
		controlliIsaDichiarazione.verifica(validationService, modello, regime, chiave, AC_Redditi, colloquioRedditiPerIsa, 5);
	}
}
