/*
 * Unchecked exception that carries, besides its message, a preformatted error description read
 * through getFormattedDescError; that description stays null with the no-argument constructor.
 */
package it.zallavo.entrate.dic.common.v4;

public class DiaParamException extends RuntimeException
{
	String formattedDescError = null;

	private static final long serialVersionUID = 1442889829301532468L;

	public String getFormattedDescError()
	{
		return this.formattedDescError;
	}

	public DiaParamException()
	{
		super();
	}

	public DiaParamException(String s, String formattedDescError)
	{
		super(s);
		this.formattedDescError = formattedDescError;
	}

}
