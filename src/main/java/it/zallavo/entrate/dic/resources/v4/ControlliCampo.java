package it.zallavo.entrate.dic.resources.v4;

/**
 * Tipo di dato utilizzato per memorizzare le informazioni relative ai controlli
 *
 */
public class ControlliCampo 
{
	public int formato;
	public String vincoli;
	public int rcVincoli;
	public boolean monomodulo;
	
	public ControlliCampo( int formato, String vincoli, int rcVincoli, boolean monomodulo )
	{
		this.formato     = formato;
		this.vincoli     = vincoli;
		this.rcVincoli   = rcVincoli;
		this.monomodulo  = monomodulo;
	}
}
