/*
 * Holds one name and value pair of a Legame as two plain strings, with no checks and no default
 * values.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

/**
 * Parametro di un legame: nome e valore.
 */
public class Parametro {

	private String nome;
	private String valore;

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
