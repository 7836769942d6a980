/*
 * Gathers formula instructions from a configuration when constructed: instructions from the
 * Prospetto Economico and IVA panels, then those of each indicator detail. calcolaEsito runs them
 * through SASParser, with the caller's map as the symbol table, and returns that same map. When
 * isDebug is false, the instructions are joined with CR LF into one block and parsed once. When it
 * is true, each instruction is parsed on its own and the resulting value is logged. Any parse or
 * evaluation error surfaces as a CalcoloException.
 */
package it.zallavo.talvalix.isa.main.api;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.exceptions.CalcoloException;
import it.zallavo.talvalix.isa.main.calcolo.EsecutoreFormuleSAS;
import it.zallavo.talvalix.isa.main.reperimentoinformazioni.EstrattoreIstruzioniDettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.main.reperimentoinformazioni.EstrattoreIstruzioniQuadroBean;
import it.zallavo.talvalix.isa.main.reperimentoinformazioni.EstrattoreIstruzioniSezioneBean;
import it.zallavo.talvalix.isa.main.utility.CalcoloUtility;
import it.talvalix.isa.calcolo.IsaCalcolo;
import it.talvalix.parser.calcolononstatic.SASParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EsitoCalcoloApi {
	
	/**
	 * Appended as CR LF after every instruction, including the last one, when the block is built.
	 */
	public static final char CR = '\r';
	public static final char LF = '\n';
	
	private static Logger logger = Logger.getLogger(EsitoCalcoloApi.class.getName());
	private boolean isDebug = false;
	ConfigurazioneBean configurazioneBean;
	Map<String, Object> mappaOutputMotoreCalcolo;
	List<String> istruzioni;
	String istruzioniString;
	IsaCalcolo esecutoreIstruzioni;

	/**
	 * Instructions are extracted eagerly here, so an extraction error is thrown from the
	 * constructor rather than from calcolaEsito.
	 */
	public EsitoCalcoloApi(
			ConfigurazioneBean configurazione, 
			Map<String, Object> mappaOutputMotoreCalcolo 
			)
					throws CalcoloException {
		configurazioneBean = configurazione;
		this.mappaOutputMotoreCalcolo = mappaOutputMotoreCalcolo;
		istruzioni = new ArrayList<String>();
		impostaIStruzioni();
	}
	
	private void eseguiIstruzioni() throws CalcoloException {
		preparaIStruzioni2String();
		eseguiIstruzioni(istruzioniString);
	}

	/**
	 * Parsing each instruction separately means a failure identifies the exact instruction. It
	 * also lets getValoreIStruzione log the value after each step.
	 */
	private void eseguiIstruzioniDebug() throws CalcoloException {
		for (String istruzione : istruzioni) {
			eseguiIstruzioni(istruzione);
		}
	}
	
	/**
	 * A failed parse or evaluation is logged and rethrown as CalcoloException. In non-debug mode
	 * the whole block is a single call, so one failure stops the rest of that block.
	 */
	private void eseguiIstruzioni(String istruzione_i) throws CalcoloException {
		
		SASParser parser = new SASParser(new StringReader(istruzione_i));
		
		try {
			// The caller's map becomes the parser's symbol table, which is why calcolaEsito can
			// return that same map object.
			parser.setSymtab(mappaOutputMotoreCalcolo);
			parser.Block();
			parser.jjtree.rootNode().interpret();
			// The instruction is logged at info level only after it has been interpreted without
			// error.
			logger.info(istruzione_i);
			
			if (isDebug) {
				logger.info(getValoreIStruzione(istruzione_i));	
			}			
			
		} catch (Exception e) {
			logger.severe("Errore nella valutazione delle formule esito");
			logger.severe(istruzione_i);
			logger.log(Level.SEVERE, "ECCEZIONE:", e);
			throw new CalcoloException(e);
		} finally {
			parser = null;
		}
	}
	
	/**
	 * The key is the trimmed text before the first "=". For example, "  X = A+B" gives the key "X"
	 * and logs "X = " plus its map value. An instruction without "=" makes substring throw, and
	 * the caller wraps that in a CalcoloException.
	 */
	private String getValoreIStruzione(final String istruzione) {
		String key = istruzione.substring(0, istruzione.indexOf("=")).trim();
		StringBuffer out = new StringBuffer(key)
				.append(" = ")
				.append(mappaOutputMotoreCalcolo.get(key));
		return out.toString();
	}
	
	/**
	 * Two instructions a and b become "a\r\nb\r\n", which is then parsed as a single block.
	 */
	private void preparaIStruzioni2String() {
		StringBuffer sb = new StringBuffer();
		for (String istruzione : istruzioni) {
			sb.append(istruzione)
            				.append(CR)
            				.append(LF);
		}
		istruzioniString = sb.toString();
	}
	
	/**
	 * Order matters because the block runs sequentially: Prospetto Economico instructions come
	 * first, then IVA, then the indicator details.
	 */
	private void impostaIStruzioni() throws CalcoloException {
		estraiFormuleProspettoEconomico("Prospetto Economico");
		estraiFormuleProspettoEconomico("IVA");
		estraiFormuleIndicatori();
	}
	
	private void estraiFormuleProspettoEconomico(final String titoloQuadro) throws CalcoloException {
		logger.finest("Estrazione Istruzioni formule prospetto economico");
		QuadroBean quadroProspettoEconomico = CalcoloUtility.estraiQuadro(titoloQuadro, configurazioneBean);
		
		// A panel that is not found adds no instructions, not even the configuration's specific
		// ones.
		if (quadroProspettoEconomico != null) {
			EstrattoreIstruzioniQuadroBean estrattore = new EstrattoreIstruzioniQuadroBean(quadroProspettoEconomico);
			// The specific instructions are added once for each panel found, so they appear twice
			// when both Prospetto Economico and IVA exist.
			istruzioni.addAll(configurazioneBean.getListaIstruzioniSpecifico());
			istruzioni.addAll(estrattore.estrai());
		}
		logger.finest("Termine Estrazione Istruzioni formule prospetto economico");
	}

	private void estraiFormuleIndicatori() {
		logger.finest("Inizio fase calcolo formule indicatori");
		// The indicator instructions follow the order of getListaDettaglioIndicatori.
		for (DettaglioIndicatoreBean dettaglioIndicatore : configurazioneBean.getListaDettaglioIndicatori()) {
			EstrattoreIstruzioniDettaglioIndicatoreBean estrattore = new EstrattoreIstruzioniDettaglioIndicatoreBean(dettaglioIndicatore);
			istruzioni.addAll(estrattore.estrai());
		}
		logger.finest("Termine fase calcolo formule indicatori");
	}
	
	@SuppressWarnings("unused")
	private void calcolaFormulePagella() throws CalcoloException {
		logger.finest("Inizio fase calcolo formule pagella");
		QuadroBean quadroPagella = CalcoloUtility.estraiQuadro("Quadro pagella", configurazioneBean);
		
		if (quadroPagella != null) {
			calcolaFormuleIndiciSintetici(quadroPagella);
			calcolaFormuleRicaviValagg(quadroPagella);
		}
		logger.finest("Termine fase calcolo formule pagella");
	}

	private void calcolaFormuleIndiciSintetici(final QuadroBean quadroPagella) throws CalcoloException {
		SezioneBean sezioneIndici = CalcoloUtility.estraiSezione("Indicatore sintetico di affidabilita'", quadroPagella);
		EstrattoreIstruzioniSezioneBean estrattore = new EstrattoreIstruzioniSezioneBean(sezioneIndici);
		List<String> listaIstruzioni = estrattore.estrai();
		EsecutoreFormuleSAS esecutore = new EsecutoreFormuleSAS();
		esecutore.eseguiFormule(listaIstruzioni, mappaOutputMotoreCalcolo);
	}

	private void calcolaFormuleRicaviValagg(final QuadroBean quadroPagella) throws CalcoloException {
		SezioneBean sezioneRicaviValagg = CalcoloUtility.estraiSezione("Ricavo e valore aggiunto dichiarato", quadroPagella);
		EstrattoreIstruzioniSezioneBean estrattore = new EstrattoreIstruzioniSezioneBean(sezioneRicaviValagg);
		List<String> listaIstruzioni = estrattore.estrai();
		EsecutoreFormuleSAS esecutore = new EsecutoreFormuleSAS();
		esecutore.eseguiFormule(listaIstruzioni, mappaOutputMotoreCalcolo);
	}
	
	/**
	 * Returns the same map object passed to the constructor, after the instructions have run
	 * against it.
	 */
	public Map<String,Object> calcolaEsito() throws CalcoloException {
		
		if(isDebug) {
			eseguiIstruzioniDebug();			
		} else {
			eseguiIstruzioni();
		}
		
		return mappaOutputMotoreCalcolo;
		
	}

	/**
	 * Returns the map as it stands, without executing any instruction.
	 */
	public Map<String, Object> calcolaRap() throws CalcoloException {
		return mappaOutputMotoreCalcolo;
	}
	
	private void printMappa(final String nomeMetodo, final String chiave) {
		System.out.println(nomeMetodo);
		for (String key : mappaOutputMotoreCalcolo.keySet()) {
			if (key.contains(chiave)) {
				System.out.println(key + " " + mappaOutputMotoreCalcolo.get(key));	
			}
		}
	}
}
