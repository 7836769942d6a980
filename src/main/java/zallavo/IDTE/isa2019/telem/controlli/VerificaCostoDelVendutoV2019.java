package zallavo.IDTE.isa2019.telem.controlli;

import zallavo.IDTE.isa2019.telem.cablature.CablaturaVerificaCostoDelVenduto;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.ChiaveRecord;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Questa è la post validazione per il controllo del costo del venduto
 * (prodotti e servizi) per le imprese:<br>
 * max(0, F0101301+F0101501-F0101601) + max(0, F0100602-F0100603) - F0100702 - F0101401<br>
 * se il risultato è minore di 0 viene segnalato un errore.
 */

public class VerificaCostoDelVendutoV2019 {

	/**
	 * Esegue i controlli sul costo del venduto.
	 * 
	 * @param validationService validation service
	 * @param chiave chiave
	 * @param codiceModello codice modello
	 * @param dati dati
	 * @param tipologiaReddito tipo reddito
	 */
	public void verifica(final ValidationService validationService, final ChiaveRecord chiave,
			final String codiceModello, final Map<String, Object> dati, final TipologiaReddito tipologiaReddito) {

		// Models listed as excluded skip the check entirely, before any field is read.
		if (isCodiceModelloEsclusoControlloCV(CablaturaVerificaCostoDelVenduto.LISTA_ISA_PERPETUI,
				codiceModello)) {
			// verifica disapplicata perche' ci troviamo in un caso di
			// cablatura esclusa per queste verifiche
			return;
		}

		switch (tipologiaReddito) {
		case IMPRESA:
			// A negative cost of goods sold adds a record Q error; zero or positive adds nothing.
			BigDecimal costoVendutoProdSer = calcolaCostoVendutoProdSer(dati);
			if (costoVendutoProdSer.compareTo(BigDecimal.ZERO) < 0) {
				validationService.addValidationResul(chiave, TipoRecord.TIPO_RECORD_Q,
						CodiceErroreValidazione.COSTO_VENDUTO_PROD_SERVIZI);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Calcola il costo del venduto.
	 * 
	 * @param dati dati
	 * @return costo del venduto
	 */
	private BigDecimal calcolaCostoVendutoProdSer(final Map<String, Object> dati) {

		// Every field is cast and used with no null check, so all seven codes must be present in
		// dati as BigDecimal, or a NullPointerException or ClassCastException follows.
		final BigDecimal QF_EI_ART93_EURO = (BigDecimal) dati.get(CodiceCampo.F0100602.name());
		final BigDecimal QF_BENI_DISTRUTTI_EI_EURO = (BigDecimal) dati.get(CodiceCampo.F0100603.name());
		final BigDecimal QF_RF_ART93_EURO = (BigDecimal) dati.get(CodiceCampo.F0100702.name());
		// F0101301
		final BigDecimal QF_EI_PRIME_EURO = (BigDecimal) dati.get(CodiceCampo.F0101301.name());
		// F0101401
		final BigDecimal QF_RF_PRIME_EURO = (BigDecimal) dati.get(CodiceCampo.F0101401.name());
		// F0101501
		final BigDecimal QF_CST_MATPRIME_PRODSER_EURO = (BigDecimal) dati.get(CodiceCampo.F0101501.name());
		// F0101601
		final BigDecimal QF_BENI_DISTRUTTI_EURO = (BigDecimal) dati.get(CodiceCampo.F0101601.name());

		// Example: F0101301=100, F0101501=50, F0101601=200 gives -50, clamped to 0; F0100602=30,
		// F0100603=10 gives 20; minus F0100702=5 and F0101401=40 gives -25, which is flagged.
		final BigDecimal primaParte = QF_EI_PRIME_EURO.add(QF_CST_MATPRIME_PRODSER_EURO)
				.subtract(QF_BENI_DISTRUTTI_EURO);
		final BigDecimal max0Prima = BigDecimal.ZERO.max(primaParte);
		final BigDecimal secondaParte = QF_EI_ART93_EURO.subtract(QF_BENI_DISTRUTTI_EI_EURO);
		final BigDecimal max0Seconda = BigDecimal.ZERO.max(secondaParte);
		return max0Prima.add(max0Seconda)
				.subtract(QF_RF_ART93_EURO)
				.subtract(QF_RF_PRIME_EURO);
	}

	/**
	 * Controlla se il codice modello, senza il primo carattere, è tra quelli
	 * esclusi dal controllo del costo del venduto.
	 * 
	 * @param codiciModelliPerpetuiEsclusi
	 * @param codiceModello
	 * @return true se il codice modello è escluso dal controllo
	 */
	private boolean isCodiceModelloEsclusoControlloCV(final List<String> codiciModelliPerpetuiEsclusi,
			final String codiceModello) {

		// The first character of the model code is dropped before the lookup, and the rest is
		// upper-cased, so the list must hold upper-case codes without that character. An empty
		// codiceModello throws here.
		final String codiceModelloPerpetuo = codiceModello.substring(1).toUpperCase();
		return codiciModelliPerpetuiEsclusi.contains(codiceModelloPerpetuo);

	}

}
