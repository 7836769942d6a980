/*
 * Collects everything about one ISA model: code, income type, starting year, Ateco entries, field
 * code lists, precalculated fields, all field Models overall and per income type, results, checks
 * and id/code mappings. Collections are created at construction and handed out live through
 * getters, so loaders fill them by adding to the returned objects; only the scalar properties and
 * precalcolateSpecifiche have setters. The package-level getListaModelModello turns any
 * code-to-Model map into a list, optionally sorted by code, and Esito reuses it.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelloIsa {
	private String codiceModello;
	private TipologiaReddito tipologiaReddito;
	private int annoDecorrenza;
	private List<Ateco> listaAttivita = new ArrayList<>();
	private List<String> listaCodiciCampoAltriDati = new ArrayList<>();
	private List<String> listaCodiciCampoModello = new ArrayList<>();
	/**
	 * Per-income-type maps start empty; the typed lookups below return null for a type with no
	 * entry.
	 */
	private Map<TipologiaReddito, List<String>> mappaListaCodiciCampoModelloPerReddito = new HashMap<>();
	private Precalcolate precalcolateSpecifiche;
	private Map<String, Model> mappaTuttiModel;
	private Map<TipologiaReddito, Map<String, Model>> mappaTuttiModelPerReddito;
	private List<Esito> listaEsito = new ArrayList<>();
	private List<Controlli> listaControlliGenerali = new ArrayList<>();
	private List<Controlli> listaControlli = new ArrayList<>();
	private Mappings mappings;

	public ModelloIsa() {
		mappaTuttiModel = new HashMap<String, Model>();
		mappaTuttiModelPerReddito = new HashMap<TipologiaReddito, Map<String, Model>>();
		mappings = new Mappings();
	}

	public String getCodiceModello() {
		return codiceModello;
	}

	public void setCodiceModello(String codiceModello) {
		this.codiceModello = codiceModello;
	}

	public TipologiaReddito getTipologiaReddito() {
		return tipologiaReddito;
	}
	
	public void setTipologiaReddito(TipologiaReddito tipologiaReddito) {
		this.tipologiaReddito = tipologiaReddito;
	}

	public int getAnnoDecorrenza() {
		return annoDecorrenza;
	}

	public void setAnnoDecorrenza(int annoDecorrenza) {
		this.annoDecorrenza = annoDecorrenza;
	}

	public List<Ateco> getListaAttivita() {
		return listaAttivita;
	}

	public List<String> getListaCodiciCampoAltriDati() {
		return listaCodiciCampoAltriDati;
	}

	public List<String> getListaCodiciCampoModello() {
		return listaCodiciCampoModello;
	}

	public Map<TipologiaReddito, List<String>> getMappaListaCodiciCampoModelloPerReddito() {
		return mappaListaCodiciCampoModelloPerReddito;
	}

	/**
	 * Overload of the map getter that returns null, not an empty list, when the type has no entry.
	 */
	public List<String> getMappaListaCodiciCampoModelloPerReddito(TipologiaReddito tipologiaReddito) {
		return mappaListaCodiciCampoModelloPerReddito.get(tipologiaReddito);
	}

	public Precalcolate getPrecalcolateSpecifiche() {
		return precalcolateSpecifiche;
	}

	public void setPrecalcolateSpecifiche(Precalcolate precalcolateSpecifiche) {
		this.precalcolateSpecifiche = precalcolateSpecifiche;
	}

	public List<Esito> getListaEsito() {
		return listaEsito;
	}

	public List<Controlli> getListaControlliGenerali() {
		return listaControlliGenerali;
	}

	public List<Controlli> getListaControlli() {
		return listaControlli;
	}

	public Map<String, Model> getMappaTuttiModel() {
		return mappaTuttiModel;
	}

	public Map<TipologiaReddito, Map<String, Model>> getMappaTuttiModelPerReddito() {
		return mappaTuttiModelPerReddito;
	}

	/**
	 * Returns null, not an empty map, for an income type that has no entry.
	 */
	public Map<String, Model> getMappaTuttiModelPerReddito(TipologiaReddito tipologiaReddito) {
		return mappaTuttiModelPerReddito.get(tipologiaReddito);
	}

	/**
	 * Both mapping views delegate to the single Mappings built in the constructor.
	 */
	public Map<String, String> getMappingsIdCodice() {
		return mappings.getMappaIdCodice();
	}

	public Map<String, String> getMappingsCodiceId() {
		return mappings.getMappaCodiceId();
	}

	/**
	 * Lists every Model in mappaTuttiModel, sorted by code when codiceSorted is true.
	 */
	public List<Model> getListaTuttiModel(boolean codiceSorted) {
		return getListaModelModello(mappaTuttiModel, codiceSorted);
	}

	/**
	 * Copies the keys first so sorting never touches the map; sorting uses natural String order,
	 * so "B10" comes before "B2". A key mapped to null yields a null element.
	 */
	static List<Model> getListaModelModello(Map<String, Model> mappa, boolean codiceSorted) {
		List<String> listaCodici = new ArrayList<>();
		listaCodici.addAll(mappa.keySet());
		// Without sorting, the list follows the map's own iteration order, which for a HashMap is
		// not fixed.
		if (codiceSorted) {
			Collections.sort(listaCodici);
		}
		List<Model> listaModel = new ArrayList<>();
		for (String codice : listaCodici) {
			listaModel.add(mappa.get(codice));
		}
		return listaModel;
	}

}
