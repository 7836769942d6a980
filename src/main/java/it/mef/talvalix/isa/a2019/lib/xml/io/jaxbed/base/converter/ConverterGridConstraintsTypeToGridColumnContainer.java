package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.GridColumnConstraintsContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.GridConstraintsType;

/**
 * Copies the percent and preferred sizing of a single grid column.
 */
public class ConverterGridConstraintsTypeToGridColumnContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link GridConstraintsType} in un oggetto di tipo {@link GridColumnConstraintsContainer}.
   * </p>
   * 
   * @param gridConstraintsType
   * @return
   */
  public GridColumnConstraintsContainer convert(GridConstraintsType gridConstraintsType) {

    final GridColumnConstraintsContainer gridColumnContainer = new GridColumnConstraintsContainer();
    gridColumnContainer.setPercent(gridConstraintsType.getPercent());
    gridColumnContainer.setPreferred(gridConstraintsType.getPreferred());

    // return
    return gridColumnContainer;
  }
}
