/*
 * Describes one indicator: code, title, free texts, its variables, and three conditional texts for
 * alert, history and suggestion. Each variable may carry its own nested
 * DettaglioIndicatoreOutputBean, so the structure can form a tree. Because the list getter has an
 * XmlElement name but no wrapper, JAXB writes one variabileDettaglioIndicatore element per entry
 * directly inside the indicator element. Each of those elements carries both the subclass fields
 * and the ones inherited from VariabileOutputBean.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class DettaglioIndicatoreOutputBean {

	String codiceIndicatore;
	String titolo;
	String testoDettaglioIndicatore;
	String testoDettaglioCalcolo;
	
	/**
	 * Initialised empty so toString and callers adding entries work before any set; setting null
	 * here makes toString throw.
	 */
	List<VariabileDettaglioIndicatoreOutputBean> listaVariabileDettaglioIndicatore = new ArrayList<VariabileDettaglioIndicatoreOutputBean>();
	TestoCondizionaleOutputBean testoAlert;
	TestoCondizionaleOutputBean testoDettaglioStorico;
	TestoCondizionaleOutputBean suggerimento;
	
	//getters
	@XmlElement(name="variabileDettaglioIndicatore")
	public List<VariabileDettaglioIndicatoreOutputBean> getListaVariabileDettaglioIndicatore() {
		return listaVariabileDettaglioIndicatore;
	}
	//getters
	public String getTestoDettaglioIndicatore() {
		return testoDettaglioIndicatore;
	}
	//setters
	public void setListaVariabileDettaglioIndicatore(List<VariabileDettaglioIndicatoreOutputBean> listaVariabileDettaglioIndicatore) {
		this.listaVariabileDettaglioIndicatore = listaVariabileDettaglioIndicatore;
	}
	//setters
	public void setTestoDettaglioIndicatore(String testoDettaglioIndicatore) {
		this.testoDettaglioIndicatore = testoDettaglioIndicatore;
	}
	
	
	
	public String getTestoDettaglioCalcolo() {
		return testoDettaglioCalcolo;
	}
	public void setTestoDettaglioCalcolo(String testoDettaglioCalcolo) {
		this.testoDettaglioCalcolo = testoDettaglioCalcolo;
	}
	public TestoCondizionaleOutputBean getSuggerimento() {
		return suggerimento;
	}
	public void setSuggerimento(TestoCondizionaleOutputBean suggerimento) {
		this.suggerimento = suggerimento;
	}
	
	public TestoCondizionaleOutputBean getTestoDettaglioStorico() {
		return testoDettaglioStorico;
	}
	public void setTestoDettaglioStorico(TestoCondizionaleOutputBean testoDettaglioStorico) {
		this.testoDettaglioStorico = testoDettaglioStorico;
	}
	
	
	public String getTitolo() {
		return titolo;
	}
	public void setTitolo(String titolo) {
		this.titolo = titolo;
	}
	
	public TestoCondizionaleOutputBean getTestoAlert() {
		return testoAlert;
	}
	public void setTestoAlert(TestoCondizionaleOutputBean testoAlert) {
		this.testoAlert = testoAlert;
	}
	public String getCodiceIndicatore() {
		return codiceIndicatore;
	}
	public void setCodiceIndicatore(String codiceIndicatore) {
		this.codiceIndicatore = codiceIndicatore;
	}
	
	/**
	 * Each variable's text goes on its own line; an empty list yields
	 * listaVariabileDettaglioIndicatore [, a newline and ].
	 */
	private String toStringListaVariabileDettaglioIndicatore(){
		StringBuffer sb = new StringBuffer("listaVariabileDettaglioIndicatore [\n");
		for (VariabileDettaglioIndicatoreOutputBean var : listaVariabileDettaglioIndicatore) {
			sb.append(var.toString());
			sb.append("\n");
		}
		sb.append("]");
		return sb.toString();
	}
	
	/**
	 * Recurses: each variable prints its nested detail, which in turn prints its own variables, so
	 * the nesting must not lead back to a detail already being printed or the stack overflows.
	 */
	public String toString(){
		return "DettaglioIndicatoreOutputBean [ "
			+"\ncodiceIndicatore= "+codiceIndicatore
			+"\n titolo= "+titolo
			+"\n testoAlert= "+ (testoAlert != null ? testoAlert.toString() : "null") 
			+"\n testoDettaglioIndicatore= "+testoDettaglioIndicatore 
			+ "\n"+ toStringListaVariabileDettaglioIndicatore() 
			+"\n testoDettaglioCalcolo= "+ testoDettaglioCalcolo
			+"\n testoDettaglioStorico= "+(testoDettaglioStorico != null ? testoDettaglioStorico.toString() : "null")
			+"\n suggerimento= "+(suggerimento != null ? suggerimento.toString() : "null");

		
	}
	
}
