package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;

/**
 * Checks on 730 sections; each check adds its diagnostic to the return code through
 * Diagnostici.DIA, and a field key is section + 3-digit row + 3-digit column + 8-digit module
 * number.
 */
public class Modello73011 extends ModelloLiquidazione implements Assistenza
{

// -----  Variabili e costanti per uso interno al modello

	private int	 codGrav12 = 12; // codice gravita' 12
	ContenutoDocumento doc;
	
	/**
	 * Checks section VI across every module of the given section and returns the accumulated
	 * diagnostics code, 0 if none was raised.
	 */
	private int liquidaESezVI(String quadro)
	{
		int	numMaxMod;
		int	rc=0;
		
	
	   String TipAss;
	   String NumGio,Perc;
	   String NumGioSL,PercSL;
	   int SommaGiorni=0, SommaGiorniSL=0;
	   String mioModello;		
	
		numMaxMod = dich.maxModuliDaQuadro(quadro);
		for (int indmod=1; indmod <= numMaxMod; indmod++)
		{
			// The module index is formatted to 8 digits to match the key layout, as in mod1 =
			// "00000001" for module 1.
			mioModello=Util.formNum(8,indmod);
			TipAss=quadro + "041001" + mioModello;
			NumGio=quadro + "041002" + mioModello;
			Perc=quadro + "041003" + mioModello;;
			NumGioSL=quadro + "042001" + mioModello;
			PercSL=quadro + "042002" + mioModello;
			// controllo presenza giorni e percentuale
			if ((L(NumGio) != 0) && (F(Perc) == 0))
			{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2887",
					NumGio,"","");
			}	
			if ((L(NumGio) == 0) && (F(Perc) != 0))
			{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2886",
					Perc,"","");
			}	
			if ((L(NumGioSL) != 0) && (F(PercSL) == 0))
			{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2887",
					NumGioSL,"","");
			}	
			if ((L(NumGioSL) == 0) && (F(PercSL) != 0))
			{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2886",
					PercSL,"","");
			}	
			// controllo presenza tipo assistenza
			if (L(TipAss) == 0  &&
				((L(NumGio) != 0) || (F(Perc) != 0)))
			{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"1016",
					TipAss,"","");
			}
			SommaGiorni += I(NumGio);
			SommaGiorniSL += I(NumGioSL);
		}
		if (SommaGiorni > 365)
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2846",
				quadro + "041002","","");
		if (SommaGiorniSL > 365)
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2846",
				quadro + "042001","","");
		// Only the case where each total stays under 365 but their sum exceeds it, e.g. 200 + 200
		// = 400, gets 2956 at gravity 16; a total of exactly 365 raises neither 2846 nor this one.
		if ( SommaGiorni <365 && SommaGiorniSL<365 &&
				(SommaGiorni+SommaGiorniSL)>365)
		{
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2956",quadro,"","");
		}
		
		return rc;

	
	} // end-liquidaESezVI
	
	/**
	 * Checks section VII: code/amount pairs in row 044 and codes used on more than one module.
	 */
	private int liquidaESezVII(String quadro)
	{
		int i;
		int rc=0;
		int [] CampoXigrave1_C;
		int	numMaxMod;
		String mioModello,diagn;		
		
		CampoXigrave1_C = new int[2];  // contatori per codice onere
		CampoXigrave1_C[0]=0;
		CampoXigrave1_C[1]=0;
		String codice,importo;
		int indice;

		numMaxMod = dich.maxModuliDaQuadro(quadro);
		for (int indmod=1; indmod <= numMaxMod; indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			codice = quadro + "044001" + mioModello;
			importo = quadro + "044002" + mioModello;
			// controllo se il codice e' diverso da zero e l'importo e' zero
			if (I(codice) != 0 && F(importo) == 0)
				rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2946",
					quadro+"044"+"   " + mioModello,"","");
			if (I(codice) == 0 && F(importo) != 0)
				rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2947",
					quadro+"044"+"   " + mioModello,"","");
			// incremento il contatore del codice
			indice = I(codice) -1;
			// A code of 0 gives index -1 and is not counted, so empty rows never count as a
			// repeat.
			if (indice>=0)
				CampoXigrave1_C[indice]++;
			// se un codice e' stato ripetuto piu' di una volta:
			// diagnostici
			for (i = 0; i< CampoXigrave1_C.length;i++)
			{
				// The diagnostic number follows the code position: code 1 gives "2827", code 2
				// gives "2828".
				diagn=Util.formNum(4,2827+i);
				if (CampoXigrave1_C[i] > 1)
					rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,diagn ,quadro,"","");
			}
		} // end-for indmod
		
		return rc;
	} // end  liquidaESezVII

	/**
	 * Cross-checks section F against the related C, D and support sections; "FD" selects the D
	 * series and every other value the C series.
	 */
	private int liquidaF( String quadro)
	{
		String QuadroC,QuadroF,QuadroD,ZC,XD;
		String mioModello, riga;
		String mod1="00000001";

		int	numMaxMod;
		int	indmod;
		int	indriga;
		long 	r4,tot4,tot5;
		int	rc=0;
	
		// The exact string "FD" is needed; any other section name, including an unexpected one,
		// falls into the C-series branch.
		if (quadro.equals("FD"))
		{
			QuadroC="CD";
			QuadroD="DD";
			QuadroF="FD";
			ZC="ZC";
			XD="XD";
		}
		else
		{
			QuadroC="CC";
			QuadroD="DC";
			QuadroF="FC";
			ZC="SC";
			XD="YD";
		}
		String campo;
			
		// se presente interessi di mutuo riguardo l'abitazione
		// principale avere il campo 1 del quadro XD/YD valorizzato
		campo=quadro+"002004"+mod1;
		if ((L(campo) != 0) &&
			(F(XD+"001001"+mod1) == 0))
		{
				rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2957",
					quadro+"002004"+mod1,"","");
		}
		
		// controllo canone di locazione !=0 
		// e unita'abitativa principale = 0
		campo=quadro+"002005"+mod1;
		if ((L(campo) != 0) &&
			(L(ZC+"005001"+mod1) == 0))
		{
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2880",
				quadro+"002005"+mod1,"","");
		}
		// controllo canone concordato di locazione !=0 
		// e unita'abitativa principale = 0
		campo=quadro+"002006"+mod1;
			if ((L(campo) != 0) &&
			(L(ZC+"005001"+mod1) == 0))
		{
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2881",
				quadro+"002006"+mod1,"","");
		}
		// controllo se ci sono ritenute del 20%  anche il codice 
		// tributo
		if ((L(quadro+"004002"+mod1) != 0) &&
			(L(quadro+"004001"+mod1) == 0))
		{
			rc = Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"1016",
				quadro+"004001"+mod1,"","");
		}
  		// se presente l'eccedenza di addizionale comunale
  		// il codice catastale del comune deve esistere
  		
  		String codiceCatastaleComune, eccAddComunale;
  		codiceCatastaleComune=quadro+"004004"+mod1;
		eccAddComunale = quadro+"004005"+mod1;

		// The municipality code is looked up only when a surplus amount is present, so a blank
		// code with no surplus raises nothing.
		if ( (L(eccAddComunale) != 0) 
			&&
			(!ComuniProvincia.esisteCodCat(S(codiceCatastaleComune))))
			{
				rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"1020",
					codiceCatastaleComune,S(codiceCatastaleComune),"");
			}
			
		// controllo campo 5
  		// deve essere <= [ totD4(importo6) + totRedSL(campo5 C/D1/2) + totRedTA(campo4 C/D1/2) + 
  		// campo 2 F/D
  		numMaxMod = dich.maxModuliDaQuadro(QuadroD);
  		// tot4 sums column 004 of rows 001-005 over every module of the D section before the
  		// straordinario withholdings are added.
  		r4=0; tot4=0;
		for (indmod=1; indmod <= numMaxMod; indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			for (indriga=1; indriga <= 5; indriga++)
			{
				riga=Util.formNum(3,indriga);
				r4=L(QuadroD+riga +"004" + mioModello);
				tot4+=r4;
			}
			
		} // end-for indmod
		// ritenute del lavoro straordinario dal QuadroC
		LavoroStraordinario ls;
		ls= new LavoroStraordinario(doc,QuadroC,5,
				BI("Casella mod. 730 integrativo")>0);
		// The withholdings are rounded to a whole number so they can be summed with the long field
		// values.
		tot4 += Math.round(ls.calcolaRitenute());
		
		// Field 005002 may not exceed the D withholdings plus C row 009 and F fields 001001,
		// 001002, 002001 and 002005; tot5 is reused as the limit for the next two checks.
		tot5 = tot4+ L(QuadroC+"009001"+mod1)
			+ L( quadro+"001001"+mod1) + L( quadro+"001002"+mod1);
		tot5 +=L(quadro+"002001"+mod1) +L(quadro+"002005"+mod1);
 		if (L(quadro+"005002"+mod1) > tot5)
 		{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2888",
					quadro+"005002"+mod1,L(quadro+"005002"+mod1),tot5);
 		}
		// controllo campo 6 
  		// deve essere <= [ totD5(importo6) + totRedSL(campo6 C/D1/2) + totRedTA(campo5 C/D1/2) + 
  		// campo 2 F/D
  		tot5 = L(QuadroC+"010001"+mod1)
			+ L( quadro+"002002"+mod1)
			+ L( quadro+"002004"+mod1)+ L( quadro+"002006"+mod1);
 		if (L(quadro+"005003"+mod1) > tot5)
 		{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2889",
					quadro+"005003"+mod1,L(quadro+"005003"+mod1),tot5);
 		}
		// controllo campo 7
  		// deve essere <= [ totD7(importo6) + totRedSL(campo7 C/D1/2) + totRedTA(campo7 C/D1/2) + 
  		// campo 3 F/D
  		tot5 = L(QuadroC+"011001"+mod1)
			+ L(QuadroC+"012001"+mod1)+ L(quadro+"001003"+mod1)
 			+ L( quadro+"002003"+mod1)
			+ L( quadro+"001004"+mod1);
 		if (L(quadro+"005004"+mod1) > tot5)
 		{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2890",
					quadro+"005004"+mod1,L(quadro+"005004"+mod1),tot5);
 		}
 		// controllo campo 8 e 9 :non devono essere presenti 
 		// entrambi
		if ((L(quadro+"006001"+mod1) != 0) &&
			(L(quadro+"006002"+mod1) != 0))
		{
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2891",
				quadro+"006002"+mod1,"","");
		}
		// controllo campi 10 e 11 
		if ((L(quadro+"006003"+mod1) != 0) &&
			(L(quadro+"006004"+mod1) != 0))
			{
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2891",
				quadro+"006003"+mod1,"","");
		}
		// campo 10: se presente deve essere >= 51
		if (L(quadro+"006002"+mod1) < 51 &&
			L(quadro+"006002"+mod1) != 0)
			{
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2892",
				quadro+"006002"+mod1,L(quadro+"006002"+mod1),"");
		}
		// controllo campo 11 = se presente deve essere > 12
 		if (L(quadro+"006004"+mod1) <= 12  && 
			L(quadro+"006004"+mod1)!=0)
			{
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2213",
				quadro+"006004"+mod1,L(quadro+"006004"+mod1),"");
		}
		// controllo campo 12 = se presente deve essere compreso tra: 2 e 5 compresi
 		if ((L(quadro+"006005"+mod1) < 2 || L(quadro+"006005"+mod1) > 5) && 
 			L(quadro+"006005"+mod1) != 0)
			{
			rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2847",
				quadro+"006005"+mod1,L(quadro+"006005"+mod1),"");
		}
		int	ctr_esenzione;
		// controllo i campi 13-15. non possono essere valorizzati piu' di 1
		ctr_esenzione=0;
		// The middle field is read with F and the other two with L; at most one of the three may
		// be non-zero.
		if (L(quadro+"007001"+mod1) != 0) ctr_esenzione++;
		if (F(quadro+"007002"+mod1) != 0) ctr_esenzione++;
		if (L(quadro+"007003"+mod1) != 0) ctr_esenzione++;
		if (ctr_esenzione > 1) 
		{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2304",
					quadro+"007001"+mod1,"","");
		}
		// controllo i campi 16-18. non possono essere valorizzati piu' di 1
		ctr_esenzione=0;
		if (L(quadro+"008001"+mod1)  != 0) ctr_esenzione++;
		if (F(quadro+"008002"+mod1) != 0) ctr_esenzione++;
		if (L(quadro+"008003"+mod1) != 0) ctr_esenzione++;
		if (ctr_esenzione > 1) 
		{
				rc = Diagnostici.DIA(rc,codGravConferma,codFiscDichiarante,"2305",
					quadro+"008001"+mod1,"","");
		}
		// controllo campi 21- 23
		if  (
			BI("Casella mod. 730 integrativo") != 1 &&
			(
				(L(quadro+"009001"+mod1) != 0 ||
				 L(quadro+"009002"+mod1) != 0)||
				 L(quadro+"009003"+mod1) != 0)
			)
			{
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2214",
				quadro+"009"+"   "+mod1,"","");
		}
		// controllo campi 26- 28
		if  (
			BI("Casella mod. 730 integrativo") != 1 &&
			(L(quadro+"010001"+mod1) != 0 ||
			 L(quadro+"010002"+mod1) != 0 ||
			 L(quadro+"010003"+mod1) != 0)	
			)
			{
			rc = Diagnostici.DIA(rc,16,codFiscDichiarante,"2214",
				quadro+"010"+"   "+mod1,"","");
		}
		// controllo codici presenti nel prospetto contribuenti
		long tot_3000=0, tot_6000=0;
		numMaxMod = dich.maxModuliDaQuadro(QuadroF);
		for (indmod=1; indmod <= numMaxMod; indmod++)
		{
			mioModello=Util.formNum(8,indmod);
			if (L(QuadroF+"013"+"002"+mioModello) != 0)
			{
				// Only the presence of the code field is checked, not its value, so a code field
				// holding zero still passes.
				if (!dich.esisteCampo(QuadroF+"013"+"001"+mioModello))
				{
					rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1016",
						QuadroF+"013"+"001"+mioModello,"","");
				}
				tot_3000 += L(QuadroF+"013"+"002"+mioModello);
			}
			if (L(QuadroF+"013"+"004"+mioModello) != 0)
			{
				if (!dich.esisteCampo(QuadroF+"013"+"003"+mioModello))
				{
					rc = Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"1016",
						QuadroF+"013"+"003"+mioModello,"","");
				}
				tot_6000 += L(QuadroF+"013"+"004"+mioModello);
			}
		}
		// The limits are strict: a total of exactly 3000 or 6000 is accepted.
		if (tot_3000 > 3000)
			rc = Diagnostici.DIA(rc,16, codFiscDichiarante,"2306",
				quadro+"013"+"   "+mod1,"","");
		if (tot_6000 > 6000)
			rc = Diagnostici.DIA(rc,16, codFiscDichiarante,"2307",
				quadro+"013"+"   "+mod1,"","");
		return rc;
	}
	
} // end CLASS
