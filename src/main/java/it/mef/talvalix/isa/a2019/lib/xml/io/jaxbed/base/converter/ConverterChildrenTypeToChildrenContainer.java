package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.ChildrenContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.ChildrenType;
import it.mef.talvalix.isa.lib.xml.modello.v1.RowType;

/**
 * Converts each row of a ChildrenType, keeping row order.
 */
public class ConverterChildrenTypeToChildrenContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link ChildrenType} in un oggetto di tipo {@link ChildrenContainer}.
   * </p>
   * 
   * @param childrenType
   * @return
   */
  public ChildrenContainer convert(ChildrenType childrenType) {

    final ChildrenContainer childrenContainer = new ChildrenContainer();

    // A null childrenType throws here; grids reach this converter with no null check of their own.
    for (final RowType rowType : childrenType.getRow()) {
      final ConverterRowTypeToRowContainer converterRow = new ConverterRowTypeToRowContainer();
      childrenContainer.getListRighe().add(converterRow.convert(rowType));
    }

    // return
    return childrenContainer;
  }
}
