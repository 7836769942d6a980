package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.LegameContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.LegameType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ParametroType;

/**
 * Converts each parametro of a legame, keeping order; a legame with no parametri yields an empty
 * list.
 */
public class ConverterLegameTypeToLegameContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link LegameType} in un oggetto di tipo {@link LegameContainer}.
   * </p>
   * 
   * @param legameType
   * @return
   */
  public LegameContainer convert(LegameType legameType) {
    final LegameContainer legameContainer = new LegameContainer();
    for (final ParametroType parametroType : legameType.getParametro()) {
      final ConverterParametroTypeToParametroContainer converterParametro = new ConverterParametroTypeToParametroContainer();
      legameContainer.getListParametri().add(converterParametro.convert(parametroType));

    }
    // return
    return legameContainer;
  }
}
