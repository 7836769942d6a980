package it.zallavo.talvalix.isa.output.esitoapplicazione.main.api;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.common.exceptions.UtilityException;
import it.zallavo.talvalix.isa.common.main.utility.TipoRedditoUtility;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.constants.OutputPathConstants;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.ConverterConfigurazioneBean2EsitoOutputBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.OutputGenerationException;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.generator.EsitoOutXmlGenerator;

import java.io.IOException;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;

/**
 * Entry point for post-calculation processing: builds the outcome bean from the configuration and
 * the engine output, optionally rendering it as XML.
 */
public class EsitoApplicazioneOutputApi implements OutputPathConstants{

	private static Logger logger = Logger.getLogger(EsitoApplicazioneOutputApi.class.getName());
	
	/**
	 * Avvia l'elaborazione post calcolo del motore di calcolo.
	 * @param configurazioneBean
	 * @param datiOutputCalcolo
	 * @return EsitoOutputBean l'oggetto di tipo {@link EsitoOutputBean} rappresentativo del dato in output.
	 * @throws UtilityException
	 * @throws JAXBException 
	 * @throws OutputGenerationException
	 * @throws IOException
	 */
	public EsitoOutputBean startElaborazionePostCalcolo(String codiceIsa, Map<String, Object> datiOutputCalcolo, ConfigurazioneBean configurazioneBean) throws UtilityException, JAXBException, OutputGenerationException, IOException {
		logger.info("INIZIO ELABORAZIONE POST CALCOLO");
		
		// Estraggo il tipo reddito dalla mappa dell'output del motore di calcolo
		Integer tipoReddito = TipoRedditoUtility.estraiTipoRedditoDaOutputMotoreCalcolo(datiOutputCalcolo);
		
		// Effettuo la conversione da ConfigurazioneBean a EsitoOutputBean
		ConverterConfigurazioneBean2EsitoOutputBean converterConfigurazione = new ConverterConfigurazioneBean2EsitoOutputBean();
		// The income type extracted from the engine output map drives the conversion of the
		// synthetic index section; codiceIsa is passed in but not used on this path.
		EsitoOutputBean esitoOutputBean = converterConfigurazione.convert(configurazioneBean, tipoReddito);
		
		logger.info("FINE ELABORAZIONE POST CALCOLO");
		return esitoOutputBean;
	}
	
	/**
	 * Avvia l'elaborazione post calcolo del motore di calcolo e genera il relativo XML di esito.
	 * @param configurazioneBean
	 * @param datiOutputCalcolo
	 * @return String l'XML di esito generato.
	 * @throws UtilityException
	 * @throws JAXBException 
	 * @throws OutputGenerationException
	 * @throws IOException
	 */
	public String startElaborazionePostCalcoloXml(String codiceIsa, Map<String, Object> datiOutputCalcolo, ConfigurazioneBean configurazioneBean) throws UtilityException, JAXBException, OutputGenerationException, IOException {
		
		// The bean is built first, so any conversion failure surfaces before XML generation
		// starts.
		EsitoOutputBean esito = startElaborazionePostCalcolo(codiceIsa, datiOutputCalcolo, configurazioneBean);
		logger.info("Inizio creazione XML esito");
		EsitoOutXmlGenerator xg = new EsitoOutXmlGenerator();
		// The "end" message is logged before generate runs, so it only marks the generator's
		// construction, not the finished XML.
		logger.info("Fine creazione XML esito");
		return xg.generate(esito);

	}
	
}
