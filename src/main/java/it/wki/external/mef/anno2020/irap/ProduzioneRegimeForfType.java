package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "Produzione_Regime_Forf_Type", propOrder = { "redditoImpresaForf", "retribuzioni", "interessi", "valoreProduzione" })
@XmlSeeAlso({
    SocRegimeForfType.class
})
public class ProduzioneRegimeForfType {

    @XmlElement(name = "RedditoImpresaForf")
    protected String redditoImpresaForf;
    @XmlElement(name = "Retribuzioni")
    protected String retribuzioni;
    @XmlElement(name = "Interessi")
    protected String interessi;
    @XmlElement(name = "ValoreProduzione")
    protected String valoreProduzione;

	/**
	 * @return the redditoImpresaForf
	 */
	public String getRedditoImpresaForf() {
		return redditoImpresaForf;
	}
	/**
	 * @param redditoImpresaForf the redditoImpresaForf to set
	 */
	public void setRedditoImpresaForf(String redditoImpresaForf) {
		this.redditoImpresaForf = redditoImpresaForf;
	}
	/**
	 * @return the retribuzioni
	 */
	public String getRetribuzioni() {
		return retribuzioni;
	}
	/**
	 * @param retribuzioni the retribuzioni to set
	 */
	public void setRetribuzioni(String retribuzioni) {
		this.retribuzioni = retribuzioni;
	}
	/**
	 * @return the interessi
	 */
	public String getInteressi() {
		return interessi;
	}
	/**
	 * @param interessi the interessi to set
	 */
	public void setInteressi(String interessi) {
		this.interessi = interessi;
	}
	/**
	 * @return the valoreProduzione
	 */
	public String getValoreProduzione() {
		return valoreProduzione;
	}
	/**
	 * @param valoreProduzione the valoreProduzione to set
	 */
	public void setValoreProduzione(String valoreProduzione) {
		this.valoreProduzione = valoreProduzione;
	}

    
}
