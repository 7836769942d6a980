package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.FormsContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.FormType;
import it.mef.talvalix.isa.lib.xml.modello.v1.FormsType;

/**
 * Converts every form of a FormsType, keeping document order.
 */
public class ConverterFormsTypeToFormsContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link FormsType} in un oggetto di tipo {@link FormsContainer}.
   * </p>
   * 
   * @param formsType
   * @return
   */
  public FormsContainer convert(FormsType formsType) {
    final FormsContainer formsContainer = new FormsContainer();
    for (final FormType formType : formsType.getForm()) {
      final ConverterFormTypeToFormContainer converterForm = new ConverterFormTypeToFormContainer();
      formsContainer.getForm().add(converterForm.convert(formType));
    }
    // return
    return formsContainer;
  }
}
