/*
 * Holds one entry of the MoB assignment probability table: a description and a progressivo label,
 * added to the inherited codice and value fields.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.probabilita;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.VariabileOutputBean;

public class ProbabilitaAssegnazioneMobOutputBean extends VariabileOutputBean{

	private String descrizione;

	private String progressivo;

	/**
	 * @return the descrizione
	 */
	public String getDescrizione() {
		return descrizione;
	}

	/**
	 * @param descrizione the descrizione to set
	 */
	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	/**
	 * @return the progressivo
	 */
	public String getProgressivo()
	{
		// A non-empty codice takes precedence over the stored progressivo. The text from index 3
		// on is parsed as an int, so leading zeros drop: "AAA05" gives "MoB 5". A codice shorter
		// than 3 characters, or not numeric after index 3, throws.
		if (getCodice()!=null && !getCodice().equals("")){
			return new StringBuffer("MoB ").append(Integer.parseInt(this.codice.substring(3))).toString();
		}
		return progressivo;
	}

	/**
	 * @param progressivo the progressivo to set
	 */
	public void setProgressivo(String progressivo)
	{
		this.progressivo = progressivo;
	}


	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ProbabilitaAssegnazioneMobOutputBean [descrizione=" + descrizione + ", codice="
				+ codice + ", valore=" + valore + ", valoreFormattato=" + valoreFormattato + "]";
	}



}
