/*
 * Mutable serializable record behind each Globali entry: a code, two amounts and positive and
 * negative counters, starting at empty or zero.
 */
package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.io.Serializable;

public class GlobaliCampo implements Serializable
{
	private static final long serialVersionUID = -4532482188631987725L;
	/**
	 * Fields are package-private, so same-package code can bypass the setters.
	 */
	String fieldCodice = "";
	double fieldImporto = 0;
	int fieldNumeroPiu = 0;
	int fieldNumeroMeno = 0;
	double fieldImporto2 = 0;

	/**
	 * Replaces a null code, as left by setCodice(null), with a new empty string and stores it, so
	 * later reads return that same string.
	 */
	public String getCodice()
	{
		if (fieldCodice == null)
		{
			try
			{
				fieldCodice = new String();
			}
			catch (Throwable exception)
			{
				LiquidazioneLogger.error("Exception creating codice property.", exception);
			}
		}
		return fieldCodice;
	}

	public double getImporto()
	{
		return fieldImporto;
	}

	public double getImporto2()
	{
		return fieldImporto2;
	}

	public int getNumeroMeno()
	{
		return fieldNumeroMeno;
	}

	public int getNumeroPiu()
	{
		return fieldNumeroPiu;
	}

	public void setCodice(final String codice)
	{
		fieldCodice = codice;
	}

	public void setImporto(final double importo)
	{
		fieldImporto = importo;
	}

	public void setImporto2(final double importo2)
	{
		fieldImporto2 = importo2;
	}

	public void setNumeroMeno(final int numeroMeno)
	{
		fieldNumeroMeno = numeroMeno;

	}

	public void setNumeroPiu(final int numeroPiu)
	{
		fieldNumeroPiu = numeroPiu;
	}

}
