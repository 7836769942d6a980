/*
 * Unchecked exception, so callers need not declare it; it carries only an optional message.
 */
package it.zallavo.entrate.dic.common.v5;

/**
 * Exception for dia handling
 */
public class DiaException extends RuntimeException
{
  private static final long serialVersionUID = 1442889829301532468L;

  public DiaException()
  {
    super();
  }

  public DiaException(String s) {
    super(s);
  }


}
