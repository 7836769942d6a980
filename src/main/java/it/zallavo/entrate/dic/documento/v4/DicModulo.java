/*
 * Leaf level of the tree, mapping a row-plus-column key to a String value.
 */
package it.zallavo.entrate.dic.documento.v4;

import java.util.Hashtable;

public class DicModulo extends DicElement
{
	private static final long serialVersionUID = 3956946782930557685L;

	public DicModulo()
	{
		super();
	}

	public DicModulo(Hashtable<String, Object> subElements)
	{
		this.subElements = subElements;
	}

	protected String getSubKeyFrom(Campo c)
	{
		return new StringBuffer(c.fieldRiga)
			.append(c.fieldColonna)
			.toString();
	}

	protected boolean hasFieldValues()
	{
		return true;
	}

	/**
	 * Moves characters 2 to 10 to the end: "AB" + "00000001" + "001002" becomes
	 * "AB00100200000001".
	 */
	protected String modifyFieldCode(String code)
	{
		return new StringBuffer(code.substring(0, 2))
			.append(code.substring(10))
			.append(code.substring(2, 10))
			.toString();
	}

	protected Object newSubElement()
	{
		return null;
	}

	/**
	 * Splits keys after the third character, so a wildcard search can match the row part or the
	 * column part alone.
	 */
	public int splitSearchKey()
	{
		return 3;
	}

	public Hashtable<String, Object> subEntries()
	{
		return subElements;
	}

}
