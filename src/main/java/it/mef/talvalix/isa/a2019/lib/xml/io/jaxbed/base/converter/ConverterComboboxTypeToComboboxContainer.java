package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.ComboboxContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.ComboboxType;

/**
 * Maps a ComboboxType to a ComboboxContainer, including its nested model.
 */
public class ConverterComboboxTypeToComboboxContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link ComboboxType} in un oggetto di tipo {@link ComboboxContainer}.
   * </p>
   * 
   * @param comboboxType
   * @return
   */
  public ComboboxContainer convert(ComboboxType comboboxType) {
    ComboboxContainer comboboxContainer = new ComboboxContainer();
    // Codice
    comboboxContainer.setCodice(comboboxType.getCodice());
    // Id
    comboboxContainer.setId(comboboxType.getId());
    comboboxContainer.setOutput(comboboxType.isOutput());
    // Style
    comboboxContainer.setStyle(comboboxType.getStyle());
    // StyleClass
    comboboxContainer.setStyleClass(comboboxType.getStyleClass());

    // Posizione
    if (comboboxType.getPosizione() != null) {
      // Posizione is stored as the enum constant name, and stays unset when absent.
      comboboxContainer.setPosizione(comboboxType.getPosizione().name());
    }
    // ModelType
    final ConverterModelTypeToModelContainer converterModel = new ConverterModelTypeToModelContainer();
    // The model is converted without a null check, so a combobox without a model throws
    // NullPointerException.
    comboboxContainer.setModelContainer(converterModel.convert(comboboxType.getModel()));
    // return
    return comboboxContainer;
  }
}
