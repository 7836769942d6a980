/*
 * Unchecked exception that carries a second, preformatted error text beside its message; the
 * no-argument constructor leaves that text null.
 */
package it.zallavo.entrate.dic.common.v5;

/**
 * Exception for recordParametri
 */
public class DiaParamException extends RuntimeException
{
  String formattedDescError = null;

  public String getFormattedDescError()
  {
    return formattedDescError;
  }

  private static final long serialVersionUID = 1442889829301532468L;

  public DiaParamException()
  {
    super();
  }

  public DiaParamException(String s,String formattedDescError) {
    super(s);
    this.formattedDescError = formattedDescError;
  }


}
