package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.GapContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.GapType;

/**
 * A gap carries no data, so it maps to an empty GapContainer; the argument is not read and may be
 * null.
 */
public class ConverterGapTypeToGapContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link GapType} in un oggetto di tipo {@link GapContainer}.
   * </p>
   * 
   * @param gapType
   * @return
   */
  public GapContainer convert(GapType gapType) {

    final GapContainer gapContainer = new GapContainer();

    return gapContainer;
  }
}
