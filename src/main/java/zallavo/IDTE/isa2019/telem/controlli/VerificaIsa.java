package zallavo.IDTE.isa2019.telem.controlli;

import zallavo.IDTE.isa2019.telem.cablature.CablaturaVerificaNumeroMultipliBE;
import zallavo.IDTE.isa2019.telem.cablature.IsaTelemCablature;
import zallavo.IDTE.isa2019.telem.controlli.vsdich.VerificaIsaDichiarazione;
import zallavo.IDTE.isa2019.telem.pezza.PezzaPerTelematicoSuG13;

import it.zallavo.entrate.sco.modRedditi2020.ColloquioRedditi;
import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.dichiarazioni.QuadroContabileDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.lib.util.PosizioneUtil;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.ChiaveRecord;
import it.mef.talvalix.isa.a2019.services.calcolo.util.redditoperdita.CalcolaRedditoOPerditaProfV2019;
import it.mef.talvalix.isa.a2019.services.calcolo.util.redditoperdita.CalcoloRedditoOPerdita;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;
import it.mef.talvalix.isa.a2019.services.validation.verifiche.VerificaRedditoOPerdita;

import java.util.Map;

/**
 * Verifica la dichiarazione ISA
 * Effettua controlli di coerenza tra dichiarato e calcolato e controlli su BE
 */
public class VerificaIsa {


	/**
	 * Verifica la dichiarazione ISA. 
	 * Effettua controlli di coerenza tra dichiarato e calcolato e controlli su BE.
	 * 
	 * @param validationService service di validazione
	 * @param AC_Redditi redditi
	 * @param modelloIsa modello isa
	 * @param anno anno
	 * @param codiceModello codice modello
	 * @param chiave chiave del record
	 * @param modelloDichiarazione modello
	 * @param dati dati
	 * @param effettuaControlli true se devono essere effettuati i controlli
	 * 
	 * @throws Exception
	 */
	public void verificaIsa(final ValidationService validationService, final ColloquioRedditi AC_Redditi,
			final ModelloIsa modelloIsa, final String anno, final String codiceModello, final ChiaveRecord chiave,
			final ModelloDichiarazione modelloDichiarazione, final Map<String, Object> dati,
			final boolean effettuaControlli) throws Exception {

		// The declaration's accounting section is read once here and used only by the flat-rate
		// check that follows.
		QuadroContabileDichiarazione quadroContabileDichiarazione = modelloDichiarazione.getQuadroContabileDichiarazione();
		
		VerificaForfettario verificaForfettario = new VerificaForfettario();
		// A true result ends the whole verification: none of the checks below run for this
		// declaration.
		boolean isForfettario = verificaForfettario.verifica(AC_Redditi, quadroContabileDichiarazione);
		
		//  Se forfettario si termina la verifica della dichiarazione, altrimenti si effettuano i controlli successivi.
		if (!isForfettario) {

			// Verifica se in relativa dichiarazione sono presenti cause di esclusione da ISA 2019
			TipologiaReddito tipologiaReddito = modelloDichiarazione.getTipoReddito();
			
			VerificaCauseEsclusione verificaCauseEsclusione = new VerificaCauseEsclusione();
			// When any exclusion cause is present, no field defaults are applied and no further
			// check is run.
			boolean presenzaCauseEsclusione = verificaCauseEsclusione.verifica(AC_Redditi, tipologiaReddito);
			
			if (!presenzaCauseEsclusione) {
				// Default values are filled into dati before any check reads it, so the later
				// casts and compareTo calls see the model's defaults.
				PosizioneUtil.aggiungiValoriDefaultCampiModello(modelloIsa, dati);

				//  Controllo reddito o perdita telematico
				VerificaRedditoOPerdita verificaRedditoOPerdita = new VerificaRedditoOPerdita();

				// The same calculator instance is passed both to the G13 condition and to the
				// income-or-loss check.
				CalcoloRedditoOPerdita calcoloRedditoOPerditaProf = new CalcolaRedditoOPerditaProfV2019();
				// Starts true so that, when the G13 condition does not apply, the
				// declared-versus-calculated check still runs.
				boolean isVerificaRedditoOPerditaOK = true;
				
				PezzaPerTelematicoSuG13 pezzaPerTelematicoSuG13 = new PezzaPerTelematicoSuG13();
				// The income-or-loss check runs only when this condition holds; otherwise its
				// result is taken as passed.
				if (pezzaPerTelematicoSuG13.isDaEffettuareControlloG13(calcoloRedditoOPerditaProf, dati, tipologiaReddito)) {
					isVerificaRedditoOPerditaOK = verificaRedditoOPerdita.verifica(validationService, calcoloRedditoOPerditaProf, chiave, dati, tipologiaReddito);
				}

				// A failed income-or-loss check skips only the declared-versus-calculated check;
				// the checks below run either way.
				if (isVerificaRedditoOPerditaOK) {
					// Controllo Dichiarato calcolato
					VerificaDichiaratoCalcolato verificaDichiaratoCalcolato = new VerificaDichiaratoCalcolato();
					verificaDichiaratoCalcolato.verifica(validationService, modelloIsa, anno, codiceModello, chiave, dati, modelloDichiarazione, effettuaControlli);
				}					

				// I controlli incrociati sugli Isa dichiarati non si effettuano per il regime 3
				int regimeF = AC_Redditi.getRegime_F();
				// Regime value 3 skips only the cross checks; the multiples, cost of goods sold
				// and family-collaborator checks still run.
				if (regimeF != 3) {
					//  Controlli incrociati ISA dichiarati
					VerificaIsaDichiarazione verificaIsaDichiarazioni = new VerificaIsaDichiarazione();
					verificaIsaDichiarazioni.verifica(validationService, chiave, AC_Redditi, modelloDichiarazione, dati);
				}

				// Controllo del numero di multipli di B e E
				VerificaNumeroMultipliBE verificaNumeroMultipliBE = new VerificaNumeroMultipliBE();
				// The list of perpetual model codes decides whether the B and E comparison applies
				// to this model.
				verificaNumeroMultipliBE.verifica(validationService, codiceModello, CablaturaVerificaNumeroMultipliBE.LISTA_ISA_PERPETUI, chiave, dati);

				// Controllo costo del venduto
				VerificaCostoDelVendutoV2019 verificaCostoDelVenduto = new VerificaCostoDelVendutoV2019();
				// Receives the income type so it can decide for itself which declarations it
				// applies to.
				verificaCostoDelVenduto.verifica(validationService, chiave, codiceModello, dati, tipologiaReddito);

				VerificaPercLavoroCollabImprFamil verificaPercLavoroCollabImprFamil = new VerificaPercLavoroCollabImprFamil();
				// Field A0100601 is passed as the count and A0100602 as the percentage, in that
				// order.
				verificaPercLavoroCollabImprFamil.verifica(validationService, chiave, CodiceCampo.A0100601.name(), CodiceCampo.A0100602.name(), IsaTelemCablature.VALORE_PERC_PREVALENTE_COLL_IMPR_FAM, dati, tipologiaReddito);
			}
			
		}
	}


}
