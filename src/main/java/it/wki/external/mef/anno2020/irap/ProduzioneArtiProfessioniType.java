package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The three values are plain strings and nothing here computes the production value from
 * compensation minus costs. The caller must supply it.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "Produzione_Arti_Professioni_Type", propOrder = { "compensiAtt", "costiAtt", "valoreProduzione" })
public class ProduzioneArtiProfessioniType {

    @XmlElement(name = "CompensiAtt")
    protected String compensiAtt;
    @XmlElement(name = "CostiAtt")
    protected String costiAtt;
    @XmlElement(name = "ValoreProduzione")
    protected String valoreProduzione;
	/**
	 * @return the compensiAtt
	 */
	public String getCompensiAtt() {
		return compensiAtt;
	}
	/**
	 * @param compensiAtt the compensiAtt to set
	 */
	public void setCompensiAtt(String compensiAtt) {
		this.compensiAtt = compensiAtt;
	}
	/**
	 * @return the costiAtt
	 */
	public String getCostiAtt() {
		return costiAtt;
	}
	/**
	 * @param costiAtt the costiAtt to set
	 */
	public void setCostiAtt(String costiAtt) {
		this.costiAtt = costiAtt;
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
