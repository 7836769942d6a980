/*
 * Copies a field's data model into a model container: the scalar attributes are moved one to one,
 * then the optional link and value list are converted only when present. The checkbox, combobox
 * and text area converters call it for their embedded model, and the modello converter for each
 * precalculated model.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.ModelContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.ModelType;

public class ConverterModelTypeToModelContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link ModelType} in un oggetto di tipo {@link ModelContainer}.
   * </p>
   * 
   * @param modelType
   * @return
   */
  public ModelContainer convert(ModelType modelType) {
    final ModelContainer modelContainer = new ModelContainer();
    // The model itself must not be null; every getter is called on it directly.
    modelContainer.setCodice(modelType.getCodice());
    // Descrizione
    modelContainer.setDescrizione(modelType.getDescrizione());
    // Formato
    modelContainer.setFormato(modelType.getFormato());
    // Id
    modelContainer.setId(modelType.getId());
    // Lunghezza
    modelContainer.setLunghezza(modelType.getLunghezza());
    modelContainer.setTrasferimento(modelType.getTrasferimento());
    modelContainer.setModificabile(modelType.getModificabile());
    modelContainer.setSegno(modelType.isSegno());
    // Decimali
    modelContainer.setDecimali(modelType.getDecimali());
    // Note
    modelContainer.setNote(modelType.getNote());
    // Tag
    modelContainer.setTag(modelType.getTag());
    // A missing link or value list leaves the matching container field unset rather than filled
    // with an empty container, so readers must test for null.
    if (modelType.getLegame() != null) {
      final ConverterLegameTypeToLegameContainer converterLegame = new ConverterLegameTypeToLegameContainer();
      modelContainer.setLegameContainer(converterLegame.convert(modelType.getLegame()));
    }
    // Valori
    if (modelType.getValori() != null) {
      final ConverterValoriTypeToValoriContainer converterValori = new ConverterValoriTypeToValoriContainer();
      modelContainer.setValoriContainer(converterValori.convert(modelType.getValori()));
    }

    // return
    return modelContainer;
  }
}
