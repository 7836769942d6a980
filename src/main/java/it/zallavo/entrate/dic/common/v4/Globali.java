package it.zallavo.entrate.dic.common.v4;

import java.util.HashMap;

/**
 * Oggetti Globali di una dichiarazione, ne definisco di tre
 * tipi:
 * 
 * 	<li>1 selezione di rigo e codice
 * 	<li>2 selezione per modulo di un codice
 * 	<li>3 selezione per rigo di un codice
 * 
 * I campi degli oggetti globali sono in grado
 * di gestire:
 * 	<li> importo
 *  <li> numero di campi positivi o negativi (nel caso di tipo 2
 *  rappresentano il numero di moduli dove si trova il codice)
 */
public class Globali extends HashMap<String, GlobaliCampo> {
	// UID for serialization
	private static final long serialVersionUID = -5284532733120775510L;

	public Globali() {
		super();
	}

	public Globali(int initialCapacity) {
		super(initialCapacity);
	}

	/**
	 * The second argument goes to HashMap as its load factor, widened from int to float.
	 */
	public Globali(int initialCapacity, int capacityIncrement) {

		super(initialCapacity, capacityIncrement);
	}


	/**
	 * Adds to the running amount and counts one more positive or negative entry. A zero amount
	 * leaves both counters unchanged. Example: +100 then -30 gives importo 70, numeroPiu 1,
	 * numeroMeno 1.
	 */
	public void addizionaImporto(String codice, double importo) {

		if (this.containsKey(codice)) {
			GlobaliCampo gc = this.get(codice);

			gc.setImporto(gc.getImporto() + importo);
			if (importo > 0)
				gc.setNumeroPiu(gc.getNumeroPiu() + 1);
			if (importo < 0)
				gc.setNumeroMeno(gc.getNumeroMeno() + 1);
		}
		else {
			GlobaliCampo mioCampo = new GlobaliCampo();
			mioCampo.setImporto(importo);
			mioCampo.setCodice(codice);
			if (importo > 0)
				mioCampo.setNumeroPiu(1);
			if (importo < 0)
				mioCampo.setNumeroMeno(1);
			this.put(codice, mioCampo);
		}
	}

	/**
	 * Keeps the largest module number seen for the code in numeroPiu. Smaller values never lower
	 * it.
	 */
	public void aggiornaModulo(String codice, int num) {
		if (this.containsKey(codice)) {
			GlobaliCampo gc = this.get(codice);
			if (gc.getNumeroPiu() < num)
				gc.setNumeroPiu(num);
		}
		else {
			GlobaliCampo mioCampo = new GlobaliCampo();
			mioCampo.setNumeroPiu(num);
			mioCampo.setCodice(codice);
			this.put(codice, mioCampo);
		}
	}

	public boolean esisteCodice(String codice) {
		return this.containsKey(codice);
	}

	/**
	 * An absent code reads as 0, as in the other ricava methods.
	 */
	public double ricavaImporto(String codice) {
		return this.get(codice) == null ? 0 : this.get(codice).getImporto();
	}

	public double ricavaImporto2(String codice) {
		return this.get(codice) == null ? 0 : this.get(codice).getImporto2();
	}

	public int ricavaNegativi(String codice) {
		return this.get(codice) == null ? 0 : this.get(codice).getNumeroMeno();
	}

	public int ricavaPositivi(String codice) {
		return this.get(codice) == null ? 0 : this.get(codice).getNumeroPiu();
	}

	/**
	 * Overwrites the amount. The matching counter is set to 1, not incremented, and the opposite
	 * counter keeps its old value.
	 */
	public void scriviImporto(String codice, double importo) {
		if (this.containsKey(codice)) {
			GlobaliCampo gc = this.get(codice);
			gc.setImporto(importo);
			if (importo > 0)
				gc.setNumeroPiu(1);
			if (importo < 0)
				gc.setNumeroMeno(1);
		}
		else {
			GlobaliCampo mioCampo = new GlobaliCampo();
			mioCampo.setImporto(importo);
			mioCampo.setCodice(codice);
			if (importo > 0)
				mioCampo.setNumeroPiu(1);
			if (importo < 0)
				mioCampo.setNumeroMeno(1);
			this.put(codice, mioCampo);
		}
	}

	public void scriviImporto2(String codice, double importo) {

		if (esisteCodice(codice)) {
			GlobaliCampo gc = this.get(codice);
			gc.setImporto2(importo);
			if (importo > 0)
				gc.setNumeroPiu(1);
			if (importo < 0)
				gc.setNumeroMeno(1);
		}
		else {
			// A new code written here gets no positive or negative count, unlike scriviImporto.
			GlobaliCampo mioCampo = new GlobaliCampo();
			mioCampo.setImporto2(importo);
			mioCampo.setCodice(codice);
			this.put(codice, mioCampo);
		}
	}

	/**
	 * Returns numeroPiu, which aggiornaModulo uses to hold the module count.
	 */
	public int ricavaMaxModuli(String cod) {
		return ricavaPositivi(cod);
	}
}
