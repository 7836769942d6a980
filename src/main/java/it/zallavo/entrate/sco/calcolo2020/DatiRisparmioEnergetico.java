/*
 * Adds up expense amounts per DetrazRispEnergetico category and turns them into deductions.
 * calcolaOneri goes through every module and row of the configured section. For each row it picks
 * a category from the type and year fields and adds either field 009 or a tenth of the possibly
 * reduced expense. calcolaDetrazioni and calcolaTotaleDetrazioni then apply each category's
 * percentage to those sums.
 */
package it.zallavo.entrate.sco.calcolo2020;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.enums2020.DetrazRispEnergetico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiRisparmioEnergetico
{
	protected ContenutoDocumento documento;
	protected String quadroOneri;
	protected int primaRiga;
	protected int numRighi;
	protected int annoRiferimento;
	protected boolean is730;

	public DatiRisparmioEnergetico(ContenutoDocumento documento,
			String quadroOneri,
			int primaRiga,
			int numRighi,
			int annoRiferimento,
			boolean is730)
	{
		super();
		this.documento = documento;
		this.quadroOneri = quadroOneri;
		this.primaRiga = primaRiga;
		this.numRighi = numRighi;
		this.annoRiferimento = annoRiferimento;
		this.is730 = is730;
	}

	public long[] calcolaOneri()
	{
		int maxMod = documento.getMaxModulo(quadroOneri);
		// The array has one slot more than there are enum constants, and slots are addressed by
		// getIndice() values. In the 2013 case the slot is the raw field 003 value plus one, so
		// that value must stay in range.
		long[] oneri = new long[DetrazRispEnergetico.values().length+1];
		for (int i=0; i < oneri.length; i++)
			oneri[i] = 0;
		for(int indmod = 1; indmod <= maxMod; indmod++)
		{
			String nMod = Util.formNum(8, indmod);
			for ( int r = primaRiga; r < primaRiga + numRighi; r++)
			{
				String nRiga = Util.formNum(3, r);
				if ( documento.dich.esisteQuadroRigaModello(quadroOneri, nRiga, nMod) )
				{
					int tipo = documento.I(quadroOneri + nRiga + "001" + nMod);
					int anno = documento.I(quadroOneri + nRiga + "002" + nMod);
					int periodo = documento.I(quadroOneri + nRiga + "003" + nMod);
					int rideterminazione = documento.I(quadroOneri + nRiga + "005" + nMod);
					int nRata = documento.I(quadroOneri + nRiga + "007" + nMod);
					double spesa = documento.D(quadroOneri + nRiga + "008" + nMod);

					// Example with annoRiferimento 2020, nRata 3, spesa 10000 and rideterminazione
					// 20: N = 2020-2008+1-3 = 10, R = 500, and spesa = 10000-5000 = 5000. The
					// reduced expense is used only in the 730 branch below.
					if (rideterminazione != 0)
					{
						// Spesa residua: toglie le quote annue (spesa / rideterminazione)
						// degli anni non coperti dal numero di rata indicato
						int N = annoRiferimento - 2008 + 1 - nRata;
						double R = spesa / rideterminazione;
						spesa -= N*R;
						if (spesa < 0)
							spesa = 0;
					}
					// Type codes 8 to 13 fix the category directly. Otherwise the year decides:
					// before 2013 gives DETRAZ55, 2014 to 2017 gives DETRAZ65, and exactly 2013
					// keeps field 003 plus one. From 2018, types 5 and 6 give DETRAZ50 and every
					// other type gives DETRAZ65.
					if ( tipo == 12 || tipo == 13)
						periodo = DetrazRispEnergetico.DETRAZ50.getIndice();
					else if( tipo == 11)
						periodo = DetrazRispEnergetico.DETRAZ85.getIndice();
					else if( tipo == 10)
						periodo = DetrazRispEnergetico.DETRAZ80.getIndice();
					else if( tipo == 9 )
						periodo = DetrazRispEnergetico.DETRAZ75.getIndice();
					else if( tipo == 8)
						periodo = DetrazRispEnergetico.DETRAZ70.getIndice();
					else if (anno < 2018)
					{
						if (anno > 2013)
						{
							periodo = DetrazRispEnergetico.DETRAZ65.getIndice();
						}
						else
						if (anno < 2013)
						{
							periodo = DetrazRispEnergetico.DETRAZ55.getIndice();
						}
						// anno == 2013
						else
							periodo++;
					}
					else
					if ( tipo == 5  || tipo == 6)
					{
						periodo = DetrazRispEnergetico.DETRAZ50.getIndice();
					}
					else
						periodo = DetrazRispEnergetico.DETRAZ65.getIndice();

					// Outside 730 the amount is taken from field 009 as it stands. In 730 it is a
					// rounded tenth of the expense, so 5000 adds 500.
					if (!is730)
					{
						oneri[periodo] += documento. L(quadroOneri + nRiga + "009" + nMod);
					}
					else
					{
						oneri[periodo] += Math.round((spesa / 10.0));
					}


				}
			}
		}
		return oneri;
	}

	/**
	 * Rounds each category's share separately before summing, so the total can differ by rounding
	 * from a percentage applied to one grand sum.
	 */
	public long calcolaTotaleDetrazioni()
	{
		long totaleDetrazioni = 0;

		long[] oneri = calcolaOneri();

		for (DetrazRispEnergetico re : DetrazRispEnergetico.values())
		{
			int indice = re.getIndice();
			totaleDetrazioni += Math.round(((double)oneri[indice]*(double)re.getPercentuale())/100.0);
		}

		return totaleDetrazioni;
	}

	/**
	 * Expects an array shaped like the result of calcolaOneri. Each slot becomes round(onere *
	 * percentuale / 100); for example, 1001 at 65 gives 650.65, stored as 651.
	 */
	public long[] calcolaDetrazioni(long[] oneri)
	{
		long[] detrazioni = new long[DetrazRispEnergetico.values().length+1];

		for (DetrazRispEnergetico re : DetrazRispEnergetico.values())
		{
			int indice = re.getIndice();
			detrazioni[indice] = Math.round(((double)oneri[indice]*(double)re.getPercentuale())/100.0);
		}

		return detrazioni;

	}

	public long[] calcolaDetrazioni()
	{
		long[] oneri = calcolaOneri();
		return calcolaDetrazioni(oneri);
	}


}
