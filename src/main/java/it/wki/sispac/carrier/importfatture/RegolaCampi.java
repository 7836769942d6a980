package it.wki.sispac.carrier.importfatture;

/**
 * Regola del foglio dei campi: il campo e il tag XML a cui si applica, la colonna del foglio
 * importato da controllare e fino a due condizioni su di essa, unite da un operatore logico.
 */
public class RegolaCampi {

	private String nomeCampo;
	private String tag;
	private String colonnaRegola;
	/**
	 * -1 means the rule column has not been resolved to an index; it stays -1 until
	 * setIndiceColonnaRegola is called.
	 */
	private int indiceColonnaRegola = -1;
	private String condizione1;
	private String valore1;
	/**
	 * Joins condizione1/valore1 with condizione2/valore2. Nothing here checks the operator,
	 * conditions or values, and every string field is null until set.
	 */
	private String operatoreLogico;
	private String condizione2;
	private String valore2;

	public String getNomeCampo() {
		return nomeCampo;
	}

	public void setNomeCampo(String nomeCampo) {
		this.nomeCampo = nomeCampo;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getColonnaRegola() {
		return colonnaRegola;
	}

	public void setColonnaRegola(String colonnaRegola) {
		this.colonnaRegola = colonnaRegola;
	}

	public int getIndiceColonnaRegola() {
		return indiceColonnaRegola;
	}

	public void setIndiceColonnaRegola(int indiceColonnaRegola) {
		this.indiceColonnaRegola = indiceColonnaRegola;
	}

	public String getCondizione1() {
		return condizione1;
	}

	public void setCondizione1(String condizione1) {
		this.condizione1 = condizione1;
	}

	public String getValore1() {
		return valore1;
	}

	public void setValore1(String valore1) {
		this.valore1 = valore1;
	}

	public String getOperatoreLogico() {
		return operatoreLogico;
	}

	public void setOperatoreLogico(String operatoreLogico) {
		this.operatoreLogico = operatoreLogico;
	}

	public String getCondizione2() {
		return condizione2;
	}

	public void setCondizione2(String condizione2) {
		this.condizione2 = condizione2;
	}

	public String getValore2() {
		return valore2;
	}

	public void setValore2(String valore2) {
		this.valore2 = valore2;
	}
}
