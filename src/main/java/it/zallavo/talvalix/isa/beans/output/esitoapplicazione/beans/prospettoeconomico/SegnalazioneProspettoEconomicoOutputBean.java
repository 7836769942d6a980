package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico;

/** Bean contenente una segnalazione del prospetto economico
 * con il riferimento all'indicatore.
 */
public class SegnalazioneProspettoEconomicoOutputBean {

	/**
	 * Both fields are package-private, default to null, and no validation is applied on set.
	 */
	String testoWarning;
	String riferimentoIndicatore;
	
	//Getter e setter
	
	public String getTestoWarning()
	{
		return testoWarning;
	}
	
	public void setTestoWarning(String testoWarning)
	{
		this.testoWarning = testoWarning;
	}
	
	public String getRiferimentoIndicatore()
	{
		return riferimentoIndicatore;
	}
	
	public void setRiferimentoIndicatore(String riferimentoIndicatore)
	{
		this.riferimentoIndicatore = riferimentoIndicatore;
	}
}
