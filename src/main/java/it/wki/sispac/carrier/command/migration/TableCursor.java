/*
 * Hands out the table entries of a migration input one at a time, in list order. A null list, or
 * one with no table list, gives a cursor with no tables and a count of zero.
 */
package it.wki.sispac.carrier.command.migration;

import it.wki.sispac.carrier.xml.carrierinput.MigrationType;

import java.util.ArrayList;
import java.util.Iterator;

public final class TableCursor {

	private Iterator<MigrationType.Input.Tables.Table> tableIterator;
	private Integer tableCount = 0;
	
	public TableCursor(MigrationType.Input.Tables tblList) {
		if ((tblList != null) && (tblList.getTable() != null)) {
			this.tableIterator = tblList.getTable().iterator();
			this.tableCount = tblList.getTable().size();
		} else {
			this.tableIterator = new ArrayList<MigrationType.Input.Tables.Table>().iterator();
		}
	}
	
	public boolean hasMoreTables() {
		return this.tableIterator.hasNext();
	}
	
	/**
	 * Throws NoSuchElementException once hasMoreTables is false. The count is fixed at
	 * construction and does not drop as tables are taken.
	 */
	public MigrationType.Input.Tables.Table nextTable() {
		return this.tableIterator.next();
	}

	/**
	 * @return the tableCount
	 */
	public Integer getTableCount() {
		return tableCount;
	}
	
}
