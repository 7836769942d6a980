package zallavo.IDTE.isa2019.telem.controlli;

import zallavo.IDTE.isa2019.telem.cablature.CablaturaVerificaUlterioriComponentiPositivi;
import zallavo.IDTE.isa2019.telem.common.IsaTelemConstants;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.zallavo.talvalix.isa.common.main.utility.EsitoOutputBean2Map;
import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.formati.DescrizioneFormato;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Formato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.util.PosizioneUtil;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.ChiaveRecord;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.FormattaDato;
import it.mef.talvalix.isa.a2019.services.calcolo.ElaborazioneOutput;
import it.mef.talvalix.isa.a2019.services.calcolo.ElaborazioneSvc;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VerificaDichiaratoCalcolato {

	/**
	 * Esegue i controlli di dichiarato calcolato.
	 * 
	 * @param validationService validation service
	 * @param modelloIsa modello isa
	 * @param anno anno
	 * @param codiceModello codice modello
	 * @param chiave chiave
	 * @param dati dati
	 * @param modelloDichiarazione modello dichiarazione
	 * @param effettuaControlli indica se effettuare i controlli
	 * @throws Exception eccezione generica
	 */
	@SuppressWarnings("unchecked")
	public void verifica(final ValidationService validationService, final ModelloIsa modelloIsa, final String anno,
			final String codiceModello, final ChiaveRecord chiave, final Map<String, Object> dati,
			final ModelloDichiarazione modelloDichiarazione, final boolean effettuaControlli) throws Exception {
		// The declared data are recomputed by the calculation service, and the declared and
		// computed values are then compared field by field.
		final Map<String, Object> datiInputPerCalcolo = PosizioneUtil.preparaMappaDatiModello(modelloIsa, dati);

		final ElaborazioneSvc elaborazioneSvc = new ElaborazioneSvc();
		final ElaborazioneOutput elaborazioneOutput = elaborazioneSvc.elabora(
				modelloDichiarazione.getStringaModelloDichiarazione(), anno, codiceModello, modelloIsa,
						datiInputPerCalcolo, effettuaControlli);
		final List<ValidationResult> listaValidationResultCalcolo = elaborazioneOutput.getListaValidationResult();

		// Comparison happens only when the calculation produced no validation results. Otherwise
		// those results are re-keyed to this record and reported instead.
		if (listaValidationResultCalcolo.size() == 0) {
			final EsitoOutputBean esitoOutputBean = elaborazioneOutput.getEsitoOutputBean();
			final EsitoOutputBean2Map esitoOutputBean2Map = new EsitoOutputBean2Map();
			final Map<String, Object> datiEsito = esitoOutputBean2Map
					.estraiDatiEsito(esitoOutputBean);
			new FormattaDato();
			// map[key: codice, value:Model]
			final Map<String, Model> mappaTuttiModel = modelloIsa.getMappaTuttiModel();
			final Iterator<String> calcolatoKeyIter = datiEsito.keySet().iterator();
			String codice;
			while (calcolatoKeyIter.hasNext()) {
				codice = calcolatoKeyIter.next();
				// Only fields chosen by determinaSeDaConfrontare are compared. A field missing
				// from dati counts as declared zero.
				if (determinaSeDaConfrontare(codice)) {
					// ottengo il valore dichiarato
					
					BigDecimal valoreDichiarato = (BigDecimal) dati.get(codice);
					
					// ottengo il valore calcolato
					
					final BigDecimal valoreCalcolato = (BigDecimal) datiEsito.get(codice);
					// ottengo il modello ISA del campo corrente
					final Model model = mappaTuttiModel.get(codice);
					// model may be null if the code is not in mappaTuttiModel, and
					// determinaTolleranza would then throw.
					verifica(validationService, chiave, codice, model, valoreDichiarato, valoreCalcolato);
				}
			}
		} else {
			for (final ValidationResult validationResult : listaValidationResultCalcolo) {
				validationResult.setChiave(chiave);
				validationService.addValidationResul(validationResult);
			}
		}

	}

	/**
	 * A missing value on either side is treated as zero. An exact match records nothing. A
	 * difference at or above the tolerance is a confirmable discard. The anomaly branch below the
	 * tolerance is reached only for codes not chosen by determinaSeDaConfrontare; chosen codes
	 * return silently.
	 */
	private void verifica(final ValidationService validationService, final ChiaveRecord chiave, final String codice,
			final Model model, BigDecimal valoreDichiarato, BigDecimal valoreCalcolato) {
		if (valoreCalcolato == null) {
			valoreCalcolato = BigDecimal.ZERO;
		}

		if (valoreDichiarato == null) {
			valoreDichiarato = BigDecimal.ZERO;
		}

		// Example: declared 1000 and computed 990 give a difference of 10, above the tolerance of
		// 0.005*990=4.95, so it is a confirmable discard.
		final BigDecimal differenzaAssoluta = valoreDichiarato.subtract(valoreCalcolato).abs();
		if (differenzaAssoluta.compareTo(BigDecimal.ZERO) > 0) {
			final BigDecimal tolleranza = determinaTolleranza(model, valoreCalcolato);
			CodiceErroreValidazione codiceErroreValidazione = null;
			if (differenzaAssoluta.compareTo(tolleranza) < 0) {
				// Every code that reaches this method from the public verifica was already chosen
				// for comparison, so a within-tolerance difference returns without an error.
				if (determinaSeDaConfrontare(codice)) {
					return;
				}
				codiceErroreValidazione = CodiceErroreValidazione.DICHIARATO_CALCOLATO_DIVERSO_ANOMALIA;
			} else {
				codiceErroreValidazione = CodiceErroreValidazione.DICHIARATO_CALCOLATO_DIVERSO_SCARTO_CONFERMABILE;
			}

			// scrivo dichiarato e calcolato con la virgola al posto del
			// punto decimale

			final String valoreDichiaratoFormattato = valoreDichiarato.toPlainString().replace(".", ",");
			// BigDecimal.toPlainString always uses "." as the decimal point, so the replace gives
			// the comma form, for example 12.50 becomes "12,50".
			final String valoreCalcolatoFormattato = valoreCalcolato.toPlainString().replace(".", ",");

			// registro l'errore raccolto

			validationService.addValidationResul(chiave, TipoRecord.TIPO_RECORD_Q, codiceErroreValidazione,
					new String[] { codice }, new String[] { valoreDichiaratoFormattato },
							new String[] { valoreCalcolatoFormattato });
		}
	}

	/**
	 * Indica se per il codice in input deve essere fatto il confronto Dichiarato vs
	 * Calcolato.
	 * 
	 * @param codice codice
	 * @return true se il confronto deve essere fatto
	 */
	private boolean determinaSeDaConfrontare(final String codice) {
		// Only 8-character codes that equal IIISAAFF or start with III, IIN or IIE are compared;
		// null and any other length return false.
		String prefisso = null;
		if ((codice == null) || (codice.length() != 8)) {
			return false;
		}

		prefisso = codice.substring(0, 3);

		if (CodiceCampo.IIISAAFF.name().equals(codice) || "III".equals(prefisso) || "IIN".equals(prefisso)
				|| "IIE".equals(prefisso)) {
			return true;
		}

		return false;
	}

	/**
	 * Determina la tolleranza in base al formato del campo:<br>
	 * 1) casella: 0<br>
	 * 2) numerico di lunghezza 1 o 4: 0<br>
	 * 3) importo in virgola mobile con descrizione riconosciuta tra gli ulteriori
	 * componenti positivi: 2<br>
	 * 4) altrimenti lo 0,5% del valore calcolato<br>
	 * Senza formato la tolleranza è 0.
	 * 
	 * @param model model
	 * @param valoreCalcolato valore calcolato
	 * @return tolleranza
	 */
	private BigDecimal determinaTolleranza(final Model model, final BigDecimal valoreCalcolato) {
		// A NUMERICO field whose length is not 1 or 4 falls through to the percentage tolerance.
		// With a negative computed value the percentage tolerance is negative, so every nonzero
		// difference counts as above it.
		final Formato formato = model.getFormato();
		if (formato != null) {
			final DescrizioneFormato descrizioneFormato = formato.getDescrizioneFormato();
			if (DescrizioneFormato.CASELLA.equals(descrizioneFormato)) {
				return IsaTelemConstants.TOLLERANZA_ISA_CALC_VS_DICH_ZERO;
			} else if (DescrizioneFormato.NUMERICO.equals(descrizioneFormato)) {
				final Integer lunghezza = model.getLunghezza();
				if ((lunghezza != null) && ((lunghezza == 1) || (lunghezza == 4))) {
					return IsaTelemConstants.TOLLERANZA_ISA_CALC_VS_DICH_ZERO;
				}
			}

			if (DescrizioneFormato.IMPORTO_VIRGOLA_MOBILE.equals(descrizioneFormato)) {
				final String descrizione = model.getDescrizione();
				if (CablaturaVerificaUlterioriComponentiPositivi.verificaSeDescrizione(descrizione)) {
					return IsaTelemConstants.TOLLERANZA_ISA_CALC_VS_DICH_ULT_COMP_POS;
				}

			}
			// Example: a computed value of 2000 gives 0.005*2000 = a tolerance of 10.
			return IsaTelemConstants.TOLLERANZA_ISA_CALC_VS_DICH_PERC.multiply(valoreCalcolato);
		}
		return IsaTelemConstants.TOLLERANZA_ISA_CALC_VS_DICH_ZERO;
	}

}
