/*
 * Checked diagnostic exception that carries an error code to its parent, together with a list of
 * telematic control errors and a telematic message. Callers read both back after catching it.
 */
package it.zallavo.entrate.sco.modRPF2019.web;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.diagnostica.v4.ErrorCode;

import java.util.ArrayList;
import java.util.List;

public class DocTelemException extends DocException
{
	private static final long	serialVersionUID	= -4360338959300678091L;
	private List<DgnControllo>	telemErrors	= new ArrayList<DgnControllo>();
	private String				messaggioTelem;
	
	/**
	 * Stores the given list reference as-is, replacing the empty list from the field initializer,
	 * so a null argument leaves telemErrors null.
	 */
	public DocTelemException(ErrorCode _errorCode,List<DgnControllo> _telemErrors,String _messaggioTelem)
	{
		super(_errorCode);
		this.telemErrors = _telemErrors;
		messaggioTelem = _messaggioTelem;
	}
	
	public List<DgnControllo> getTelemErrors()
	{
		return telemErrors;
	}
	
	public void setTelemErrors(List<DgnControllo> _telemErrors)
	{
		this.telemErrors = _telemErrors;
	}
	
	public String getMessaggioTelem(){
		return this.messaggioTelem;
	}
}
