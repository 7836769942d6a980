package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori;

/**
 * Indicatore di esito (codice, nome, descrizione, punteggio) con il tipo telematico che ne
 * decide la formattazione.
 */
public abstract class AbstractIndicatoreOutputBean extends it.talvalix.isa.AbstractIndicatoreOutputBean {

	protected String tipoTelematico;

	public String getTipoTelematico() {
		return tipoTelematico;
	}

	public void setTipoTelematico(String tipoTelematico) {
		this.tipoTelematico = tipoTelematico;
	}
}
