/*
 * Middle level of the tree, mapping module numbers to DicModulo nodes, with two methods that
 * renumber modules to close gaps.
 */
package it.zallavo.entrate.dic.documento.v4;

import it.zallavo.entrate.dic.common.v4.Util;

import java.util.Enumeration;
import java.util.Hashtable;

public class DicQuadro extends DicElement
{
	private static final long serialVersionUID = 4855471466023805695L;

	public DicQuadro()
	{
	}

	public DicQuadro(Hashtable<String, Object> subElements)
	{
		this.subElements = subElements;
	}

	public boolean esisteModulo(String modulo)
	{	return containsSubKey(modulo);	}

	protected String getSubKeyFrom(Campo c)
	{
		return c.getNumModello();
	}

	protected boolean hasFieldValues()
	{
		return false;
	}

	protected Object newSubElement()
	{
		return new DicModulo();
	}

	// Closes the first gap in the module numbering by shifting the following modules down
	public boolean riordina()
	{
		// With modules 1, 2, 4, 5, i stops at 3 and the check at 4 succeeds; 4 and 5 then move to
		// 3 and 4, and the stale 5 is removed. With 1, 2, 5 the check at 4 fails and false is
		// returned, so only a one-number gap is closed.
		int i = 1;
		while (subElements.containsKey(Util.formNum(8, i)))
		{
			i++;
		}
		if (!subElements.containsKey(Util.formNum(8, ++i)))
		{
			return false;
		}

		DicModulo elem = null;

		while ((elem = (DicModulo) subElements.get(Util.formNum(8, i))) != null)
		{
			subElements.put(Util.formNum(8, i - 1), elem);
			i++;
		}

		subElements.remove(Util.formNum(8, i - 1));
		return true;
	}

	/**
	 * Shifts each module above removedMod down one slot, up to the largest key read with parseInt,
	 * so keys must be numeric; for example, 1, 2, 4 with removedMod 3 ends as 1, 2, 3.
	 */
	public boolean riordina(int removedMod)
	{
		int i = removedMod;

		Enumeration<String> l = subKeys();
		int max = 0;

		while (l.hasMoreElements())
		{
			max =
				Math.max(
					Integer.parseInt(l.nextElement()),
					max);
		}

		DicModulo elem = null;

		i++;
		int y;
		for (y = i; y <= max; y++)
		{
			elem =
				(DicModulo) subElements.get(Util.formNum(8, y));
			// A missing module clears the slot below it instead of filling it.
			if (elem == null)
			{
				subElements.remove(Util.formNum(8, y - 1));
			}
			else
			{
				subElements.put(Util.formNum(8, y - 1), elem);
			}
		}
		
		if (removedMod < max)
		{
			subElements.remove(Util.formNum(8, max));
		}

		return true;
	}

	public Hashtable<String, Object> subEntries()
	{
		return subElements;
	}

}
