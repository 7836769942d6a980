/*
 * Copies a text area element's code, id, output flag, style and style class into a text area
 * container, adds its position when present and then its converted model. The cell converter
 * reaches it for text area elements.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.TextareaContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.TextareaType;

public class ConverterTextareaTypeToTextareaContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link TextareaType} in un oggetto di tipo {@link TextareaContainer}.
   * </p>
   * 
   * @param textareaType
   * @return
   */
  public TextareaContainer convert(TextareaType textareaType) {
    TextareaContainer textareaContainer = new TextareaContainer();
    textareaContainer.setCodice(textareaType.getCodice());
    textareaContainer.setId(textareaType.getId());
    textareaContainer.setOutput(textareaType.isOutput());
    textareaContainer.setStyle(textareaType.getStyle());
    textareaContainer.setStyleClass(textareaType.getStyleClass());
    // Posizione
    if (textareaType.getPosizione() != null) {
      // The position is kept as the enum constant's name; when absent the field stays unset.
      textareaContainer.setPosizione(textareaType.getPosizione().name());
    }
    // ModelType
    final ConverterModelTypeToModelContainer converterModel = new ConverterModelTypeToModelContainer();
    // The embedded model is required, because the model converter dereferences it immediately.
    textareaContainer.setModelContainer(converterModel.convert(textareaType.getModel()));
    // return
    return textareaContainer;
  }
}
