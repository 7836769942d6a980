package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

/**
 * Questa classe consente di controllare, calcolare, comunicare gli errori,
 * salvare i risultati del modello 730
 * 
 */

public class Modello73012 extends ModelloLiquidazione implements Assistenza
{

	private int codGrav12				 =	12;						// codice di gravita' standard per questo modello
	ContenutoDocumento doc; 



	/**
	 * Controlli del quadro C (dichiarante o coniuge).
	 */

	private int liquidaC(String quadro)
	{
		int		rc=	0;
		boolean	flagSezione = false;
		// mod1 is the first module's code, so rows 004 and 009 to 015 are read from module 1 only,
		// while rows 001 to 003 and 006 to 008 are scanned in every module.
		String	mod1 = "00000001", codice = "";
		long	valore = 0;
		float	comodo = 0;
		boolean dichiarante = quadro.charAt(1)=='D';
		String XC, ZC;
		// Only "CD" maps to the XC/ZC prefixes; any other quadro, including a misspelled one,
		// falls through to YC/SC.
		if (quadro.equals("CD"))
		{
			XC = "XC";
			ZC = "ZC";
		}
		else
		{
			XC = "YC";
			ZC = "SC";
		}
		{
			int		numMaxMod, indmod, indriga;
			String	mioModello, miaRiga, quadroRiga;
			numMaxMod = dich.maxModuliDaQuadro(quadro);
			boolean presenzaRedditoDipOPens = false, presenzaPensione = false, presenzaLavDip = false,
			alimenti = false, spettaSicurezza = false, redditiAssimilati = false;
			for(indmod= 1; indmod<= numMaxMod; indmod++)
			{
				mioModello= Util.formNum(8, indmod);
				for (indriga = 1; indriga<= 3; indriga++)
				{
					miaRiga= Util.formNum(3,indriga);
					quadroRiga = quadro+miaRiga;
					if (dich.esisteQuadroRigaModello(quadroRiga+mioModello))
					{
						// A missing column 001 is raised with gravity 16 rather than codGrav12.
						if (I(quadroRiga + "001" + mioModello) == 0)
							rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadroRiga + "001" + mioModello, "", "");
						// per i tipi 2 e 3 e' richiesta anche la colonna 002
						if (I(quadroRiga + "001" + mioModello)== 2 || I(quadroRiga + "001" + mioModello) == 3 )
							if (I(quadroRiga + "002" + mioModello) == 0)
								rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + mioModello, "", "");

						// flagSezione is set by any nonzero column 003 in rows 001 to 003 or
						// column 002 in rows 006 to 008, across all modules; the row 009 to 013
						// checks below depend on it, so they must stay after both loops.
						if (F(quadroRiga + "003" + mioModello) == 0)
							rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "003" + mioModello, "", "");
						else // se c'e' almeno un imponibile e la sezione e' inserita
						{
							flagSezione = true;
						}
						// Only a positive column 003 with type other than 1 enables row 014; type
						// 1 alone leads to error 2865 below.
						if ((F(quadroRiga + "003" + mioModello) > 0) && I(quadroRiga + "001" + mioModello) != 1)
						{
							spettaSicurezza = true;
						}
						if (F(quadroRiga + "003" + mioModello) != 0)
						{
							presenzaRedditoDipOPens = true;
						}
						if (I(quadroRiga + "001" + mioModello) == 1)
						{
							presenzaPensione = true;
						}
						if (I(quadroRiga + "001" + mioModello) == 2)
						{
							presenzaLavDip = true;
						}
					}
				}
				for (indriga = 6; indriga<= 8; indriga++)
				{
					miaRiga= Util.formNum(3,indriga);
					quadroRiga = quadro+miaRiga;
					if (dich.esisteQuadroRigaModello(quadroRiga + mioModello))
					{
						if (F(quadroRiga + "002" + mioModello) == 0)
							rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga + "002" + mioModello, "", "");
						else // se c'e' almeno un imponibile e e'  la sezione e' inserita
						{
							flagSezione = true;
						}
						if (I(quadroRiga + "001" + mioModello) == 1 && F(quadroRiga + "002" + mioModello) > 0)
						{
							alimenti= true;
						}
						if (I(quadroRiga + "001" + mioModello) == 0 && F(quadroRiga + "002" + mioModello) > 0)
						{
							redditiAssimilati= true;
						}
					}
				}
			}
			LavoroStraordinario ls = new LavoroStraordinario(d, doc, quadro, 5, BI("Casella mod. 730 integrativo")>0);
			ls.controlla();
			// Righi da 009 a 013 presenti senza altri dati nella sezione
			codice = quadro + "009" + "001" + mod1;
			valore= L(codice);
			if (valore!=0 && flagSezione==false)
			{
				rc= d.DIA(rc,codGrav12,codFiscDichiarante,"2877",codice,valore,"");
			}

			codice = quadro + "010" + "001" + mod1;
			valore= L(codice);
			if (valore!=0 && flagSezione==false)
			{
				rc= d.DIA(rc,codGrav12,codFiscDichiarante,"2878",codice,valore,"");
			}

			codice = quadro + "011" + "001" + mod1;
			valore= L(codice);
			if (valore!=0 && flagSezione==false)
			{
				rc= d.DIA(rc,codGrav12,codFiscDichiarante,"2878",codice,valore,"");
			}

			codice = quadro + "012" + "001" + mod1;
			valore= L(codice);
			if (valore!=0 && flagSezione==false)
			{
				rc= d.DIA(rc,codGrav12,codFiscDichiarante,"2878",codice,valore,"");
			}

			codice = quadro + "013" + "001" + mod1;
			valore= L(codice);
			if (valore!=0 && flagSezione==false)
			{
				rc= d.DIA(rc,codGrav12,codFiscDichiarante,"2879",codice,valore,"");
			}

			codice = quadro + "014" + "001" + mod1;
			valore= L(codice);
			if (valore> 0 && spettaSicurezza == false )
			{
				// imponibile nel rigo 014 senza redditi che ne diano diritto
				rc= d.DIA(rc, codGrav12, codFiscDichiarante, "2865", codice, valore, "");
			}


			// Error 2973 is raised when row 004 column 001 is filled but this difference is
			// exactly zero.
			comodo = F(ZC+ "005002" + mod1) - F(XC+ "005004"+mod1);
			codice = quadro + "004" + "001" + mod1;
			valore= L(codice);
			if (valore!= 0 && comodo ==0)
			{
				rc= d.DIA(rc, codGrav12, codFiscDichiarante, "2973", codice, valore, "");
			}


			// valore still holds row 004 column 001 here; the next assignment replaces it with
			// column 002, so this warning must stay before it.
			if (presenzaLavDip && BaseTelem.currentSystem == 0 && valore == 0)
			{
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, "");
			}

			codice = quadro + "004" + "002" + mod1;
			valore= L(codice);
			if (valore!= 0 && F(XC + "005004"+ mod1) == 0)
			{
				rc= d.DIA(rc, codGrav12, codFiscDichiarante, "2974", codice, valore, "");
			}

			// Here valore is row 004 column 002, the value checked for the pension case.
			if (presenzaPensione && BaseTelem.currentSystem == 0 && valore == 0)
			{
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1012", codice, valore, "");
			}

			// Both day columns of module 1 are summed, e.g. 200 + 200 = 400 exceeds 365 and raises
			// gravity 16.
			comodo = F(quadro + "004" + "001" + mod1)+ F(quadro + "004" + "002" + mod1);
			if (comodo > 365)
			{
				// la somma dei giorni dei righi 004 colonne 001 e 002 supera i 365
				rc= d.DIA(rc, 16, codFiscDichiarante, "2975", quadro + "004" + "001" + mod1, comodo, "");
			}


			if ((F(quadro + "015" + "001" + mod1)> 0 || F(quadro + "015" + "002" + mod1)>0) && presenzaRedditoDipOPens == false &&
					alimenti == false && redditiAssimilati==false)
			{

				// rigo 015 compilato senza alcun tipo di reddito
				rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "2984", quadro+"015"+mod1, comodo, "");

			}
		}
		// Only the local rc is merged into the stored amount, while the returned value can be
		// higher because of d.restituisciRC().
		varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro),rc));
		return Math.max(rc, d.restituisciRC());
	}

	/**
	 * Checks rows 001 to 007 of every module of quadro D; unlike liquidaC, it returns only the
	 * local rc.
	 */
	private int liquidaD(String quadro)
	{
		int rc = 0;
		boolean dichiarante = quadro.charAt(1)=='D';
		{
			int numMaxMod = dich.maxModuliDaQuadro(quadro);
			int indmod, indriga;
			String	mioModello, miaRiga, quadroRiga;
			boolean altriRedditi = false;
			for (indmod = 1; indmod<=numMaxMod; indmod++)
			{
				mioModello= Util.formNum(8, indmod);
				for(indriga=1; indriga<=7; indriga++)
				{
					miaRiga= Util.formNum(3, indriga);
					quadroRiga = quadro+miaRiga;
					if (dich.esisteQuadroRigaModello(quadroRiga+mioModello))
					{
						if (L(quadroRiga + "001" + mioModello)== 0)
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga+"001"+mioModello, "", "");

						// Column 002 is required only for rows 001 to 004.
						if (indriga<=4 && L(quadroRiga + "002" + mioModello)== 0)
							rc = d.DIA(rc, codGrav12, codFiscDichiarante, "1016", quadroRiga+"002"+mioModello, "", "");

						if (dichiarante && 1<=indriga && indriga<=5 && L(quadroRiga + "002" + mioModello) > 0)
						{
							altriRedditi= true;
						}
						if (!dichiarante && 1<=indriga && indriga<=4 && L(quadroRiga + "002" + mioModello) > 0)
						{
							altriRedditi= true;
						}
						// For the spouse, row 005 counts only when column 001 is 3.
						if (!dichiarante && indriga==5 && L(quadroRiga + "001" + mioModello)==3
								&& L(quadroRiga + "002" + mioModello) > 0)
						{
							altriRedditi= true;
						}
						if (indriga== 4)
						{
							long spese= L(quadroRiga + "003" + mioModello);
							// Expenses in column 003 are allowed only with type 1, 2 or 3 and may
							// not exceed column 002; row 005 repeats the same two checks.
							if (spese > 0 && !Util.isInside(L(quadroRiga + "001" + mioModello),"1,2,3,"))
							{
								rc= d.DIA(rc, codGrav12, codFiscDichiarante, "2875", quadroRiga+"   "+mioModello, "", "");				

							}
							if (spese > L(quadroRiga + "002" + mioModello) )
							{
								// le spese non possono superare l'importo della colonna 002
								rc= d.DIA(rc, 16, codFiscDichiarante, "2876", quadroRiga+"   "+mioModello, spese,
										L(quadroRiga + "002" + mioModello));
							}
						}
						if (indriga==5)
						{
							long spese= L(quadroRiga + "003" + mioModello);
							if (spese >0 && !Util.isInside(L(quadroRiga + "001" + mioModello),"1,2,3,"))
							{
								rc= d.DIA(rc, codGrav12, codFiscDichiarante, "2875", quadroRiga+"   "+mioModello, "", "");
							}
							if (spese > L(quadroRiga + "002" + mioModello))
							{
								rc= d.DIA(rc, 16, codFiscDichiarante, "2876", quadroRiga+"   "+mioModello, spese,
										L(quadroRiga + "002" + mioModello));
							}
						}
						if (indriga== 6)
						{
							if (L(quadroRiga + "001" + mioModello) !=10 && L(quadroRiga + "002" + mioModello) == 1 )
							{
								rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "2897", quadroRiga + "002" + mioModello, "", "");

							}
							if (L(quadroRiga + "003" + mioModello) ==0)
							{
								rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "003" + mioModello, "", "");
							}
							if (L(quadroRiga + "004" + mioModello) ==0)
							{
								rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "004" + mioModello, "", "");
							}
							// Column 005 may be empty, but when filled it must not be below column
							// 004.
							if (L(quadroRiga + "005" + mioModello) !=0 && L(quadroRiga + "005" + mioModello) < L(quadroRiga + "004" + mioModello))
							{
								rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "2210", quadroRiga + "005" + mioModello, "", "");
							}
						}
						if (indriga==7)
						{
							if (L(quadroRiga + "003" + mioModello) ==0)
							{
								rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "003" + mioModello, "", "");
							}

							// Column 004 may be zero only when the type is 7.
							if (L(quadroRiga + "004" + mioModello) ==0 && L(quadroRiga + "001" + mioModello) != 7 )
							{
								rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "004" + mioModello, "", "");
							}
							if (L(quadroRiga + "004" + mioModello) > 0 && (I(quadroRiga + "001" + mioModello) == 6
									|| I(quadroRiga + "001" + mioModello) == 7 ||
									I(quadroRiga + "001" + mioModello) == 8))
							{
								altriRedditi = true;
							}
							if ((L(quadroRiga + "001" + mioModello) == 1) &&
									(L(quadroRiga + "002" + mioModello) == 1))
							{
								rc= d.DIA(rc, codGravConferma, codFiscDichiarante, "2901", quadroRiga + "002" + mioModello, "", "");

							}
						}
					}
				}
			}
		}
		varGlob.scriviImporto(quadro, Util.aggRc((int) varGlob.ricavaImporto(quadro),rc));
		return rc;
	}



	/**
	 * Calcola il reddito dominicale: [0] imponibile secondo la casella casi particolari, [1] intero.
	 */
	private float[] liquidaDominicale_1_7(float d_dominicale, float d_titolo, float d_agrario, float d_giorni,
			float d_perc, float d_canone, float d_casipart)
	{
		float dominicale[] = {0,0};

		if (d_casipart == 0 || d_casipart == 3)
		{
			dominicale[0] = (d_dominicale * 1.8f) * d_giorni / 365f * d_perc / 100f;
		}
		else if (d_casipart == 1)
		{
			dominicale[0] = (d_dominicale * 1.8f) * d_giorni / 365f * d_perc / 100f * (float) 0.30;
		}
		else if (d_casipart == 2)
		{
			dominicale[0] = 0f;
		}
		dominicale[1] = (d_dominicale * 1.8f) * d_giorni / 365f * d_perc / 100f;
		return dominicale;
	}

	private float[] liquidaDominicale_2_3(float d_dominicale, float d_titolo, float d_agrario, float d_giorni,
			float d_perc, float d_canone, float d_casipart)
	{
		float	dominicale[] = {0,0};
		if (d_casipart == 0)
		{
			dominicale[0] = (d_dominicale * 1.8f) * d_giorni / 365f * d_perc / 100f;
		}
		else if (d_casipart == 1)
		{
			dominicale[0] = (d_dominicale * 1.8f) * d_giorni / 365f * d_perc / 100f * (float) 0.30;
		}
		else if (d_casipart == 2 || d_casipart == 6)
		{
			dominicale[0] = 0f;
		}
		else if (d_casipart == 4)
		{
			dominicale[0] = (d_dominicale) * d_giorni / 365f * d_perc / 100f;
		}
		else if (d_casipart == 5)
		{
			dominicale[0] = (d_dominicale) * d_giorni / 365f * d_perc / 100f * 0.3f;
		}
		// Cases 4 and 5 skip the 1.8 factor in both [0] and [1], e.g. 100, 365 days, 50% gives 50,
		// and 15 for case 5; case 6 and values above 6 leave [0] at 0.
		if (d_casipart <= 3)
		{
			dominicale[1] = (d_dominicale * 1.8f) * d_giorni / 365f * d_perc / 100f;
		}
		else
		{
			dominicale[1] = (d_dominicale) * d_giorni / 365f * d_perc / 100f;
		}


		return dominicale;
	}



}
