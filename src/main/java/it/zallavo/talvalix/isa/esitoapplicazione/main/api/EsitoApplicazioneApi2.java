/*
 * Builds the outcome bean for one ISA code, year and income type from the calculation engine's
 * output map. It loads a configuration, filters it, then either runs the formulas or restores
 * conditional texts, and fills the configuration with values. It then converts the configuration
 * to an EsitoOutputBean and post-processes its texts, order and codes. The private steps share
 * configurazioneBean and esitoOutputBean as instance state, so they must run in the order the
 * public methods use. Each filter replaces configurazioneBean. The conversion must come before
 * text completion, post-processing and setDati, because those read esitoOutputBean.
 */
package it.zallavo.talvalix.isa.esitoapplicazione.main.api;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.DettaglioIndicatoreOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.common.exceptions.LetturaConfigurazioneException;
import it.zallavo.talvalix.isa.common.exceptions.UtilityException;
import it.zallavo.talvalix.isa.common.main.elaborazionepostcalcolo.ValorizzatoreConfigurazioneBean;
import it.zallavo.talvalix.isa.common.main.utility.CaricatoreDatiEsitoUtility;
import it.zallavo.talvalix.isa.common.main.utility.TipoRedditoUtility;
import it.zallavo.talvalix.isa.exceptions.CalcoloException;
import it.zallavo.talvalix.isa.main.api.EsitoCalcoloApi;
import it.zallavo.talvalix.isa.main.filter.FiltraElementiConfigurazioneBean;
import it.zallavo.talvalix.isa.main.utility.GestioneTestiCondizionali;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.comparator.EsitoOutputBeanSorter;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.ConverterConfigurazioneBean2EsitoOutputBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.OutputGenerationException;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.remapper.CodiciSose2TalvalixProspettoEconomicoConverter;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.utility.TestiUtility;
import it.zallavo.talvalix.isa.output.esitotelematico.ripristino.RipristinoDettaglioIndicatori;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EsitoApplicazioneApi2 {
	
	private String codiceIsa;
		
    private Map<String, Object> datiOutputCalcolo;
    
    private int anno;
    
    private int tipoReddito;
    
    /**
     * Reloaded by caricaConfigurazione and replaced by each filter step, so it always holds the
     * result of the latest step.
     */
    private ConfigurazioneBean configurazioneBean;
    
    /**
     * Stays null until configurazioneBean2EsitoOutputBean runs; later steps dereference it.
     */
    private EsitoOutputBean esitoOutputBean;
    
    
	/**
	 * The income type is read from the map once here, and is then used both to load the
	 * configuration and to convert it.
	 */
	public EsitoApplicazioneApi2(final String codiceIsa, final Map<String, Object> datiOutputCalcolo, final int anno) throws UtilityException {
		this.codiceIsa = codiceIsa;
		this.datiOutputCalcolo = datiOutputCalcolo;
		this.anno = anno;
		this.tipoReddito = TipoRedditoUtility.estraiTipoRedditoDaOutputMotoreCalcolo(datiOutputCalcolo);
	}
	
	/**
	 * Formulas are run between the load-time filter ("isPresente") and the processing filter
	 * ("isPresenteElaborazione"). The second filter and the valorisation work from the same
	 * datiOutputCalcolo map that the formulas used as their symbol table.
	 */
	public EsitoOutputBean generaEsito() throws LetturaConfigurazioneException, CalcoloException, OutputGenerationException {
		caricaConfigurazione();
		filtraConfigurazioneBeanInCarimento();
		calcolaFormule();
		filtraConfigurazioneBeanInElaborazione();
		valorizzaConfigurazioneBean();
		configurazioneBean2EsitoOutputBean();
		completaTesticondizionali();
		postConfigurazioneBean2EsitoOutputBean();
		setDati(datiOutputCalcolo);
		return esitoOutputBean;
	}
	
	/**
	 * Same pipeline as generaEsito, except that no formulas are evaluated: conditional texts are
	 * restored from the map given to the constructor instead.
	 */
	public EsitoOutputBean apriEsito() throws LetturaConfigurazioneException, CalcoloException, OutputGenerationException {
		caricaConfigurazione();
		filtraConfigurazioneBeanInCarimento();
		ripristinaTestiCondizionali();
		filtraConfigurazioneBeanInElaborazione();
		valorizzaConfigurazioneBean();
		configurazioneBean2EsitoOutputBean();
		completaTesticondizionali();
		postConfigurazioneBean2EsitoOutputBean();
		setDati(datiOutputCalcolo);
		return esitoOutputBean;
	}
	
	/**
	 * Stops after loading and the load-time filter, with no calculation, valorisation or
	 * conversion.
	 */
	public ConfigurazioneBean generaDatiPerTracciatoTelematico() throws LetturaConfigurazioneException {
		caricaConfigurazione();
		filtraConfigurazioneBeanInCarimento();
		return configurazioneBean;
	}
    
	private void caricaConfigurazione() throws LetturaConfigurazioneException {
		configurazioneBean = CaricatoreDatiEsitoUtility.caricaDati(codiceIsa, tipoReddito, anno);        
	}
	
	private void calcolaFormule() throws CalcoloException {
		EsitoCalcoloApi esitoCalcoloApi = new EsitoCalcoloApi(configurazioneBean, datiOutputCalcolo);
		esitoCalcoloApi.calcolaEsito();
	}
	
	private void ripristinaTestiCondizionali() {
		RipristinoDettaglioIndicatori ripristinoDettaglioIndicatori = new RipristinoDettaglioIndicatori(configurazioneBean, datiOutputCalcolo);
		ripristinoDettaglioIndicatori.ripristina();
	}
	
	/**
	 * The filter criterion is passed as a string, and the returned bean replaces the current one.
	 */
	private void filtraConfigurazioneBeanInCarimento() {
		FiltraElementiConfigurazioneBean fcb = new FiltraElementiConfigurazioneBean(configurazioneBean, datiOutputCalcolo);
		configurazioneBean = fcb.filtra("isPresente");
	}
	
	private void filtraConfigurazioneBeanInElaborazione() {
		FiltraElementiConfigurazioneBean fcb = new FiltraElementiConfigurazioneBean(configurazioneBean, datiOutputCalcolo);
		configurazioneBean = fcb.filtra("isPresenteElaborazione");
	}
	
	private void valorizzaConfigurazioneBean() {
		ValorizzatoreConfigurazioneBean valorizzatore = new ValorizzatoreConfigurazioneBean(datiOutputCalcolo);
		valorizzatore.valorizzaConOutputCalcolo(configurazioneBean);
	}
	
	private void configurazioneBean2EsitoOutputBean() throws OutputGenerationException {
		ConverterConfigurazioneBean2EsitoOutputBean converterConfigurazione = new ConverterConfigurazioneBean2EsitoOutputBean();
		esitoOutputBean = converterConfigurazione.convert(configurazioneBean, tipoReddito);
	}
	
	/**
	 * Fills placeholders in three texts of every indicator detail, using the map's numeric values
	 * as variables. Each text is handled in its own try block. A failure, such as a missing text
	 * holder, leaves only that text unchanged.
	 */
	private void completaTesticondizionali() {
		List<VariabileBean> listaVariabili = new ArrayList<VariabileBean>();
		
		for (String key : datiOutputCalcolo.keySet()) {
			try {
				VariabileBean variabile = new VariabileBean();
				variabile.setCodice(key);
				// A non-BigDecimal value such as a String throws ClassCastException, and that key
				// is skipped. A null value casts without error and is added with a null valore.
				variabile.setValore((BigDecimal)datiOutputCalcolo.get(key));
				listaVariabili.add(variabile);
			} catch (Exception e) {
				continue;
			}
		}
		
		for (DettaglioIndicatoreOutputBean dettInd : esitoOutputBean.getListaDettaglioIndicatori()) {
			try {
				TestiUtility tu = new TestiUtility(dettInd.getTestoDettaglioStorico().getTesto(), listaVariabili);
				dettInd.getTestoDettaglioStorico().setTesto(tu.completaTesto());
			} catch (Exception e) {
				
			}
			
			try {
				TestiUtility tu = new TestiUtility(dettInd.getTestoAlert().getTesto(), listaVariabili);
				dettInd.getTestoAlert().setTesto(tu.completaTesto());
			} catch (Exception e) {
				
			}
			
			try {
				TestiUtility tu = new TestiUtility(dettInd.getSuggerimento().getTesto(), listaVariabili);
				dettInd.getSuggerimento().setTesto(tu.completaTesto());
			} catch (Exception e) {
				
			}
			
		}
	}
	
	/**
	 * Conditional texts are processed before sorting. The code conversion reads both the sorted
	 * output bean and the final configuration.
	 */
	private void postConfigurazioneBean2EsitoOutputBean() {
		GestioneTestiCondizionali gestione = new GestioneTestiCondizionali(esitoOutputBean, datiOutputCalcolo);
		gestione.elabora();
		
		EsitoOutputBeanSorter sorter = new EsitoOutputBeanSorter(esitoOutputBean);
		sorter.sort();
		
		CodiciSose2TalvalixProspettoEconomicoConverter converter = new CodiciSose2TalvalixProspettoEconomicoConverter(esitoOutputBean, configurazioneBean);
		converter.convert();
	}
	
	/**
	 * Null values and values whose string form is empty are left out. Double quotes become &quot;,
	 * so a value such as 5"A is stored as 5&quot;A.
	 */
	private void setDati(Map<String, Object> datiOutputCalcolo) {
		Map<String, String> dati = new HashMap<String, String>();
		for (String key : datiOutputCalcolo.keySet()) {
			
			// BigDecimal results are stored through toString, so a value of 12.50 is kept as
			// "12.50".
			if (datiOutputCalcolo.get(key) != null && !datiOutputCalcolo.get(key).toString().equals("")) {
				dati.put(key, datiOutputCalcolo.get(key).toString().replace("\"", "&quot;"));
			}
		}
		
		esitoOutputBean.setDati(dati);
	}

}
