/*
 * Runs the ISA checks on one ColloquioRedditi and returns an AreaColloquioIsa with quadro flags
 * and error results. liquidaRecord first gets the RE/RF/RG presence flags from
 * verificaContabileIsa, then collects valid tuples and, if the attached-income check passes, maps
 * and verifies each tuple. Every error from every step goes into one ValidationService, including
 * a fallback GURU_MEDITATION result when any exception is thrown. At the end that service decides
 * between writing results to the trace and setting the error level to 0. The root logger level is
 * raised to SEVERE for the whole call and restored in a finally block.
 */
package zallavo.IDTE.isa2019.telem;

import zallavo.IDTE.isa2019.telem.cablature.CablaturaVerificaEsistenzaQuadroREeCodAtt_821909_o_829991;
import zallavo.IDTE.isa2019.telem.common.VersioneAppControlliIsa;
import zallavo.IDTE.isa2019.telem.controlli.VerificaIsa;
import zallavo.IDTE.isa2019.telem.controlli.VerificaRecord;
import zallavo.IDTE.isa2019.telem.controlli.VerificaRedditoIsaAllegati;
import zallavo.IDTE.isa2019.telem.dich.AreaColloquioIsa;
import zallavo.IDTE.isa2019.telem.dich.VerificaEsistenzaQuadriREFG;
import zallavo.IDTE.isa2019.telem.dich.VerificaEsistenzaQuadroContabileCodAtt;
import zallavo.IDTE.isa2019.telem.report.ScritturaTrace;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.ColloquioIsa;
import it.zallavo.entrate.sco.modRedditi2020.ColloquioRedditi;
import it.mef.talvalix.isa.a2019.lib.ateco.TIPOLOGIA_ATECO;
import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ChiaveIsaSvc;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;
import it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.builder.IsaJaxbBuilder;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.ChiaveRecord;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.Tupla;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.pqr.DichiarativoPQR;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.pqr.MapperPQR;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ModIsa {
	
	/**
	 * Used only to log the exception caught in liquidaRecord, at SEVERE, so it still passes while
	 * the root logger is set to SEVERE.
	 */
	private final static Logger LOGGER = Logger.getLogger(ModIsa.class.getName());

	public static String getVersione() {
		return "010001";
	}
	
	/**
	 * Fixed string, independent of the VersioneAppControlliIsa constants used by getDescrizione.
	 */
	public static String getDataVersione() {
		return "16092019";
	}
	
	public static String getDescrizione() {
		// Gives " Controlli Isa vers. <version> del <date>", with the leading and trailing spaces
		// kept.
		StringBuffer sb = new StringBuffer();
		sb.append(" Controlli Isa ");
		sb.append("vers. ");
		sb.append(VersioneAppControlliIsa.VERSIONE_FORMATTATA);
		sb.append(" del ");
		sb.append(VersioneAppControlliIsa.DATA_VERSIONE_FORMATTATA);
		return sb.toString();
	}
	
	public ColloquioIsa liquidaRecord (ColloquioRedditi AC_Redditi) throws Exception {
		
		AreaColloquioIsa areaColloquioIsa = new AreaColloquioIsa();
		
		// [Inizio] Imposto temporaneamente a SEVERE
		Level logLevelSaved = Logger.getLogger("").getLevel();
		// The level is saved before this try, so the finally block can always restore it.
		try{
		// The root logger is shared by the whole JVM, so every logger that inherits from it drops
		// messages below SEVERE until the finally block runs.
		Logger.getLogger("").setLevel(Level.SEVERE);
	
		boolean effettuaControlli = true;	// effettuara' controlli == true o NO == false
		
		// Shared by every step below; whether it holds any result is what selects the branch at
		// the end.
		ValidationService validationService = new ValidationService();
		
		ScritturaTrace scritturaTrace = new ScritturaTrace();
		
		Trace trace = AC_Redditi.getDiagnostico();
		
		boolean flagConfermaErrori = AC_Redditi.isFlag_ConfermaErrori();
		
		try {
		
		// The flags come from a separate AreaColloquioIsa and are copied into the one this method
		// returns.
		ColloquioIsa areaColloquioPerVerificaContabileIsa = verificaContabileIsa(AC_Redditi);
		
		areaColloquioIsa.setEsisteQuadroRE(areaColloquioPerVerificaContabileIsa.esisteQuadroRE());
		areaColloquioIsa.setEsisteQuadroRF(areaColloquioPerVerificaContabileIsa.esisteQuadroRF());
		areaColloquioIsa.setEsisteQuadroRG(areaColloquioPerVerificaContabileIsa.esisteQuadroRG());
		areaColloquioIsa.setEsisteQuadroREeCodAtt_821909_o_829991(areaColloquioPerVerificaContabileIsa.esisteQuadroREeCodAtt_821909_o_829991());
		
		VerificaRecord verificaRecord = new VerificaRecord();
		
		List<Tupla> listaTupleValide = verificaRecord.verificaTupleValide(validationService, AC_Redditi);
		
		VerificaRedditoIsaAllegati verificaIsaAllegati = new VerificaRedditoIsaAllegati();
		boolean verificaRedditoIsaAllegati = verificaIsaAllegati.verifica(validationService, listaTupleValide);
		
		// When this is false, no tuple is mapped or verified, but the flags and any results
		// already gathered are still reported.
		if (verificaRedditoIsaAllegati) {
		
			VerificaIsa verificaIsa = new VerificaIsa();
			
			for (Tupla tupla : listaTupleValide) {
					
					ChiaveRecord chiaveTupla = tupla.getChiaveRecord();
					
					String codiceAteco = chiaveTupla.getValore(CodiceCampo.Y0100101.name());
					String modelloDichiarazione = chiaveTupla.getValore(CodiceCampo.CHIMODIC.name());
					ModelloDichiarazione modelloDichiarazioneWrapper = new ModelloDichiarazione(modelloDichiarazione);
					TIPOLOGIA_ATECO tipologiaAteco = TIPOLOGIA_ATECO.getTipologiaAteco(codiceAteco, modelloDichiarazioneWrapper);
			
					// NON PERMESSO
					if (TIPOLOGIA_ATECO.escluso.equals(tipologiaAteco)) {
						// Excluded activity codes get a P-record error and are skipped before any
						// model is built.
						validationService.addValidationResul(chiaveTupla, TipoRecord.TIPO_RECORD_P, CodiceErroreValidazione.CODICE_ATTIVITA_ESCLUSO_PER_TIPO_REDDITO);
						continue;
					}
					
					DichiarativoPQR dichiarativo = new DichiarativoPQR(tupla);
					
					String anno = dichiarativo.getAnnoModello();
					String codiceModello = dichiarativo.getModello();
					
					// A model is built again for each tuple from that tuple's year and model code.
					IsaJaxbBuilder isaJaxbBuilder = new IsaJaxbBuilder(anno, codiceModello);
					ModelloIsa modelloIsa = isaJaxbBuilder.buildModelloIsa();
						
					// Clearing first leaves only the entries for the tuple's income type; the same
					// is done for the field codes below.
					modelloIsa.getMappaTuttiModel().clear();
					modelloIsa.getMappaTuttiModel().putAll(modelloIsa.getMappaTuttiModelPerReddito(modelloDichiarazioneWrapper.getTipoReddito()));
					
					modelloIsa.getListaCodiciCampoModello().clear();
					modelloIsa.getListaCodiciCampoModello().addAll(modelloIsa.getMappaListaCodiciCampoModelloPerReddito(modelloDichiarazioneWrapper.getTipoReddito()));
					
					boolean validazioneRecords = true;
					MapperPQR mapper = new MapperPQR(modelloIsa, validazioneRecords);
					Map<String, Object> dati = mapper.creMappa(dichiarativo);
					ValidationService validationServiceMapper = mapper.getValidationService();
					
					// The mapper has its own service, so its results are copied into the shared
					// list, and the tuple is skipped so that no check runs on badly mapped data.
					if (validationServiceMapper.presenzaValidationResult()) {
						List<ValidationResult> getListaValidationResultMapper = validationServiceMapper.getListaValidationResult();
						validationService.getListaValidationResult().addAll(getListaValidationResultMapper);
						continue;
					}
			
					// Questionnaire tuples are still mapped and can report mapping errors, but
					// they are not verified.
					if (!TIPOLOGIA_ATECO.questionario.equals(tipologiaAteco)) {
							verificaIsa.verificaIsa(validationService, AC_Redditi, modelloIsa, anno, codiceModello, chiaveTupla, modelloDichiarazioneWrapper, dati, effettuaControlli);
					}
					
			}
			
		}
		
		} catch (Exception e) {
			
			Vector<String> records = AC_Redditi.getRecords();
			// If the records vector is empty, get(0) throws out of the method; the finally block
			// still restores the log level.
			String record = records.get(0);
			
			ChiaveIsaSvc chiaveIsaSvc = new ChiaveIsaSvc();
			// The fallback error is keyed on the first raw record, read by its positional
			// components, and results added before the exception are kept.
			ChiaveRecord chiaveGuruMeditation = new ChiaveRecord(chiaveIsaSvc.getListaComponentePosizionaleRecord(), record);
			
			validationService.addValidationResul(chiaveGuruMeditation, TipoRecord.TIPO_RECORD_P, CodiceErroreValidazione.GURU_MEDITATION);
			LOGGER.log(Level.SEVERE, "", e);
		
		}
			
		if (validationService.presenzaValidationResult()) {
			scritturaTrace.scriviValidationResult(validationService, areaColloquioIsa, flagConfermaErrori, trace);
		} else {
			// Reached only when no step added a result, so the trace is not written.
			areaColloquioIsa.setMaxLivelloErrore(0);
		}
		
		} finally {
		
			// Ripristino il livello di log salvato
			Logger.getLogger("").setLevel(logLevelSaved);
		
		}
		
		return areaColloquioIsa;
	}
	
	
	/**
	 * Sets the RE, RF and RG presence flags, then checks for the listed activity codes only when
	 * RE is present; otherwise that flag is set to false explicitly.
	 */
	public ColloquioIsa verificaContabileIsa (ColloquioRedditi AC_Redditi) throws Exception {
		AreaColloquioIsa areaColloquioIsa = new AreaColloquioIsa();

		VerificaEsistenzaQuadriREFG verificaEsistenzaQuadriREFG = new VerificaEsistenzaQuadriREFG();
		verificaEsistenzaQuadriREFG.verificaContabileIsa(AC_Redditi, areaColloquioIsa);

		if (areaColloquioIsa.esisteQuadroRE()) {
			VerificaEsistenzaQuadroContabileCodAtt verificaEsistenzaQuadroREeCodAtt = new VerificaEsistenzaQuadroContabileCodAtt();
			// Checks the quadro and code list defined in the cablatura class against the return.
			boolean esisteQuadroREeCodAtt_821909_o_829991 = verificaEsistenzaQuadroREeCodAtt.verificaContabileIsa(AC_Redditi, areaColloquioIsa, 
					CablaturaVerificaEsistenzaQuadroREeCodAtt_821909_o_829991.QUADRO_CONTABILE, CablaturaVerificaEsistenzaQuadroREeCodAtt_821909_o_829991.LISTA_CODICI_ATTIVITA);
			areaColloquioIsa.setEsisteQuadroREeCodAtt_821909_o_829991(esisteQuadroREeCodAtt_821909_o_829991);
		} else {
			areaColloquioIsa.setEsisteQuadroREeCodAtt_821909_o_829991(false);
		}

		return areaColloquioIsa;
	}

}
