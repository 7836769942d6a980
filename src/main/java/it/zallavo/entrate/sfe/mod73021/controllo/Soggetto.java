/*
 * Two subjects: DIC with tipo 0 and CON with tipo 1.
 */
package it.zallavo.entrate.sfe.mod73021.controllo;

public enum Soggetto{
	
	DIC(0),
	CON(1);

	private int tipo;
	
	private Soggetto(int tipo) {
		this.tipo = tipo;				
	}
	
	public int getTipo() {
		return tipo;
	}
	
}
