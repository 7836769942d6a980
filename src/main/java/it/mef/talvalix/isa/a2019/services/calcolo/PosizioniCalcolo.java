/*
 * Computes the outcome for one position from a raw data map. It reads year, model code and
 * declaration model from the CHI fields and builds the ModelloIsa for that year and code. It
 * returns early with a fixed message when the activity code falls in the questionario typology.
 * Otherwise it extracts the model inputs and fills absent variables. It then runs ElaborazioneSvc
 * with controls on and turns the validation results into message strings. Any message marks the
 * position KO, otherwise OK.
 */
package it.mef.talvalix.isa.a2019.services.calcolo;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.mef.talvalix.isa.a2019.beans.esito.EsitoPosizioneBean;
import it.mef.talvalix.isa.a2019.lib.ateco.TIPOLOGIA_ATECO;
import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.util.PosizioneUtil;
import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;
import it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.builder.IsaJaxbBuilder;
import it.mef.talvalix.isa.a2019.services.precalcolate.PrecalcolateUtil;
import it.mef.talvalix.isa.a2019.services.validation.controlli.DiagnosticiSvc;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PosizioniCalcolo {

	public EsitoPosizioneBean calcolaEsito(Map<String, Object> dati) throws Exception {
		
		EsitoPosizioneBean out = new EsitoPosizioneBean();
		
		// The casts require CHIANNOM and CHIMODIC to hold BigDecimal values and CHICOMOD a String.
		// anno is the year's plain string form.
		BigDecimal bdAnno = (BigDecimal)dati.get(CodiceCampo.CHIANNOM.name());
		String codiceModello = (String)dati.get(CodiceCampo.CHICOMOD.name());
		BigDecimal bdModelloDichiarazione = (BigDecimal)dati.get(CodiceCampo.CHIMODIC.name());
		
		String anno = bdAnno.toString();
		
		// devo prendere il modello in base all'anno
		IsaJaxbBuilder isaJaxbBuilder = new IsaJaxbBuilder(anno, codiceModello);
		
		ModelloIsa modelloIsa = null;
		 try {
			 modelloIsa = isaJaxbBuilder.buildModelloIsa();
	        } catch (Exception e) {
	            // A model build failure becomes a CalcoloException with the original as its cause.
	            throw new CalcoloException(e);
	        }
		
		/**
		 * Questionario: nessun calcolo, solo messaggio informativo
		 */
		String codiceAttivita = (dati.containsKey(CodiceCampo.Y0100101.name()))? (String)dati.get(CodiceCampo.Y0100101.name()):null;
		// A missing Y0100101 key gives a null activity code, which is passed on unchanged.
		TIPOLOGIA_ATECO tipologia_ATECO = TIPOLOGIA_ATECO.getTipologiaAteco(codiceAttivita, new ModelloDichiarazione(bdModelloDichiarazione.toString()));
		if(tipologia_ATECO.equals(TIPOLOGIA_ATECO.questionario)){
			List<String> messaggio = new ArrayList<String>();
			messaggio.add("Attenzione: i soggetti che svolgono questa attività in forma di lavoro autonomo, sono tenuti alla compilazione del modello per la sola acquisizione dei dati.");
			// Questionario positions return KO with only the informational message, with no esito
			// and no elaboration.
			out.setPosizioneOK("KO");
			out.setDiagnostici(messaggio);
			return out;
		}
   	
		// Prendo i dati necessari per fare un calcolo con ISA
		Map<String, Object> datiInputPerCalcolo = PosizioneUtil.preparaMappaDatiModello(modelloIsa, dati);
		
        //aggiorno i dati input con eventuali valori default da inizializzare nel caso la variabile non sia popolata in CI
        PrecalcolateUtil.aggiornaAssenzaVariabile(modelloIsa, datiInputPerCalcolo);

        // chiamo il servizio di calcolo di ISA 
        ElaborazioneSvc elaborazioneSvc = new ElaborazioneSvc();
		List<String> diagnostici = null;
		EsitoOutputBean esitoOutputBean = null;
		try {
           // Passing true for effettuaControlli means diagnostics always run here, so any
           // validation result skips the esito.
           ElaborazioneOutput elaborazioneOutput = elaborazioneSvc.elabora(
		        						bdModelloDichiarazione.toString(),
		        						anno,
		        						codiceModello, 
		        						modelloIsa,
		        						datiInputPerCalcolo,
		        						true);
           // Estraggo i diagnostici
           List<ValidationResult> listaValidationResult = elaborazioneOutput.getListaValidationResult();
           // Message extraction happens inside the try, so its failures are wrapped too.
           diagnostici = DiagnosticiSvc.estraiMsg(listaValidationResult);
           
           esitoOutputBean = elaborazioneOutput.getEsitoOutputBean();
        }catch(Exception e) {
           // Every failure from elaboration or extraction is rethrown with the support message and
           // the original as its cause.
           throw new CalcoloException("Errore elaborazione calcolo, contattare l'assistenza", e);
        }
		
	    // The esito is set before the OK/KO decision. It is null when validation blocked the
	    // calculation.
	    out.setEsito(esitoOutputBean);
	    
        // Null or empty diagnostics mean OK, and any message means KO.
        if(diagnostici!=null && diagnostici.size()!=0){
			out.setPosizioneOK("KO");
			out.setDiagnostici(diagnostici);
		}  else {
			out.setPosizioneOK("OK");
		}
		return out;
	}
}
