package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.RowContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.CellType;
import it.mef.talvalix.isa.lib.xml.modello.v1.RowType;

/**
 * Converts each cell of a row, keeping the cell order.
 */
public class ConverterRowTypeToRowContainer {

  /**
   * <p>
   * Converte un oggetto di tipo {@link RowType} in un oggetto di tipo {@link RowContainer}.
   * </p>
   * 
   * @param rowType
   * @return
   */
  public RowContainer convert(RowType rowType) {

    final RowContainer rowContainer = new RowContainer();

    for (final CellType cellType : rowType.getCell()) {
      final ConverterCellTypeToCellContainer converterCell = new ConverterCellTypeToCellContainer();
      rowContainer.getListCell().add(converterCell.convert(cellType));
    }

    // return
    return rowContainer;
  }
}
