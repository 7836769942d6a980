/*
 * Pairs a description string with an arbitrary hidden object, so anything that renders an Item
 * through toString shows only the description while the hidden value stays attached for later
 * lookup.
 */
package talvalix.BQJAA000.models;

public class Item {

	private String fieldItemDescr;
	private Object fieldItemHide;

	/**
	 * Starts with an empty description and a fresh placeholder object instead of nulls, so
	 * toString returns non-null until a setter stores null.
	 */
	public Item() {
		super();
		this.fieldItemDescr = new String();
		this.fieldItemHide = new Object();
	}
	
	public Item(String paramDescr, Object paramHide) {
		super();
		this.fieldItemDescr = paramDescr;
		this.fieldItemHide = paramHide;
	}
	
	/**
	 * @return
	 */
	public String getItemDescr() {
		return this.fieldItemDescr;
	}

	/**
	 * @return
	 */
	public Object getItemHide() {
		return this.fieldItemHide;
	}

	/**
	 * @param itemDescr
	 */
	public void setItemDescr(String itemDescr) {
		this.fieldItemDescr = itemDescr;
	}

	/**
	 * @param ItemHide
	 */
	public void setItemHide(Object ItemHide) {
		this.fieldItemHide = ItemHide;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 * @return String
	 */
	@Override
	public String toString() {
		return this.fieldItemDescr;
	}

}
