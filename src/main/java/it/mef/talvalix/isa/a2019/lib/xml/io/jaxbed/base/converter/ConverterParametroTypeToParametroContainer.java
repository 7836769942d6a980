package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.ParametroContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.ParametroType;

/**
 * Copies the name and value of one legame parametro.
 */
public class ConverterParametroTypeToParametroContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link ParametroType} in un oggetto di tipo {@link ParametroContainer}.
   * </p>
   * 
   * @param parametroType
   * @return
   */
  public ParametroContainer convert(ParametroType parametroType) {
    ParametroContainer parametroContainer = new ParametroContainer();
    parametroContainer.setNome(parametroType.getNome());
    // Value
    parametroContainer.setValore(parametroType.getValore());
    // return
    return parametroContainer;
  }
}
