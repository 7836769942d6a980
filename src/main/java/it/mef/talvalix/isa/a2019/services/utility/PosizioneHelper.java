package it.mef.talvalix.isa.a2019.services.utility;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.zallavo.talvalix.isa.common.main.utility.EsitoOutputBean2Map;
import it.mef.talvalix.isa.a2019.beans.PosizioniBean;
import it.mef.talvalix.isa.a2019.beans.esito.EsitoPosizioneBean;
import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.formati.DescrizioneFormato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Esito;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Formato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.lib.util.JsonUtil;
import it.mef.talvalix.isa.a2019.lib.util.PosizioneUtil;
import it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.builder.IsaJaxbBuilder;
import it.mef.talvalix.isa.a2019.services.ComuniService;
import it.mef.talvalix.isa.a2019.services.calcolo.CalcoloException;
import it.mef.talvalix.isa.a2019.services.calcolo.PosizioniCalcolo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * La classe PosizioneHelper.java
 *
 */
public class PosizioneHelper {
	private static final Logger LOGGER = Logger.getLogger( PosizioneHelper.class.getName() );

	/**
	 * Costruttore
	 */
	public PosizioneHelper() {
		super();
	}

	/**
	 * calcoloPosizione
	 *
	 * Esegue l'elaborazione
	 *
	 * @param dati	una mappa contenente tutti i dati inseriti
	 * @return	il bean con il risultato di esito
	 * @throws CalcoloException
	 */
	public static EsitoPosizioneBean calcoloPosizione(Map<String, Object> dati) throws CalcoloException {
		PosizioniCalcolo pCalcolo = new PosizioniCalcolo();
		EsitoPosizioneBean calcolo = null;
		try {
			// Any failure of the calculation, checked or not, is wrapped in a CalcoloException so
			// callers handle a single type.
			calcolo = pCalcolo.calcolaEsito(dati);
		} catch (Exception e) {
			throw new CalcoloException(e);
		}

		return calcolo;
	}

	/**
	 * preparaSalvaStampaInterattivo
	 *
	 * serializza nel jsonPosizione di posizione l'elenco dei campi del modello
	 * passati in request da web , ma dopo avere aggiornato i campi di Esito
	 * calcolati dal motore di calcolo
	 *
	 * @param posizione	la posizione contenente l'elenco dei campi del modello di web aiuto
	 *
	 * @throws Exception
	 */
	public static void preparaSalvaStampaInterattivo(PosizioniBean posizione) throws Exception {
		/* creare il modello ISA avendo posizione.getCodiceIsa() con il builder */
		String anno = "2019";
		// The year is fixed to 2019 whatever the position carries.
		IsaJaxbBuilder isaJaxbBuilder = new IsaJaxbBuilder(anno,posizione.getCodiceIsa());
		ModelloIsa modelloIsa = isaJaxbBuilder.buildModelloIsa();

		String jsonPosizione = new String(posizione.getJsonPosizione());
		// Two maps come from the same JSON: datiSalvataggio keeps the raw values to save back,
		// while dati is typed by the ISA model and fed to the calculation.
		Map datiSalvataggio = JsonUtil.jsonToMap(jsonPosizione);
		/* eseguo il calcolo */
		Map<String,Object> dati = JsonUtil.jsonToMapDati(modelloIsa, jsonPosizione);
		EsitoPosizioneBean esito = PosizioneHelper.calcoloPosizione(dati);
		// When the calculation yields no Esito, jsonPosizione is left unchanged.
		if (esito.getEsito()!=null) {
			// Unlike the reader, the model-typed map holds CHIMODIC as BigDecimal; a missing key
			// makes this throw a NullPointerException.
			BigDecimal bdModelloDichiarazione = (BigDecimal) dati.get(CodiceCampo.CHIMODIC.name());
			ModelloDichiarazione md = new ModelloDichiarazione(bdModelloDichiarazione.intValue());
			TipologiaReddito tr = md.getTipoReddito();
			/* devo recuperare i model di Esito */
			EsitoOutputBean esitoOutputBean = esito.getEsito();
			EsitoOutputBean2Map esitoOutputBean2Map = new EsitoOutputBean2Map();
			Map<String,Object> mappaEsito = esitoOutputBean2Map.estraiDatiEsito(esitoOutputBean);
			List<Esito> listaEsito = modelloIsa.getListaEsito();
			/* quale esito prendi? il ISA oppure il VDP? */
			Esito esitoVariabili = null;
			// With more than one Esito the one matching the income type is chosen; if none
			// matches, esitoVariabili stays null and the getListaCampi call below fails. An empty
			// list throws on get(0).
			out:
				if (listaEsito.size()>1) {
					for (Esito e : listaEsito) {
						if (e.getTipoReddito().equals(tr)) {
							esitoVariabili = e;
							break out;
						}
					}
				} else {

					esitoVariabili = listaEsito.get(0);


				}
			List<Model> listaCampi = esitoVariabili.getListaCampi();
			for (Model model : listaCampi) {
				String key = model.getCodice();
				Object valore = mappaEsito.get(key);
				// Each Esito field is overwritten with its computed value, or removed when the
				// calculation produced none, so stale results from a previous save do not survive.
				if (valore!=null) {
					datiSalvataggio.put(key, valore);
					StringBuffer sb = new StringBuffer("Salvataggio dato Esito: ");
					sb.append(key).append(" valore: ").append(valore);
					LOGGER.info(sb.toString());
				}
				else {
					datiSalvataggio.remove(key);
				}
			}
			// The JSON is rebuilt from the map, so key order and number formatting may differ from
			// the input.
			String jsonSalvataggio = JsonUtil.objToJson(datiSalvataggio);
			byte [] jsonPosizioneBytes = jsonSalvataggio.getBytes();
			posizione.setJsonPosizione(jsonPosizioneBytes);
		}
	}

	/**
	 *
	 * aggiungiProvinciaAlComune
	 *
	 * Se il campo ha formato codice catastale, aggiunge a mappaDati la provincia del comune indicato
	 *
	 * @param comuniService	servizio di ricerca dei comuni
	 * @param mappaDati	mappa dei dati
	 * @param codice	codice del campo
	 * @param model	modello del campo
	 * @throws Exception
	 */
	public static void aggiungiProvinciaAlComune(ComuniService comuniService, Map<String, Object> mappaDati, String codice, Model model) throws Exception {
		/*
		 *
		 * Obiettivi di questo metodo
		 *
		 * 1) Verificare il formato del codice del comune
		 *
		 * 2) Recuperare la provincia dal codice comune
		 *
		 * 3) Aggiungere Provincia a mappaDati
		 *
		 */

		if(model == null){
			throw new Exception("model null per il codice " + codice);
		}

		Formato formato = model.getFormato();

		if(formato == null){
			throw new Exception("Formato null per il codice " + codice);
		}

		DescrizioneFormato descrizioneFormato = formato.getDescrizioneFormato();

		/*Verifichiamo se si tratta di un codice comune*/
		if(DescrizioneFormato.CODICE_CATASTALE.equals(descrizioneFormato)){

			// Only a non-null value is looked up; a missing municipality code adds nothing.
			Object objValore = mappaDati.get(codice);

			if(objValore != null){

				/*Recuperare provincia dal comune*/
				String valoreProvincia = null;
				try{
					valoreProvincia = (comuniService.findByCodCatastale((String) objValore)).getCodiceProvincia();
				}catch(Exception e){
					// The original cause is dropped; a null result from findByCodCatastale also
					// lands here as a NullPointerException.
					throw new Exception("Errore nel trovare la provincia per il codice catastale " + objValore);
				}

				/*Aggiungere in mappa dati dopo parte riga codice*/
				String codiceCampoProvincia = null;
				// Y0100301 stores its province in the dedicated FronProv field; every other code
				// stores it in the field whose row part is one greater.
				if(CodiceCampo.Y0100301.name().equals(codice)){
					codiceCampoProvincia = CodiceCampo.FronProv.name();
				}else{
					codiceCampoProvincia = PosizioneUtil.incrementaParteRigaCodice(codice , 1);
				}

				/*Si aggiunge la provincia alla mappa dati*/
				mappaDati.put(codiceCampoProvincia, valoreProvincia);
			}

		}
	}

}
