/*
 * Unchecked exception, with or without a message, so call sites need no throws clause.
 */
package it.zallavo.entrate.dic.common.v4;

public class DiaException extends RuntimeException
{
	private static final long serialVersionUID = 1442889829301532468L;

	public DiaException()
	{
		super();
	}

	public DiaException(String s)
	{
		super(s);
	}

}
