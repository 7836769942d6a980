/*
 * Holds one parameter of a legame as a name and value pair, both plain strings with no checks.
 */
package it.mef.talvalix.isa.a2019.beans.container;

/**
 * Parametro di un legame: nome e valore.
 */
public class ParametroContainer {
	String nome;
	String valore;

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getValore() {
		return valore;
	}

	public void setValore(String valore) {
		this.valore = valore;
	}
}
