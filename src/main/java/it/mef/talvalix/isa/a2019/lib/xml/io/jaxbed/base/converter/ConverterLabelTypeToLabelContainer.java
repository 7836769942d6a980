package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.LabelContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.LabelType;

/**
 * Maps a LabelType to a LabelContainer; labels carry text but no model.
 */
public class ConverterLabelTypeToLabelContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link LabelType} in un oggetto di tipo {@link LabelContainer}.
   * </p>
   * 
   * @param labelType
   * @return
   */
  public LabelContainer convert(LabelType labelType) {
    LabelContainer labelContainer = new LabelContainer();
    labelContainer.setId(labelType.getId());
    labelContainer.setStyle(labelType.getStyle());
    labelContainer.setStyleClass(labelType.getStyleClass());
    labelContainer.setTesto(labelType.getTesto());
    // Posizione is stored as the enum constant name, and stays unset when absent.
    if (labelType.getPosizione() != null) {
      labelContainer.setPosizione(labelType.getPosizione().name());
    }

    // return
    return labelContainer;
  }

}
