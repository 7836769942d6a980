/*
 * Accumulates, per string code, a GlobaliCampo holding an amount, a second amount and counts of
 * positive and negative entries. Writers either add to the amount (addizionaImporto), overwrite it
 * (scriviImporto, scriviImporto2) or raise a running maximum (aggiornaModulo). Readers return 0
 * for codes never written. Each writer creates the entry on first use, so no prior registration is
 * needed.
 */
package it.zallavo.entrate.dic.common.v5;

import java.util.HashMap;

public class Globali extends HashMap<String, GlobaliCampo>
{

    private static final long serialVersionUID = -5284532733120775510L;

	public Globali()
    {
        super();
    }

    public Globali(final int iniCap)
    {
        super(iniCap);
    }

    /**
     * The second argument reaches HashMap as its float load factor, widened from int; HashMap
     * rejects values of zero or below.
     */
    public Globali(final int iniCap, final int incrCap)
    {
        super(iniCap, incrCap);
    }

	/**
	 * Adds to the stored amount and counts the sign of each addition, while zero changes neither
	 * counter. Example: adding 5.0 then -2.0 to a new code gives amount 3.0, one positive and one
	 * negative.
	 */
	public void addizionaImporto(final String codice, final double importo)
    {

		if (this.containsKey(codice))
		{
            final GlobaliCampo gc = this.get(codice);
			gc.setImporto(gc.getImporto() + importo);
			if (importo > 0.0)
            {
                gc.setNumeroPiu(gc.getNumeroPiu() + 1);
            }
			if (importo < 0.0)
            {
                gc.setNumeroMeno(gc.getNumeroMeno() + 1);
            }
		}
		else
		{
            final GlobaliCampo mioCampo = new GlobaliCampo();
			mioCampo.setImporto(importo);
			mioCampo.setCodice(codice);
			if (importo > 0.0)
            {
                mioCampo.setNumeroPiu(1);
            }
			if (importo < 0.0)
            {
                mioCampo.setNumeroMeno(1);
            }
			this.put(codice, mioCampo);
		}
	}

	/**
	 * Keeps the largest num seen in the positive counter, which ricavaMaxModuli reads back; a new
	 * code starts at num even if it is zero or negative.
	 */
	public void aggiornaModulo(final String codice, final int num)
    {
		if (this.containsKey(codice))
		{
            final GlobaliCampo gc = this.get(codice);
			if (gc.getNumeroPiu() < num)
            {
                gc.setNumeroPiu(num);
            }
		}
		else
		{
            final GlobaliCampo mioCampo = new GlobaliCampo();
			mioCampo.setNumeroPiu(num);
			mioCampo.setCodice(codice);
			this.put(codice, mioCampo);
		}
	}

	public boolean esisteCodice(final String codice)
    {
		return this.containsKey(codice);

	}

	public double ricavaImporto(final String codice)
    {
		return this.get(codice) == null ? 0 : this.get(codice).getImporto();

	}

	public double ricavaImporto2(final String codice)
	{
		return this.get(codice) == null ? 0 : this.get(codice).getImporto2();
	}

	public int ricavaMaxModuli(final String cod)
	{

		return this.ricavaPositivi(cod);
	}

	public int ricavaNegativi(final String codice)
    {
		return this.get(codice) == null ? 0 : this.get(codice).getNumeroMeno();
	}

	public int ricavaPositivi(final String codice)
    {
		return this.get(codice) == null ? 0 : this.get(codice).getNumeroPiu();
	}

	/**
	 * Replaces the amount and sets the counter for its sign to 1; the counter for the other sign
	 * keeps its old value.
	 */
	public void scriviImporto(final String codice, final double importo)
    {
		if (this.containsKey(codice))
		{
            final GlobaliCampo gc = this.get(codice);

			gc.setImporto(importo);
			if (importo > 0.0)
            {
                gc.setNumeroPiu(1);
            }
			if (importo < 0.0)
            {
                gc.setNumeroMeno(1);
            }
		}
		else
		{
            final GlobaliCampo mioCampo = new GlobaliCampo();
			mioCampo.setImporto(importo);
			mioCampo.setCodice(codice);
			if (importo > 0.0)
            {
                mioCampo.setNumeroPiu(1);
            }
			if (importo < 0.0)
            {
                mioCampo.setNumeroMeno(1);
            }
			this.put(codice, mioCampo);
		}
	}

	/**
	 * For an existing code the sign counters are set as in scriviImporto; a new code gets the
	 * second amount with both counters at 0.
	 */
	public void scriviImporto2(final String codice, final double importo)
	{
		if (this.esisteCodice(codice))
		{
            final GlobaliCampo gc = this.get(codice);
			gc.setImporto2(importo);
			if (importo > 0.0)
            {
                gc.setNumeroPiu(1);
            }
			if (importo < 0.0)
            {
                gc.setNumeroMeno(1);
            }
		}
		else
		{
            final GlobaliCampo mioCampo = new GlobaliCampo();

			mioCampo.setImporto2(importo);
			mioCampo.setCodice(codice);
			this.put(codice, mioCampo);
		}
	}
}
