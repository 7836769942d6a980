/*
 * Checked exception that pairs a cause or message with an ErrorCode, whose description stands in
 * for a null message.
 */
package it.zallavo.entrate.dic.diagnostica.v4;

public class DocException extends Exception {
	private static final long serialVersionUID = -2186836294193938074L;
	ErrorCode errorCode;
	public DocException(Throwable cause,ErrorCode errorCode) {
		super(cause);
		this.errorCode=errorCode;
	}

	
	public DocException(ErrorCode errorCode) {
		this.errorCode=errorCode;
	}
	public DocException(ErrorCode errorCode,String errorMessage) {
		super(errorMessage);
		this.errorCode=errorCode;
	}
	@Override
	public String getMessage() {
		// Throwable(cause) sets the message to cause.toString(), so the description appears only
		// without message or cause.
		String mess = super.getMessage();
		if (mess!=null) mess=super.getMessage();
		else mess=errorCode.getDescription();
		return mess;
	}
	public ErrorCode getErrorCode() {
		return errorCode;
	}

}
