/*
 * Copies a checkbox element's code, id, output flag, style and style class into a checkbox
 * container, then attaches its converted model and, when present, its position. It is reached from
 * the cell converter for checkbox elements.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.CheckboxContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.CheckboxType;

public class ConverterCheckboxTypeToCheckboxContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link CheckboxType} in un oggetto di tipo {@link CheckboxContainer}.
   * </p>
   * 
   * @param checkboxType
   * @return
   */
  public CheckboxContainer convert(CheckboxType checkboxType) {
    CheckboxContainer checkboxContainer = new CheckboxContainer();
    checkboxContainer.setCodice(checkboxType.getCodice());
    checkboxContainer.setId(checkboxType.getId());
    checkboxContainer.setOutput(checkboxType.isOutput());
    checkboxContainer.setStyle(checkboxType.getStyle());
    checkboxContainer.setStyleClass(checkboxType.getStyleClass());
    // ModelType
    final ConverterModelTypeToModelContainer converterModel = new ConverterModelTypeToModelContainer();
    // The checkbox must carry a model, because the model converter reads its fields at once
    // without checking for null.
    checkboxContainer.setModelContainer(converterModel.convert(checkboxType.getModel()));
    // Posizione
    if (checkboxType.getPosizione() != null) {
      // The position is stored as the enum constant's name string; a missing position leaves the
      // container's field unset.
      checkboxContainer.setPosizione(checkboxType.getPosizione().name());
    }
    // return
    return checkboxContainer;
  }
}
