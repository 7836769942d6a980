/*
 * Builds an in-memory ModelloIsa from the XML model that IsaXmlIO reads for one year and one ISA
 * code. The first call to buildModelloIsa does the work, and the result is cached for later calls.
 * build reads the model root and then fills the model in a fixed order: general data, other-data
 * fields, precalculated fields, outcomes, specific and general controls, and finally the forms.
 * Every field Model created along the way is filed by code in a global map and in each
 * per-income-type map. Its id and code are also recorded in two mirror maps, all owned by the
 * ModelloIsa and shared by every step. caricaModel does the per-field conversion and is public
 * static, so callers outside this class can use it too.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.builder;

import it.mef.talvalix.isa.a2019.lib.formati.DescrizioneFormato;
import it.mef.talvalix.isa.a2019.lib.formati.TipoFormato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Ateco;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Controlli;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Esito;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Formato;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Legame;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Parametro;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Precalcolate;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaPrecalcolo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Valore;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ValoreFile;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ValoreIntervallo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ValoreSingolo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.builder.IsaBuilder;
import it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.IsaXmlIO;
import it.mef.talvalix.isa.lib.xml.modello.v1.AtecoType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ControlliType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ElementoFileType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ElementoIntervalloType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ElementoSingoloType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ElementoType;
import it.mef.talvalix.isa.lib.xml.modello.v1.EsitoType;
import it.mef.talvalix.isa.lib.xml.modello.v1.FormType;
import it.mef.talvalix.isa.lib.xml.modello.v1.FormsType;
import it.mef.talvalix.isa.lib.xml.modello.v1.LegameType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ModelType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ModelloType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ModelsType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ParametroType;
import it.mef.talvalix.isa.lib.xml.modello.v1.PrecalcolateType;
import it.mef.talvalix.isa.lib.xml.modello.v1.TipoPrecalcolateType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ValoriType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Each instance is tied to the single year and ISA code given to the constructor and produces at
 * most one ModelloIsa.
 */
public class IsaJaxbBuilder implements IsaBuilder {
    
    private String mAnno;
    private String mCodiceIsa;
    
    /**
     * Null until the first buildModelloIsa call completes; after that, the same object is returned
     * and the XML is not read again.
     */
    private ModelloIsa mModelloIsa;

    public IsaJaxbBuilder(String anno, String codiceIsa) {
        mAnno = anno;
        mCodiceIsa = codiceIsa;
    }

    /**
     * Lazy: build runs only while mModelloIsa is null, so repeated calls return the same
     * ModelloIsa instance.
     */
    @Override
    public ModelloIsa buildModelloIsa() throws Exception {
        if (mModelloIsa == null) {
            build();
        }
        return mModelloIsa;
    }
    
    private void build() throws Exception {
        // The same reader is handed to the controls helper, which uses it to load the general
        // control files.
        IsaXmlIO isaXmlIO = new IsaXmlIO();
        ModelloType modelloTag = isaXmlIO.leggiModello(mAnno, mCodiceIsa);
        // tipo reddito modello
        BigInteger biTipoReddito = modelloTag.getTipologiaReddito();
        // The model's income type decides which per-income buckets are created below and which
        // general control files the helper loads in its constructor.
        TipologiaReddito tipologiaRedditoModello = TipologiaReddito.getTipologiaReddito(biTipoReddito);
        // helper per la costruzione dei controlli
        IsaJaxbControlliBuilder isaJaxbControlliBuilder = new IsaJaxbControlliBuilder(isaXmlIO, mAnno, tipologiaRedditoModello);
        
        // Created before any step runs; the maps fetched below come from this object, so the steps
        // fill the model through them.
        mModelloIsa = new ModelloIsa();
        // mappatura dei model (dei campi) per consultazioni rapide (da gerarchia / esiti / precalcolate ...)
        Map<String, Model> mappaTuttiModel = mModelloIsa.getMappaTuttiModel();
        // mappatura dei model (dei campi) per tipo reddito per consultazioni rapide (da gerarchia / esiti / precalcolate ...)
        Map<TipologiaReddito, Map<String, Model>> mappaTuttiModelPerReddito = mModelloIsa.getMappaTuttiModelPerReddito ();
        // Only the empty per-income lists are created here; the forms step is the one that later
        // fills them.
        Map<TipologiaReddito, List<String>> mappaListaTuttiModelPerReddito = mModelloIsa.getMappaListaCodiciCampoModelloPerReddito ();
        // These per-income keys must exist before buildModels, because every later step only
        // writes into the buckets already present. For example, a DOPPPIO_REDDITO model gets every
        // other-data field in both the IMPRESA and the AUTONOMO map.
        if(TipologiaReddito.DOPPPIO_REDDITO.equals(tipologiaRedditoModello)){
            Map<String, Model> mappaImpresa = new HashMap<String, Model>();
            Map<String, Model> mappaAutonomo = new HashMap<String, Model>();
            mappaTuttiModelPerReddito.put(TipologiaReddito.IMPRESA, mappaImpresa);
            mappaTuttiModelPerReddito.put(TipologiaReddito.AUTONOMO, mappaAutonomo);
            List<String> listaImpresa = new ArrayList<String>();
            List<String> listaAutonomo = new ArrayList<String>();
            mappaListaTuttiModelPerReddito.put(TipologiaReddito.IMPRESA, listaImpresa);
            mappaListaTuttiModelPerReddito.put(TipologiaReddito.AUTONOMO, listaAutonomo);
        } else {
            Map<String, Model> mappaTipologiaRedditoModello = new HashMap<String, Model>();
            mappaTuttiModelPerReddito.put(tipologiaRedditoModello, mappaTipologiaRedditoModello);
            List<String> listaTipologiaRedditoModell = new ArrayList<String>();
            mappaListaTuttiModelPerReddito.put(tipologiaRedditoModello, listaTipologiaRedditoModell);
        }
        // mappatura id -> codice
        Map<String, String> mappingsIdCodice = mModelloIsa.getMappingsIdCodice();
        // mappatura codice -> id
        Map<String, String> mappingsCodiceId = mModelloIsa.getMappingsCodiceId();

        // codice modello
        buildCodiceModello(modelloTag, mModelloIsa);
        // dati generali
        // tipologia reddito
        buildTipologiaReddito(modelloTag, mModelloIsa);
        // anno decorrenza
        buildAnnoDecorrenza(modelloTag, mModelloIsa);
        // attivita
        buildAttivita(modelloTag, mModelloIsa);
        // altri dati
        ModelsType altriDatiTag = modelloTag.getAltriDati();
        List<String> listaCodiciCampoAltriDati = mModelloIsa.getListaCodiciCampoAltriDati();
        // Other-data fields go into the list of other-data codes as well as the shared maps.
        buildModels(altriDatiTag, listaCodiciCampoAltriDati, mappaTuttiModel, mappaTuttiModelPerReddito, mappingsIdCodice, mappingsCodiceId);
        // precalcolate
        PrecalcolateType precalcolateSpecificheTag = modelloTag.getPrecalcolate();
        // Runs after buildModels, because it copies the whole global map (other-data fields
        // included) into each per-income map.
        Precalcolate precalcolateSpecifiche = buildPrecalcolate(precalcolateSpecificheTag, mappaTuttiModel, mappaTuttiModelPerReddito, mappingsIdCodice, mappingsCodiceId);
        mModelloIsa.setPrecalcolateSpecifiche(precalcolateSpecifiche);
        // esiti
        List<EsitoType> listaEsitoTag = modelloTag.getEsito();
        List<Esito> listaEsito = mModelloIsa.getListaEsito();
        // Esiti are read after precalcolate; an esito with no income type is filed under every
        // per-income map, see buildEsito.
        buildEsito(listaEsitoTag, listaEsito, mappaTuttiModel, mappaTuttiModelPerReddito, mappingsIdCodice, mappingsCodiceId);
        // controlli specifici
        List<ControlliType> listaControlliTag = modelloTag.getControlli();
        List<Controlli> listaControlli = mModelloIsa.getListaControlli();
        // The model's own control blocks are converted and added first; the general ones loaded by
        // the helper are appended after them.
        isaJaxbControlliBuilder.build(listaControlliTag, listaControlli);
        // controlli generali
        List<Controlli> listaControlliGenerali = mModelloIsa.getListaControlliGenerali();
        isaJaxbControlliBuilder.build(listaControlliGenerali);
        // quadri e contenuti
        FormsType formsTag = modelloTag.getForms();
        List<String> listaCodiciCampoModello = mModelloIsa.getListaCodiciCampoModello();
        Map<TipologiaReddito, List<String>> mappaListaCodiciCampoModelloPerReddito = mModelloIsa.getMappaListaCodiciCampoModelloPerReddito();
        // Forms are read last, once the other-data, precalculated and outcome fields are already
        // in the shared maps.
        buildQuadri(formsTag, listaCodiciCampoModello, mappaListaCodiciCampoModelloPerReddito, mappaTuttiModel, mappaTuttiModelPerReddito, mappingsIdCodice, mappingsCodiceId);
    }
    
    private void buildCodiceModello(ModelloType modelloTag, ModelloIsa modelloIsa) {
        String codiceModello = modelloTag.getNome();
        modelloIsa.setCodiceModello(codiceModello);
    }
    
    private void buildTipologiaReddito(ModelloType modelloTag, ModelloIsa modelloIsa) {
        BigInteger tipologiaReddito = modelloTag.getTipologiaReddito();
        modelloIsa.setTipologiaReddito(TipologiaReddito.getTipologiaReddito(tipologiaReddito));
    }

    private void buildAnnoDecorrenza(ModelloType modelloTag, ModelloIsa modelloIsa) {
        XMLGregorianCalendar gregorianCalendar = modelloTag.getAnnoDecorrenza();
        // Only the year is kept. XMLGregorianCalendar.getYear returns
        // DatatypeConstants.FIELD_UNDEFINED when the year is not set.
        int annoDecorrenza = gregorianCalendar.getYear();
        modelloIsa.setAnnoDecorrenza(annoDecorrenza);
    }
    
    private void buildAttivita(ModelloType modelloTag, ModelloIsa modelloIsa) {
        List<Ateco> attivita = modelloIsa.getListaAttivita();
        // Each Ateco element becomes an Ateco in document order, taking its code from the codice
        // attribute and its description from the element text.
        List<AtecoType> listaAtecoTag = modelloTag.getAttivita().getAteco();
        for (AtecoType atecoTag : listaAtecoTag) {
            String codice = atecoTag.getCodice();
            String descrizione = atecoTag.getValue();
            Ateco ateco = new Ateco(codice, descrizione);
            attivita.add(ateco);
        }
    }
    
    /**
     * For each Model element, in document order, this builds the field, appends its code to the
     * given list and puts the field under that code in the global map and in every per-income map.
     * If two elements share a code, the list holds the code twice, while the maps keep only the
     * later field.
     */
    private void buildModels(ModelsType modelsTag, List<String> listaCodiciCampo, Map<String, Model> mappaTuttiModel, Map<TipologiaReddito, Map<String, Model>> mappaTuttiModelPerReddito, Map<String, String> mappingsIdCodice, Map<String, String> mappingsCodiceId) {
    	//Recupero la lista con le relative informazioni dell'xml (gli elementi <Model>)
    	List<ModelType> listaModel = modelsTag.getModel();
    	for (ModelType modelTag : listaModel){
    		String id = modelTag.getId();
		    String codice = modelTag.getCodice();
		    String dicituraRigo = modelTag.getDescrizione();
		    Model model = new Model();
		    // popolo con le altre informazioni (formato, legame, valori, tag ...)
            caricaModel(codice, modelTag, id, dicituraRigo, model);
		    listaCodiciCampo.add(codice);
		    mappaTuttiModel.put(codice, model);
		    Iterator<TipologiaReddito> tipoReddMappaIter = mappaTuttiModelPerReddito.keySet().iterator();
		    while (tipoReddMappaIter.hasNext()) {
		        TipologiaReddito tipologiaReddito = tipoReddMappaIter.next();
		        mappaTuttiModelPerReddito.get(tipologiaReddito).put(codice, model);
		    }
            // The id/code mirrors are updated only when both values are present; the field itself
            // is still stored under its code.
            if (id != null && codice != null) {
                mappingsIdCodice.put(id, codice);
                mappingsCodiceId.put(codice, id);
            }
		}
    }
    
    private Precalcolate buildPrecalcolate(PrecalcolateType precalcolateTag, Map<String, Model> mappaTuttiModel, Map<TipologiaReddito, Map<String, Model>> mappaTuttiModelPerReddito, Map<String, String> mappingsIdCodice, Map<String, String> mappingsCodiceId) {
        TipoPrecalcolateType tipoPrecalcolate = precalcolateTag.getSet();
        List<ModelType> listaModel = precalcolateTag.getModel();
        // The set attribute is matched by constant name, so each TipoPrecalcolateType constant
        // needs a TipologiaPrecalcolo constant of the same name; otherwise valueOf throws
        // IllegalArgumentException.
        TipologiaPrecalcolo tipoPrecalcolo = TipologiaPrecalcolo.valueOf(tipoPrecalcolate.name());
        Precalcolate precalcolate = new Precalcolate(tipoPrecalcolo);
        Map<String, Model> mappaCampi = precalcolate.getMappaCampi();
        caricaCampi(listaModel, mappaCampi, mappingsIdCodice, mappingsCodiceId);
        // The precalculated fields join the global map, replacing any earlier field with the same
        // code.
        mappaTuttiModel.putAll(mappaCampi);
        Iterator<TipologiaReddito> tipoReddMappaIter = mappaTuttiModelPerReddito.keySet().iterator();
        while (tipoReddMappaIter.hasNext()) {
            TipologiaReddito tipologiaReddito = tipoReddMappaIter.next();
            // The whole global map is copied, not only the precalculated fields, so each
            // per-income map ends up holding every field read so far.
            mappaTuttiModelPerReddito.get(tipologiaReddito).putAll(mappaTuttiModel);
        }
        return precalcolate;
    }
    
    /**
     * Each outcome block becomes an Esito appended in document order. Its fields are added to the
     * global map and either to the bucket of its income type or, when it has no type, to every
     * bucket.
     */
    private void buildEsito(List<EsitoType> listaEsitoTag, List<Esito> listaEsito, Map<String, Model> mappaTuttiModel, Map<TipologiaReddito, Map<String, Model>> mappaTuttiModelPerReddito, Map<String, String> mappingsIdCodice, Map<String, String> mappingsCodiceId) {
        for (EsitoType esitoTag : listaEsitoTag) {
            BigInteger biTipoReddito = esitoTag.getTipoReddito();
            List<ModelType> listaModel = esitoTag.getModel();
            TipologiaReddito tipologiaReddito = null;
            if (biTipoReddito != null) { // se null significa che applicabile a tutti i redditi
                // BigInteger.intValue keeps only the low 32 bits, so the code is assumed to fit in
                // an int.
                tipologiaReddito = TipologiaReddito.getTipologiaReddito(biTipoReddito.intValue());
            }
            Esito esito = new Esito(tipologiaReddito);
            Map<String, Model> mappaCampi = esito.getMappaCampi();
            caricaCampi(listaModel, mappaCampi, mappingsIdCodice, mappingsCodiceId);
            mappaTuttiModel.putAll(mappaCampi);
            if (tipologiaReddito != null) {
                // A typed outcome only reaches the bucket of its own type, e.g. an IMPRESA outcome
                // in a DOPPPIO_REDDITO model is not added to the AUTONOMO map.
                mappaTuttiModelPerReddito.get(tipologiaReddito).putAll(mappaCampi);
            } else {
                // senza tipo reddito i campi vanno su tutte le tipologie presenti
                Iterator<TipologiaReddito> tipoReddMappaIter = mappaTuttiModelPerReddito.keySet().iterator();
                while (tipoReddMappaIter.hasNext()) {
                    mappaTuttiModelPerReddito.get(tipoReddMappaIter.next()).putAll(mappaCampi);
                }
            }
            listaEsito.add(esito);
        }
    }
    
    /**
     * Builds each Model into the given map and records the id/code mirrors; the callers merge the
     * map into the global and per-income maps themselves.
     */
    private void caricaCampi(List<ModelType> listaModel, Map<String, Model> mappaCampi, Map<String, String> mappingsIdCodice, Map<String, String> mappingsCodiceId) {
        for (ModelType modelTag: listaModel){
            String idTag = modelTag.getId();
            String codiceTag = modelTag.getCodice();
            String descrizioneTag = modelTag.getDescrizione();
            Model model = new Model();
            caricaModel(codiceTag, modelTag, idTag, descrizioneTag, model);
            mappaCampi.put(codiceTag, model);
            if (idTag != null && codiceTag != null) {
                mappingsIdCodice.put(idTag, codiceTag);
                mappingsCodiceId.put(codiceTag, idTag);
            }
        }
    }
    
    private void buildQuadri(FormsType formsTag, List<String> listaCodiciCampoModello, Map<TipologiaReddito, List<String>> mappaListaCodiciCampoModelloPerReddito, Map<String, Model> mappaTuttiModel, Map<TipologiaReddito, Map<String, Model>> mappaTuttiModelPerReddito, Map<String, String> mappingsIdCodice, Map<String, String> mappingsCodiceId) {
        IsaJaxbQuadroBuilder isaJaxbQuadroHelper = new IsaJaxbQuadroBuilder();
        List<FormType> listaForm = formsTag.getForm();
        for (FormType formTag : listaForm) {
            isaJaxbQuadroHelper.build(formTag, listaCodiciCampoModello, mappaListaCodiciCampoModelloPerReddito, mappaTuttiModel, mappaTuttiModelPerReddito, mappingsIdCodice, mappingsCodiceId);
        }
    }

    /**
     * Copies every attribute of one Model element onto the given Model. The id and description
     * fall back to the passed values when the element lacks them.
     */
    public static void caricaModel(String codice, ModelType modelTag, String idInCasoNull, String descrizioneInCasoNull, Model model){
    	String idTag = modelTag.getId();
    	if (idTag==null) {
    	    idTag = idInCasoNull;
    	}
        String descrizioneTag = modelTag.getDescrizione();
        if (descrizioneTag==null) {
            descrizioneTag = descrizioneInCasoNull;
        }
        String formatoTag = modelTag.getFormato();
        Integer lunghezzaTag = modelTag.getLunghezza();
        Integer decimaliTag = modelTag.getDecimali();
        Boolean segnoTag = modelTag.isSegno();
        LegameType legameTag = modelTag.getLegame();
        String trasferimentoTag = modelTag.getTrasferimento();
        String noteTag = modelTag.getNote();
        ValoriType valoriTag = modelTag.getValori();
        String modificabileTag = modelTag.getModificabile();
        String tagTag = modelTag.getTag();
		model.setId(idTag);
		model.setCodice(codice);
		model.setDescrizione(descrizioneTag);
		Formato formato = new Formato();
		// The same format string drives both the type lookup and the description lookup.
		formato.setTipoFormato(TipoFormato.getTipo(formatoTag));
		formato.setDescrizioneFormato(DescrizioneFormato.getDescrizioneFormato(formatoTag));
		model.setFormato(formato);
		model.setLunghezza(lunghezzaTag);
		model.setDecimali(decimaliTag);
		model.setSegno(segnoTag);
		Legame legame = null;
		// With no Legame element, the field's legame is set to null instead of an empty Legame.
		if(legameTag != null){
    		legame = new Legame();
    		caricaLegame(legameTag, legame);
    	}
		model.setLegame(legame);
		model.setTrasferimento(trasferimentoTag);
		// Notes that are blank after trimming are not set, which leaves the Model's own default in
		// place.
		if (noteTag != null && noteTag.trim().length() > 0) {
			model.setNote(noteTag);
		}
		List<Valore> valori = model.getValori();
		// Values are appended to the Model's existing list, in document order.
		caricaValori(valoriTag, valori);
		model.setModificabile(modificabileTag);
        if (tagTag != null && tagTag.trim().length() > 0) {
            model.setTag(tagTag);
        }
	}
    
	//Carica l'id del legame e i suoi parametri (nome, valore)
	private static void caricaLegame(LegameType legameTag, Legame legame){
		if(legameTag != null){
			String id = legameTag.getId();
			List<ParametroType> listaParametriTag = legameTag.getParametro();
			legame.setId(id);
			List<Parametro> parametri = legame.getParametri();
			// Parameters keep their document order; the name and value are copied as plain
			// strings.
			for(ParametroType parametroTag : listaParametriTag){
				String nome = parametroTag.getNome();
				String valore = parametroTag.getValore();
				Parametro parametro = new Parametro();
				parametro.setNome(nome);
				parametro.setValore(valore);
				parametri.add(parametro);
			}
		}
	}
	
	/**
	 * Each Valori entry is dispatched on its JAXB declared type by exact class equality and
	 * appended to the list as the matching Valore subtype.
	 */
	private static void caricaValori(ValoriType valoriTag, List<Valore> valori){
		if(valoriTag != null){
			List<JAXBElement<? extends ElementoType>> listaElementiValoriTag = valoriTag.getElemento();
			for (JAXBElement<? extends ElementoType> elementoValoriTag: listaElementiValoriTag){
				Class<?> tipoDichiarato = elementoValoriTag.getDeclaredType();
				if (tipoDichiarato.equals(ElementoSingoloType.class)) {
					ElementoSingoloType elementoSingoloTag = (ElementoSingoloType) elementoValoriTag.getValue();
					String valore = elementoSingoloTag.getValore();
					String testo = elementoSingoloTag.getTesto();
					ValoreSingolo valoreSingolo = new ValoreSingolo();
					valoreSingolo.setValore(valore);
					valoreSingolo.setTesto(testo);
					valori.add(valoreSingolo);
				} else if (tipoDichiarato.equals(ElementoFileType.class)) {
				    ElementoFileType elementoFileTag = (ElementoFileType) elementoValoriTag.getValue();
					String file = elementoFileTag.getFile();
					ValoreFile valoreFile = new ValoreFile();
					valoreFile.setFile(file);
					valori.add(valoreFile);
				} else if (tipoDichiarato.equals(ElementoIntervalloType.class)) {
					ElementoIntervalloType elementoIntervalloTag = (ElementoIntervalloType) elementoValoriTag.getValue();
					String min = elementoIntervalloTag.getValoreMin();
					String max = elementoIntervalloTag.getValoreMax();
					ValoreIntervallo valoreIntervallo = new ValoreIntervallo();
					// Integer.parseInt throws NumberFormatException for a null or non-integer
					// bound, e.g. "10.5", which aborts the whole build.
					valoreIntervallo.setValoreMin(Integer.parseInt(min));
					valoreIntervallo.setValoreMax(Integer.parseInt(max));
					valori.add(valoreIntervallo);
				} else {
					// Any other element type stops the build instead of being skipped.
					throw new IllegalArgumentException("Tipo non gestito per il caricamento dei valori: " + tipoDichiarato);
				}
			}
		}
	}

}
