/*
 * Walks the grids of a form parsed by JAXB and turns each checkbox, combobox, textarea and
 * textfield into a Model filled by IsaJaxbBuilder.caricaModel. Each Model is registered in
 * collections owned by the caller: the ordered list of codes, the code-to-model map, the
 * per-income-type list and map, and the two id/code maps. Entries of the form that are not grids
 * are skipped. Within a row, a label with style class "dicitura" sets the caption handed to the
 * fields that follow it in that row. The outer per-income-type maps must already hold an inner
 * collection for each TipologiaReddito that can be reached, because entries are only added to
 * existing inner collections.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.builder;

import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.lib.xml.modello.v1.CellElementType;
import it.mef.talvalix.isa.lib.xml.modello.v1.CellType;
import it.mef.talvalix.isa.lib.xml.modello.v1.CheckboxType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ComboboxType;
import it.mef.talvalix.isa.lib.xml.modello.v1.FormType;
import it.mef.talvalix.isa.lib.xml.modello.v1.GapType;
import it.mef.talvalix.isa.lib.xml.modello.v1.GridType;
import it.mef.talvalix.isa.lib.xml.modello.v1.HboxType;
import it.mef.talvalix.isa.lib.xml.modello.v1.LabelType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ModelType;
import it.mef.talvalix.isa.lib.xml.modello.v1.RowType;
import it.mef.talvalix.isa.lib.xml.modello.v1.TextareaType;
import it.mef.talvalix.isa.lib.xml.modello.v1.TextfieldType;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

/**
 * Holds no state except the logger, and build returns nothing, so every result lands in the
 * collections passed to build.
 */
class IsaJaxbQuadroBuilder {
	
	private static final Logger LOGGER = Logger.getLogger(IsaJaxbQuadroBuilder.class.getName());

	/**
	 * Builder principale
	 */
	public void build(
		FormType formTag, 
		List<String> listaCodiciCampoModello,
		Map<TipologiaReddito, List<String>> mappaListaCodiciCampoModelloPerReddito,
		Map<String, Model> mappaTuttiModel, 
		Map<TipologiaReddito, Map<String, Model>> mappaTuttiModelPerReddito,
		Map<String, String> mappingsIdCodice, Map<String, String> mappingsCodiceId
		) {
		// Passes the same arguments straight through, and every collection is filled in place.
		buildIncludeOrGrid(
			formTag, 
			listaCodiciCampoModello,
			mappaListaCodiciCampoModelloPerReddito,
			mappaTuttiModel, 
			mappaTuttiModelPerReddito, 
			mappingsIdCodice, mappingsCodiceId
			);
	}
	
	/**
	 * Costruisce la lista di Model leggendo gli elementi di tipo Grid del Quadro
	 */
	private void buildIncludeOrGrid(
		FormType formTag, 
		List<String> listaCodiciCampoModello,
		Map<TipologiaReddito, List<String>> mappaListaCodiciCampoModelloPerReddito,
		Map<String, Model> mappaTuttiModel, 
		Map<TipologiaReddito, Map<String, Model>> mappaTuttiModelPerReddito,
		Map<String, String> mappingsIdCodice, Map<String, String> mappingsCodiceId
		) {
		
		// A null income type means the form's fields count for every income type already keyed in
		// the per-income-type maps; otherwise the number selects a single TipologiaReddito.
		BigInteger biTipoRedditoForm = formTag.getTipoReddito();
				
		List<Object> listaIncludeOrGrid = formTag.getIncludeOrGrid();
		for (Object includeOrGrid : listaIncludeOrGrid) {
			if (includeOrGrid instanceof GridType) {
				GridType gridTag = (GridType) includeOrGrid;
				BigInteger incrementoSezione = gridTag.getIncremento();
				if (incrementoSezione == null) {
					incrementoSezione = BigInteger.ZERO;
				}
				BigInteger occorrenzeSezione = gridTag.getOccorrenze();
				if (occorrenzeSezione == null) {
					occorrenzeSezione = BigInteger.ZERO;
				}
				List<RowType> listaTagRow = gridTag.getChildren().getRow();
				for (RowType rowTag : listaTagRow) {
					// The caption is reset for each row, so it never carries over to the next row,
					// but it does carry across the cells of the same row. For example, a row
					// [label "dicitura" "A", textfield X] gives X the caption "A", while a row
					// [textfield Y, label "dicitura" "B"] gives Y a null caption.
					String dicituraRigo = null;
					List<CellType> listaTagCell = rowTag.getCell();
					for (CellType cellTag : listaTagCell) {
						List<JAXBElement<? extends CellElementType>> listaTagCellElement = cellTag.getCellElement();
						for (JAXBElement<? extends CellElementType> cellElement : listaTagCellElement) {
							CellElementType cellElementTag = cellElement.getValue();
							// Dispatch uses the declared type of the JAXBElement with exact class
							// equality, so subclasses do not match any branch and fall through to
							// the exception.
							Class<?> tipoDichiarato = cellElement.getDeclaredType();
							if (tipoDichiarato.equals(GapType.class)) {
								// TODO - gestire in un altro modo ...
								continue;
							} else if (tipoDichiarato.equals(HboxType.class)) {
								// TODO - gestire ...
								LOGGER.severe("GESTIRE HBOX!!!!!");
								// An hbox's contents are not traversed: a severe log entry is
								// written and the walk goes on.
								continue;
							} else if (tipoDichiarato.equals(LabelType.class)) {
								LabelType labelTag = (LabelType)cellElementTag;
								String testo = labelTag.getTesto();
								String styleClass = labelTag.getStyleClass();
								// Putting the constant first means a null style class is simply
								// ignored, and only the exact class "dicitura" changes the
								// caption.
								if ("dicitura".equals(styleClass)) {
									dicituraRigo = testo;
								}
								continue;
							} else if (tipoDichiarato.equals(CheckboxType.class)) {
								CheckboxType checkboxTag = (CheckboxType)cellElementTag;
								String codice = checkboxTag.getCodice();
								String id = checkboxTag.getId();
								ModelType modelTag = checkboxTag.getModel();
								// Each field gets a new Model built from its code, model tag, id
								// and the caption seen so far in the row.
								Model model = new Model();
								IsaJaxbBuilder.caricaModel(codice, modelTag, id, dicituraRigo, model);
								// With a duplicate code, the list keeps both occurrences while the
								// map keeps only the model seen last.
								listaCodiciCampoModello.add(codice);
								mappaTuttiModel.put(codice, model);
								aggiornaMappaPerTipoReddito(biTipoRedditoForm, mappaTuttiModelPerReddito, mappaListaCodiciCampoModelloPerReddito, codice, model);
								// The list and model map get the entry anyway; the id/code
								// mappings are written only when both values are present.
								if ((id != null) && (codice != null)) {
									mappingsIdCodice.put(id, codice); 
									mappingsCodiceId.put(codice, id);
								}
								continue;
							} else if (tipoDichiarato.equals(ComboboxType.class)) {
								ComboboxType comboboxTag = (ComboboxType)cellElementTag;
								String codice = comboboxTag.getCodice();
								String id = comboboxTag.getId();
								ModelType modelTag = comboboxTag.getModel();		
								Model model = new Model();
								IsaJaxbBuilder.caricaModel(codice, modelTag, id, dicituraRigo, model);
								listaCodiciCampoModello.add(codice);
								mappaTuttiModel.put(codice, model);
								aggiornaMappaPerTipoReddito(biTipoRedditoForm, mappaTuttiModelPerReddito, mappaListaCodiciCampoModelloPerReddito, codice, model);
								if ((id != null) && (codice != null)) {
									mappingsIdCodice.put(id, codice); 
									mappingsCodiceId.put(codice, id);
								}
								continue;
							} else if (tipoDichiarato.equals(TextareaType.class)) {
								TextareaType textareaTag = (TextareaType)cellElementTag;
								String codice = textareaTag.getCodice();
								String id = textareaTag.getId();
								ModelType modelTag = textareaTag.getModel();		
								Model model = new Model();
								IsaJaxbBuilder.caricaModel(codice, modelTag, id, dicituraRigo, model);
								listaCodiciCampoModello.add(codice);
								mappaTuttiModel.put(codice, model);
								aggiornaMappaPerTipoReddito(biTipoRedditoForm, mappaTuttiModelPerReddito, mappaListaCodiciCampoModelloPerReddito, codice, model);
								if ((id != null) && (codice != null)) {
									mappingsIdCodice.put(id, codice); 
									mappingsCodiceId.put(codice, id);
								}
								continue;
							} else if (tipoDichiarato.equals(TextfieldType.class)) {
								TextfieldType textfieldTag = (TextfieldType)cellElementTag;
								String codice = textfieldTag.getCodice();
								String id = textfieldTag.getId();
								ModelType modelTag = textfieldTag.getModel();	
								Model model = new Model();
								IsaJaxbBuilder.caricaModel(codice, modelTag, id, dicituraRigo, model);
								listaCodiciCampoModello.add(codice);
								mappaTuttiModel.put(codice, model);
								aggiornaMappaPerTipoReddito(biTipoRedditoForm, mappaTuttiModelPerReddito, mappaListaCodiciCampoModelloPerReddito, codice, model);
								if ((id != null) && (codice != null)) {
									mappingsIdCodice.put(id, codice); 
									mappingsCodiceId.put(codice, id);
								}
								continue;
							} else {
								// Any other element type stops the whole build, and collections
								// keep whatever was added before the failure.
								throw new IllegalArgumentException("Tipo non gestito per la costruzione del Quadro: " + tipoDichiarato);
							}
						}
					}
				}
			}
		}
		
	}
	
	
	/**
	 * Adds the code and model either to every income type already keyed in the outer map or to the
	 * one type given by the number, keeping the list and map of each type in step.
	 */
	private void aggiornaMappaPerTipoReddito(
		BigInteger biTipoReddito, 
		Map<TipologiaReddito, Map<String, Model>> mappaTuttiModelPerReddito,
		Map<TipologiaReddito, List<String>> mappaListaCodiciCampoModelloPerReddito,
		String codice, Model model
		) {
		if (biTipoReddito == null) {
			// Iterates only over the keys already in the model map, then looks up the same key in
			// the code-list map, so both maps must share their keys. For example, with keys {A, B}
			// the code is added under both A and B.
			Iterator<TipologiaReddito> tipoReddMappaIter = mappaTuttiModelPerReddito.keySet().iterator();
			while (tipoReddMappaIter.hasNext()) {
				TipologiaReddito tipologiaReddito = tipoReddMappaIter.next();
				mappaTuttiModelPerReddito.get(tipologiaReddito).put(codice, model);
				mappaListaCodiciCampoModelloPerReddito.get(tipologiaReddito).add(codice);
			}
		} else {
			// BigInteger.intValue keeps only the low 32 bits, and a type with no inner collection
			// fails with a NullPointerException on get(...).put.
			TipologiaReddito tipologiaReddito = TipologiaReddito.getTipologiaReddito(biTipoReddito.intValue());
			mappaTuttiModelPerReddito.get(tipologiaReddito).put(codice, model);
			mappaListaCodiciCampoModelloPerReddito.get(tipologiaReddito).add(codice);
		}
	}
}
