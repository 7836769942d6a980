/*
 * Extends Throwable directly, so catch (Exception) blocks miss it; toString gives the bare message
 * or a fixed fallback text.
 */
package it.zallavo.entrate.dic.common.v5;

public class MainException extends Throwable
{

	private static final long serialVersionUID = 815922451171230039L;

	public MainException()
	{
		super();
	}

	public MainException(final String entryMsg)
	{

		super(entryMsg);
	}

	@Override
	public String toString()
	{
		final String msg = getMessage();
		return msg != null ? msg : "Errore irreversibile";
	}
}
