/*
 * Table cell of the element model, holding column and row span values plus an ordered list of cell
 * elements.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello.elementi;

import it.mef.talvalix.isa.a2019.lib.isa.modello.elementi.cella.AElementoCellaBase;

import java.util.ArrayList;
import java.util.List;

public class Cella extends AElementiBase implements ISpannabile {

	/**
	 * Stays null unless assigned elsewhere, so getColSpan and getRowSpan can return null.
	 */
	private Integer colSpan;

	private Integer rowSpan;

	/**
	 * Created eagerly, so getListaElementi never returns null; callers add to this same list.
	 */
	private List<AElementoCellaBase> listaElementi = new ArrayList<>();

	@Override
	public Integer getColSpan() {
		return this.colSpan;
	}

	@Override
	public Integer getRowSpan() {
		return this.rowSpan;
	}

	public List<AElementoCellaBase> getListaElementi() {
		return listaElementi;
	}

}
