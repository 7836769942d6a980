/*
 * Validates an 11-digit string and records a result code. It is 0 when the check digit matches and
 * 1 when it does not. It is 2 for a wrong length or a non-digit, and 3 when an exception occurs,
 * such as on null input. Codes 4 and 5 come from the extra checks for control type 'I'.
 */
package it.zallavo.entrate.dic.common.v5;

public class PIVA
{

	int fieldPIVACodiceRitorno;

	/**
	 * Uses control type 'F', which, like any value other than 'I', skips the extra checks.
	 */
	public PIVA(final String piva)
	{
		this(piva, 'F');
	}

	public PIVA(final String piva, final char controlType)
	{

		try
		{

			String doubled = null;
			int totale = 0;
			int idx = 0;
			long somma = 0;
			boolean numerico = true;

			final char[] vchar = new char[piva.length()];

			piva.getChars(0, piva.length(), vchar, 0);

			while (numerico && idx < piva.length())
			{

				if (vchar[idx] >= '0' && vchar[idx] <= '9')

				{
					somma = somma + vchar[idx];
				}
				else
				{
					numerico = false;
				}
				idx++;

			}

			if (piva.length() != 11 || !numerico)
			{

				setPIVACodiceRitorno(2);
				return;
			}
			if (somma == 0)
			{

				return;
			}

			if (controlType == 'I')
			{

				if (piva.charAt(0) == '8' || piva.charAt(0) == '9')
				{
					setPIVACodiceRitorno(4);
					return;
				}

				// The characters at indices 7 to 9 must read 1 to 100, 120, 121, 888 or 999.
				final int prov = Integer.parseInt(piva.substring(7, 10));

				if (prov != 121 && prov != 120)
				{
					if (!(1 <= prov && prov <= 100))
					{
						if (prov != 999 && prov != 888)
						{
							setPIVACodiceRitorno(5);
							return;
						}
					}
				}

			}

			// Doubles each digit at odd indices 1 to 9 and adds the digits of the product, so 7
			// adds 1 + 4 = 5; it then adds the even-index digits 0 to 8. Example: 12345678903
			// totals 22 + 25 = 47, so the check digit must be 10 - 7 = 3.
			for (int i = 1; i < 11; i += 2)
			{

				Integer digit = Integer.valueOf(piva.substring(i, i + 1));

				doubled = String.valueOf(digit.intValue() * 2);

				for (int j = 0; j < doubled.length(); j++)
				{

					Integer doubledDigit = Integer.valueOf(doubled.substring(j, j + 1));
					totale += doubledDigit.intValue();

				}
			}
			for (int k = 0; k < 9; k += 2)
			{
				Integer evenDigit = Integer.valueOf(piva.substring(k, k + 1));
				totale += evenDigit.intValue();
			}

			Integer lastDigit = Integer.valueOf(piva.substring(10, 11));
			final int ultimocarattere = lastDigit.intValue();
			int somma1;
			// A total ending in 0 requires check digit 0.
			if ((totale % 10) == 0)
			{
				if ((totale % 10) == ultimocarattere)
				{
					setPIVACodiceRitorno(0);
				}
				else
				{
					setPIVACodiceRitorno(1);
				}
			}
			else
			{
				somma1 = 10 - (totale % 10);

				if (somma1 == ultimocarattere)
				{

					setPIVACodiceRitorno(0);

				}
				else
				{
					setPIVACodiceRitorno(1);
				}
			}
		}
		catch (final Exception e)
		{

			setPIVACodiceRitorno(3);
		}
		return;
	}

	public int getPIVACodiceRitorno()
	{
		return fieldPIVACodiceRitorno;
	}

	public void setPIVACodiceRitorno(final int PIVACodiceRitorno)
	{
		fieldPIVACodiceRitorno = PIVACodiceRitorno;
	}
}
