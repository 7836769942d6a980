/*
 * Settles an RH quadro. It reads rows 1 to 6 of every module, checks each row's required fields
 * and its column 8 against column 4, and adds amounts into totals. The row number and the code in
 * column 2 decide which total each amount joins. Those totals are then written into module 1, and
 * the summary columns 7 to 22 are derived from them; later steps read back fields written earlier,
 * so the order of the inserisciCampo calls matters. Each write is followed by a read-back
 * comparison that raises 1018, while the caps on columns 10 and 12 are checked with 1027 or
 * through controllaMinoreUguale.
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class QuadroRHGenerale extends LiquidazioneGenerale
{

	/**
	 * Set only by the constructor; when true, RF060001 is added to the bound checked for RH010001.
	 */
	private boolean soggettoOperativo = false;

	@Override
	protected void liquidaComponente()
	{
		String nMod = "", nRiga = "";
		long calcolato = 0;
		long mioRH0801 = 0;
		long mioRH0901 = 0;
		long mioRH0902 = 0;
		long mioRH1301 = 0;
		long mioRH1501 = 0;
		long sommaColonna9 = 0;
		long sommaColonna10 = 0;
		long sommaColonna11 = 0;
		long sommaColonna12 = 0;
		long sommaColonna13 = 0;
		long sommaColonna14 = 0;
		long comodo = 0;
		long mioRH0702 = 0;
		long mioRH0701 = 0;

		// Rows are read from every module, but all totals land in module 1 below. Keys are RH plus
		// a 3-digit row, a 3-digit column and an 8-digit module, so RH00500800000003 is row 5,
		// column 8, module 3.
		for (int indmod = 1; indmod <= this.getNumMaxMod(); indmod++)
		{
			nMod = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 6; indriga++)
			{
				nRiga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello("RH" + nRiga + nMod))
				{

					// Columns 1 and 3 are required on every present row, column 2 only on rows 1
					// to 4; a missing one raises 1016 and the row is still processed.
					if (!doc.dich.esisteCampo("RH" + nRiga + "001" + nMod))
						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RH" + nRiga + "001" + nMod, "", "");

					if (indriga < 5 && !doc.dich.esisteCampo("RH" + nRiga + "002" + nMod))
						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RH" + nRiga + "002" + nMod, "", "");

					if (!doc.dich.esisteCampo("RH" + nRiga + "003" + nMod))
						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RH" + nRiga + "003" + nMod, "", "");

					// Column 8 may not exceed a non-negative column 4, nor be positive when column
					// 4 is negative; both raise the 1027 confirmation, the second with an empty
					// reference value.
					if (this.D("RH" + nRiga + "008" + nMod) > this.D("RH" + nRiga + "004" + nMod)
							&& this.D("RH" + nRiga + "004" + nMod) >= 0)
						this.DIA(((InfUnico) this.d.getInf()).CONFERMA, "1027", "RH" + nRiga + "008" + nMod,
								this.S("RH" + nRiga + "008" + nMod), this.S("RH" + nRiga + "004" + nMod));

					if (this.D("RH" + nRiga + "008" + nMod) > 0 && this.D("RH" + nRiga + "004" + nMod) < 0)
						this.DIA(((InfUnico) this.d.getInf()).CONFERMA, "1027", "RH" + nRiga + "008" + nMod,
								this.S("RH" + nRiga + "008" + nMod), "");

					// echecca le colonne 7 e 8 dei quiadri RH relativi alle righe
					// 005 e 006
					if (indriga == 5 || indriga == 6)
					{
						// Rows 5 and 6 carry no type code. A positive column 8 goes to 7/1; column
						// 4 goes to 7/2 when positive, otherwise its absolute value goes to 8/1,
						// so zero adds nothing.
						mioRH0701 += Math.max(0, this.L("RH" + nRiga + "008" + nMod));
						if (this.L("RH" + nRiga + "004" + nMod) > 0)
							mioRH0702 += this.L("RH" + nRiga + "004" + nMod);
						else
							mioRH0801 += Math.abs(this.L("RH" + nRiga + "004" + nMod));
						sommaColonna11 += this.L("RH" + nRiga + "011" + nMod);
						sommaColonna13 += this.L("RH" + nRiga + "013" + nMod);
						sommaColonna14 += this.L("RH" + nRiga + "014" + nMod);
					}

					// For rows 1 to 4 the code in column 2 picks the buckets: codes 1 and 3 add
					// positive column 8 to 7/1; 1, 3, 4 and 5 add positive column 4 to 7/2; a
					// negative column 4 goes to 8/1 for code 1 and to 13/1 for code 3; a positive
					// column 4 for codes 2 and 6 goes to 15/1. With code 3 and column 4 = -500,
					// mioRH1301 gains 500 and 7/2 nothing.
					if (indriga < 5
							&& (this.L("RH" + nRiga + "002" + nMod) == 1 || this.L("RH" + nRiga + "002" + nMod) == 3))
						mioRH0701 += Math.max(0, this.L("RH" + nRiga + "008" + nMod));

					if (indriga < 5
							&& (this.L("RH" + nRiga + "002" + nMod) == 1
									|| this.L("RH" + nRiga + "002" + nMod) == 3
									|| this.L("RH" + nRiga + "002" + nMod) == 4
									|| this.L("RH" + nRiga + "002" + nMod) == 5))
						mioRH0702 += Math.max(0, this.L("RH" + nRiga + "004" + nMod));

					if (indriga < 5 && this.L("RH" + nRiga + "002" + nMod) == 1
							&& this.L("RH" + nRiga + "004" + nMod) < 0)
						mioRH0801 += Math.abs((this.L("RH" + nRiga + "004" + nMod)));

					if (indriga < 5 && this.L("RH" + nRiga + "002" + nMod) == 3
							&& this.L("RH" + nRiga + "004" + nMod) < 0)
						mioRH1301 += Math.abs((this.L("RH" + nRiga + "004" + nMod)));

					if (indriga < 5 && (this.L("RH" + nRiga + "002" + nMod) == 2
							|| this.L("RH" + nRiga + "002" + nMod) == 6) &&
							this.L("RH" + nRiga + "004" + nMod) > 0)
						mioRH1501 += this.L("RH" + nRiga + "004" + nMod);
					// somma colonne
					sommaColonna9 += this.L("RH" + nRiga + "009" + nMod);
					// Columns 9, 10 and 12 are summed over all six rows, columns 11, 13 and 14
					// only over rows 5 and 6.
					sommaColonna10 += this.L("RH" + nRiga + "010" + nMod);
					sommaColonna12 += this.L("RH" + nRiga + "012" + nMod);
				}

			}

		}

		// colonna 7
		nMod = "00000001";
		// Each total is written, read back, and compared; a stored value differing from the
		// computed one raises 1018. Later steps read these fields with L, so each must be written
		// before it is used.
		this.inserisciCampo("RH" + "007001" + nMod, mioRH0701);
		// controllo coerenza
		if (this.L("RH" + "007001" + nMod) != mioRH0701)
			this.DIA(((InfUnico) this.d.getInf()).BLOCCANTE_NO_BP, "1018", "RH" + "007001" + nMod,
					this.S("RH" + "007001" + nMod), mioRH0701);

		this.inserisciCampo("RH" + "007002" + nMod, mioRH0702);

		// controllo coerenza
		if (this.L("RH" + "007002" + nMod) != mioRH0702)
			this.DIA(((InfUnico) this.d.getInf()).BLOCCANTE_NO_BP, "1018", "RH" + "007002" + nMod,
					this.S("RH" + "007002" + nMod), mioRH0702);

		// colonna 8
		this.inserisciCampo("RH" + "008001" + nMod, mioRH0801);
		// controllo coerenza
		if (this.L("RH" + "008001" + nMod) != mioRH0801)
			this.DIA(((InfUnico) this.d.getInf()).BLOCCANTE_NO_BP, "1018", "RH" + "008001" + nMod,
					this.S("RH" + "008001" + nMod), mioRH0801);

		// colonna 9 riga 2

		if (this.L("RH" + "007001" + nMod) > 0) {
			// With 7/1 = 400, 7/2 = 500 and 8/1 = 200 this gives max(400, 300) = 400; with 7/1 =
			// 0, 7/2 = 50 and 8/1 = 200 the result -150 is clamped to 0 below.
			mioRH0902 = Math.max(this.L("RH" + "007001" + nMod),
					this.L("RH" + "007002" + nMod) - this.L("RH" + "008001" + nMod));
		} else {
			mioRH0902 = this.L("RH" + "007002" + nMod) - this.L("RH" + "008001" + nMod);
		}
		mioRH0902 = getValoreSePositivo(Math.max(0 , mioRH0902));

		this.inserisciCampo("RH" + "009002" + nMod, mioRH0902);

		// controllo coerenza
		if (this.L("RH" + "009002" + nMod) != mioRH0902)
			this.DIA(((InfUnico) this.d.getInf()).CONFERMA, "1018", "RH" + "009002" + nMod,
					this.S("RH" + "009002" + nMod), mioRH0902);


		mioRH0901 = 0;
		// Computed only when 7/1 is non-zero, and after 9/2 is written; with the figures above,
		// 200 - 500 + 400 = 100.
		if (this.L("RH" + "007001" + nMod) != 0)
			mioRH0901 = Math.max(0,this.L("RH" + "008001" + nMod)
					- this.L("RH" + "007002" + nMod)
					+ this.L("RH" + "009002" + nMod));

		this.inserisciCampo("RH" + "009001" + nMod, mioRH0901);
		// controllo coerenza
		if (this.L("RH" + "009001" + nMod) != mioRH0901)
			this.DIA(((InfUnico) this.d.getInf()).CONFERMA, "1018", "RH" + "009001" + nMod,
					this.S("RH" + "009001" + nMod), mioRH0901);

		// RH61
		String codiceCampo = "RH01000100000001";
		// The bound for RH010001 is 9/2 minus 7/1; when 9/2 is zero, any positive RH010001 is
		// flagged 1027 first.
		long limite = getValoreSePositivo( this.L("RH00900200000001") - this.L("RH00700100000001"));

		if (L("RH00900200000001") == 0 && this.L("RH01000100000001")>0)
			DIA(((InfUnico) this.d.getInf()).CONFERMA, "1027", codiceCampo, S(codiceCampo),0l);
		
		// Only the negative parts of RC008001 and RF063001 count, so RC = -300 and RF = 200 give
		// 300. The smaller of this and limite is handed to controllaMinoreUguale with CONFERMA
		// severity.
		comodo = Math.abs(Math.min(0l, this.L("RC00800100000001") ) + Math.min(0l,this.L("RF06300100000001")));
		if (soggettoOperativo)
			comodo += this.L("RF06000100000001");

		comodo = getValoreSePositivo(Math.min(limite, comodo));

		controllaMinoreUguale(codiceCampo, comodo, this.d.getInf().CONFERMA);

		// RH62: colonna 11
		codiceCampo = "RH" + "011001" + nMod;
		comodo = getValoreSePositivo(this.L("RH" + "009002" + nMod) - this.L("RH" + "010001" + nMod));

		// A non-positive 9/2 forces column 11 to zero even when column 10 is negative.
		if (this.L("RH" + "009002" + nMod) <= 0)
			comodo = 0;

		this.inserisciCampo(codiceCampo, comodo);

		// controllo coerenza
		if (this.L(codiceCampo) != comodo)
			this.DIA(((InfUnico) this.d.getInf()).BLOCCANTE_NO_BP, "1018", codiceCampo, this.S(codiceCampo), comodo);

		double percentuale = 0.8;
		
		// The share of 11/1 that caps 12/1 is 80%, or all of it when B66 equals 3; for 11/1 = 1000
		// that is 800 or 1000.
		if (this.I("B66") == 3)  //casi particolari
			percentuale = 1.0;
		

		
		comodo = Math
				.round(this.L("RH" + "011001" + nMod) * percentuale);

		// RH63: colonna 12

		calcolato = Math.min(comodo, this.L("RH" + "011001" + nMod)
				- this.L("RH" + "007001" + nMod));

		// 12/1 is capped by the smaller of that share and 11/1 minus 7/1: 11/1 = 1000 and 7/1 =
		// 300 give min(800, 700) = 700. 12/2 and 12/3 may then use only what the earlier columns
		// left, and exceeding the cap raises blocking 1027.
		if (calcolato < 0)
			calcolato = 0;

		if (this.L("RH" + "012001" + nMod) > calcolato)
			this.DIA(((InfUnico) this.d.getInf()).BLOCCANTE_NO_BP, "1027", "RH" + "012001" + nMod,
					this.S("RH" + "012001" + nMod), calcolato);

		// RM30
		calcolato = this.L("RH" + "011001" + nMod) - this.L("RH" + "007001" + nMod) - this.L("RH" + "012001" + nMod);

		if (calcolato < 0)
			calcolato = 0;

		if (this.L("RH" + "012002" + nMod) > calcolato)
			this.DIA(((InfUnico) this.d.getInf()).BLOCCANTE_NO_BP, "1027", "RH" + "012002" + nMod,
					this.S("RH" + "012002" + nMod), calcolato);

		calcolato = this.L("RH" + "011001" + nMod) - this.L("RH" + "007001" + nMod) - this.L("RH" + "012001" + nMod)
				- this.L("RH" + "012002" + nMod);

		if (calcolato < 0)
			calcolato = 0;

		if (this.L("RH" + "012003" + nMod) > calcolato)
			this.DIA(((InfUnico) this.d.getInf()).BLOCCANTE_NO_BP, "1027", "RH" + "012003" + nMod,
					this.S("RH" + "012003" + nMod), calcolato);

		// RH64: colonna 13

		inserisciCampo("RH" + "013001" + nMod, mioRH1301);

		// controllo coerenza
		if (this.L("RH" + "013001" + nMod) != mioRH1301)
			this.DIA(((InfUnico) this.d.getInf()).BLOCCANTE_NO_BP, "1018", "RH" + "013001" + nMod,
					this.S("RH" + "013001" + nMod), mioRH1301);

		// RH65: colonna 14
		comodo = this.L("RH" + "011001" + nMod) - (this.L("RH" + "012001" + nMod) + this.L("RH" + "012002" + nMod)
				+ this.L("RH" + "012003" + nMod) + this.L("RH" + "013001" + nMod));


		// 14/2 is what 11/1 leaves after columns 12 and 13, but never less than a positive 7/1.
		// With 11/1 = 1000, a column 12 total of 700 and 13/1 = 200 this is 100, raised to 300
		// when 7/1 = 300.
		if (this.L("RH" + "007001" + nMod) > 0)
		{
			comodo = Math.max(comodo, this.L("RH" + "007001" + nMod));
		}

		comodo = getValoreSePositivo(comodo);

		this.inserisciCampo("RH" + "014002" + nMod, comodo);

		// solo controllo coerenza
		if (this.L("RH" + "014002" + nMod) != comodo)
			this.DIA(((InfUnico) this.d.getInf()).BLOCCANTE_NO_BP, "1018", "RH" + "014002" + nMod,
					this.S("RH" + "014002" + nMod), comodo);

		// 14/1 is the excess of columns 12 and 13 over 11/1 minus 14/2. It reads 14/2 back, so
		// 14/2 must be written first; with the figures above, 900 - (1000 - 300) = 200.
		comodo = Math.max(0, this.L("RH" + "012001" + nMod) +
				this.L("RH" + "012002" + nMod) +
				this.L("RH" + "012003" + nMod) +
				this.L("RH" + "013001" + nMod))
				-
				(this.L("RH" + "011001" + nMod) - this.L("RH" + "014002" + nMod));

		comodo = getValoreSePositivo(comodo);
		this.inserisciCampo("RH" + "014001" + nMod, comodo);

		// controllo coerenza
		if (this.L("RH" + "014001" + nMod) != comodo)
			this.DIA(((InfUnico) this.d.getInf()).BLOCCANTE_NO_BP, "1018", "RH" + "014001" + nMod,
					this.S("RH" + "014001" + nMod), comodo);

		// RH69: colonna15
		this.inserisciCampo("RH" + "015001" + nMod, mioRH1501);

		// controllare coerenza
		if (this.L("RH" + "015001" + nMod) != mioRH1501)
			this.DIA(((InfUnico) this.d.getInf()).BLOCCANTE_NO_BP, "1018", "RH" + "015001" + nMod,
					this.S("RH" + "015001" + nMod), mioRH1501);

		// RH70: colonna 16 riga 1

		comodo = this.L("RH" + "014002" + nMod) + this.L("RH" + "015001" + nMod);

		// Column 16 adds 14/2 and 15/1 as read back, so it must follow both writes.
		this.inserisciCampo("RH" + "016001" + nMod, comodo);

		// controllo coerenza
		if (this.L("RH" + "016001" + nMod) != comodo)
			this.DIA(((InfUnico) this.d.getInf()).BLOCCANTE_NO_BP, "1018", "RH" + "016001" + nMod,
					this.S("RH" + "016001" + nMod), comodo);

		// RH 4: colonna17
		this.inserisciCampo("RH" + "017001" + nMod, sommaColonna9);

		// controllare coerenza
		if (this.L("RH" + "017001" + nMod) != sommaColonna9)
		{
			
			// Mismatches on columns 17 to 22, which total row columns, are confirmations rather
			// than blocking errors.
			DIA(((InfUnico) this.d.getInf()).CONFERMA, "1018", "RH" + "017001" + nMod,
					this.S("RH" + "017001" + nMod), sommaColonna9);
			
		}

		// RH5: colonna18 riga2

		this.inserisciCampo("RH" + "018002" + nMod, sommaColonna10);

		// controllare coerenza
		if (this.L("RH" + "018002" + nMod) != sommaColonna10)
		{
			DIA(((InfUnico) this.d.getInf()).CONFERMA, "1018", "RH" + "018002" + nMod,
					this.S("RH" + "018002" + nMod), sommaColonna10);
		}

		// RHEF26
		if (this.L("RH" + "018001" + "00000001") > this.L("RH" + "018002" + "00000001")) {
			// Runs after 18/2 is written, so 18/1 is compared against the stored total; exceeding
			// it is blocking with code 5273.
			this.DIA(((InfUnico) this.d.getInf()).BLOCCANTE_NO_BP, "5273", "RH" + "018001" + "00000001",
					this.S("RH" + "018001" + "00000001"), this.L("RH" + "018002" + "00000001"));
		}

		// RH72: colonna11
		inserisciCampo("RH" + "019001" + nMod, sommaColonna11);

		// solo coerenza
		if (L("RH" + "019001" + nMod) != sommaColonna11)
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH" + "019001" + nMod, S("RH" + "019001" + nMod),
					sommaColonna11);

		// RH6: colonna 12 riga2
		inserisciCampo("RH" + "020001" + nMod, sommaColonna12);

		// solo coerenza
		if (L("RH" + "020001" + nMod) != sommaColonna12)
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH" + "020001" + nMod, S("RH" + "020001" + nMod),
					sommaColonna12);

		// RH: colonna 13 riga 1
		inserisciCampo("RH" + "021001" + nMod, sommaColonna13);
		// solo coerenza
		if (L("RH" + "021001" + nMod) != sommaColonna13)
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH" + "021001" + nMod, S("RH" + "021001" + nMod),
					sommaColonna13);

		// RH: colonna 14 riga 1
		inserisciCampo("RH" + "022001" + nMod, sommaColonna14);
		// solo coerenza
		if (L("RH" + "022001" + nMod) != sommaColonna14)
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", "RH" + "022001" + nMod, S("RH" + "022001" + nMod),
					sommaColonna14);

	}

	public QuadroRHGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo)
	{
		super(d, doc, "RH", quadroDaLiquidare);
		this.soggettoOperativo = soggettoOperativo;
	}

	@Override
	protected void preliquidaComponente()
	{
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

}
