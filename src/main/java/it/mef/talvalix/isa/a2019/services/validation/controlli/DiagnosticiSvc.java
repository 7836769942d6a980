/*
 * Runs ISA consistency checks against a map of declaration data and turns each failure into a
 * ValidationResult. The two position entry points gather general and model-specific checks through
 * IsaControlli, filtered by income type and optionally by quadro. They then pass them to one
 * shared routine that runs them through the validation engine one at a time. A separate entry
 * point checks only a fiscal code, and estraiMsg reduces a result list to its messages.
 */
package it.mef.talvalix.isa.a2019.services.validation.controlli;

import it.mef.talvalix.isa.a2019.lib.ateco.TIPOLOGIA_ATECO;
import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Controlli;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.validation.TipologiaGravitaValidationResult;
import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;
import it.mef.talvalix.isa.a2019.services.validation.cfutility.CodiceFiscaleUtility;
import it.talvalix.isa.calcolo.Controllo;
import it.talvalix.isa.calcolo.util.ValidationError;
import it.talvalix.isa.calcolo.util.ValidationException;
import it.talvalix.isa.factory.IsaValidationFactory;
import it.talvalix.isa.validazione.IsaValidationService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class DiagnosticiSvc {

	private static final Logger LOGGER = Logger.getLogger(DiagnosticiSvc.class.getName());
	


	
	/**
	 * Passes null as the quadro filter, so checks for every quadro are kept and only the
	 * income-type filter applies.
	 */
	public List<ValidationResult> eseguiControlliPosizione(ModelloIsa modelloIsa, Chiave chiave, Map<String, Object> dati, BigDecimal tipoReddito) throws Exception {
		
		IsaControlli isaControlli = new IsaControlli();
		
		// Any fractional part is dropped; the value 2 selects self-employed checks in
		// IsaControlli, and anything else selects business checks.
		int tipoSoggetto = tipoReddito.intValue(); 
		
		
		// AGGIUNGE GLI EVENTUALI CONTROLLI GENERALI		
		List<ControlloCalcoloWrapper> listaControlliGenerali = 	isaControlli.getlistaControlli(modelloIsa.getListaControlliGenerali(), null, tipoSoggetto);
		List<Controlli> listaControlliIsa = modelloIsa.getListaControlli();		
		List<ControlloCalcoloWrapper> listaControlliSpecifici = 	isaControlli.getlistaControlli(listaControlliIsa, null, tipoSoggetto);

		List<ControlloCalcoloWrapper> listaControlli =  new ArrayList<ControlloCalcoloWrapper>();
		// General checks go first, so their diagnostics precede the model-specific ones in the
		// result.
		listaControlli.addAll(listaControlliGenerali);
		listaControlli.addAll(listaControlliSpecifici);
		
		//esegui controlli 
		return eseguiControlliImpl(chiave, dati, listaControlli);
	}
	
	/**
	 * Same as eseguiControlliPosizione, but only checks whose quadro list contains the given
	 * quadro are kept.
	 */
	public List<ValidationResult> eseguiControlliQuadroPosizione(ModelloIsa modelloIsa, Chiave chiave, Map<String, Object> dati, BigDecimal tipoReddito, String quadro) throws Exception {
		
		IsaControlli isaControlli = new IsaControlli();
		
		int tipoSoggetto = tipoReddito.intValue(); 
		
		// AGGIUNGE GLI EVENTUALI CONTROLLI GENERALI		
		List<ControlloCalcoloWrapper> listaControlliGenerali = 	isaControlli.getlistaControlli(modelloIsa.getListaControlliGenerali(), quadro, tipoSoggetto);
		List<Controlli> listaControlliIsa = modelloIsa.getListaControlli();		
		List<ControlloCalcoloWrapper> listaControlliSpecifici = 	isaControlli.getlistaControlli(listaControlliIsa, quadro, tipoSoggetto);

		List<ControlloCalcoloWrapper> listaControlli =  new ArrayList<ControlloCalcoloWrapper>();
		listaControlli.addAll(listaControlliGenerali);
		listaControlli.addAll(listaControlliSpecifici);
		
		//esegui controlli 
		return eseguiControlliImpl(chiave, dati, listaControlli);
	}
	
	/**
	 * Returns an empty list when the code passes the physical-person check and a list holding just
	 * KO otherwise; a null code throws inside the check.
	 */
	public List<String> eseguiControlliCodfis(String codfis) throws Exception {
		
		//esegui controlli 
		List<String> diagnostici = new ArrayList<String>();
		if(!CodiceFiscaleUtility.isCFPersonaFisicaCoretto(codfis)){
			diagnostici.add("KO");
		}
		return diagnostici;
	}

	
	
	
	/**
	 * Returns an empty list without running any check when the activity code in the key maps to
	 * the questionnaire ATECO type.
	 */
	private List<ValidationResult> eseguiControlliImpl(Chiave chiave, Map<String, Object> dati, List<ControlloCalcoloWrapper> listaControlli) throws Exception {

		List<ValidationResult> diagnostici = new ArrayList<ValidationResult>();
		
		
		
		/*GESTIONE QUESTIONARIO*/
		String codiceAttivita = chiave.getValore(CodiceCampo.Y0100101.name());
		TIPOLOGIA_ATECO tipologia_ATECO = TIPOLOGIA_ATECO.getTipologiaAteco(codiceAttivita, new ModelloDichiarazione(chiave.getValore(CodiceCampo.CHIMODIC.name())));
		if( tipologia_ATECO.equals( TIPOLOGIA_ATECO.questionario) ){
			return diagnostici;
		}
		
		/*GESTIONE COMPATIBILITA'*/
		String cf = (String)dati.get(CodiceCampo.CHICFDIC.name());
		// Stores the fiscal code length as a BigDecimal under L_CF in the caller's map, so it is
		// visible to the checks run below; with no code, L_CF is left unset.
		if(cf != null){
			BigDecimal bdL_CF = BigDecimal.valueOf(cf.length());
			dati.put(CodiceCampo.L_CF.name(), bdL_CF);
		}
		
		// ESEGUI IL VALIDATION ISA
		IsaValidationService isaValidationService = IsaValidationFactory.getInstance();

		
		// A single reused one-element list: running each check alone ties every failure to its own
		// wrapper's error code.
		List<Controllo> listaSingolo = new ArrayList<Controllo>();
		for (ControlloCalcoloWrapper controlloWrappato : listaControlli) {
			
			Controllo controllo = controlloWrappato.getControllo();
			
			listaSingolo.clear();
			listaSingolo.add(controllo);
			
			try {
				// A passing check throws nothing and adds no result; only ValidationException is
				// caught, so any other exception ends the whole run.
				isaValidationService.validate(dati, listaSingolo);
			} catch (ValidationException e) {
				// UN DIAGNOSTICO
				
				List<ValidationError> listaErrori = e.getListaErrori();

				for (ValidationError errore : listaErrori) {
					
						
					// Every error raised by one check gets that wrapper's code and is recorded as
					// a confirmable reject on record type Q.
					String codiceErrore = controlloWrappato.getCodiceErrore();
					String msgErrore = ripulisciMessaggioErrore(errore.getDesc());

					TipologiaGravitaValidationResult gravita = TipologiaGravitaValidationResult.SCARTO_CONFERMABILE;
					TipoRecord tipoRecord = TipoRecord.TIPO_RECORD_Q;					
					ValidationResult validationResult = new ValidationResult(chiave, tipoRecord, gravita, codiceErrore, msgErrore, (String[][])null);

					diagnostici.add(validationResult);

				}
				
			}
			
		}

		
		return diagnostici;
	}

	/**
	 * Keeps input order, one message per result.
	 */
	public static List<String> estraiMsg(List<ValidationResult> listaValidationResult){
		List<String> listaMsg = new ArrayList<String>();
		for (ValidationResult validationResult : listaValidationResult) {

			listaMsg.add(validationResult.getMessaggio());

		}
		
		return listaMsg;
	}
	
	/**
	 * Replaces each double quote with two single quotes, so "X" becomes ''X''; a null message
	 * throws.
	 */
	private String ripulisciMessaggioErrore(String messaggioErrore) {
		
		messaggioErrore = messaggioErrore.replace("\"", "''");
		return messaggioErrore;
	}


	
	
}
